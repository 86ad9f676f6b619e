/*
 * Binds the settings activity's views and wires its clicks. It assigns the title bar, logout
 * button, cache row and cache text fields, and routes clicks on the button and the row to
 * onViewClicked through debouncing listeners. The two clicked views are kept so that unbind can
 * detach their listeners after nulling the activity's fields.
 */
package com.priderio.shequ.ui.activity.mysetup;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  /**
   * Held separately from the activity's fields because unbind nulls those fields before it removes
   * the listeners.
   */
  private View buttonView;

  private View myHcView;

  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    View view;
    // Using findRequiredView and then castView keeps the plain View for the listener and the saved
    // reference.
    view = Utils.findRequiredView(source, R.id.bt_setup_td, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.bt_setup_td, "field 'button'", Button.class);
    buttonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens a single dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_setup_hc, "field 'my_setup_hc' and method 'onViewClicked'");
    target.my_setup_hc = Utils.castView(view, R.id.my_setup_hc, "field 'my_setup_hc'", LinearLayout.class);
    myHcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.my_setup_text = Utils.findRequiredViewAsType(source, R.id.my_setup_text, "field 'my_setup_text'", TextView.class);
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.button = null;
    target.my_setup_hc = null;
    target.my_setup_text = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
    myHcView.setOnClickListener(null);
    myHcView = null;
  }
}
