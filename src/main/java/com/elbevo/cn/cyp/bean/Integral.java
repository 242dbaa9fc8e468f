package com.elbevo.cn.cyp.bean;

/**
 * 积分
 * Integral: reply of /member/points, points1 = A积分, points2 = B积分.
 */
public class Integral {

    private String points1;
    private String points2;

    public String getPoints1() {
        return points1;
    }

    public String getPoints2() {
        return points2;
    }
}
