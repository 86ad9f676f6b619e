/*
 * Assigns ScanActivityTwo's title bar and button fields from views found by id, and nulls both on
 * unbind, which may be called only once.
 */
package com.priderio.shequ.ui.activity.scan;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class ScanActivityTwo_ViewBinding implements Unbinder {
  private ScanActivityTwo target;

  @UiThread
  public ScanActivityTwo_ViewBinding(ScanActivityTwo target) {
    // Uses the window's decor view as the search root, so the content view must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivityTwo_ViewBinding(ScanActivityTwo target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view type differs; the quoted string names the
    // field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.bt_scan_two, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivityTwo target = this.target;
    // The first unbind clears target, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.button = null;
  }
}
