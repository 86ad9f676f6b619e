/*
 * Callback for an item click reporting the view plus parent and child positions.
 */
package com.priderio.shequ.widget;

import android.view.View;

public interface MyParentOnItemClickListener {
    void onItemClick(View view, Integer parent, Integer position);
}
