/*
 * Holds the mobile registration reply from JSON: an int code, an error string, a list of messages
 * and an ssid String.
 */
package com.elbevo.cn.cyp.bean;

import java.util.List;

/**
 * 手机注册 (/member/register-by-mobile)
 */
public class Register {

    private int code;
    private String error;
    private List<String> messages;
    private String ssid;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public List<String> getMessages() {
        return messages;
    }

    public String getSsid() {
        return ssid;
    }
}
