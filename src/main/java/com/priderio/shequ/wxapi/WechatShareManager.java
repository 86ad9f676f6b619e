package com.priderio.shequ.wxapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.lv.baselibs.app.AppConfig;
import com.priderio.shequ.MyApp;
import com.priderio.shequ.bean.ShareWechatAppletBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Builds WeChat share requests: a picture to a chat or to Moments, and a mini-program card.
 * WeChat reports the outcome to WXEntryActivity.
 */
public class WechatShareManager {
    /** Message.what of the thumbnail bytes getBitmap hands over. */
    public static final int THUMB_READY = 122;
    private static final String TAG = "WechatShareManager";
    private static final int THUMB_SIZE = 150;
    /** WeChat's limit for a mini-program card's image. */
    private static final int MINI_PROGRAM_THUMB_LIMIT = 128 * 1024;

    private static IWXAPI api() {
        IWXAPI api = WXAPIFactory.createWXAPI(MyApp.getContext(), AppConfig.WX_APPID, true);
        api.registerApp(AppConfig.WX_APPID);
        return api;
    }

    /**
     * Downloads the picture (off the main thread) and shares it: scene 1 to a chat, 2 to Moments.
     */
    public static void sharePictureToWechatFriend(String imageUrl, int scene) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        new Thread(() -> {
            Bitmap bitmap = download(imageUrl);
            if (bitmap == null) {
                Log.w(TAG, "cannot load " + imageUrl);
                return;
            }
            WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth()), true);
            message.thumbData = jpeg(thumb, 85);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "img" + System.currentTimeMillis();
            req.message = message;
            req.scene = scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api().sendReq(req);
        }).start();
    }

    /**
     * Downloads a mini-program card's image on the calling (worker) thread and sends its JPEG
     * bytes (under WeChat's size limit) to the handler as Message{what=122, obj=byte[]}.
     */
    public static void getBitmap(String url, Handler handler) {
        Bitmap bitmap = download(url);
        if (bitmap == null) {
            return;
        }
        int quality = 90;
        byte[] bytes = jpeg(bitmap, quality);
        while (bytes.length > MINI_PROGRAM_THUMB_LIMIT && quality > 10) {
            quality -= 15;
            bytes = jpeg(bitmap, quality);
        }
        Message message = Message.obtain(handler, THUMB_READY, bytes);
        handler.sendMessage(message);
    }

    /** Shares a mini-program card to a chat, with the card image thumb. */
    public static void smallRoutine(ShareWechatAppletBean bean, byte[] thumb) {
        if (bean == null) {
            return;
        }
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = bean.getAppletUrl();
        program.userName = bean.getAppletId();
        program.path = bean.getAppletPath();
        program.miniprogramType = bean.getType();
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = bean.getAppletTitle();
        message.description = bean.getAppletDescription();
        message.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api().sendReq(req);
    }

    private static Bitmap download(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static byte[] jpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
