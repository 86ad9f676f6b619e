/*
 * Stand-in for TUIKit's IMEventListener (TUIKit is not served by the registry): registered with
 * TUIKit.addIMEventListener; onNewMessage is called on the main thread for each message that
 * arrives for the logged-in user. Does nothing by default.
 */
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class IMEventListener {
    public void onNewMessage(V2TIMMessage msg) {
    }
}
