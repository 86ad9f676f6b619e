package com.priderio.shequ.bean;

/**
 * One service time slot offered for a report.
 */
public class HopeTimeRightBean {

    private String start;
    private String end;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
