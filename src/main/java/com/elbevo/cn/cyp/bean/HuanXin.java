/*
 * Holds the chat account reply from JSON: a String code and a nested AccountEntity that carries a
 * username and a password, both as Strings.
 */
package com.elbevo.cn.cyp.bean;

/**
 * 环信账号 (/huanxin/get-user)
 */
public class HuanXin {

    private String code;
    private AccountEntity account;

    public String getCode() {
        return code;
    }

    public AccountEntity getAccount() {
        return account;
    }

    public static class AccountEntity {
        private String username;
        private String password;

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }
    }
}
