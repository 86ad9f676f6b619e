/*
 * Binds four views of an HtmlActivity (title bar, DWebView and two right-hand icons) to its fields
 * by id, and clears those fields again on unbind. The one-argument constructor searches the
 * activity window's decor view. Unbind may run only once, because it nulls the stored target and a
 * second call throws.
 */
package com.priderio.shequ.ui.activity.h5;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

import wendu.dsbridge.DWebView;

public class HtmlActivity_ViewBinding implements Unbinder {
  private HtmlActivity target;

  public HtmlActivity_ViewBinding(HtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HtmlActivity_ViewBinding(HtmlActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing from the
    // searched views or the view is not of the given class, so the layout must contain all four
    // ids.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_html, "field 'webView'", DWebView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.iv_right_h5 = Utils.findRequiredViewAsType(source, R.id.iv_right_h5, "field 'iv_right_h5'", ImageView.class);
  }

  @Override
  public void unbind() {
    HtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.webView = null;
    target.iv_right = null;
    target.iv_right_h5 = null;
  }
}
