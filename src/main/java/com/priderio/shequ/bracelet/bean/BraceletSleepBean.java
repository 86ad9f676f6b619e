package com.priderio.shequ.bracelet.bean;

/**
 * One sleep sample read from the bracelet: the state (tag "0" awake, "1" light, "2" deep) that
 * starts at time.
 */
public class BraceletSleepBean {

    /** Seconds. */
    private long time;
    private String tag;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
