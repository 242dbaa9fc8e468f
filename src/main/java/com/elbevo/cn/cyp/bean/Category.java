/*
 * Plain holder for one category row filled from JSON; every field, depth included, stays a String,
 * so callers compare depth and match parent_id to cid as text.
 */
package com.elbevo.cn.cyp.bean;

/**
 * 商品分类（/product/categories），depth为"1"是一级分类，二级分类的parent_id是一级分类的cid
 */
public class Category {

    private String cid;
    private String name;
    private String depth;
    private String parent_id;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getDepth() {
        return depth;
    }

    public String getParent_id() {
        return parent_id;
    }
}
