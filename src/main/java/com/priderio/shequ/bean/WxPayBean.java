/*
 * Carries the same four pay-request fields as PayBean.DataBean, all as text, but flat rather than
 * nested under data.
 */
package com.priderio.shequ.bean;

/**
 * WeChat pay request data sent by a web page.
 */
public class WxPayBean {

    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
