/*
 * Shows images in ImageViews through Glide, either as center-cropped rectangles or as circles.
 * Remote URLs and relative paths go through loadNormalImageHandleUrl or loadCircleImageHandleUrl,
 * which normalise the address before building the request. Local files are loaded with File
 * objects instead. returnBitMap fetches a Bitmap on a background thread and delivers it through a
 * Handler. Every ImageView request binds Glide to the application context from MyApp, so those
 * loads follow the application lifecycle rather than an activity's.
 */
package com.priderio.shequ.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.priderio.shequ.MyApp;
import com.priderio.shequ.R;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class ImageLoad {

    /**
     * Uses the launcher icon as both the placeholder and the error image.
     */
    public static void loadImage(String url, ImageView img) {
        loadNormalImageHandleUrl(url, img, R.mipmap.ic_launcher);
    }

    public static void loadHeader(String url, ImageView img) {
        loadCircleImageHandleUrl(url, img, R.mipmap.ic_launcher);
    }


    /**
     * A null or empty url loads nothing and leaves the ImageView as it is. A url starting with
     * "http" (which also covers "https") is used unchanged. Any other url gets a leading slash, so
     * "img/a.png" becomes "/img/a.png". Either way the load runs only when the application context
     * is non-null.
     */
    private static void loadCircleImageHandleUrl(String url, ImageView img, int errorImg) {
        String trueUrl;
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                trueUrl = url;
                if (MyApp.getContext().getApplicationContext() != null)
                    loadCircleImage(trueUrl, img, errorImg);
            } else {
                if (MyApp.getContext().getApplicationContext() != null) {
                    trueUrl = handleImagePath(url);
                    loadCircleImage(trueUrl, img, errorImg);
                }
            }
        }
    }

    /**
     * centerCrop is applied first and CircleCrop second, so the image is squared before it is
     * rounded. errorId is shown while loading and again if the load fails.
     */
    public static void loadCircleImage(String url, ImageView img, int errorId) {
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .error(errorId).placeholder(errorId)
                .transforms(new CircleCrop());
        Glide.with(MyApp.getContext().getApplicationContext())
                .load(url).apply(requestOptions).into(img);
    }


    /**
     * Same routing as loadCircleImageHandleUrl, but the image ends up as a rectangle.
     */
    private static void loadNormalImageHandleUrl(String url, ImageView img, int errorImg) {
        String trueUrl;
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                trueUrl = url;
                if (MyApp.getContext().getApplicationContext() != null)
                    loadNormalImage(trueUrl, img, errorImg);
            } else {
                if (MyApp.getContext().getApplicationContext() != null) {
                    trueUrl = handleImagePath(url);
                    loadNormalImage(trueUrl, img, errorImg);
                }
            }
        }
    }

    public static void loadNormalImage(String url, ImageView img, int errorImg) {
        RequestOptions requestOptions = new RequestOptions().centerCrop().error(errorImg).placeholder(errorImg);
        Glide.with(MyApp.getContext().getApplicationContext()).load(url).apply(requestOptions).into(img);
    }


    /**
     * Adds a leading slash only when one is missing, so "/a.png" stays as it is. A null input
     * yields "/".
     */
    private static String handleImagePath(String url) {
        String body;
        if (url == null)
            body = "";
        else
            body = url;

        if (!body.startsWith("/")) {
            body = "/" + body;
        }
        return body;
    }

    /**
     * An empty path does nothing, and no placeholder or error image is set for file loads.
     */
    public static void loadImageFile(String path, ImageView img) {
        if (!TextUtils.isEmpty(path)) {
            Glide.with(MyApp.getContext().getApplicationContext()).load(new File(path)).into(img);
        }
    }

    public static void loadCirCleImageFile(String path, ImageView img) {
        if (!TextUtils.isEmpty(path)) {
            final RequestOptions requestOptions = new RequestOptions().centerCrop().transforms(new CircleCrop());
            Glide.with(MyApp.getContext().getApplicationContext()).load(new File(path)).apply(requestOptions).into(img);
        }
    }


    /**
     * target.get() blocks until Glide finishes decoding, so the wait runs on a new thread. The
     * bitmap is sent to handler with what set to 133, and the handler's Looper decides which
     * thread receives it. On failure the stack trace is only printed, and no message is sent.
     */
    public static void returnBitMap(final String url, final Handler handler) {
        new Thread() {
            @Override
            public void run() {
                super.run();

                // submit() with no size requests the image at its original dimensions.
                FutureTarget<Bitmap> target = Glide.with(MyApp.getContext()).asBitmap()
                        .load(url)
                        .submit();
                try {
                    Bitmap bitmap = target.get();
                    if (bitmap != null) {
                        Message msg = new Message();
                        msg.what = 133;
                        msg.obj = bitmap;
                        handler.sendMessage(msg);
                    }
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

}
