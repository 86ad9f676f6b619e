/*
 * Connects the fifteen @BindView fields of LoginSecActivity to views in its layout and later
 * releases them. The constructor looks up each view by id under the given root, checks its type
 * and stores it in the activity's field. unbind drops the activity reference and nulls every
 * field, so the views are not held after the screen is gone. The field-name strings only label the
 * error raised when a view is missing or of the wrong type.
 */
package com.priderio.shequ.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;
import com.google.android.material.textfield.TextInputLayout;

public class LoginSecActivity_ViewBinding implements Unbinder {
    private LoginSecActivity target;

    public LoginSecActivity_ViewBinding(LoginSecActivity target) {
        // Uses the window's decor view as the root, so each id is searched for anywhere under the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public LoginSecActivity_ViewBinding(LoginSecActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view is not of the stated class, so
        // a layout edit that drops one of these ids breaks screen start-up instead of leaving a
        // null for later.
        target.tv_user_agreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
        target.tv_privacy_policy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
        target.iv_login_wechat = Utils.findRequiredViewAsType(source, R.id.iv_login_wechat, "field 'iv_login_wechat'", ImageView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.tv_getvcode = Utils.findRequiredViewAsType(source, R.id.tv_getvcode, "field 'tv_getvcode'", TextView.class);
        target.et_vcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'et_vcode'", EditText.class);
        target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
        target.top_status_bar_rl = Utils.findRequiredViewAsType(source, R.id.top_status_bar_rl, "field 'top_status_bar_rl'", RelativeLayout.class);
        target.tv_pw_login = Utils.findRequiredViewAsType(source, R.id.tv_pw_login, "field 'tv_pw_login'", TextView.class);
        target.tv_login_title = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tv_login_title'", TextView.class);
        target.tv_login_sec_title = Utils.findRequiredViewAsType(source, R.id.tv_login_sec_title, "field 'tv_login_sec_title'", TextView.class);
        target.til_vcode_all = Utils.findRequiredViewAsType(source, R.id.til_vcode_all, "field 'til_vcode_all'", TextInputLayout.class);
        target.til_pw_all = Utils.findRequiredViewAsType(source, R.id.til_pw_all, "field 'til_pw_all'", TextInputLayout.class);
        target.et_pw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'et_pw'", EditText.class);
        target.cb_login_agreement = Utils.findRequiredViewAsType(source, R.id.cb_login_agreement, "field 'cb_login_agreement'", CheckBox.class);
    }

    @Override
    public void unbind() {
        LoginSecActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw here instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the fifteen fields assigned in the constructor is nulled here; keep both lists
        // in step when adding or removing a bound view.
        target.tv_user_agreement = null;
        target.tv_privacy_policy = null;
        target.iv_login_wechat = null;
        target.et_phone = null;
        target.tv_getvcode = null;
        target.et_vcode = null;
        target.bt_login = null;
        target.top_status_bar_rl = null;
        target.tv_pw_login = null;
        target.tv_login_title = null;
        target.tv_login_sec_title = null;
        target.til_vcode_all = null;
        target.til_pw_all = null;
        target.et_pw = null;
        target.cb_login_agreement = null;
    }
}
