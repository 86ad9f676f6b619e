/*
 * Callback for an item click that reports the view and a string value.
 */
package com.priderio.shequ.widget;

import android.view.View;

public interface MyOnServiceClickListener {
    void onItemClick(View view, String str);
}
