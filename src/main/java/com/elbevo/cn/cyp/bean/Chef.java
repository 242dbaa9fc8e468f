/*
 * Data holder for a user record, made of eleven string fields plus a list of role strings, that
 * can be passed between Android components as a Parcelable. writeToParcel writes the strings and
 * then the role list in a fixed order, and the Parcel constructor reads them back in that same
 * order. CREATOR is what the platform uses to rebuild instances and arrays.
 */
package com.elbevo.cn.cyp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Chef implements Parcelable {

    private String user_id;
    private String gender;
    private String mobile;
    private String dname;
    private String nickname;
    private String email;
    private String has_logo;
    private String logos;
    private String logom;
    private String logol;
    private String hx_username;
    /**
     * May be null, since writeStringList and createStringArrayList carry a null list across as
     * null.
     */
    private List<String> roles;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setGender(String gender) {
        this.gender = gender;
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

    public void setHas_logo(String has_logo) {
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

    public void setHx_username(String hx_username) {
        this.hx_username = hx_username;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getGender() {
        return gender;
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

    public String getHas_logo() {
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

    public String getHx_username() {
        return hx_username;
    }

    public List<String> getRoles() {
        return roles;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in Chef(Parcel). A new field must go in the
        // same place in both, or every later value lands in the wrong field.
        dest.writeString(this.user_id);
        dest.writeString(this.gender);
        dest.writeString(this.mobile);
        dest.writeString(this.dname);
        dest.writeString(this.nickname);
        dest.writeString(this.email);
        dest.writeString(this.has_logo);
        dest.writeString(this.logos);
        dest.writeString(this.logom);
        dest.writeString(this.logol);
        dest.writeString(this.hx_username);
        dest.writeStringList(this.roles);
    }

    /**
     * Leaves every field null, for code that fills the object through its setters.
     */
    public Chef() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Code outside the package and
     * subclasses rebuilds instances through CREATOR.
     */
    protected Chef(Parcel in) {
        this.user_id = in.readString();
        this.gender = in.readString();
        this.mobile = in.readString();
        this.dname = in.readString();
        this.nickname = in.readString();
        this.email = in.readString();
        this.has_logo = in.readString();
        this.logos = in.readString();
        this.logom = in.readString();
        this.logol = in.readString();
        this.hx_username = in.readString();
        this.roles = in.createStringArrayList();
    }

    /**
     * The platform finds this through its exact public static name when unparceling. newArray
     * sizes the arrays used for typed array reads.
     */
    public static final Creator<Chef> CREATOR = new Creator<Chef>() {
        @Override
        public Chef createFromParcel(Parcel source) {
            return new Chef(source);
        }

        @Override
        public Chef[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the caller fills.
            return new Chef[size];
        }
    };
}
