/*
 * Binds the two bar layouts of LifeDetailsActivity to its fields and later clears them. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root.
 */
package com.priderio.shequ.ui.activity.lifedetails;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class LifeDetailsActivity_ViewBinding implements Unbinder {
    private LifeDetailsActivity target;

    public LifeDetailsActivity_ViewBinding(LifeDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LifeDetailsActivity_ViewBinding(LifeDetailsActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.top_status_bar_rl = Utils.findRequiredViewAsType(source, R.id.top_status_bar_rl, "field 'top_status_bar_rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LifeDetailsActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.top_status_bar_rl = null;
    }
}
