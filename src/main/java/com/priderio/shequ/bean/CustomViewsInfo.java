package com.priderio.shequ.bean;

/**
 * One item of the service page banner: the image URL it shows.
 */
public class CustomViewsInfo {

    private String url;

    public CustomViewsInfo(String url) {
        this.url = url;
    }

    public String getXBannerUrl() {
        return url;
    }
}
