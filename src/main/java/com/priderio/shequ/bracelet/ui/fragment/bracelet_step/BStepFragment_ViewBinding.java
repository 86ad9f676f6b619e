package com.priderio.shequ.bracelet.ui.fragment.bracelet_step;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

/**
 * Binds the step page's WebView from the given root view.
 */
public class BStepFragment_ViewBinding implements Unbinder {
  private BStepFragment target;

  public BStepFragment_ViewBinding(BStepFragment target, View source) {
    this.target = target;

    // Throws if the view is absent or not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_html, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    BStepFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
