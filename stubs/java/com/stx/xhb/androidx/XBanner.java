/*
 * Stand-in for XBanner, which the registry does not serve: a FrameLayout holding a ViewPager with
 * one ImageView page per data item. The adapter set with setmAdapter/loadImage fills each page
 * (e.g. with Glide) and a tap on a page reports its item to the OnItemClickListener. Data items are
 * plain Objects. Pages are swiped by hand; captions (tips) and XML attributes are not supported.
 */
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    /** Fills the page view (an ImageView) of the item at position. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /** Called when the page of the item at position is tapped. */
    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final List<Object> data = new ArrayList<>();
    private final ViewPager pager;
    private final Pages pages = new Pages();
    private XBannerAdapter adapter;
    private OnItemClickListener listener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(pages);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one page per item of models, from the first. tips (captions) are not shown. */
    public void setData(List<?> models, List<String> tips) {
        data.clear();
        if (models != null) {
            data.addAll(models);
        }
        pages.notifyDataSetChanged();
        pager.setCurrentItem(0, false);
    }

    /** Same as setData(models, null). */
    public void setBannerData(List<?> models) {
        setData(models, null);
    }

    /** Sets the adapter that fills the pages and fills the pages already built again. */
    public void setmAdapter(XBannerAdapter mAdapter) {
        adapter = mAdapter;
        pages.notifyDataSetChanged();
    }

    /** Same as setmAdapter. */
    public void loadImage(XBannerAdapter mAdapter) {
        setmAdapter(mAdapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final ImageView page = new ImageView(container.getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && position < data.size()) {
                        listener.onItemClick(XBanner.this, data.get(position), v, position);
                    }
                }
            });
            if (adapter != null) {
                adapter.loadBanner(XBanner.this, data.get(position), page, position);
            }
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

        /** Every page is built again on a change, so a new adapter or new data shows at once. */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
