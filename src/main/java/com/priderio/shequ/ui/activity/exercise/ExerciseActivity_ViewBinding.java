/*
 * Binds ExerciseActivity's titlebar, image view and join button to views found by resource id, and
 * unbind clears those fields again.
 */
package com.priderio.shequ.ui.activity.exercise;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class ExerciseActivity_ViewBinding implements Unbinder {
  private ExerciseActivity target;

  public ExerciseActivity_ViewBinding(ExerciseActivity target) {
    // Searches the window's decor view, so the lookup covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseActivity_ViewBinding(ExerciseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with that id is missing or has another type, and
    // the quoted field name appears in the error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'imageView'", SubsamplingScaleImageView.class);
    target.bt_exercise_join = Utils.findRequiredViewAsType(source, R.id.bt_exercise_join, "field 'bt_exercise_join'", Button.class);
  }

  @Override
  public void unbind() {
    ExerciseActivity target = this.target;
    // unbind may run only once, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.imageView = null;
    target.bt_exercise_join = null;
  }
}
