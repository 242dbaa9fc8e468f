package com.elbevo.cn.cyp.bean;

/**
 * /order/sign 的返回：code 大于 0 表示签名成功，data 是支付宝订单串，或微信支付参数的 JSON 文本。
 */
public class Alipay {
    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
