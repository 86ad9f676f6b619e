/*
 * Binds CardActivity's titlebar field to the view with id titlebar. The lookup starts at the
 * window's decor view unless a root view is passed in, and unbind clears the field again.
 */
package com.priderio.shequ.ui.activity.card;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class CardActivity_ViewBinding implements Unbinder {
  private CardActivity target;

  public CardActivity_ViewBinding(CardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardActivity_ViewBinding(CardActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CardActivity target = this.target;
    // The target is cleared before the field, so a second unbind call finds it null and throws;
    // bindings are released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
  }
}
