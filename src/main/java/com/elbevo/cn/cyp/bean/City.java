package com.elbevo.cn.cyp.bean;

/**
 * 城市
 * City, one entry of /district/cities; code is the district code the store list filters by.
 */
public class City {

    private String name;
    private String shortname;
    private String code;

    public String getName() {
        return name;
    }

    public String getShortname() {
        return shortname;
    }

    public String getCode() {
        return code;
    }
}
