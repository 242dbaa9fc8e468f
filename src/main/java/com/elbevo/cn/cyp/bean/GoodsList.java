/*
 * Data holder that groups a result code, a token, points and spend totals, a product count and a
 * list of item entries. Each item carries product, sku, cid and supplier ids, a name, a quantity,
 * a price, a shipping flag, a freight value, a thumbnail and a summary. Every field has a plain
 * getter and setter with no validation, so any field left unset keeps its Java default of 0, 0.0
 * or null.
 */
package com.elbevo.cn.cyp.bean;

import java.util.List;

public class GoodsList {

    private int code;
    private String token;
    /**
     * points and spend are doubles, while each item's price and freight are Strings, so item
     * amounts must be parsed before they are compared with or added to these totals.
     */
    private double points;
    private double spend;
    /**
     * Stored separately from items; nothing here keeps it equal to the size of items.
     */
    private int pcount;

    /**
     * Null until setItems is called. getItems returns the same list object that was passed in, so
     * changes made through it show up here.
     */
    private List<ItemsEntity> items;

    public void setCode(int code) {
        this.code = code;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    public void setSpend(double spend) {
        this.spend = spend;
    }

    public void setPcount(int pcount) {
        this.pcount = pcount;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public double getPoints() {
        return points;
    }

    public double getSpend() {
        return spend;
    }

    public int getPcount() {
        return pcount;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    /**
     * A static nested class, so items can be created without an enclosing GoodsList instance.
     */
    public static class ItemsEntity {
        private int product_id;
        private int sku_id;
        private int cid;
        private String name;
        private int quantity;
        /**
         * price and freight are kept as the text given to the setters; parse them before doing
         * arithmetic.
         */
        private String price;
        /**
         * An int flag rather than a boolean, and this class gives no meaning to its values.
         */
        private int is_shipping;
        private String freight;
        private String thumb;
        private int supplier_id;
        private String supplier;
        private String summary;


        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setIs_shipping(int is_shipping) {
            this.is_shipping = is_shipping;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setSupplier_id(int supplier_id) {
            this.supplier_id = supplier_id;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getProduct_id() {
            return product_id;
        }

        public int getSku_id() {
            return sku_id;
        }

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getPrice() {
            return price;
        }

        public int getIs_shipping() {
            return is_shipping;
        }

        public String getFreight() {
            return freight;
        }

        public String getThumb() {
            return thumb;
        }

        public int getSupplier_id() {
            return supplier_id;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getSummary() {
            return summary;
        }
    }
}
