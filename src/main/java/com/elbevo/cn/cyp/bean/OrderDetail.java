/*
 * Models one order-detail result: a numeric code with an error text, one order record, a list of
 * message strings and a list of line items, each reached through plain getters and setters. The
 * two nested static classes are created on their own and attached with setOrder and setDetails;
 * nothing here links a line item to the order except the shared order_id value. Unlike the
 * Parcelable Order class, ids, counts and status values are typed int here while amounts stay
 * text, so moving data between the two needs explicit conversion.
 */
package com.elbevo.cn.cyp.bean;

import java.util.List;

public class OrderDetail {

    /**
     * code and error are independent fields; nothing here checks that error is set only for
     * particular codes, and code reads 0 when never set.
     */
    private int code;
    private String error;

    /**
     * order, messages and details start null, not empty, until their setters run, so readers must
     * check for null before iterating or reading fields.
     */
    private OrderEntity order;
    private List<String> messages;

    private List<DetailsEntity> details;

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setOrder(OrderEntity order) {
        this.order = order;
    }

    /**
     * The list is stored by reference, not copied, so later changes by the caller show through
     * getMessages.
     */
    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public void setDetails(List<DetailsEntity> details) {
        this.details = details;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public OrderEntity getOrder() {
        return order;
    }

    public List<String> getMessages() {
        return messages;
    }

    public List<DetailsEntity> getDetails() {
        return details;
    }

    /**
     * Order record with numeric ids, counts, status flags and the values paymentd, confirmd,
     * created and updated, all as 32-bit ints. Each int reads 0 when never set, so an absent value
     * and a real 0 look the same.
     */
    public static class OrderEntity {
        private int order_id;
        private int user_id;
        private String subject;
        private int usepoints;
        private String realname;
        private int addr_id;
        private int store_id;
        private String mobile;
        private int pcount;
        /**
         * spend and balance stay strings, so decimal amounts keep their exact text and are never
         * rounded by a float conversion here.
         */
        private String spend;
        private String balance;
        private int status;
        private int pay_status;
        private int shipping_status;
        private int allo_status;
        private int del_status;
        private int is_store_rated;
        private int is_products_rated;
        private int is_all_rated;
        private String note;
        private String paytype;
        private String paymode;
        /**
         * These four are int, so they hold only values from -2147483648 to 2147483647.
         */
        private int paymentd;
        private int confirmd;
        private int created;
        private int updated;

        /**
         * Setters store each value as given, with no range or null checks.
         */
        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setUsepoints(int usepoints) {
            this.usepoints = usepoints;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setAddr_id(int addr_id) {
            this.addr_id = addr_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPcount(int pcount) {
            this.pcount = pcount;
        }

        public void setSpend(String spend) {
            this.spend = spend;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public void setShipping_status(int shipping_status) {
            this.shipping_status = shipping_status;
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

        public void setNote(String note) {
            this.note = note;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public void setPaymode(String paymode) {
            this.paymode = paymode;
        }

        public void setPaymentd(int paymentd) {
            this.paymentd = paymentd;
        }

        public void setConfirmd(int confirmd) {
            this.confirmd = confirmd;
        }

        public void setCreated(int created) {
            this.created = created;
        }

        public void setUpdated(int updated) {
            this.updated = updated;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getSubject() {
            return subject;
        }

        public int getUsepoints() {
            return usepoints;
        }

        public String getRealname() {
            return realname;
        }

        public int getAddr_id() {
            return addr_id;
        }

        public int getStore_id() {
            return store_id;
        }

        public String getMobile() {
            return mobile;
        }

        public int getPcount() {
            return pcount;
        }

        public String getSpend() {
            return spend;
        }

        public String getBalance() {
            return balance;
        }

        public int getStatus() {
            return status;
        }

        public int getPay_status() {
            return pay_status;
        }

        public int getShipping_status() {
            return shipping_status;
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

        public String getNote() {
            return note;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getPaymode() {
            return paymode;
        }

        public int getPaymentd() {
            return paymentd;
        }

        public int getConfirmd() {
            return confirmd;
        }

        public int getCreated() {
            return created;
        }

        public int getUpdated() {
            return updated;
        }
    }

    /**
     * One line item: ints for the detail, order, product, sku, user and cid ids, a quantity and
     * is_rated, plus text for price, subtotal, title and thumb.
     */
    public static class DetailsEntity {
        private int detail_id;
        /**
         * order_id is a plain int copy of the parent's id and is the only link back to the
         * OrderEntity.
         */
        private int order_id;
        private int product_id;
        private int sku_id;
        private int user_id;
        private int cid;
        /**
         * price and subtotal are text, and nothing here checks that subtotal equals price times
         * quantity; for price "2.50" and quantity 3, a caller must parse and compute 7.50 itself.
         */
        private String price;
        private int quantity;
        private String title;
        private String subtotal;
        /**
         * is_rated is an int, not a boolean, so any value besides 0 and 1 is kept as given.
         */
        private int is_rated;
        private String thumb;

        public void setDetail_id(int detail_id) {
            this.detail_id = detail_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public void setIs_rated(int is_rated) {
            this.is_rated = is_rated;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getDetail_id() {
            return detail_id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public int getSku_id() {
            return sku_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getCid() {
            return cid;
        }

        public String getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public int getIs_rated() {
            return is_rated;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
