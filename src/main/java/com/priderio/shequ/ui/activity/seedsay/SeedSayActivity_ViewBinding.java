/*
 * Binds the activity's eight view fields by looking up each id in a source view and casting it to
 * the field's type, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as the source, so the layout must already be set. unbind works
 * once: it drops the stored target first, so a second call throws IllegalStateException.
 */
package com.priderio.shequ.ui.activity.seedsay;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class SeedSayActivity_ViewBinding implements Unbinder {
  private SeedSayActivity target;

  public SeedSayActivity_ViewBinding(SeedSayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeedSayActivity_ViewBinding(SeedSayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or its view has another type, naming the
    // field in its message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.iv_seedsay = Utils.findRequiredViewAsType(source, R.id.iv_seedsay, "field 'iv_seedsay'", ImageView.class);
    target.tx_seedsay_name = Utils.findRequiredViewAsType(source, R.id.tx_seedsay_name, "field 'tx_seedsay_name'", TextView.class);
    target.tx_seedsay_time = Utils.findRequiredViewAsType(source, R.id.tx_seedsay_time, "field 'tx_seedsay_time'", TextView.class);
    target.wb_seedsay = Utils.findRequiredViewAsType(source, R.id.wb_seedsay, "field 'wb_seedsay'", WebView.class);
    target.tx_seedsay_handle = Utils.findRequiredViewAsType(source, R.id.tx_seedsay_handle, "field 'tx_seedsay_handle'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tx_name_seedsay = Utils.findRequiredViewAsType(source, R.id.tx_name_seedsay, "field 'tx_name_seedsay'", TextView.class);
  }

  @Override
  public void unbind() {
    SeedSayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the views while the activity object itself can
    // live on.
    target.titlebar = null;
    target.iv_seedsay = null;
    target.tx_seedsay_name = null;
    target.tx_seedsay_time = null;
    target.wb_seedsay = null;
    target.tx_seedsay_handle = null;
    target.iv_right = null;
    target.tx_name_seedsay = null;
  }
}
