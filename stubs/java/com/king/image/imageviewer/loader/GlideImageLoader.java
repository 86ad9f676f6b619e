/*
 * Stand-in for ImageViewer's GlideImageLoader, which the registry does not serve: loads one image
 * of the viewer with Glide.
 */
package com.king.image.imageviewer.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader {
    /** Loads data (a URL, file, resource id …, whatever Glide takes) into imageView. */
    public void loadImage(Context context, ImageView imageView, Object data) {
        Glide.with(context).load(data).into(imageView);
    }
}
