package com.priderio.shequ.bean;

/**
 * One bottom banner entry of the home page (appIndex).
 */
public class RotationBottomBean extends SkipItemBean {
}
