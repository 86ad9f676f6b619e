package com.priderio.shequ.bean;

/**
 * One top banner entry of the home page (appIndex).
 */
public class RotationTopBean extends SkipItemBean {
}
