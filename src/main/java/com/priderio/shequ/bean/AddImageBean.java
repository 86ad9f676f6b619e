package com.priderio.shequ.bean;

/**
 * An image added to a report; the code only declares lists of it.
 */
public class AddImageBean {
}
