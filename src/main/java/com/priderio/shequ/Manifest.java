/*
 * Holds five custom permission names as string constants under a nested permission class, each
 * made of the app package name plus a push-related suffix; nothing here runs at run time.
 */
package com.priderio.shequ;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.priderio.shequ.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE="com.priderio.shequ.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG="com.priderio.shequ.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER="com.priderio.shequ.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER="com.priderio.shequ.permission.PUSH_WRITE_PROVIDER";
  }
}
