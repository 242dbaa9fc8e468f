/*
 * Holds six string values, id, vehicle_id, code, line_id, brand_id and pailiang, stored and
 * returned unchanged. It implements neither Serializable nor Parcelable, so as it stands it cannot
 * go through Java serialization or an Intent extra.
 */
package com.elbevo.cn.cyp.bean;

public class Pailiangs {
    /**
     * Ids are text, so equality is string equality: "7" and "07" count as different.
     */
    private String id;
    private String vehicle_id;
    private String code;
    private String line_id;
    private String brand_id;
    private String pailiang;
    public void setId(String id) {
        this.id = id;
    }
    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }
    public void setCode(String code) {
      this.code = code;
    } 
    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }
    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }
    public void setPailiang(String pailiang) {
        this.pailiang = pailiang;
    }
    public String getId() {
        return id;
    }
    public String getVehicle_id() {
        return vehicle_id;
    }
    public String getCode() {
        return code;
    }
    public String getLine_id() {
        return line_id;
    }
    public String getBrand_id() {
        return brand_id;
    }
    public String getPailiang() {
        return pailiang;
    }
   
}
