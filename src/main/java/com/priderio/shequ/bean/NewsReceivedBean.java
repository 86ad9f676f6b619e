/*
 * Declares an empty class with no fields or methods.
 */
package com.priderio.shequ.bean;

public class NewsReceivedBean {
}
