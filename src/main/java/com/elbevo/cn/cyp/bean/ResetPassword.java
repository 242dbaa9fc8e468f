/*
 * Holds the password reset reply from JSON: an int code, an error string and a list of message
 * strings.
 */
package com.elbevo.cn.cyp.bean;

import java.util.List;

/**
 * 重置密码 (/member/reset-password-by-mobile)
 */
public class ResetPassword {

    private int code;
    private String error;
    private List<String> messages;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public List<String> getMessages() {
        return messages;
    }
}
