/*
 * Connects HHealetActivity's view fields to the views in its layout and later clears them. The
 * one-argument constructor searches the activity's window decor view, and each lookup fails if the
 * id is missing or the view has the wrong type. unbind drops the target reference and then nulls
 * the four fields.
 */
package com.priderio.shequ.bracelet.ui.activity.healet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class HHealetActivity_ViewBinding implements Unbinder {
  private HHealetActivity target;

  public HHealetActivity_ViewBinding(HHealetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HHealetActivity_ViewBinding(HHealetActivity target, View source) {
    this.target = target;

    target.ll_hhealth_week = Utils.findRequiredViewAsType(source, R.id.ll_hhealth_week, "field 'll_hhealth_week'", LinearLayout.class);
    target.ll_hhealth_year = Utils.findRequiredViewAsType(source, R.id.ll_hhealth_year, "field 'll_hhealth_year'", LinearLayout.class);
    target.ll_hhealth_month = Utils.findRequiredViewAsType(source, R.id.ll_hhealth_month, "field 'll_hhealth_month'", LinearLayout.class);
    target.iv_hhelat_download = Utils.findRequiredViewAsType(source, R.id.iv_hhelat_download, "field 'iv_hhelat_download'", ImageView.class);
  }

  @Override
  public void unbind() {
    HHealetActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_hhealth_week = null;
    target.ll_hhealth_year = null;
    target.ll_hhealth_month = null;
    target.iv_hhelat_download = null;
  }
}
