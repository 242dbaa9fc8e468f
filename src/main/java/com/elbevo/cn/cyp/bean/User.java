/*
 * Holds a user response: an int code, an error string, the int flags allowbind and is_binded, a
 * message list, and a nested UserinfoEntity with profile values. Callers reach profile values
 * through getUserinfo(), which returns null until setUserinfo is called, so they must check for
 * null first. The String constants sit beside the data and are not read by any member of this
 * class.
 */
package com.elbevo.cn.cyp.bean;

import java.util.List;

/**
 * 用户
 */
public class User {

    /**
     * Each constant is a fixed key text. Keeping them as public static final Strings lets other
     * code share one spelling instead of repeating the literals.
     */
    public static final String USER_ID = "userId";
    public static final String SSID = "ssid";
    public static final String MOBILE = "mobile";
    public static final String DNAME = "dname";
    public static final String NICENAME = "nicename";
    public static final String LOGOM = "logom";
    /**
     * USER_NAME_HX and USER_PWD_HX hold only key texts, not any user value.
     */
    public static final String USER_NAME_HX = "userNameHx";
    public static final String USER_PWD_HX = "userPwdHx";

    /**
     * code, allowbind and is_binded are ints, so they default to 0 when never set, and a missing
     * value cannot be told apart from an explicit 0.
     */
    private int code;
    private String error;
    private int allowbind;
    private int is_binded;
    private UserinfoEntity userinfo;
    /**
     * messages keeps whatever list reference is set, with no copy, and is null until then.
     */
    private List<String> messages;

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setUserinfo(UserinfoEntity userinfo) {
        this.userinfo = userinfo;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public int getAllowbind() {
        return allowbind;
    }

    public void setAllowbind(int allowbind) {
        this.allowbind = allowbind;
    }

    public int getIs_binded() {
        return is_binded;
    }

    public void setIs_binded(int is_binded) {
        this.is_binded = is_binded;
    }

    public UserinfoEntity getUserinfo() {
        return userinfo;
    }

    public List<String> getMessages() {
        return messages;
    }

    /**
     * A static nested class, so it can be created without an outer User instance.
     */
    public static class UserinfoEntity {
        private String user_id;
        private String gender;
        private String ssid;
        private String mobile;
        private String dname;
        private String nickname;
        private String email;
        /**
         * has_logo is an int here, while Store keeps its has_logo as a String, so the two cannot
         * be compared or assigned directly.
         */
        private int has_logo;
        private String logos;
        private String logom;
        private String logol;
        /**
         * roles has an unknown element type, so each element reads as Object and the caller must
         * cast it.
         */
        private List<?> roles;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHas_logo(int has_logo) {
            this.has_logo = has_logo;
        }

        public void setLogos(String logos) {
            this.logos = logos;
        }

        public void setLogom(String logom) {
            this.logom = logom;
        }

        public void setLogol(String logol) {
            this.logol = logol;
        }

        public void setRoles(List<?> roles) {
            this.roles = roles;
        }

        public String getSsid() {
            return ssid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDname() {
            return dname;
        }

        public String getNickname() {
            return nickname;
        }

        public String getEmail() {
            return email;
        }

        public int getHas_logo() {
            return has_logo;
        }

        public String getLogos() {
            return logos;
        }

        public String getLogom() {
            return logom;
        }

        public String getLogol() {
            return logol;
        }

        public List<?> getRoles() {
            return roles;
        }
    }
}
