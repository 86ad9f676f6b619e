/*
 * Assigns ScanActivityFive's title bar, button and text view fields from views found by id, and
 * sets all three back to null on unbind, which may be called only once.
 */
package com.priderio.shequ.ui.activity.scan;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class ScanActivityFive_ViewBinding implements Unbinder {
  private ScanActivityFive target;

  @UiThread
  public ScanActivityFive_ViewBinding(ScanActivityFive target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivityFive_ViewBinding(ScanActivityFive target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type; the quoted string
    // names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.bt_scan_five, "field 'button'", Button.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tx_scan_five, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivityFive target = this.target;
    // target is nulled below on the first call, so a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.button = null;
    target.textView = null;
  }
}
