/*
 * Lets the user take or pick an image through a bottom popup, and crops bitmaps to a centered
 * region of a given aspect ratio. The popup's camera and gallery buttons hand off to
 * ImageGetUtils. The host Activity or Fragment must forward its onActivityResult here, which asks
 * ImageGetUtils for a result path and passes it to the listener. Only loadLocalImag is called in
 * this class; onImageGet is not.
 */
package com.priderio.shequ.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.priderio.shequ.R;

import java.io.File;

/**
 * 拍照与选取图片
 */
public class ImageChoose {
    private OnGetImageListener onGetImageListener;
    private Activity activity;
    private Fragment fragment;
    ImageGetUtils imageGetUtils;
    public int tag;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public ImageChoose(Activity activity) {
        this.activity = activity;
        imageGetUtils = new ImageGetUtils(activity);
    }
    public ImageChoose(Fragment fragment){
        this.fragment=fragment;
        imageGetUtils=new ImageGetUtils(fragment);
    }

    public void showChooseCarme(View viewById) {
        // Instances built from a Fragment resolve and cache the host activity here, so the
        // fragment must be attached when the popup is shown.
        if (activity==null){
            activity=fragment.getActivity();
        }
        LayoutInflater layoutInflater= (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.popup_carme, null);
        TextView tv_carme = inflate.findViewById(R.id.tv_carme);
        TextView tv_image = inflate.findViewById(R.id.tv_image);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);

        final PopupWindow carmePopup = new PopupWindow(inflate,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        carmePopup.setFocusable(true);
        carmePopup.setOutsideTouchable(true);
        // A non-null background together with outside touch lets a tap outside the popup dismiss
        // it.
        carmePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        clickListener(tv_carme,tv_image,carmePopup);
        WindowManager.LayoutParams lp=activity.getWindow().getAttributes();
        // Dims the whole window to 30% while the popup is open; the dismiss listener below
        // restores full opacity, and it runs on every dismiss, including cancel and the camera and
        // gallery buttons.
        lp.alpha=0.3f;
        activity.getWindow().setAttributes(lp);
        carmePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp=activity.getWindow().getAttributes();
                lp.alpha=1f;
                activity.getWindow().setAttributes(lp);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carmePopup.dismiss();
            }
        });
        carmePopup.setAnimationStyle(android.R.style.Animation_InputMethod);
        // Anchored to the bottom of the window holding viewById, raised 50 pixels.
        carmePopup.showAtLocation(viewById, Gravity.BOTTOM,0,50);
    }

    private void clickListener(TextView tv_carme, TextView tv_image, final PopupWindow carmePopup) {
        tv_carme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageGetUtils.getImageFromCamera();
                carmePopup.dismiss();
            }
        });
        tv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageGetUtils.getImageFromGallery();
               carmePopup.dismiss();
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An empty or null path is ignored, so the listener only hears about results that produced
        // a path.
        String resutl = imageGetUtils.ProcessResults(requestCode, resultCode, data);
        if(!TextUtils.isEmpty(resutl)){
            File file = new File(resutl);
            String path=file.getPath();
            if (onGetImageListener!=null){
                onGetImageListener.loadLocalImag(path);
                Log.e("ImageChoose",path);
            }
        }
    }

    public void setOnGetImageListener(OnGetImageListener onGetImageListener) {
        this.onGetImageListener = onGetImageListener;
    }
    public interface OnGetImageListener{
        void onImageGet(String filePath);
        void loadLocalImag(String filePath); //本地预览
    }

    // Crops a centered region from the bitmap; recycles the source when pixelsLimit is set
    public static Bitmap imageCrop(Bitmap bitmap, int Width, int Height, boolean pixelsLimit) {
        if (bitmap == null) {
            return null;
        } else {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int retX;
            int retY;
            int nw;
            int nh;

            // Landscape source: the crop keeps either the full width or the full height, whichever
            // fits the Width:Height ratio. For 400x300 cropped to 1:1, nh would be 400, more than
            // 300, so nw becomes 300 and retX 50, giving a 300x300 region at (50, 0).
            if (w > h) {
                nh = w * Height / Width;
                if (h > nh) {
                    nw = w;
                    retY = (h - nh) / 2;
                    retX = 0;
                } else {
                    nw = Width * h / Height;
                    retX = (w - nw) / 2;
                    nh = h;
                    retY = 0;
                }
            } else {
                // Portrait or square source, mirrored: for 300x400 cropped to 1:1, nw is 400, so
                // the width stays 300, nh is 300 and retY is 50. A Width or Height of zero throws
                // ArithmeticException from the integer divisions.
                nw = h * Width / Height;
                if (w <= nw) {
                    nw = w;
                    nh = Height * w / Width;
                    retY = (h - nh) / 2;
                    retX = 0;
                } else {
                    retX = (w - nw) / 2;
                    nh = h;
                    retY = 0;
                }
            }

            // No matrix, so the region is copied without scaling.
            Matrix matrix = null;
            Bitmap forFilterBmp = Bitmap.createBitmap(bitmap, retX, retY, nw, nh, matrix, false);
            // The equals check keeps the result from being recycled when createBitmap hands back
            // the source object itself.
            if (pixelsLimit && bitmap != null && !bitmap.equals(forFilterBmp) && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return forFilterBmp;
        }
    }
}
