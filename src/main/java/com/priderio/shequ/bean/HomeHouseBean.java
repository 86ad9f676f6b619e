/*
 * Holds a house record summary made of an id, a status, an identity type, a real name, an avatar
 * string and a nested AddressBean carrying the address parts.
 */
package com.priderio.shequ.bean;

public class HomeHouseBean {

    /**
     * The Integer fields read null when unset.
     */
    private Integer id;
    private Integer status;
    private Integer identity_type;
    private String real_name;
    private String avatar;
    /**
     * address is null until setAddress is called, so a chained read such as
     * getAddress().getCity_name() throws NullPointerException until then.
     */
    private AddressBean address;

    public Integer getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getIdentity_type() {
        return identity_type;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setIdentity_type(Integer identity_type) {
        this.identity_type = identity_type;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }
}
