/*
 * Holds one product row of a product list, filled from JSON. Every value is a String, both prices
 * included, so a list can show price next to price1 without parsing them.
 */
package com.elbevo.cn.cyp.bean;

/**
 * 商品列表中的一个商品（/product/list）
 */
public class Goods {

    private String product_id;
    private String name;
    // 现价
    private String price;
    // 原价
    private String price1;
    private String logo;
    // 商品属性名，""表示没有可选的属性
    private String sku_attr;

    public String getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice1() {
        return price1;
    }

    public String getLogo() {
        return logo;
    }

    public String getSku_attr() {
        return sku_attr;
    }
}
