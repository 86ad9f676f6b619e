package com.priderio.shequ.bean;

/**
 * One intelligent doctor entry of the home page (appIndex).
 */
public class IntelligentDoctorBean extends SkipItemBean {
}
