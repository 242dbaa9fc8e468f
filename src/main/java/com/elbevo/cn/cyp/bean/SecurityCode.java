/*
 * Holds the SMS code request reply from JSON; it has no code field, only an error text and
 * messages.
 */
package com.elbevo.cn.cyp.bean;

import java.util.List;

/**
 * 短信验证码 (/member/get-mobile-regcode)
 */
public class SecurityCode {

    private String error;
    private List<String> messages;

    public String getError() {
        return error;
    }

    public List<String> getMessages() {
        return messages;
    }
}
