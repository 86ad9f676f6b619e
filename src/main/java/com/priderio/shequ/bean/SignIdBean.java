package com.priderio.shequ.bean;

/**
 * Result of an activity sign-up that needs no payment; no field of it is read.
 */
public class SignIdBean {
}
