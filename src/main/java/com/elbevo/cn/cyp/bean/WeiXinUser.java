/*
 * Holds only the openid from a WeChat user info reply.
 */
package com.elbevo.cn.cyp.bean;

/**
 * 微信用户信息 (sns/userinfo)
 */
public class WeiXinUser {

    private String openid;

    public String getOpenid() {
        return openid;
    }
}
