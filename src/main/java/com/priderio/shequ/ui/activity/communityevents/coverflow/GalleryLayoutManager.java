package com.priderio.shequ.ui.activity.communityevents.coverflow;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gallery: a one-row (or one-column) list that always settles with one item in the middle,
 * the selected item. The first and last items get room to reach the middle, scrolling to a
 * position centres it, every item is handed to the ItemTransformer with its signed distance from
 * the middle (in item sizes) after each layout and scroll, and the listener hears of each newly
 * selected item.
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private int selectedPosition = RecyclerView.NO_POSITION;
    private int initialPosition;

    public GalleryLayoutManager(int orientation) {
        // LinearLayoutManager does not use the context.
        super(null, orientation, false);
    }

    /** Becomes the list's layout manager and starts with the item at selectedPos in the middle. */
    public void attach(RecyclerView recyclerView, int selectedPos) {
        this.recyclerView = recyclerView;
        this.initialPosition = Math.max(0, selectedPos);
        recyclerView.setLayoutManager(this);
        scrollToPosition(initialPosition);
        recyclerView.addItemDecoration(new EdgeSpace());
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View center = snapHelper.findSnapView(GalleryLayoutManager.this);
                    if (center != null) {
                        select(getPosition(center), center);
                    }
                }
            }
        });
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private void select(int position, View item) {
        if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, item, position);
            }
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformItems();
        if (selectedPosition == RecyclerView.NO_POSITION && recyclerView != null) {
            View first = findViewByPosition(initialPosition);
            if (first != null) {
                select(initialPosition, first);
                // Centre the starting item (the first item is centred already by its edge space).
                recyclerView.post(() -> {
                    int[] distance = snapHelper.calculateDistanceToFinalSnap(this, first);
                    if (distance != null) {
                        recyclerView.scrollBy(distance[0], distance[1]);
                    }
                });
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformItems();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformItems();
        return scrolled;
    }

    private void transformItems() {
        if (itemTransformer == null || getChildCount() == 0) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float center = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The item's own bounds: the edge space of the first and last items does not count.
            float size = Math.max(1, horizontal ? child.getWidth() : child.getHeight());
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            itemTransformer.transformItem(this, child, (childCenter - center) / size);
        }
    }

    /** Scrolls so that the item at the position ends up in the middle. */
    @Override
    public void smoothScrollToPosition(RecyclerView rv, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(rv.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 60f / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /** Room before the first and after the last item, so that both can reach the middle. */
    private class EdgeSpace extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int count = state.getItemCount();
            if (position != 0 && position != count - 1) {
                return;
            }
            boolean horizontal = getOrientation() == HORIZONTAL;
            int width = getWidth();
            int height = getHeight();
            // The item is not measured yet for this pass: measure it against the list's size.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            view.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0, params.width),
                    ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY), 0, params.height));
            int total = horizontal ? width : height;
            int itemSize = horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight();
            int space = Math.max(0, (total - itemSize) / 2);
            if (horizontal) {
                outRect.left = position == 0 ? space : 0;
                outRect.right = position == count - 1 ? space : 0;
            } else {
                outRect.top = position == 0 ? space : 0;
                outRect.bottom = position == count - 1 ? space : 0;
            }
        }
    }

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
