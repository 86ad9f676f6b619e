/*
 * Wraps one String, share_path, that is stored and returned unchanged and is null until set.
 */
package com.priderio.shequ.bean;

public class BraceletShareBean {

    private String share_path;

    public String getShare_path() {
        return share_path;
    }

    public void setShare_path(String share_path) {
        this.share_path = share_path;
    }
}
