package com.elbevo.cn.cyp.bean;

/**
 * 车辆品牌
 * One row of /vehicle-brand/list (hot=1: the hot-brand grid; hot=0: every brand for the A–Z
 * list). brand_id is a String because it goes on to AddTheCarInfoFragment.jumpIn as the "bid".
 */
public class CarBrand {

    private String brand_id;
    private String name;
    private String logo;

    public String getBrand_id() {
        return brand_id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
