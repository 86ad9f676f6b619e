/*
 * Stand-in for TUIKit's MessageInfoUtil (TUIKit is not served by the registry): builds text and
 * image messages to send.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMManager;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /**
     * An image message holding {@code uri}. The picture is kept as it is: with no upload service
     * there is nothing to compress it for, so {@code compressed} changes nothing.
     */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        return new MessageInfo(V2TIMManager.getMessageManager().createImageMessage(uri.toString()));
    }
}
