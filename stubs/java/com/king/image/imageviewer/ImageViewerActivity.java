/*
 * Stand-in for ImageViewer's viewer screen, which the registry does not serve: a full-screen
 * ViewPager over the images of ImageViewer.current, starting at the selected one, with an optional
 * "n/total" indicator; a tap on an image closes it. Built in code, in the theme the caller gave.
 */
package com.king.image.imageviewer;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ImageViewerActivity extends Activity {
    private ImageViewer viewer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        viewer = ImageViewer.current;
        if (viewer != null && viewer.theme != 0) {
            setTheme(viewer.theme);
        }
        super.onCreate(savedInstanceState);
        if (viewer == null || viewer.images.isEmpty()) {
            finish();
            return;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(viewer.orientation);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = pad;
        indicator.setVisibility(viewer.indicator ? View.VISIBLE : View.GONE);
        root.addView(indicator, lp);
        setContentView(root);

        final int count = viewer.images.size();
        pager.setAdapter(new Pages());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + count);
            }
        });
        int first = Math.max(0, Math.min(viewer.selection, count - 1));
        pager.setCurrentItem(first, false);
        indicator.setText((first + 1) + "/" + count);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && ImageViewer.current == viewer) {
            ImageViewer.current = null;
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return viewer.images.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView page = new ImageView(ImageViewerActivity.this);
            page.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.setOnClickListener(v -> finish());
            viewer.imageLoader.loadImage(ImageViewerActivity.this, page, viewer.images.get(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
