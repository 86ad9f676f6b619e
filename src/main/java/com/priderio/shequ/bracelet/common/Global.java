/*
 * Shared constants: two integer codes (101, 102) and a mutable static synchronization flag.
 */
package com.priderio.shequ.bracelet.common;

public class Global {

    public static final int ADD_DEVICE = 101;
    public static final int NOTIFY_LIST = 102;

    public static boolean IS_SYNCHRONIZATION = false;
}
