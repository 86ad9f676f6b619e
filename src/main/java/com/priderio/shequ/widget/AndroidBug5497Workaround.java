package com.priderio.shequ.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps an activity's content above the soft keyboard where adjustResize does not act (full
 * screen or translucent status bar): whenever the visible area changes, the content view's height
 * is set to the visible height.
 */
public class AndroidBug5497Workaround {
    private final FrameLayout frame;
    private final View content;
    private final FrameLayout.LayoutParams params;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        frame = activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        params = (FrameLayout.LayoutParams) content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int[] origin = new int[2];
        frame.getLocationOnScreen(origin);
        // From the top of the content area to the top of the keyboard (or the screen's bottom).
        int usableHeight = visible.bottom - origin[1];
        if (usableHeight == usableHeightPrevious) {
            return;
        }
        int fullHeight = content.getRootView().getHeight();
        if (fullHeight - visible.bottom > fullHeight / 4) {
            // The keyboard takes more than a quarter of the screen: fit the content above it.
            params.height = usableHeight;
        } else {
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        content.requestLayout();
        usableHeightPrevious = usableHeight;
    }
}
