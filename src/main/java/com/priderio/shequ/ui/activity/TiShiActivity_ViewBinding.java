/*
 * Assigns the four @BindView fields of TiShiActivity from its layout and clears them again in
 * unbind. Each lookup goes through findRequiredViewAsType. A missing id, or a view of another
 * class, therefore fails at binding time with the field named in the message, rather than later as
 * a null field.
 */
package com.priderio.shequ.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class TiShiActivity_ViewBinding implements Unbinder {
  private TiShiActivity target;

  @UiThread
  public TiShiActivity_ViewBinding(TiShiActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiShiActivity_ViewBinding(TiShiActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.tv_right_second = Utils.findRequiredViewAsType(source, R.id.tv_right_second, "field 'tv_right_second'", TextView.class);
    target.bt_tishi_true = Utils.findRequiredViewAsType(source, R.id.bt_tishi_true, "field 'bt_tishi_true'", Button.class);
    target.bt_tishi_false = Utils.findRequiredViewAsType(source, R.id.bt_tishi_false, "field 'bt_tishi_false'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiShiActivity target = this.target;
    // Copying to a local first lets the fields be cleared after the binding has dropped its own
    // reference. A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tv_right_second = null;
    target.bt_tishi_true = null;
    target.bt_tishi_false = null;
  }
}
