/*
 * Holds one province from JSON: an id, a full name and a short name, all kept as Strings.
 */
package com.elbevo.cn.cyp.bean;

/**
 * 省份
 * Province, one entry of /district/provs.
 */
public class Province {

    private String id;
    private String name;
    private String shortname;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortname() {
        return shortname;
    }
}
