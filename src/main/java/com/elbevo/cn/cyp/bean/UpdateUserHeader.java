/*
 * Carries a result code and three logo strings, logos, logom and logol, through setters and
 * getters only. Implementing Serializable lets an instance be written through Java serialization
 * or passed as a Serializable extra.
 */
package com.elbevo.cn.cyp.bean;

import java.io.Serializable;

/**
 * 更新用户头像
 * UpdateUserHeader
 */
public class UpdateUserHeader implements Serializable {

    /**
     * code is an int, so it reads as 0 until set.
     */
    private int code;
    private String logos;
    private String logom;
    private String logol;

    public void setCode(int code) {
        this.code = code;
    }

    public void setLogos(String logos) {
        this.logos = logos;
    }

    public void setLogom(String logom) {
        this.logom = logom;
    }

    public void setLogol(String logol) {
        this.logol = logol;
    }

    public int getCode() {
        return code;
    }

    public String getLogos() {
        return logos;
    }

    public String getLogom() {
        return logom;
    }

    public String getLogol() {
        return logol;
    }
}
