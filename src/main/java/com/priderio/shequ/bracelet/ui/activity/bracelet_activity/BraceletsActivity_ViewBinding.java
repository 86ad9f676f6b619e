/*
 * Connects BraceletsActivity's annotated view fields to views in a layout, and clears them again.
 * The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each id under the given source and casts it to the field's type, failing
 * when a view is missing or has another type. Only the fields are touched, so the activity's own
 * code can use them after construction.
 */
package com.priderio.shequ.bracelet.ui.activity.bracelet_activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class BraceletsActivity_ViewBinding implements Unbinder {
    private BraceletsActivity target;

    @UiThread
    public BraceletsActivity_ViewBinding(BraceletsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BraceletsActivity_ViewBinding(BraceletsActivity target, View source) {
        this.target = target;
        target.ll_bracelets_step = Utils.findRequiredViewAsType(source, R.id.ll_bracelets_step, "field 'll_bracelets_step'", LinearLayout.class);
        target.ll_bracelets_health = Utils.findRequiredViewAsType(source, R.id.ll_bracelets_health, "field 'll_bracelets_health'", LinearLayout.class);
        target.ll_bracelets_my = Utils.findRequiredViewAsType(source, R.id.ll_bracelets_my, "field 'll_bracelets_my'", LinearLayout.class);
        target.rl_update = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rl_update'", RelativeLayout.class);
        // The field is named fragment_frame but is bound to the fr_bracelets id.
        target.fragment_frame = Utils.findRequiredViewAsType(source, R.id.fr_bracelets, "field 'fragment_frame'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BraceletsActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_bracelets_step = null;
        target.ll_bracelets_health = null;
        target.ll_bracelets_my = null;
        target.rl_update = null;
        target.fragment_frame = null;
    }
}
