package com.priderio.shequ.bracelet.bean;

/**
 * One step record for upload (type 1). Serialized by Gson, so the field names are the JSON keys.
 */
public class SportBean {

    /** Seconds. */
    private String timestamp;
    private String step;
    private String distance;
    private String cal;

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setCal(String cal) {
        this.cal = cal;
    }
}
