package com.priderio.shequ.bean;

/**
 * One middle banner entry of the home page (appIndex).
 */
public class RotationMiddleBean extends SkipItemBean {
}
