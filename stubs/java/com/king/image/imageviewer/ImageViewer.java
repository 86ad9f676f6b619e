/*
 * Stand-in for ImageViewer, which the registry does not serve: collects the images and options and
 * opens ImageViewerActivity, a full-screen pager of the images that starts at the selected one and
 * closes on a tap.
 */
package com.king.image.imageviewer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.king.image.imageviewer.loader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageViewer {
    /** The viewer being shown; ImageViewerActivity reads it. */
    static ImageViewer current;

    final List<Object> images;
    int selection;
    boolean indicator;
    GlideImageLoader imageLoader = new GlideImageLoader();
    int theme;
    int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    private ImageViewer(List<?> images) {
        this.images = new ArrayList<>(images);
    }

    /** The images (URLs, files … whatever the image loader takes) to show. */
    public static ImageViewer load(List<?> images) {
        return new ImageViewer(images);
    }

    /** Index of the image shown first. */
    public ImageViewer selection(int selection) {
        this.selection = selection;
        return this;
    }

    /** Whether a "n/total" indicator shows under the images. */
    public ImageViewer indicator(boolean indicator) {
        this.indicator = indicator;
        return this;
    }

    public ImageViewer imageLoader(GlideImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Theme (style resource id) of the viewer screen. */
    public ImageViewer theme(int theme) {
        this.theme = theme;
        return this;
    }

    /** Screen orientation of the viewer, an ActivityInfo.SCREEN_ORIENTATION_* value (1: portrait). */
    public ImageViewer orientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /** Opens the viewer, zooming out from view (the tapped thumbnail). */
    public void start(Activity activity, View view) {
        current = this;
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        if (view != null) {
            activity.startActivity(intent, ActivityOptionsCompat.makeScaleUpAnimation(
                    view, 0, 0, view.getWidth(), view.getHeight()).toBundle());
        } else {
            activity.startActivity(intent);
        }
    }
}
