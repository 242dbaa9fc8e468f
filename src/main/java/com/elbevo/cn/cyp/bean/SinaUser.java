/*
 * Holds only the numeric user id from a Weibo profile reply.
 */
package com.elbevo.cn.cyp.bean;

/**
 * 新浪微博用户 (users/show)
 */
public class SinaUser {

    private long id;

    public long getId() {
        return id;
    }
}
