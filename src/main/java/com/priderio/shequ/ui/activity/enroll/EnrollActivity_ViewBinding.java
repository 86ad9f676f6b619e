/*
 * Butter Knife binder for EnrollActivity: the constructor looks up each view by id and assigns it
 * to the matching field, and unbind clears those fields again. Binding must happen before the
 * activity touches any of these fields, and unbind may be called only once per binder.
 */
package com.priderio.shequ.ui.activity.enroll;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class EnrollActivity_ViewBinding implements Unbinder {
  private EnrollActivity target;

  public EnrollActivity_ViewBinding(EnrollActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public EnrollActivity_ViewBinding(EnrollActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that uses the quoted field description when
    // an id is missing or has another view type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.rl_enroll_time = Utils.findRequiredViewAsType(source, R.id.rl_enroll_time, "field 'rl_enroll_time'", RelativeLayout.class);
    target.tx_enroll_time = Utils.findRequiredViewAsType(source, R.id.tx_enroll_time, "field 'tx_enroll_time'", TextView.class);
    target.tx_enroll_matter = Utils.findRequiredViewAsType(source, R.id.tx_enroll_matter, "field 'tx_enroll_matter'", TextView.class);
    target.rl_enroll_address = Utils.findRequiredViewAsType(source, R.id.rl_enroll_address, "field 'rl_enroll_address'", RelativeLayout.class);
    target.tx_enroll_address = Utils.findRequiredViewAsType(source, R.id.tx_enroll_address, "field 'tx_enroll_address'", TextView.class);
    target.et_enroll_name = Utils.findRequiredViewAsType(source, R.id.et_enroll_name, "field 'et_enroll_name'", TextView.class);
    target.et_enroll_phone = Utils.findRequiredViewAsType(source, R.id.et_enroll_phone, "field 'et_enroll_phone'", TextView.class);
    target.tx_enroll = Utils.findRequiredViewAsType(source, R.id.tx_enroll, "field 'tx_enroll'", TextView.class);
  }

  @Override
  public void unbind() {
    EnrollActivity target = this.target;
    // A second unbind throws, since the first one set target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rl_enroll_time = null;
    target.tx_enroll_time = null;
    target.tx_enroll_matter = null;
    target.rl_enroll_address = null;
    target.tx_enroll_address = null;
    target.et_enroll_name = null;
    target.et_enroll_phone = null;
    target.tx_enroll = null;
  }
}
