/*
 * Holds one cart row from JSON, with every value as a String, price and quantity included. It is
 * Serializable so a list of selected rows can travel in a Bundle to order confirmation, which
 * sends quantity unchanged and appends sku_id to product_id unless sku_id is empty or "0".
 */
package com.elbevo.cn.cyp.bean;

import java.io.Serializable;

/**
 * 购物车中的一行（/cart/list）：商品、规格、数量和单价。
 */
public class ShoppingCartGoods implements Serializable {
    private String cart_id;
    private String product_id;
    private String sku_id;
    private String name;
    private String sku_name;
    private String price;
    private String quantity;
    private String thumb;

    public String getCart_id() {
        return cart_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getName() {
        return name;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getThumb() {
        return thumb;
    }
}
