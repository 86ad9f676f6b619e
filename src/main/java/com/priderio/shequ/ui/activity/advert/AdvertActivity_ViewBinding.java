/*
 * Looks up the advert ImageView of AdvertActivity by id from its layout. It throws with the field
 * name if the view is missing or is not an ImageView, and it clears the field in unbind. The skip
 * label is not bound here; the activity finds it itself in initView.
 */
package com.priderio.shequ.ui.activity.advert;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class AdvertActivity_ViewBinding implements Unbinder {
  private AdvertActivity target;

  @UiThread
  public AdvertActivity_ViewBinding(AdvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertActivity_ViewBinding(AdvertActivity target, View source) {
    this.target = target;

    target.iv_adver = Utils.findRequiredViewAsType(source, R.id.iv_adver, "field 'iv_adver'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertActivity target = this.target;
    // Guards against a second unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_adver = null;
  }
}
