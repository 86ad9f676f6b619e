/*
 * Groups the lists that make up one home record, such as top, middle and bottom rotation entries,
 * notices and several service groups, plus one int flag. Each list is stored and returned as the
 * same reference, with no copying and no replacement of null. Unset lists therefore read null, and
 * callers must check before iterating.
 */
package com.priderio.shequ.bean;

import java.util.List;

public class HomeBean {
    /**
     * show_notopen_service is a primitive int and reads 0 when unset; the class attaches no
     * meaning to any particular value.
     */
    private int show_notopen_service;
    private List<RotationTopBean> rotation_top;
    private List<NoticeBean> notice;
    private List<HotServiceBean> hot_service;
    private List<RotationMiddleBean> rotation_middle;
    private List<RotationBottomBean> rotation_bottom;
    private List<CloudOneBean> cloud_one ;
    private List<IntelligentDoctorBean > intelligent_doctor ;
    private List<ConvenientServiceBean > convenient_service ;

    /**
     * The cloud_one, intelligent_doctor and convenient_service accessors sit above the others but
     * follow the same pattern, a direct return or assignment of the field.
     */
    public List<CloudOneBean> getCloud_one() {
        return cloud_one;
    }

    public void setCloud_one(List<CloudOneBean> cloud_one) {
        this.cloud_one = cloud_one;
    }

    public List<ConvenientServiceBean> getConvenient_service() {
        return convenient_service;
    }

    public void setConvenient_service(List<ConvenientServiceBean> convenient_service) {
        this.convenient_service = convenient_service;
    }

    public List<IntelligentDoctorBean> getIntelligent_doctor() {
        return intelligent_doctor;
    }

    public void setIntelligent_doctor(List<IntelligentDoctorBean> intelligent_doctor) {
        this.intelligent_doctor = intelligent_doctor;
    }



    public void setShow_notopen_service(int show_notopen_service) {
        this.show_notopen_service = show_notopen_service;
    }

    /**
     * Setters keep the caller's list object, so adding to that list afterwards also changes what
     * getRotation_top returns.
     */
    public void setRotation_top(List<RotationTopBean> rotation_top) {
        this.rotation_top = rotation_top;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    public void setHot_service(List<HotServiceBean> hot_service) {
        this.hot_service = hot_service;
    }

    public void setRotation_middle(List<RotationMiddleBean> rotation_middle) {
        this.rotation_middle = rotation_middle;
    }

    public void setRotation_bottom(List<RotationBottomBean> rotation_bottom) {
        this.rotation_bottom = rotation_bottom;
    }


    public int getShow_notopen_service() {
        return show_notopen_service;
    }

    public List<RotationTopBean> getRotation_top() {
        return rotation_top;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public List<HotServiceBean> getHot_service() {
        return hot_service;
    }

    public List<RotationMiddleBean> getRotation_middle() {
        return rotation_middle;
    }

    public List<RotationBottomBean> getRotation_bottom() {
        return rotation_bottom;
    }
}
