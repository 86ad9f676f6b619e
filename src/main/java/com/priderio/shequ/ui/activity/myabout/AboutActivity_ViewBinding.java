/*
 * Connects AboutActivity's annotated fields to the views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup requires the view to
 * exist with the expected type, and the quoted field name labels the error raised otherwise.
 * unbind nulls every field and the stored target, so calling it a second time throws
 * IllegalStateException.
 */
package com.priderio.shequ.ui.activity.myabout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.xs = Utils.findRequiredViewAsType(source, R.id.li_about_xs, "field 'xs'", LinearLayout.class);
    target.gf = Utils.findRequiredViewAsType(source, R.id.li_about_gf, "field 'gf'", LinearLayout.class);
    target.xy = Utils.findRequiredViewAsType(source, R.id.li_about_xy, "field 'xy'", LinearLayout.class);
    target.bb = Utils.findRequiredViewAsType(source, R.id.li_about_bb, "field 'bb'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tx_about, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.xs = null;
    target.gf = null;
    target.xy = null;
    target.bb = null;
    target.textView = null;
  }
}
