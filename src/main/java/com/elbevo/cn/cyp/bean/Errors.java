/*
 * Holds a generic operation reply filled from JSON; unlike the replies with an int code, code here
 * is kept as a String.
 */
package com.elbevo.cn.cyp.bean;

import java.util.List;

/**
 * 操作结果，code 为字符串 (/thirdparty/bind 等)
 */
public class Errors {

    private String code;
    private String error;
    private List<String> messages;

    public String getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public List<String> getMessages() {
        return messages;
    }
}
