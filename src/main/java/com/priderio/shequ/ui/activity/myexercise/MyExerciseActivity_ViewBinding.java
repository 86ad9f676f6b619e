/*
 * Connects MyExerciseActivity's three annotated view fields to views in a layout, and clears them
 * again in unbind. The one-argument constructor searches the activity window's decor view. unbind
 * nulls the fields and the stored target, so calling it a second time throws.
 */
package com.priderio.shequ.ui.activity.myexercise;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;
import com.priderio.shequ.widget.SlideRecyclerView;

public class MyExerciseActivity_ViewBinding implements Unbinder {
  private MyExerciseActivity target;

  @UiThread
  public MyExerciseActivity_ViewBinding(MyExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExerciseActivity_ViewBinding(MyExerciseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the error message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rx_esercise_rx, "field 'recyclerView'", SlideRecyclerView.class);
    target.top_status_bar_rl = Utils.findRequiredViewAsType(source, R.id.top_status_bar_rl, "field 'top_status_bar_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExerciseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.top_status_bar_rl = null;
  }
}
