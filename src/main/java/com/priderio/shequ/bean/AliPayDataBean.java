package com.priderio.shequ.bean;

/**
 * Alipay payment data: data is the signed order string.
 */
public class AliPayDataBean {

    private String data;

    public String getData() {
        return data;
    }
}
