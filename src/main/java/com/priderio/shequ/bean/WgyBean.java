package com.priderio.shequ.bean;

/**
 * The grid worker service account; account is its IM user id.
 */
public class WgyBean {

    private String name;
    private String account;
    private ThirdPartyBean thirdParty;

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }

    public ThirdPartyBean getThirdParty() {
        return thirdParty;
    }
}
