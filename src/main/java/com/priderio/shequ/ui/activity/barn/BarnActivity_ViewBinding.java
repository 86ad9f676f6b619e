/*
 * Binds BarnActivity's webView and ll_barn fields to the R.id.wv_html and R.id.ll_barn views,
 * looking them up in the window's decor view when no source view is given. unbind sets both fields
 * to null and releases the target, and a second unbind throws IllegalStateException.
 */
package com.priderio.shequ.ui.activity.barn;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

import wendu.dsbridge.DWebView;

public class BarnActivity_ViewBinding implements Unbinder {
  private BarnActivity target;

  @UiThread
  public BarnActivity_ViewBinding(BarnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarnActivity_ViewBinding(BarnActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_html, "field 'webView'", DWebView.class);
    target.ll_barn = Utils.findRequiredViewAsType(source, R.id.ll_barn, "field 'll_barn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BarnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ll_barn = null;
  }
}
