package com.priderio.shequ.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog showing the given layout in the given theme (0 = the default dialog theme). Callers
 * look its views up with findViewById right after construction.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
