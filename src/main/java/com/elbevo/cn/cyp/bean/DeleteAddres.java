package com.elbevo.cn.cyp.bean;

import java.util.List;

/**
 * 删除地址
 * DeleteAddres: reply of /address/remove, code "1" on success.
 */
public class DeleteAddres {

    private String code;
    private List<String> messages;

    public String getCode() {
        return code;
    }

    public List<String> getMessages() {
        return messages;
    }
}
