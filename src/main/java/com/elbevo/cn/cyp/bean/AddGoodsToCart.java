/*
 * Carries the code and message list of the add-to-cart reply, exposed only through getters.
 */
package com.elbevo.cn.cyp.bean;

import java.util.List;

/**
 * 加入购物车的结果（/cart/add），code为"1"表示成功
 */
public class AddGoodsToCart {

    private String code;
    private List<String> messages;

    public String getCode() {
        return code;
    }

    public List<String> getMessages() {
        return messages;
    }
}
