package com.priderio.shequ.widget;

import android.view.View;

/**
 * Click callback for service/banner items that carry their own jump target: the item's type,
 * rotation id, subtype and login flag (all as SkipNext.SkipData takes them), then a position.
 */
public interface MyItemClickListener {
    void onItemClick(View view, Integer type, String rotationId, String subtype, String isLogin, int position);
}
