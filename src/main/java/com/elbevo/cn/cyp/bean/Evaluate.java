/*
 * Holds a review submission reply parsed from JSON, with an int code and a list of message
 * strings.
 */
package com.elbevo.cn.cyp.bean;

import java.util.List;

/**
 * 商品评价、门店评价的返回：第一条 message 提示给用户。
 */
public class Evaluate {
    private int code;
    private List<String> messages;

    public int getCode() {
        return code;
    }

    public List<String> getMessages() {
        return messages;
    }
}
