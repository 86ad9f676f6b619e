/*
 * Connects each of the activity's four bound fields to the view with the matching id, and clears
 * them again on unbind.
 */
package com.priderio.shequ.bracelet.ui.activity.bsearchdevicelist;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class BSearchDeviceListActivity_ViewBinding implements Unbinder {
    private BSearchDeviceListActivity target;

    @UiThread
    public BSearchDeviceListActivity_ViewBinding(BSearchDeviceListActivity target) {
        // Uses the window's decor view as the root to search for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BSearchDeviceListActivity_ViewBinding(BSearchDeviceListActivity target, View source) {
        this.target = target;

        // The description string names the field in the exception thrown when the id is missing or
        // the view has a different type.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.top_status_bar_rl = Utils.findRequiredViewAsType(source, R.id.top_status_bar_rl, "field 'top_status_bar_rl'", RelativeLayout.class);
        target.rv_search_device_list = Utils.findRequiredViewAsType(source, R.id.rv_search_device_list, "field 'rv_search_device_list'", RecyclerView.class);
        target.rl_progress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rl_progress'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BSearchDeviceListActivity target = this.target;
        // A second unbind fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's references so it no longer holds these views.
        target.titlebar = null;
        target.top_status_bar_rl = null;
        target.rv_search_device_list = null;
        target.rl_progress = null;
    }
}
