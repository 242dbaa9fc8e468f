/*
 * Holds one store comment: four separate rating values, the comment text, created and updated
 * values, and a username with its userlogo. Unlike Store it is neither Parcelable nor
 * Serializable, so it cannot go into an Intent extra as it is. It is only filled and read through
 * its setters and getters.
 */
package com.elbevo.cn.cyp.bean;

/**
 * 门店评论
 * StoreComment
 */
public class StoreComment {

    private String rating_id;
    /**
     * Each rating is a separate String with no scale or range check, and any combining of the four
     * is left to callers.
     */
    private String service_speed_rating;
    private String service_attitude_rating;
    private String service_quality_rating;
    private String env_rating;
    /**
     * comment, created and updated are raw text and stay null until set.
     */
    private String comment;
    private String created;
    private String updated;
    private String username;
    private String userlogo;

    /**
     * Setters and getters only assign and return references, with no copying.
     */
    public void setRating_id(String rating_id) {
        this.rating_id = rating_id;
    }

    public void setService_speed_rating(String service_speed_rating) {
        this.service_speed_rating = service_speed_rating;
    }

    public void setService_attitude_rating(String service_attitude_rating) {
        this.service_attitude_rating = service_attitude_rating;
    }

    public void setService_quality_rating(String service_quality_rating) {
        this.service_quality_rating = service_quality_rating;
    }

    public void setEnv_rating(String env_rating) {
        this.env_rating = env_rating;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserlogo(String userlogo) {
        this.userlogo = userlogo;
    }

    public String getRating_id() {
        return rating_id;
    }

    public String getService_speed_rating() {
        return service_speed_rating;
    }

    public String getService_attitude_rating() {
        return service_attitude_rating;
    }

    public String getService_quality_rating() {
        return service_quality_rating;
    }

    public String getEnv_rating() {
        return env_rating;
    }

    public String getComment() {
        return comment;
    }

    public String getCreated() {
        return created;
    }

    public String getUpdated() {
        return updated;
    }

    public String getUsername() {
        return username;
    }

    public String getUserlogo() {
        return userlogo;
    }
}
