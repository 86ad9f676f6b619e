package com.priderio.shequ.bracelet.bean;

/**
 * One day's sleep summary for upload (type 5). Serialized by Gson, so the field names are the
 * JSON keys.
 */
public class UploadSleepBean {

    private String light;
    private String deep;
    private String wake;
    /** Seconds, start of the day. */
    private String timestamp;
    /** From the wake time: "3" below 250, "2" below 490, else "1". */
    private String sleepQuality;

    public void setLight(String light) {
        this.light = light;
    }

    public void setDeep(String deep) {
        this.deep = deep;
    }

    public void setWake(String wake) {
        this.wake = wake;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSleepQuality(String sleepQuality) {
        this.sleepQuality = sleepQuality;
    }
}
