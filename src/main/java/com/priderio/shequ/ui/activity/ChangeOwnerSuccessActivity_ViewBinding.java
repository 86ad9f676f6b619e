/*
 * Wires the submit button of ChangeOwnerSuccessActivity to its onClick method and undoes that
 * wiring in unbind, which may run only once per binding object.
 */
package com.priderio.shequ.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class ChangeOwnerSuccessActivity_ViewBinding implements Unbinder {
  private ChangeOwnerSuccessActivity target;

  private View view7f0900b5;

  @UiThread
  public ChangeOwnerSuccessActivity_ViewBinding(ChangeOwnerSuccessActivity target) {
    // With no root given, every lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeOwnerSuccessActivity_ViewBinding(final ChangeOwnerSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no bt_submit_success, and it names the onClick
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.bt_submit_success, "method 'onClick'");
    view7f0900b5 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after the
    // previous one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. Clearing the listener below stops the button from holding a
    // reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
  }
}
