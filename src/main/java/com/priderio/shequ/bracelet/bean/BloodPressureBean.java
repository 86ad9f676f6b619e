package com.priderio.shequ.bracelet.bean;

/**
 * One blood-pressure record for upload (type 3). Serialized by Gson, so the field names are the
 * JSON keys.
 */
public class BloodPressureBean {

    /** Seconds. */
    private String timestamp;
    private String maxContent;
    private String minContent;

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setMaxContent(String maxContent) {
        this.maxContent = maxContent;
    }

    public void setMinContent(String minContent) {
        this.minContent = minContent;
    }
}
