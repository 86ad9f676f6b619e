/*
 * Wires LoginActivity's five @BindView fields to views found under a root view, and clears them
 * again on unbind, following the ButterKnife Unbinder pattern.
 */
package com.priderio.shequ.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tv_user_agreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
    target.tv_privacy_policy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    target.cb_login_agreement = Utils.findRequiredViewAsType(source, R.id.cb_login_agreement, "field 'cb_login_agreement'", CheckBox.class);
    target.bt_login_wechat = Utils.findRequiredViewAsType(source, R.id.bt_login_wechat, "field 'bt_login_wechat'", Button.class);
    target.tv_login_refuse = Utils.findRequiredViewAsType(source, R.id.tv_login_refuse, "field 'tv_login_refuse'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_agreement = null;
    target.tv_privacy_policy = null;
    target.cb_login_agreement = null;
    target.bt_login_wechat = null;
    target.tv_login_refuse = null;
  }
}
