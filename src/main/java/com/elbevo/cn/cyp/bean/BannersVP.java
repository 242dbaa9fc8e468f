/*
 * Plain data holder for one banner entry, with an ad id, a product id, a title, a photo string and
 * a list order, each read and written through a getter and setter without checks.
 */
package com.elbevo.cn.cyp.bean;

public class BannersVP {

    private String ad_id;
    /**
     * An int, unlike the String ad_id, so if setProduct_id is never called, getProduct_id returns
     * the default 0.
     */
    private int product_id;
    private String title;
    private String photo;
    private String listorder;

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setListorder(String listorder) {
        this.listorder = listorder;
    }

    public String getAd_id() {
        return ad_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getListorder() {
        return listorder;
    }
}
