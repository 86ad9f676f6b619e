/*
 * Stand-in for the Tencent IM SDK's V2TIMMessageReceipt (the served imsdk's core is Android native
 * code the JVM can't load). The app only names the type in a listener method; the stand-in sends
 * no read receipts, so it carries nothing.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
}
