package com.priderio.shequ.bracelet.bean;

/**
 * One heart-rate (type 2) or SpO2 (type 4) record for upload. Serialized by Gson, so the field
 * names are the JSON keys.
 */
public class HeartBean {

    /** Seconds. */
    private String timestamp;
    private String content;

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
