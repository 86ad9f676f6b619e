package com.priderio.shequ.bean;

/**
 * Device registration result; id is stored as the app version id (verid).
 */
public class RegistDeviceBean {

    private Integer id;

    public Integer getId() {
        return id;
    }
}
