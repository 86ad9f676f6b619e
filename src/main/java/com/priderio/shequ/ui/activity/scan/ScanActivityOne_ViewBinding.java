/*
 * Assigns ScanActivityOne's title bar and button fields from views found by id, and nulls both on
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

public class ScanActivityOne_ViewBinding implements Unbinder {
  private ScanActivityOne target;

  @UiThread
  public ScanActivityOne_ViewBinding(ScanActivityOne target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivityOne_ViewBinding(ScanActivityOne target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view type differs; the quoted string names the
    // field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.bt_scan_one, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivityOne target = this.target;
    // The first unbind nulls target, so a repeated call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.button = null;
  }
}
