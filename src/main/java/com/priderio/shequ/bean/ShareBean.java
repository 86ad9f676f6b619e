/*
 * Carries a single share_path string through a getter and setter, and it is null until set.
 */
package com.priderio.shequ.bean;

public class ShareBean {

    private String share_path;

    public String getShare_path() {
        return share_path;
    }

    public void setShare_path(String share_path) {
        this.share_path = share_path;
    }
}
