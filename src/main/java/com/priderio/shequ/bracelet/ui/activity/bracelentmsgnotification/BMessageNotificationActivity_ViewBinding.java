/*
 * Butter Knife binding for BMessageNotificationActivity. The constructor looks up each annotated
 * view by id in the source view and stores it in the activity's fields, and unbind() sets those
 * fields back to null.
 */
package com.priderio.shequ.bracelet.ui.activity.bracelentmsgnotification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class BMessageNotificationActivity_ViewBinding implements Unbinder {
    private BMessageNotificationActivity target;

    public BMessageNotificationActivity_ViewBinding(BMessageNotificationActivity target) {
        // Uses the window's decor view as the root, so every id is searched within the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public BMessageNotificationActivity_ViewBinding(BMessageNotificationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is absent or
        // the view has a different type, so the layout must contain all seven views.
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.top_status_bar_rl = Utils.findRequiredViewAsType(source, R.id.top_status_bar_rl, "field 'top_status_bar_rl'", RelativeLayout.class);
        target.switch_wechat = Utils.findRequiredViewAsType(source, R.id.switch_wechat, "field 'switch_wechat'", Switch.class);
        target.switch_qq = Utils.findRequiredViewAsType(source, R.id.switch_qq, "field 'switch_qq'", Switch.class);
        target.switch_short_message = Utils.findRequiredViewAsType(source, R.id.switch_short_message, "field 'switch_short_message'", Switch.class);
        target.tv_service_state = Utils.findRequiredViewAsType(source, R.id.tv_service_state, "field 'tv_service_state'", TextView.class);
    }

    @Override
    public void unbind() {
        BMessageNotificationActivity target = this.target;
        // A second unbind() throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_back = null;
        target.titlebar = null;
        target.top_status_bar_rl = null;
        target.switch_wechat = null;
        target.switch_qq = null;
        target.switch_short_message = null;
        target.tv_service_state = null;
    }
}
