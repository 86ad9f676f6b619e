/*
 * Callback for a click on a list item, reporting its view and position.
 */
package com.priderio.shequ.widget;

import android.view.View;

public interface MyOnItemClickListener {
    void onItemClick(View view, Integer postion);
}
