package com.elbevo.cn.cyp.bean;

import java.io.Serializable;

/**
 * 收货地址
 * Address: one row of /address/list, also the body of a successful /address/add|update.
 * Serializable because AddAddressFragment passes it in its arguments.
 */
public class Address implements Serializable {

    private String id;
    private String realname;
    private String pmobile;
    private String prov;
    private String city;
    private String distcode;
    private String address;
    private String zip;
    private String pcd;
    private int is_default;

    public String getId() {
        return id;
    }

    public String getRealname() {
        return realname;
    }

    public String getPmobile() {
        return pmobile;
    }

    public String getProv() {
        return prov;
    }

    public String getCity() {
        return city;
    }

    public String getDistcode() {
        return distcode;
    }

    public String getAddress() {
        return address;
    }

    public String getZip() {
        return zip;
    }

    public String getPcd() {
        return pcd;
    }

    public int getIs_default() {
        return is_default;
    }
}
