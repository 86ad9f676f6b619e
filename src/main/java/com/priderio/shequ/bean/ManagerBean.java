/*
 * Pairs a DoctorBean with a WgyBean; both are null until set and are stored and returned by
 * reference.
 */
package com.priderio.shequ.bean;

public class ManagerBean {

    private DoctorBean doctor;
    private WgyBean wgy;

    public DoctorBean getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    public WgyBean getWgy() {
        return wgy;
    }

    public void setWgy(WgyBean wgy) {
        this.wgy = wgy;
    }

}
