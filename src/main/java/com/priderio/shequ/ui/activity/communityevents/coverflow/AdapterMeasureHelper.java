package com.priderio.shequ.ui.activity.communityevents.coverflow;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the cards of a horizontal card strip: each card is the list's width less room for the
 * neighbouring cards to peek in on both sides, and the first and last cards get an outer margin
 * so that they too can stand in the middle.
 */
public class AdapterMeasureHelper {
    private static final int CARD_MARGIN_DP = 8;
    private static final int PEEK_DP = 24;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        int width = parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = width - 2 * dp(itemView, PEEK_DP + CARD_MARGIN_DP);
        itemView.setLayoutParams(params);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int margin = dp(itemView, CARD_MARGIN_DP);
        int outer = dp(itemView, PEEK_DP + CARD_MARGIN_DP);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        params.leftMargin = position == 0 ? outer : margin;
        params.rightMargin = position == itemCount - 1 ? outer : margin;
        itemView.setLayoutParams(params);
    }

    private static int dp(View view, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics());
    }
}
