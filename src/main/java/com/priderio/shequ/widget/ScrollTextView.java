package com.priderio.shequ.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice board: shows the titles given to setList one at a time and, once startScroll
 * is called, moves on to the next title every few seconds with an upward slide.
 */
public class ScrollTextView extends AppCompatTextView {
    private static final long INTERVAL = 3000;
    private final List<String> list = new ArrayList<>();
    private int index;
    private boolean scrolling;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (list.size() > 1) {
                index = (index + 1) % list.size();
                setText(list.get(index));
                TranslateAnimation slide = new TranslateAnimation(0, 0, getHeight(), 0);
                slide.setDuration(400);
                startAnimation(slide);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /** Replaces the titles and shows the first one. */
    public void setList(List<String> titles) {
        list.clear();
        if (titles != null) {
            list.addAll(titles);
        }
        index = 0;
        setText(list.isEmpty() ? "" : list.get(0));
    }

    /** Starts (or restarts) cycling through the titles. */
    public void startScroll() {
        scrolling = true;
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            startScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
