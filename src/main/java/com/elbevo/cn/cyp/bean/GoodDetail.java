/*
 * Holds one product's detail as filled from JSON: name, prices and sales as text, brand name and
 * logo, photo URLs and the selectable SKU list. Prices stay Strings, so any arithmetic needs the
 * caller to parse them. The class and both nested types implement Serializable so the whole object
 * graph can go into a Bundle; a nested type without it would make putSerializable fail when the
 * Bundle is written out.
 */
package com.elbevo.cn.cyp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情（/product?id=）；可序列化，以便放进选择属性对话框的参数
 */
public class GoodDetail implements Serializable {

    private String name;
    // 现价
    private String price;
    // 原价
    private String price1;
    // 销量
    private String sales;
    // 属性名，用"，"分隔，例如"颜色，尺码"
    private String sku_attr;
    // 品牌logo
    private String logo;
    // 品牌名
    private String brand;
    /**
     * Gallery images; each entry carries only a URL string.
     */
    private List<PhotosEntity> photos;
    // 可选的商品属性，没有时为空数组
    private List<SkusEntity> skus;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice1() {
        return price1;
    }

    public String getSales() {
        return sales;
    }

    public String getSku_attr() {
        return sku_attr;
    }

    public String getLogo() {
        return logo;
    }

    public String getBrand() {
        return brand;
    }

    public List<PhotosEntity> getPhotos() {
        return photos;
    }

    public List<SkusEntity> getSkus() {
        return skus;
    }

    public static class PhotosEntity implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * 一个可选的商品属性组合，例如name为"红色，XL"
     */
    public static class SkusEntity implements Serializable {
        /**
         * SKU id; the selection dialog stores it as the radio button tag and hands it to its
         * listener on confirm.
         */
        private String id;
        private String name;
        private String price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
