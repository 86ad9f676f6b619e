/*
 * Binds the two views of BarnFragment's layout into its fields and clears them again. The
 * constructor finds wv_html and ll_barn in the inflated view and fails if either is missing or has
 * another type.
 */
package com.priderio.shequ.ui.fragment.barn;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class BarnFragment_ViewBinding implements Unbinder {
    private BarnFragment target;

    @UiThread
    public BarnFragment_ViewBinding(BarnFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_html, "field 'webView'", WebView.class);
        target.ll_barn = Utils.findRequiredViewAsType(source, R.id.ll_barn, "field 'll_barn'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BarnFragment target = this.target;
        // unbind may run only once: a second call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.ll_barn = null;
    }
}
