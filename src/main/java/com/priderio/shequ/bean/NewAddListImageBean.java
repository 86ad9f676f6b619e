package com.priderio.shequ.bean;

/**
 * An image of the new-report image list; the code only declares lists of it.
 */
public class NewAddListImageBean {
}
