/*
 * Holds one house binding record with user, house and resident ids, an identity type and status, a
 * validity window, a default flag, a delete time, a verify count and a nested HouseAddressBean. It
 * implements Serializable so instances can be written through Java object serialization. toString
 * prints every field on one line.
 */
package com.priderio.shequ.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized earlier then fail to read with
 * InvalidClassException.
 */
public class HouseInfoBean implements Serializable {

    private Integer id;
    /**
     * user_id, house_id and resident_id are Strings while id is an Integer, so comparing any of
     * them with an Integer needs an explicit conversion; String.equals with an Integer argument
     * returns false.
     */
    private String user_id;
    private String house_id;
    private String resident_id;
    private Integer identity_type;
    private Integer status;
    private String expire_type;
    private String start_time;
    private String end_time;
    /**
     * is_default is an Integer and is_other_bind a String, so the two flags need different
     * comparisons, and both read null when unset.
     */
    private Integer is_default;
    private String is_other_bind;
    private String delete_time;
    private String verify_num;
    /**
     * Serializing an instance with a non-null address works only if HouseAddressBean is
     * Serializable too; otherwise writeObject throws NotSerializableException.
     */
    private HouseAddressBean address;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getResident_id() {
        return resident_id;
    }

    public void setResident_id(String resident_id) {
        this.resident_id = resident_id;
    }

    public Integer getIdentity_type() {
        return identity_type;
    }

    public void setIdentity_type(Integer identity_type) {
        this.identity_type = identity_type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getExpire_type() {
        return expire_type;
    }

    public void setExpire_type(String expire_type) {
        this.expire_type = expire_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public Integer getIs_default() {
        return is_default;
    }

    public void setIs_default(Integer is_default) {
        this.is_default = is_default;
    }

    public String getIs_other_bind() {
        return is_other_bind;
    }

    public void setIs_other_bind(String is_other_bind) {
        this.is_other_bind = is_other_bind;
    }

    public String getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(String delete_time) {
        this.delete_time = delete_time;
    }

    public String getVerify_num() {
        return verify_num;
    }

    public void setVerify_num(String verify_num) {
        this.verify_num = verify_num;
    }

    public HouseAddressBean getAddress() {
        return address;
    }

    public void setAddress(HouseAddressBean address) {
        this.address = address;
    }

    @Override
    public String toString() {
        // Prints null fields as null, quotes the String fields, and includes address through its
        // own toString.
        return "HouseInfoBean{" +
                "id=" + id +
                ", user_id='" + user_id + '\'' +
                ", house_id='" + house_id + '\'' +
                ", resident_id='" + resident_id + '\'' +
                ", identity_type=" + identity_type +
                ", status=" + status +
                ", expire_type='" + expire_type + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", is_default=" + is_default +
                ", is_other_bind='" + is_other_bind + '\'' +
                ", delete_time='" + delete_time + '\'' +
                ", verify_num='" + verify_num + '\'' +
                ", address=" + address +
                '}';
    }
}
