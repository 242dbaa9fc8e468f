/*
 * Holds a shipment tracking reply from JSON: an int code, the carrier state as a String, and a
 * list of DataEntity records, each holding a context text and a time string.
 */
package com.elbevo.cn.cyp.bean;

import java.util.List;

/**
 * 订单物流：state 为快递状态码 0..6，data 为跟踪记录，最新的在前。
 */
public class OrderLogis {
    private int code;
    private String state;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public String getState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String context;
        private String time;

        public String getContext() {
            return context;
        }

        public String getTime() {
            return time;
        }
    }
}
