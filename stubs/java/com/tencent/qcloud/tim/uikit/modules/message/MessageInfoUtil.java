/*
 * Stand-in for TUIKit's MessageInfoUtil (TUIKit is not served by the registry): builds text and
 * image messages to send.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import android.content.Context;
import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /**
     * An image message of the picture at {@code uri}: a file URI's own file, any other (a gallery's
     * content URI) copied into the cache folder. The picture is kept as it is, so
     * {@code compressed} changes nothing.
     */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        String path = uri.getPath();
        if (!"file".equals(uri.getScheme())) {
            Context context = TUIKit.getAppContext();
            File copy = new File(context.getCacheDir(), "image_" + System.currentTimeMillis());
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                path = copy.getPath();
            } catch (IOException | RuntimeException e) {
                // Sending reports that the picture can't be found.
            }
        }
        return new MessageInfo(V2TIMManager.getMessageManager().createImageMessage(path));
    }
}
