package com.priderio.shequ.bean;

import java.io.Serializable;

/**
 * Address of a house, one id and name per level: c = community, v = residential quarter,
 * b = building, u = unit, h = room. Serializable because HouseInfoBean, which holds it, goes
 * through an Intent.
 */
public class HouseAddressBean implements Serializable {

    private int c_id;
    private String c_name;
    private int v_id;
    private String v_name;
    private int b_id;
    private String b_name;
    private int u_id;
    private String u_name;
    private int h_id;
    private String h_name;

    public int getC_id() {
        return c_id;
    }

    public String getC_name() {
        return c_name;
    }

    public int getV_id() {
        return v_id;
    }

    public String getV_name() {
        return v_name;
    }

    public int getB_id() {
        return b_id;
    }

    public String getB_name() {
        return b_name;
    }

    public int getU_id() {
        return u_id;
    }

    public String getU_name() {
        return u_name;
    }

    public int getH_id() {
        return h_id;
    }

    public String getH_name() {
        return h_name;
    }
}
