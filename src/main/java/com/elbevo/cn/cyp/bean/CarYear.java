/*
 * Plain data holder for one year entry, holding its id, a code, the year, and the pailiang,
 * vehicle, line and brand ids, with simple getters and setters.
 */
package com.elbevo.cn.cyp.bean;

public class CarYear {

    /**
     * Every field here is a String, so ids compare with equals. In MyCar, line_id and brand_id are
     * ints instead.
     */
    private String id;
    private String pailiang_id;
    private String vehicle_id;
    private String code;
    private String line_id;
    private String brand_id;
    /**
     * year is also a String, so it reads as null rather than 0 when it has not been set.
     */
    private String year;

    public void setId(String id) {
        this.id = id;
    }

    public void setPailiang_id(String pailiang_id) {
        this.pailiang_id = pailiang_id;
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

    public void setYear(String year) {
        this.year = year;
    }

    public String getId() {
        return id;
    }

    public String getPailiang_id() {
        return pailiang_id;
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

    public String getYear() {
        return year;
    }
}
