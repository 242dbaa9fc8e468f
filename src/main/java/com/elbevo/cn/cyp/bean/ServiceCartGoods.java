package com.elbevo.cn.cyp.bean;

import java.io.Serializable;

/**
 * 门店服务
 * ServiceCartGoods, one service of /store/services. Serializable, so a list of them can be put
 * into a Bundle.
 */
public class ServiceCartGoods implements Serializable {

    private String product_id;
    private String name;
    private String price;
    private String summary;

    public String getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getSummary() {
        return summary;
    }
}
