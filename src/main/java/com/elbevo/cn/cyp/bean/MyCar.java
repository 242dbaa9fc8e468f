/*
 * Plain data holder for one record with a line id, a parent id, a brand id, a name, a depth, a
 * code and a tires string, with simple getters and setters.
 */
package com.elbevo.cn.cyp.bean;

public class MyCar {

    private int line_id;
    /**
     * parent_id and depth are ints, so an unset value reads as 0 rather than null, and a parent id
     * of 0 cannot be told apart from a missing one here.
     */
    private int parent_id;
    private int brand_id;
    private String name;
    private int depth;
    private String code;
    /**
     * Held as free text; this class does not parse it.
     */
    private String tires;

    public void setLine_id(int line_id) {
        this.line_id = line_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTires(String tires) {
        this.tires = tires;
    }

    public int getLine_id() {
        return line_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public String getName() {
        return name;
    }

    public int getDepth() {
        return depth;
    }

    public String getCode() {
        return code;
    }

    public String getTires() {
        return tires;
    }
}
