/*
 * Holds one hot-category entry from JSON: an id (cid) plus name, subtitle and logo URL, all kept
 * as Strings.
 */
package com.elbevo.cn.cyp.bean;

/**
 * 热门分类（/product/hot-categories）
 */
public class HotCategory {

    private String cid;
    private String name;
    private String subtitle;
    private String logo;

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLogo() {
        return logo;
    }
}
