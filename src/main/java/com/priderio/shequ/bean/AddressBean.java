/*
 * Holds nine named address parts as String fields, each with a plain setter and getter that store
 * and return the value as given, with no checks, defaults or derived values.
 */
package com.priderio.shequ.bean;

public class AddressBean {
    private String city_name;
    private String s_name;
    private String c_name;
    private String province_name;
    private String v_name;
    private String b_name;
    private String u_name;
    private String h_name;
    /**
     * Fields start as null, so a getter called before its setter returns null; callers that print
     * or compare these parts need a null check first.
     */
    public void setH_name(String h_name) {
        this.h_name = h_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public void setB_name(String b_name) {
        this.b_name = b_name;
    }

    public void setV_name(String v_name) {
        this.v_name = v_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }


    /**
     * area_name is declared after the setters but behaves like the other fields, because Java
     * field order has no effect on these accessors.
     */
    private String area_name;
    public String getH_name() {
        return h_name;
    }

    public String getU_name() {
        return u_name;
    }

    public String getB_name() {
        return b_name;
    }

    public String getV_name() {
        return v_name;
    }

    public String getC_name() {
        return c_name;
    }

    public String getS_name() {
        return s_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_name() {
        return area_name;
    }
}
