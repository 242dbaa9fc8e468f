/*
 * Carries one order as mostly text fields plus five int flags, and lets Android pass it between
 * components through a Parcel. writeToParcel and the Parcel constructor must walk the fields in
 * exactly the same order and with the same types: 23 strings, then 5 ints. CREATOR is how the
 * platform finds that constructor when it rebuilds the object. Values are only stored and
 * returned, never checked or converted, so callers parse numbers or amounts themselves.
 */
package com.elbevo.cn.cyp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Order implements Parcelable {
    /**
     * Ids, counts, amounts and status values are kept as strings, so a missing value is null and
     * numeric comparisons need parsing first; for example "9" sorts after "10" as text.
     */
    private String order_id;
    private String user_id;
    private String subject;
    private String usepoints;
    private String ip;
    private String realname;
    private String addr_id;
    private String store_id;
    private String mobile;
    private String pcount;
    private String spend;
    private String status;
    private String pay_status;
    private String shipping_status;
    private String note;
    private String paytype;
    private String paymode;
    private String paymentd;
    private String confirmd;
    private String created;
    private String updated;
    private String thumb;
    private String balance;
    /**
     * These five are plain ints, so an order built with the no-arg constructor and never given
     * them reads 0, which cannot be told apart from a 0 that was actually set.
     */
    private int allo_status;
    private int del_status;
    private int is_store_rated;
    private int is_products_rated;
    private int is_all_rated;
    /**
     * Setters and getters store and return values as given, with no trimming, null check or
     * validation.
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }
    public void setUsepoints(String usepoints) {
        this.usepoints = usepoints;
    }
    public void setIp(String ip) {
        this.ip = ip;
    }
    public void setRealname(String realname) {
        this.realname = realname;
    }
    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }
    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public void setPcount(String pcount) {
        this.pcount = pcount;
    }
    public void setSpend(String spend) {
        this.spend = spend;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }
    public void setShipping_status(String shipping_status) {
        this.shipping_status = shipping_status;
    } 
    public void setNote(String note) {
        this.note = note;
    }
    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }
    public void setPaymode(String paymode) {
        this.paymode = paymode;
    }
    public void setPaymentd(String paymentd) {
        this.paymentd = paymentd;
    }
    public void setConfirmd(String confirmd) {
        this.confirmd = confirmd;
    }
    public void setCreated(String created) {
        this.created = created;
    }
    public void setUpdated(String updated) {
        this.updated = updated;
    }  
    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
    public String getOrder_id() {
        return order_id;
    }
    public String getUser_id() {
        return user_id;
    }
    public String getSubject() {
        return subject;
    }
    public String getUsepoints() {
        return usepoints;
    }
    public String getIp() {
        return ip;
    }
    public String getRealname() {
        return realname;
    }
    public String getAddr_id() {
        return addr_id;
    }
    public String getStore_id() {
        return store_id;
    }
    public String getMobile() {
        return mobile;
    }
    public String getPcount() {
        return pcount;
    }
    public String getSpend() {
        return spend;
    }
    public String getStatus() {
        return status;
    }
    public String getPay_status() {
        return pay_status;
    }
    public String getShipping_status() {
        return shipping_status;
    }
    public String getNote() {
        return note;
    }
    public String getPaytype() {
        return paytype;
    }
    public String getPaymode() {
        return paymode;
    }
    public String getPaymentd() {
        return paymentd;
    }
    public String getConfirmd() {
        return confirmd;
    }
    public String getCreated() {
        return created;
    }
    public String getUpdated() {
        return updated;
    }
    public String getThumb() {
        return thumb;
    }
    
    public void setBalance(String balance) {
        this.balance = balance;
    }
    public void setAllo_status(int allo_status) {
        this.allo_status = allo_status;
    }
    public void setDel_status(int del_status) {
        this.del_status = del_status;
    }
    public void setIs_store_rated(int is_store_rated) {
        this.is_store_rated = is_store_rated;
    }
    public void setIs_products_rated(int is_products_rated) {
        this.is_products_rated = is_products_rated;
    }
    public void setIs_all_rated(int is_all_rated) {
        this.is_all_rated = is_all_rated;
    }
    public String getBalance() {
        return balance;
    }
    public int getAllo_status() {
        return allo_status;
    }
    public int getDel_status() {
        return del_status;
    }
    public int getIs_store_rated() {
        return is_store_rated;
    }
    public int getIs_products_rated() {
        return is_products_rated;
    }
    public int getIs_all_rated() {
        return is_all_rated;
    }
    /**
     * Returns 0 because no field holds a file descriptor or other object that would need a content
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire layout: adding, removing or moving a write without the
        // matching read in the Parcel constructor shifts every later field, so each would be read
        // from the wrong position.
        dest.writeString(this.order_id);
        dest.writeString(this.user_id);
        dest.writeString(this.subject);
        dest.writeString(this.usepoints);
        dest.writeString(this.ip);
        dest.writeString(this.realname);
        dest.writeString(this.addr_id);
        dest.writeString(this.store_id);
        dest.writeString(this.mobile);
        dest.writeString(this.pcount);
        dest.writeString(this.spend);
        dest.writeString(this.status);
        dest.writeString(this.pay_status);
        dest.writeString(this.shipping_status);
        dest.writeString(this.note);
        dest.writeString(this.paytype);
        dest.writeString(this.paymode);
        dest.writeString(this.paymentd);
        dest.writeString(this.confirmd);
        dest.writeString(this.created);
        dest.writeString(this.updated);
        dest.writeString(this.thumb);
        // balance is the last string; the five int flags follow it, matching the reads that start
        // after balance in the constructor.
        dest.writeString(this.balance);
        dest.writeInt(this.allo_status);
        dest.writeInt(this.del_status);
        dest.writeInt(this.is_store_rated);
        dest.writeInt(this.is_products_rated);
        dest.writeInt(this.is_all_rated);
    }

    /**
     * Empty constructor for building an order field by field through the setters; all strings
     * start null and all ints start at 0.
     */
    public Order() {
    }

    /**
     * Rebuilds an order by reading back, in write order, what writeToParcel stored; a null written
     * with writeString comes back as null from readString, so unset strings survive the round trip
     * as null.
     */
    protected Order(Parcel in) {
        this.order_id = in.readString();
        this.user_id = in.readString();
        this.subject = in.readString();
        this.usepoints = in.readString();
        this.ip = in.readString();
        this.realname = in.readString();
        this.addr_id = in.readString();
        this.store_id = in.readString();
        this.mobile = in.readString();
        this.pcount = in.readString();
        this.spend = in.readString();
        this.status = in.readString();
        this.pay_status = in.readString();
        this.shipping_status = in.readString();
        this.note = in.readString();
        this.paytype = in.readString();
        this.paymode = in.readString();
        this.paymentd = in.readString();
        this.confirmd = in.readString();
        this.created = in.readString();
        this.updated = in.readString();
        this.thumb = in.readString();
        this.balance = in.readString();
        this.allo_status = in.readInt();
        this.del_status = in.readInt();
        this.is_store_rated = in.readInt();
        this.is_products_rated = in.readInt();
        this.is_all_rated = in.readInt();
    }

    /**
     * Required by the Parcelable contract: the platform looks up this public static field to turn
     * a Parcel back into an Order and to allocate arrays of them.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the parcel must be positioned at the start
            // of an Order written by writeToParcel.
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            // Returns an array of nulls of the requested size; the platform fills the slots
            // afterwards.
            return new Order[size];
        }
    };
}
