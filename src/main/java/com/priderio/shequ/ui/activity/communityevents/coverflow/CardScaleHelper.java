package com.priderio.shequ.ui.activity.communityevents.coverflow;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontal card strip (cards sized by AdapterMeasureHelper) settle with one card in
 * the middle, drawn full size, while the cards beside it are drawn smaller.
 */
public class CardScaleHelper {
    private static final float SIDE_SCALE = 0.9f;
    private int currentItemPos;

    public void setCurrentItemPos(int position) {
        currentItemPos = position;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                scaleCards(rv);
            }
        });
        recyclerView.post(() -> {
            if (recyclerView.getLayoutManager() != null && recyclerView.getAdapter() != null
                    && currentItemPos < recyclerView.getAdapter().getItemCount()) {
                recyclerView.scrollToPosition(currentItemPos);
            }
            recyclerView.post(() -> scaleCards(recyclerView));
        });
    }

    /** Scales each card by its distance from the middle: full size there, SIDE_SCALE a card away. */
    private static void scaleCards(RecyclerView rv) {
        float center = rv.getWidth() / 2f;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View card = rv.getChildAt(i);
            float cardCenter = (card.getLeft() + card.getRight()) / 2f;
            float fraction = Math.min(1f, Math.abs(cardCenter - center) / Math.max(1, card.getWidth()));
            float scale = 1f - (1f - SIDE_SCALE) * fraction;
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }
}
