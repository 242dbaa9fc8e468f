/*
 * Holds the WeChat payment parameters as parsed by Gson, one String per field.
 */
package com.elbevo.cn.cyp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数，从 /order/sign 的 data 文本解析，逐项交给 PayReq。
 */
public class WeixinPay {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * package is a Java keyword, so the field is named packageX and SerializedName maps the JSON
     * key "package" onto it; without the annotation Gson would look for "packageX" and leave the
     * field null.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
