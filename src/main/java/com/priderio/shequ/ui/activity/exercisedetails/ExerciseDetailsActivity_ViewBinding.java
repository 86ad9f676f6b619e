/*
 * Assigns each of ExerciseDetailsActivity's sixteen bound view fields from the view tree by
 * resource id, and unbind sets those same fields back to null. A layout missing any of the ids
 * makes binding fail at construction instead of leaving a null field. The class keeps the target
 * only until unbind, which then drops the reference.
 */
package com.priderio.shequ.ui.activity.exercisedetails;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class ExerciseDetailsActivity_ViewBinding implements Unbinder {
  private ExerciseDetailsActivity target;

  public ExerciseDetailsActivity_ViewBinding(ExerciseDetailsActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view that contains all sixteen ids.
   */
  public ExerciseDetailsActivity_ViewBinding(ExerciseDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view cannot
    // be cast to the requested class, and the error names the field in quotes. The first failing
    // lookup stops construction, so later fields stay unassigned.
    target.iv_exercisedetils_img = Utils.findRequiredViewAsType(source, R.id.iv_exercisedetils_img, "field 'iv_exercisedetils_img'", ImageView.class);
    target.iv_exercisedetils_share = Utils.findRequiredViewAsType(source, R.id.iv_exercisedetils_share, "field 'iv_exercisedetils_share'", ImageView.class);
    target.tx_exercisedetils_title = Utils.findRequiredViewAsType(source, R.id.tx_exercisedetils_title, "field 'tx_exercisedetils_title'", TextView.class);
    target.tx_exercisedetils_addres = Utils.findRequiredViewAsType(source, R.id.tx_exercisedetils_addres, "field 'tx_exercisedetils_addres'", TextView.class);
    target.tx_exercisedetils_time = Utils.findRequiredViewAsType(source, R.id.tx_exercisedetils_time, "field 'tx_exercisedetils_time'", TextView.class);
    target.tx_exercisedetils_cost = Utils.findRequiredViewAsType(source, R.id.tx_exercisedetils_cost, "field 'tx_exercisedetils_cost'", TextView.class);
    target.tx_exercisedetils_man = Utils.findRequiredViewAsType(source, R.id.tx_exercisedetils_man, "field 'tx_exercisedetils_man'", TextView.class);
    // The WebView is bound like the other views.
    target.wb_exercosedetils = Utils.findRequiredViewAsType(source, R.id.wb_exercosedetils, "field 'wb_exercosedetils'", WebView.class);
    target.tx_exercisedetils_effective = Utils.findRequiredViewAsType(source, R.id.tx_exercisedetils_effective, "field 'tx_exercisedetils_effective'", TextView.class);
    target.tx_exercisedetils_scope = Utils.findRequiredViewAsType(source, R.id.tx_exercisedetils_scope, "field 'tx_exercisedetils_scope'", TextView.class);
    target.tx_exercisedetils_rule = Utils.findRequiredViewAsType(source, R.id.tx_exercisedetils_rule, "field 'tx_exercisedetils_rule'", TextView.class);
    target.tx_enroll_man = Utils.findRequiredViewAsType(source, R.id.tx_enroll_man, "field 'tx_enroll_man'", TextView.class);
    target.tx_enroll_quotaofpeople = Utils.findRequiredViewAsType(source, R.id.tx_enroll_quotaofpeople, "field 'tx_enroll_quotaofpeople'", TextView.class);
    // RecyclerView comes from androidx, so the layout must use that widget class for the cast to
    // succeed.
    target.rv_exercisedetils_enroll = Utils.findRequiredViewAsType(source, R.id.rv_exercisedetils_enroll, "field 'rv_exercisedetils_enroll'", RecyclerView.class);
    target.ll_exercisedetails_add = Utils.findRequiredViewAsType(source, R.id.ll_exercisedetails_add, "field 'll_exercisedetails_add'", LinearLayout.class);
    target.bt_exercisedetails_join = Utils.findRequiredViewAsType(source, R.id.bt_exercisedetails_join, "field 'bt_exercisedetails_join'", Button.class);
  }

  @Override
  public void unbind() {
    ExerciseDetailsActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means the binding no longer holds the activity even if a later
    // step throws.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbind.
    target.iv_exercisedetils_img = null;
    target.iv_exercisedetils_share = null;
    target.tx_exercisedetils_title = null;
    target.tx_exercisedetils_addres = null;
    target.tx_exercisedetils_time = null;
    target.tx_exercisedetils_cost = null;
    target.tx_exercisedetils_man = null;
    target.wb_exercosedetils = null;
    target.tx_exercisedetils_effective = null;
    target.tx_exercisedetils_scope = null;
    target.tx_exercisedetils_rule = null;
    target.tx_enroll_man = null;
    target.tx_enroll_quotaofpeople = null;
    target.rv_exercisedetils_enroll = null;
    target.ll_exercisedetails_add = null;
    target.bt_exercisedetails_join = null;
  }
}
