package com.priderio.shequ.bean;

/**
 * Latest app version: version is compared with the installed version code.
 */
public class VersionBean {

    private int version;
    private String package_url;
    private String content;
    private String app_version;

    public int getVersion() {
        return version;
    }

    public String getPackage_url() {
        return package_url;
    }

    public String getContent() {
        return content;
    }

    public String getApp_version() {
        return app_version;
    }
}
