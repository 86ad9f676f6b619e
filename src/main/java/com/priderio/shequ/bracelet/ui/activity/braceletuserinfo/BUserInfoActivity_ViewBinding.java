/*
 * Connects BUserInfoActivity's annotated view fields to views in a layout, and clears them again.
 * The one-argument constructor searches under the window's decor view. The two-argument
 * constructor resolves each id under the given source and casts it to the declared type, failing
 * at once when a view is missing or has another type. All eight fields are set in one pass. unbind
 * reverses this: it nulls each field, after which the activity's own null checks skip any view
 * updates.
 */
package com.priderio.shequ.bracelet.ui.activity.braceletuserinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class BUserInfoActivity_ViewBinding implements Unbinder {
    private BUserInfoActivity target;

    @UiThread
    public BUserInfoActivity_ViewBinding(BUserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BUserInfoActivity_ViewBinding(BUserInfoActivity target, View source) {
        this.target = target;

        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.top_status_bar_rl = Utils.findRequiredViewAsType(source, R.id.top_status_bar_rl, "field 'top_status_bar_rl'", RelativeLayout.class);
        target.tv_b_user_info_gender = Utils.findRequiredViewAsType(source, R.id.tv_b_user_info_gender, "field 'tv_b_user_info_gender'", TextView.class);
        // The height and weight fields take EditText views from the et_ ids, even though the field
        // names start with tv_.
        target.tv_b_user_info_height = Utils.findRequiredViewAsType(source, R.id.et_b_user_info_height, "field 'tv_b_user_info_height'", EditText.class);
        target.tv_b_user_info_weight = Utils.findRequiredViewAsType(source, R.id.et_b_user_info_weight, "field 'tv_b_user_info_weight'", EditText.class);
        target.tv_b_user_info_birthday = Utils.findRequiredViewAsType(source, R.id.tv_b_user_info_birthday, "field 'tv_b_user_info_birthday'", TextView.class);
        target.tv_right_second = Utils.findRequiredViewAsType(source, R.id.tv_right_second, "field 'tv_right_second'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BUserInfoActivity target = this.target;
        // The target is nulled first, so any later unbind finds null and throws
        // IllegalStateException without touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_back = null;
        target.titlebar = null;
        target.top_status_bar_rl = null;
        target.tv_b_user_info_gender = null;
        target.tv_b_user_info_height = null;
        target.tv_b_user_info_weight = null;
        target.tv_b_user_info_birthday = null;
        target.tv_right_second = null;
    }
}
