/*
 * Holds one product review from JSON; created arrives as a String of seconds, so it must be parsed
 * and multiplied by 1000 for Java's millisecond-based Date.
 */
package com.elbevo.cn.cyp.bean;

/**
 * 商品评论（/product/ratings），created为秒数
 */
public class GoodsComment {

    private String userlogo;
    private String username;
    private String comment;
    private String created;

    public String getUserlogo() {
        return userlogo;
    }

    public String getUsername() {
        return username;
    }

    public String getComment() {
        return comment;
    }

    public String getCreated() {
        return created;
    }
}
