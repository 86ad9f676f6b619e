/*
 * Assigns the fragment's recycler_service and text_service_01 fields from the inflated layout,
 * failing if a view is missing or has the wrong type. unbind clears both fields and the target,
 * and a second call to unbind throws IllegalStateException.
 */
package com.priderio.shequ.ui.fragment.service;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    target.recycler_service = Utils.findRequiredViewAsType(source, R.id.recycler_service, "field 'recycler_service'", RecyclerView.class);
    target.text_service_01 = Utils.findRequiredViewAsType(source, R.id.text_service_01, "field 'text_service_01'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_service = null;
    target.text_service_01 = null;
  }
}
