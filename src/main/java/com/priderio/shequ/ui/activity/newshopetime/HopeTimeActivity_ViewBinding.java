/*
 * Binds HopeTimeActivity's four view fields by looking up their ids under a root view, and unbind
 * sets them back to null. The one-argument constructor uses the activity window's decor view as
 * the root. Each lookup is a required one, so a missing view or a view of the wrong type fails at
 * bind time with a message naming the field. After one unbind, a second call throws
 * IllegalStateException because the target has already been cleared.
 */
package com.priderio.shequ.ui.activity.newshopetime;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class HopeTimeActivity_ViewBinding implements Unbinder {
  private HopeTimeActivity target;

  public HopeTimeActivity_ViewBinding(HopeTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HopeTimeActivity_ViewBinding(HopeTimeActivity target, View source) {
    this.target = target;

    target.rl_hope_time_rl = Utils.findRequiredViewAsType(source, R.id.rl_hope_time_rl, "field 'rl_hope_time_rl'", RelativeLayout.class);
    target.iv_hope_time_close = Utils.findRequiredViewAsType(source, R.id.iv_hope_time_close, "field 'iv_hope_time_close'", ImageView.class);
    target.rv_hope_time_left = Utils.findRequiredViewAsType(source, R.id.rv_hope_time_left, "field 'rv_hope_time_left'", RecyclerView.class);
    target.rv_hope_time_rigth = Utils.findRequiredViewAsType(source, R.id.rv_hope_time_rigth, "field 'rv_hope_time_rigth'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HopeTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_hope_time_rl = null;
    target.iv_hope_time_close = null;
    target.rv_hope_time_left = null;
    target.rv_hope_time_rigth = null;
  }
}
