/*
 * Binds DetailsActivity's six view fields to the views with matching ids, and clears them again.
 * The one-argument constructor searches the activity window's decor view. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.priderio.shequ.ui.activity.details;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  public DetailsActivity_ViewBinding(DetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or has another view type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.tx_details_title = Utils.findRequiredViewAsType(source, R.id.tx_details_title, "field 'tx_details_title'", TextView.class);
    target.tx_details_belongStreet = Utils.findRequiredViewAsType(source, R.id.tx_details_belongStreet, "field 'tx_details_belongStreet'", TextView.class);
    target.tx_details_time = Utils.findRequiredViewAsType(source, R.id.tx_details_time, "field 'tx_details_time'", TextView.class);
    target.tx_details_readnumber = Utils.findRequiredViewAsType(source, R.id.tx_details_readnumber, "field 'tx_details_readnumber'", TextView.class);
    target.wv_details = Utils.findRequiredViewAsType(source, R.id.wv_details, "field 'wv_details'", WebView.class);
  }

  @Override
  public void unbind() {
    DetailsActivity target = this.target;
    // The target is nulled before the fields are cleared, so any later unbind call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be collected after unbinding even if the
    // activity object lives on.
    target.titlebar = null;
    target.tx_details_title = null;
    target.tx_details_belongStreet = null;
    target.tx_details_time = null;
    target.tx_details_readnumber = null;
    target.wv_details = null;
  }
}
