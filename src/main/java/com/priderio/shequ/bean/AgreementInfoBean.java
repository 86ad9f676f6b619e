package com.priderio.shequ.bean;

/**
 * An agreement text (HTML) shown in a web page.
 */
public class AgreementInfoBean {

    private String agreement;

    public String getAgreement() {
        return agreement;
    }
}
