/*
 * Binds SelectAddressActivity's address TextView from a view hierarchy and clears it again. The
 * one-argument constructor uses the activity window's decor view as the root, and unbind may run
 * only once.
 */
package com.priderio.shequ.ui.activity.selectaddress;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
    // description string names the field in that error.
    target.tv_add_Add = Utils.findRequiredViewAsType(source, R.id.tv_add_Add, "field 'tv_add_Add'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAddressActivity target = this.target;
    // Because target is nulled just below, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add_Add = null;
  }
}
