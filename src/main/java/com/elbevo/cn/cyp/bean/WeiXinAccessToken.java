/*
 * Holds the two fields read from a WeChat OAuth token reply: the access token and the openid.
 */
package com.elbevo.cn.cyp.bean;

/**
 * 微信授权令牌 (sns/oauth2/access_token)
 */
public class WeiXinAccessToken {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
