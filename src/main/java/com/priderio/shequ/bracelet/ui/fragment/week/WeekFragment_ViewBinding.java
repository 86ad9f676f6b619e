/*
 * Connects a WeekFragment to the views in its inflated layout. The constructor looks up each view
 * by resource id and stores it in the fragment's field, and unbind clears those same fields again.
 * Binding needs the layout to exist, and unbind may run only once per binding.
 */
package com.priderio.shequ.bracelet.ui.fragment.week;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WeekFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind so that a second unbind can be detected.
   */
  private WeekFragment target;

  /**
   * source is the root view searched for every id; the fragment's fields are usable only after
   * this constructor returns.
   */
  public WeekFragment_ViewBinding(WeekFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from source or the view is
    // not of the stated class, and the quoted text names the field in that error. So a layout
    // change that drops or retypes any of these views fails here, at bind time, not later at first
    // use.
    target.ll_week_02 = Utils.findRequiredViewAsType(source, R.id.ll_week_02, "field 'll_week_02'", LinearLayout.class);
    target.tx_week_title = Utils.findRequiredViewAsType(source, R.id.tx_week_title, "field 'tx_week_title'", TextView.class);
    target.tx_week_time = Utils.findRequiredViewAsType(source, R.id.tx_week_time, "field 'tx_week_time'", TextView.class);
    target.customCurveChart2 = Utils.findRequiredViewAsType(source, R.id.customCurveChart2, "field 'customCurveChart2'", LinearLayout.class);
    target.rl_week_heartrate = Utils.findRequiredViewAsType(source, R.id.rl_week_heartrate, "field 'rl_week_heartrate'", RelativeLayout.class);
    target.tx_week_heart_max = Utils.findRequiredViewAsType(source, R.id.tx_week_heart_max, "field 'tx_week_heart_max'", TextView.class);
    target.tx_week_heart_min = Utils.findRequiredViewAsType(source, R.id.tx_week_heart_min, "field 'tx_week_heart_min'", TextView.class);
    target.tx_week_heart_num = Utils.findRequiredViewAsType(source, R.id.tx_week_heart_num, "field 'tx_week_heart_num'", TextView.class);
    target.tx_week_heart_grgion = Utils.findRequiredViewAsType(source, R.id.tx_week_heart_grgion, "field 'tx_week_heart_grgion'", TextView.class);
    target.rl_week_bloodpressure = Utils.findRequiredViewAsType(source, R.id.rl_week_bloodpressure, "field 'rl_week_bloodpressure'", RelativeLayout.class);
    target.tx_week_bloods_msbp = Utils.findRequiredViewAsType(source, R.id.tx_week_bloods_msbp, "field 'tx_week_bloods_msbp'", TextView.class);
    target.tx_week_bloods_mdbp = Utils.findRequiredViewAsType(source, R.id.tx_week_bloods_mdbp, "field 'tx_week_bloods_mdbp'", TextView.class);
    target.tx_week_bloods_section = Utils.findRequiredViewAsType(source, R.id.tx_week_bloods_section, "field 'tx_week_bloods_section'", TextView.class);
    target.rl_week_spo = Utils.findRequiredViewAsType(source, R.id.rl_week_spo, "field 'rl_week_spo'", RelativeLayout.class);
    target.tx_week_oxygen_spo = Utils.findRequiredViewAsType(source, R.id.tx_week_oxygen_spo, "field 'tx_week_oxygen_spo'", TextView.class);
    target.tx_week_oxygen_meanspo = Utils.findRequiredViewAsType(source, R.id.tx_week_oxygen_meanspo, "field 'tx_week_oxygen_meanspo'", TextView.class);
    target.iv_week_add = Utils.findRequiredViewAsType(source, R.id.iv_week_add, "field 'iv_week_add'", ImageView.class);
    target.iv_week_cut = Utils.findRequiredViewAsType(source, R.id.iv_week_cut, "field 'iv_week_cut'", ImageView.class);
    // These two fields and ids carry "month" in their names while belonging to the week screen;
    // the ids must match the layout exactly as written.
    target.refreshLayout_month = Utils.findRequiredViewAsType(source, R.id.refreshLayout_month, "field 'refreshLayout_month'", SmartRefreshLayout.class);
    target.rx_month_rx = Utils.findRequiredViewAsType(source, R.id.rx_month_rx, "field 'rx_month_rx'", RecyclerView.class);
    target.rl_bloodpressure_week = Utils.findRequiredViewAsType(source, R.id.rl_bloodpressure_week, "field 'rl_bloodpressure_week'", RelativeLayout.class);
  }

  /**
   * Must mirror the constructor field for field; a field bound above but not cleared here keeps
   * its view reachable from the fragment after unbinding.
   */
  @Override
  public void unbind() {
    WeekFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the member first, while working through the local copy, is what makes any later
    // unbind fail with the exception above.
    this.target = null;

    // Dropping each view reference lets the old view tree be garbage-collected while the fragment
    // object itself lives on.
    target.ll_week_02 = null;
    target.tx_week_title = null;
    target.tx_week_time = null;
    target.customCurveChart2 = null;
    target.rl_week_heartrate = null;
    target.tx_week_heart_max = null;
    target.tx_week_heart_min = null;
    target.tx_week_heart_num = null;
    target.tx_week_heart_grgion = null;
    target.rl_week_bloodpressure = null;
    target.tx_week_bloods_msbp = null;
    target.tx_week_bloods_mdbp = null;
    target.tx_week_bloods_section = null;
    target.rl_week_spo = null;
    target.tx_week_oxygen_spo = null;
    target.tx_week_oxygen_meanspo = null;
    target.iv_week_add = null;
    target.iv_week_cut = null;
    target.refreshLayout_month = null;
    target.rx_month_rx = null;
    target.rl_bloodpressure_week = null;
  }
}
