/*
 * Holds one store record as fifty String fields and lets it be flattened into an Android Parcel.
 * Callers fill an instance through the setters, and writeToParcel then writes each field in
 * declaration order. On the receiving side CREATOR calls the Parcel constructor, which reads the
 * fields back in that same order. Nothing is parsed, checked or defaulted, so every value keeps
 * whatever text, or null, was set.
 */
package com.elbevo.cn.cyp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门店
 * Store
 */
public class Store implements Parcelable {

    /**
     * All fifty fields are Strings that start as null, and the class never converts them. Values
     * that look numeric or boolean, such as lng, lat, star, rating, is_vip or distance, must be
     * parsed by callers, which also have to allow for null.
     */
    private String company_id;
    private String type;
    private String ltype;
    private String feature;
    private String ind_id;
    private String template_id;
    private String shortname;
    private String name;
    private String en_shortname;
    private String en_name;
    /**
     * lng and lat are kept as separate text values; nothing here keeps them consistent with each
     * other or with geohash5_id and geohash6_id.
     */
    private String lng;
    private String lat;
    private String geohash5_id;
    private String geohash6_id;
    private String headoffice;
    private String establishdate;
    private String logo;
    private String product;
    private String summary;
    private String distcode;
    private String nature;
    private String regcapital;
    private String size;
    private String stamp;
    private String website;
    private String linkurl;
    private String meta_keywords;
    private String meta_description;
    /**
     * has_logo, has_banner, has_map, is_vip and allow_comment are Strings rather than booleans, so
     * any test of their value, and handling of null, is up to the caller.
     */
    private String has_logo;
    private String ad;
    private String has_banner;
    private String has_map;
    private String is_vip;
    private String allow_comment;
    private String comment_audit;
    private String comments;
    private String star;
    private String rating;
    /**
     * bizhours1 and bizhours2 are two independent text fields; nothing links or checks them
     * against each other.
     */
    private String bizhours1;
    private String bizhours2;
    private String orders;
    private String stick;
    private String listorder;
    private String auth_status;
    private String audit_status;
    /**
     * created and updated are plain text with no enforced format, so comparing or sorting them
     * needs parsing by the caller.
     */
    private String created;
    private String updated;
    private String address;
    private String about;
    /**
     * distance has a setter like every other field and is not computed from lng or lat anywhere in
     * this class.
     */
    private String distance;

    /**
     * Each setter below only assigns its argument, with no copy, trim or check. A null passed here
     * stays null, and it is written to and read back from a Parcel as null.
     */
    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLtype(String ltype) {
        this.ltype = ltype;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setInd_id(String ind_id) {
        this.ind_id = ind_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEn_shortname(String en_shortname) {
        this.en_shortname = en_shortname;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setGeohash5_id(String geohash5_id) {
        this.geohash5_id = geohash5_id;
    }

    public void setGeohash6_id(String geohash6_id) {
        this.geohash6_id = geohash6_id;
    }

    public void setHeadoffice(String headoffice) {
        this.headoffice = headoffice;
    }

    public void setEstablishdate(String establishdate) {
        this.establishdate = establishdate;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setDistcode(String distcode) {
        this.distcode = distcode;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setRegcapital(String regcapital) {
        this.regcapital = regcapital;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public void setMeta_keywords(String meta_keywords) {
        this.meta_keywords = meta_keywords;
    }

    public void setMeta_description(String meta_description) {
        this.meta_description = meta_description;
    }

    public void setHas_logo(String has_logo) {
        this.has_logo = has_logo;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public void setHas_banner(String has_banner) {
        this.has_banner = has_banner;
    }

    public void setHas_map(String has_map) {
        this.has_map = has_map;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setAllow_comment(String allow_comment) {
        this.allow_comment = allow_comment;
    }

    public void setComment_audit(String comment_audit) {
        this.comment_audit = comment_audit;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setBizhours1(String bizhours1) {
        this.bizhours1 = bizhours1;
    }

    public void setBizhours2(String bizhours2) {
        this.bizhours2 = bizhours2;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setStick(String stick) {
        this.stick = stick;
    }

    public void setListorder(String listorder) {
        this.listorder = listorder;
    }

    public void setAuth_status(String auth_status) {
        this.auth_status = auth_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Getters return the stored reference as is, which is null if the field was never set or was
     * null in the parcel it came from.
     */
    public String getCompany_id() {
        return company_id;
    }

    public String getType() {
        return type;
    }

    public String getLtype() {
        return ltype;
    }

    public String getFeature() {
        return feature;
    }

    public String getInd_id() {
        return ind_id;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public String getShortname() {
        return shortname;
    }

    public String getName() {
        return name;
    }

    public String getEn_shortname() {
        return en_shortname;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getGeohash5_id() {
        return geohash5_id;
    }

    public String getGeohash6_id() {
        return geohash6_id;
    }

    public String getHeadoffice() {
        return headoffice;
    }

    public String getEstablishdate() {
        return establishdate;
    }

    public String getLogo() {
        return logo;
    }

    public String getProduct() {
        return product;
    }

    public String getSummary() {
        return summary;
    }

    public String getDistcode() {
        return distcode;
    }

    public String getNature() {
        return nature;
    }

    public String getRegcapital() {
        return regcapital;
    }

    public String getSize() {
        return size;
    }

    public String getStamp() {
        return stamp;
    }

    public String getWebsite() {
        return website;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public String getMeta_keywords() {
        return meta_keywords;
    }

    public String getMeta_description() {
        return meta_description;
    }

    public String getHas_logo() {
        return has_logo;
    }

    public String getAd() {
        return ad;
    }

    public String getHas_banner() {
        return has_banner;
    }

    public String getHas_map() {
        return has_map;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getAllow_comment() {
        return allow_comment;
    }

    public String getComment_audit() {
        return comment_audit;
    }

    public String getComments() {
        return comments;
    }

    public String getStar() {
        return star;
    }

    public String getRating() {
        return rating;
    }

    public String getBizhours1() {
        return bizhours1;
    }

    public String getBizhours2() {
        return bizhours2;
    }

    public String getOrders() {
        return orders;
    }

    public String getStick() {
        return stick;
    }

    public String getListorder() {
        return listorder;
    }

    public String getAuth_status() {
        return auth_status;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public String getCreated() {
        return created;
    }

    public String getUpdated() {
        return updated;
    }

    public String getAddress() {
        return address;
    }

    public String getAbout() {
        return about;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Returns 0 because the parcel holds only Strings, so there are no file descriptors or other
     * special contents to flag to Android.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field as a String in exactly the order it is declared; flags is ignored because
     * Strings need no write options. The Parcel constructor reads the values back by position, so
     * both lists must keep the same order and length. Adding, removing or moving a field in only
     * one of them shifts each later value into its neighbour's field without any error, for
     * example swapping lng and lat.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // company_id goes first, so the reader must take the first String as company_id.
        dest.writeString(this.company_id);
        dest.writeString(this.type);
        dest.writeString(this.ltype);
        dest.writeString(this.feature);
        dest.writeString(this.ind_id);
        dest.writeString(this.template_id);
        dest.writeString(this.shortname);
        dest.writeString(this.name);
        dest.writeString(this.en_shortname);
        dest.writeString(this.en_name);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.geohash5_id);
        dest.writeString(this.geohash6_id);
        dest.writeString(this.headoffice);
        dest.writeString(this.establishdate);
        dest.writeString(this.logo);
        dest.writeString(this.product);
        dest.writeString(this.summary);
        dest.writeString(this.distcode);
        dest.writeString(this.nature);
        dest.writeString(this.regcapital);
        dest.writeString(this.size);
        dest.writeString(this.stamp);
        dest.writeString(this.website);
        dest.writeString(this.linkurl);
        dest.writeString(this.meta_keywords);
        dest.writeString(this.meta_description);
        dest.writeString(this.has_logo);
        dest.writeString(this.ad);
        dest.writeString(this.has_banner);
        dest.writeString(this.has_map);
        dest.writeString(this.is_vip);
        dest.writeString(this.allow_comment);
        dest.writeString(this.comment_audit);
        dest.writeString(this.comments);
        dest.writeString(this.star);
        dest.writeString(this.rating);
        dest.writeString(this.bizhours1);
        dest.writeString(this.bizhours2);
        dest.writeString(this.orders);
        dest.writeString(this.stick);
        dest.writeString(this.listorder);
        dest.writeString(this.auth_status);
        dest.writeString(this.audit_status);
        dest.writeString(this.created);
        dest.writeString(this.updated);
        dest.writeString(this.address);
        dest.writeString(this.about);
        // distance is the fiftieth and last value written, so the Parcel constructor must also
        // read it last.
        dest.writeString(this.distance);
    }

    /**
     * Leaves every field null. Declaring the Parcel constructor removes Java's implicit
     * no-argument constructor, so this one keeps new Store() available to code that builds an
     * instance and then calls the setters.
     */
    public Store() {
    }

    /**
     * Rebuilds a Store by reading fifty Strings in the same order writeToParcel wrote them. Parcel
     * reads are positional and carry no field names, so an order mismatch goes undetected and puts
     * values into the wrong fields. It is protected, so code outside the package and outside
     * subclasses goes through CREATOR.
     */
    protected Store(Parcel in) {
        this.company_id = in.readString();
        this.type = in.readString();
        this.ltype = in.readString();
        this.feature = in.readString();
        this.ind_id = in.readString();
        this.template_id = in.readString();
        this.shortname = in.readString();
        this.name = in.readString();
        this.en_shortname = in.readString();
        this.en_name = in.readString();
        // lng is read before lat to mirror the write order.
        this.lng = in.readString();
        this.lat = in.readString();
        this.geohash5_id = in.readString();
        this.geohash6_id = in.readString();
        this.headoffice = in.readString();
        this.establishdate = in.readString();
        this.logo = in.readString();
        this.product = in.readString();
        this.summary = in.readString();
        this.distcode = in.readString();
        this.nature = in.readString();
        this.regcapital = in.readString();
        this.size = in.readString();
        this.stamp = in.readString();
        this.website = in.readString();
        this.linkurl = in.readString();
        this.meta_keywords = in.readString();
        this.meta_description = in.readString();
        this.has_logo = in.readString();
        this.ad = in.readString();
        this.has_banner = in.readString();
        this.has_map = in.readString();
        this.is_vip = in.readString();
        this.allow_comment = in.readString();
        this.comment_audit = in.readString();
        this.comments = in.readString();
        this.star = in.readString();
        this.rating = in.readString();
        this.bizhours1 = in.readString();
        this.bizhours2 = in.readString();
        this.orders = in.readString();
        this.stick = in.readString();
        this.listorder = in.readString();
        this.auth_status = in.readString();
        this.audit_status = in.readString();
        this.created = in.readString();
        this.updated = in.readString();
        this.address = in.readString();
        this.about = in.readString();
        // distance is read last because it is written last.
        this.distance = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR when unparcelling, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the parcel from its current
            // read position.
            return new Store(source);
        }

        @Override
        public Store[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null until the caller
            // fills them.
            return new Store[size];
        }
    };
}
