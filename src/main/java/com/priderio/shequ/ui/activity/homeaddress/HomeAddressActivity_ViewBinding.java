/*
 * Binds the house-list RecyclerView of HomeAddressActivity by id and clears it again on unbind.
 * When no root view is given, it searches the window's decor view. A second unbind throws, because
 * the stored target is already null.
 */
package com.priderio.shequ.ui.activity.homeaddress;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class HomeAddressActivity_ViewBinding implements Unbinder {
  private HomeAddressActivity target;

  public HomeAddressActivity_ViewBinding(HomeAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeAddressActivity_ViewBinding(HomeAddressActivity target, View source) {
    this.target = target;

    target.rv_home_house_list = Utils.findRequiredViewAsType(source, R.id.rv_home_house_list, "field 'rv_home_house_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_home_house_list = null;
  }
}
