/*
 * Assigns BHealthFragment's four view fields from a given root view and clears them on unbind.
 * Each lookup requires the id to exist and the view to have the expected type, or binding fails.
 * unbind drops the target reference first, so a second call throws rather than nulling the fields
 * again.
 */
package com.priderio.shequ.bracelet.ui.fragment.bracelet_health;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class BHealthFragment_ViewBinding implements Unbinder {
  private BHealthFragment target;

  public BHealthFragment_ViewBinding(BHealthFragment target, View source) {
    this.target = target;

    target.ll_health_bracelet = Utils.findRequiredViewAsType(source, R.id.ll_health_bracelet, "field 'll_health_bracelet'", LinearLayout.class);
    target.ll_health_sleep = Utils.findRequiredViewAsType(source, R.id.ll_health_sleep, "field 'll_health_sleep'", LinearLayout.class);
    // fragment_frame is filled from the fr_health_fr container, the same id the tab transactions
    // add into.
    target.fragment_frame = Utils.findRequiredViewAsType(source, R.id.fr_health_fr, "field 'fragment_frame'", FrameLayout.class);
    target.iv_health_close = Utils.findRequiredViewAsType(source, R.id.iv_health_close, "field 'iv_health_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    BHealthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_health_bracelet = null;
    target.ll_health_sleep = null;
    target.fragment_frame = null;
    target.iv_health_close = null;
  }
}
