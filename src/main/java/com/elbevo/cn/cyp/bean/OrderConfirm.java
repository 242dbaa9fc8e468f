/*
 * Holds four strings, an order id, a count, a spend amount and a subject, each stored and returned
 * unchanged. It implements Serializable and has only String fields, so the whole object can go
 * through Java serialization, for example as an Intent extra.
 */
package com.elbevo.cn.cyp.bean;

import java.io.Serializable;

public class OrderConfirm implements Serializable {
    private String orderid;
    private String pcount;
    private String spend;
    private String subject;

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPcount(String pcount) {
        this.pcount = pcount;
    }

    public void setSpend(String spend) {
        this.spend = spend;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPcount() {
        return pcount;
    }

    public String getSpend() {
        return spend;
    }

    public String getSubject() {
        return subject;
    }
}
