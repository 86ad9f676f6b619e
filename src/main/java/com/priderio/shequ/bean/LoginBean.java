package com.priderio.shequ.bean;

/**
 * Login result. An empty tel means the account has no phone bound yet; id then goes to the
 * bind-phone screen.
 */
public class LoginBean {

    private Integer id;
    private String tel;
    private String authorization;
    private String authorization_licang;

    public Integer getId() {
        return id;
    }

    public String getTel() {
        return tel;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getAuthorization_licang() {
        return authorization_licang;
    }
}
