package com.priderio.shequ.bean;

/**
 * A section of the older service page bean (ServiceBean); no field of it is read.
 */
public class SectionBean {
}
