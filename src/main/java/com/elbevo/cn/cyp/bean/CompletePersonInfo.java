/*
 * Holds the reply to completing a member profile: an int code, an error string and a list of
 * message strings, all filled from JSON.
 */
package com.elbevo.cn.cyp.bean;

import java.util.List;

/**
 * 完善个人信息 (/member/complete)
 */
public class CompletePersonInfo {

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
