package com.priderio.shequ.ui.activity.communityevents.coverflow;

import android.view.View;

/**
 * Cover-flow look for GalleryLayoutManager: the centred item full size, the others smaller and
 * fainter the further they are from the centre.
 */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        float distance = Math.min(1f, Math.abs(fraction));
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float scale = 1f - 0.2f * distance;
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1f - 0.3f * distance);
    }
}
