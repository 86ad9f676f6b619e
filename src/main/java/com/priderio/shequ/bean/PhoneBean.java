package com.priderio.shequ.bean;

/**
 * A phone number a web page asks to dial.
 */
public class PhoneBean {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
