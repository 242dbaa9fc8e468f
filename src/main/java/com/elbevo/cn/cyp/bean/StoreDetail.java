/*
 * Holds one store's detail from JSON. Every field is a String, so rating and distance must be
 * parsed before any comparison or arithmetic; mobile and phone are kept as separate values.
 */
package com.elbevo.cn.cyp.bean;

/**
 * 门店详情
 * StoreDetail, the reply of /store. distance is in metres.
 */
public class StoreDetail {

    private String name;
    private String mobile;
    private String phone;
    private String rating;
    private String distance;
    private String address;
    private String photo;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getRating() {
        return rating;
    }

    public String getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public String getPhoto() {
        return photo;
    }
}
