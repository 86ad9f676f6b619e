/*
 * Draws a looping or bounded wheel of strings whose whole scroll state is the offset field.
 * Touches change offset directly through the gesture detector, and a fling hands the Scroller to
 * the animation runnable. When the fling ends the runnable calls snap, and when the snap ends it
 * calls settle, which fixes offset on a row and tells the listener the index. setInitPosition and
 * setTextSize stop any running motion or recompute offset so that the shown row stays consistent
 * with the list and the row height.
 */
package com.priderio.shequ.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: the items stand in a vertical column, the one in the middle band is the
 * selection. Dragging or flinging scrolls the column; it then snaps to the nearest item and the
 * listener is told that item's index. By default the column wraps around; setNotLoop stops it at
 * the first and last items.
 */
public class LoopView extends View {
    /**
     * onMeasure sizes the wheel to this many rows; onDraw paints three more, so the rows cut off
     * at the edges are drawn too.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int COLOR_SELECTED = 0xFF222222;
    private static final int COLOR_OTHER = 0xFF9A9A9A;
    private static final int COLOR_DIVIDER = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestures;
    private final List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private boolean loop = true;
    /**
     * These two flags tell the animation which stage follows once the Scroller stops: after a
     * fling comes snap, after a snap comes settle.
     */
    private boolean flinging;
    private boolean snapping;
    /** Scroll distance in px: item i is centred when offset == i * itemHeight(). */
    private float offset;
    /**
     * This is kept so that setItems can apply it again to a new list; an index outside the list
     * shows row 0.
     */
    private int initPosition;

    /** Moves the column along the running fling or snap, one frame at a time. */
    private final Runnable animation = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                offset = clamp(scroller.getCurrY());
                invalidate();
                // The runnable posts itself again each frame for as long as the Scroller is still
                // moving.
                postOnAnimation(this);
            } else if (flinging) {
                flinging = false;
                snap();
            } else if (snapping) {
                snapping = false;
                settle();
            }
        }
    };

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch cancels the fling or snap in progress, so the finger takes over from
                // the current offset.
                scroller.forceFinished(true);
                removeCallbacks(animation);
                flinging = snapping = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dy is the previous y minus the current y, so dragging upward raises offset and
                // brings later items to the centre.
                offset = clamp(offset + dy);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // A looping wheel gets bounds of about ±1.07e9 px, which is open in practice; a
                // bounded wheel runs from 0 to the last item's centre.
                int min = loop ? Integer.MIN_VALUE / 2 : 0;
                int max = loop ? Integer.MAX_VALUE / 2 : (int) maxOffset();
                // The velocity is negated to match onScroll's sign, so an upward fling (negative
                // vy) raises offset.
                scroller.fling(0, (int) offset, 0, (int) -vy, 0, 0, min, max);
                flinging = true;
                postOnAnimation(animation);
                return true;
            }
        });
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        setInitPosition(initPosition);
        requestLayout();
    }

    /** Shows the item at this index as the selection (no listener call). */
    public void setInitPosition(int position) {
        initPosition = position;
        // For example, a stored position of 7 with 5 items shows row 0.
        int index = position >= 0 && position < items.size() ? position : 0;
        scroller.forceFinished(true);
        removeCallbacks(animation);
        flinging = snapping = false;
        offset = index * itemHeight();
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        // The index is read before the size changes and offset is rebuilt after it, because
        // itemHeight depends on the text size. At xhdpi with font scale 1, 16 sp is 32 px, which
        // gives rows of 70.4 px.
        int index = selectedIndex();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        offset = index * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setNotLoop() {
        loop = false;
        // Turning looping off pulls an offset that has wrapped out of range back into
        // 0..maxOffset.
        offset = clamp(offset);
        invalidate();
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    private float itemHeight() {
        return paint.getTextSize() * 2.2f;
    }

    private float maxOffset() {
        // This is the offset that centres the last item; an empty list gives 0.
        return Math.max(0, items.size() - 1) * itemHeight();
    }

    private float clamp(float value) {
        return loop ? value : Math.max(0, Math.min(maxOffset(), value));
    }

    private int selectedIndex() {
        if (items.isEmpty()) {
            return 0;
        }
        int index = Math.round(offset / itemHeight());
        // floorMod maps offsets past either end back into the list. For example, with 5 items an
        // offset of -1 row gives index 4, and an offset of 6 rows gives index 1.
        return loop ? Math.floorMod(index, items.size()) : Math.max(0, Math.min(items.size() - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String item : items) {
            widest = Math.max(widest, paint.measureText(item));
        }
        // The width is the widest text plus padding plus one row height of side margin.
        int width = (int) widest + getPaddingLeft() + getPaddingRight() + (int) itemHeight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        paint.setColor(COLOR_DIVIDER);
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2, getWidth() - getPaddingRight(), centerY - itemHeight / 2, paint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2, getWidth() - getPaddingRight(), centerY + itemHeight / 2, paint);
        if (items.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The loop starts three rows above the row at floor(offset / h) and paints eight rows. For
        // an offset of 2.5h that covers rows -1 to 6; a bounded wheel skips rows outside the list.
        int first = (int) Math.floor(offset / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        for (int k = first; k <= first + VISIBLE_ITEMS + 2; k++) {
            if (!loop && (k < 0 || k >= items.size())) {
                continue;
            }
            float y = centerY + k * itemHeight - offset;
            float distance = Math.abs(y - centerY) / itemHeight;
            paint.setColor(distance < 0.5f ? COLOR_SELECTED : COLOR_OTHER);
            // setColor resets the alpha to opaque, so setAlpha must come after it. The fade uses a
            // divisor of 3 rows with a floor of 0.2: a distance of 1 row gives alpha 170, 2 rows
            // give 85, and 3 rows give 51.
            paint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance / (VISIBLE_ITEMS / 2f + 0.5f))));
            // Shifting the baseline by half of ascent plus descent centres the text on y.
            canvas.drawText(items.get(Math.floorMod(k, items.size())), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            // With no items, touches are not consumed.
            return false;
        }
        gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        // On ACTION_UP, onFling runs inside gestures.onTouchEvent above, so a fling has already
        // set flinging and the snap waits until the fling ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging) {
            snap();
        }
        return true;
    }

    /** Scrolls to the nearest item's centre, then settles. */
    private void snap() {
        // The target is the nearest row centre, clamped for a bounded wheel. When it is already
        // within half a pixel, settle runs at once without an animation.
        float target = clamp(Math.round(offset / itemHeight()) * itemHeight());
        int distance = Math.round(target - offset);
        if (distance == 0) {
            settle();
            return;
        }
        scroller.startScroll(0, (int) offset, 0, distance, 200);
        snapping = true;
        postOnAnimation(animation);
    }

    private void settle() {
        int index = selectedIndex();
        // For a looping wheel this resets a wrapped offset into range: with 5 items of 70.4 px, an
        // offset of -70.4 becomes index 4 and offset 281.6. The listener hears the index on every
        // settle, even when the row is unchanged.
        offset = index * itemHeight();
        invalidate();
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }
}
