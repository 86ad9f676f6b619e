/*
 * Stand-in for the Tencent IM SDK's V2TIMAdvancedMsgListener (the served imsdk's core is Android
 * native code the JVM can't load): registered on V2TIMMessageManager; onRecvNewMessage is called
 * on the main thread for each message that arrives for the logged-in user. Every method does
 * nothing by default, so listeners override only what they need.
 */
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    /** Never called by the stand-in (it sends no read receipts). */
    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
    }

    /** Never called by the stand-in (messages are not revoked). */
    public void onRecvMessageRevoked(String msgID) {
    }
}
