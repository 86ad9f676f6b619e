/*
 * Butter Knife binding for BMyGoalActivity. The constructor fills the seven annotated fields by
 * looking up their ids in the source view, and unbind() nulls them out and can be called only
 * once.
 */
package com.priderio.shequ.bracelet.ui.activity.bracelentmygoal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class BMyGoalActivity_ViewBinding implements Unbinder {
    private BMyGoalActivity target;

    public BMyGoalActivity_ViewBinding(BMyGoalActivity target) {
        // The decor view serves as the search root, so ids are resolved across the activity's
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    public BMyGoalActivity_ViewBinding(BMyGoalActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has the wrong view type, so the layout must
        // provide all seven.
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.top_status_bar_rl = Utils.findRequiredViewAsType(source, R.id.top_status_bar_rl, "field 'top_status_bar_rl'", RelativeLayout.class);
        target.tv_right_second = Utils.findRequiredViewAsType(source, R.id.tv_right_second, "field 'tv_right_second'", TextView.class);
        target.et_step = Utils.findRequiredViewAsType(source, R.id.et_step, "field 'et_step'", EditText.class);
        target.et_consume = Utils.findRequiredViewAsType(source, R.id.et_consume, "field 'et_consume'", EditText.class);
        target.et_mileage = Utils.findRequiredViewAsType(source, R.id.et_mileage, "field 'et_mileage'", EditText.class);
    }

    @Override
    public void unbind() {
        BMyGoalActivity target = this.target;
        // Calling unbind() after the bindings are cleared throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_back = null;
        target.titlebar = null;
        target.top_status_bar_rl = null;
        target.tv_right_second = null;
        target.et_step = null;
        target.et_consume = null;
        target.et_mileage = null;
    }
}
