package com.priderio.shequ.bean;

/**
 * Data of an activity sign-up answered with 3002: the sign-up that needs no payment.
 */
public class SignIdBean {
    private int sign_id;

    public int getSign_id() {
        return sign_id;
    }
}
