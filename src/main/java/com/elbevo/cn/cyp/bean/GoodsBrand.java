/*
 * Holds one product brand from JSON: an id, a display name and a logo URL, all kept as Strings.
 */
package com.elbevo.cn.cyp.bean;

/**
 * 商品品牌（/brand/hot, /brand/list）
 */
public class GoodsBrand {

    private String brand_id;
    private String name;
    private String logo;

    public String getBrand_id() {
        return brand_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
