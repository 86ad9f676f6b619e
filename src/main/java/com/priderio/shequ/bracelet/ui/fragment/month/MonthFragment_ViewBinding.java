/*
 * Wires MonthFragment's view fields to the views in its inflated layout and later releases them,
 * following the ButterKnife binding pattern. The constructor looks up each view by resource id
 * under the given root and assigns it, cast to the field's declared type, to the fragment. unbind
 * sets the same fields back to null and drops the fragment reference, so it can run only once per
 * binding.
 */
package com.priderio.shequ.bracelet.ui.fragment.month;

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

public class MonthFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MonthFragment target;

  /**
   * source is the root view that the lookups search. Every view here is required, so a missing id
   * or a view of another type aborts binding with an exception whose message uses the quoted field
   * description.
   */
  public MonthFragment_ViewBinding(MonthFragment target, View source) {
    this.target = target;

    target.ll_month_02 = Utils.findRequiredViewAsType(source, R.id.ll_month_02, "field 'll_month_02'", LinearLayout.class);
    target.tx_month_title = Utils.findRequiredViewAsType(source, R.id.tx_month_title, "field 'tx_month_title'", TextView.class);
    target.tx_month_time = Utils.findRequiredViewAsType(source, R.id.tx_month_time, "field 'tx_month_time'", TextView.class);
    target.customCurveChart2 = Utils.findRequiredViewAsType(source, R.id.customCurveChart2, "field 'customCurveChart2'", LinearLayout.class);
    target.rl_month_heartrate = Utils.findRequiredViewAsType(source, R.id.rl_month_heartrate, "field 'rl_month_heartrate'", RelativeLayout.class);
    target.tx_month_heart_max = Utils.findRequiredViewAsType(source, R.id.tx_month_heart_max, "field 'tx_month_heart_max'", TextView.class);
    target.tx_month_heart_min = Utils.findRequiredViewAsType(source, R.id.tx_month_heart_min, "field 'tx_month_heart_min'", TextView.class);
    target.tx_month_heart_num = Utils.findRequiredViewAsType(source, R.id.tx_month_heart_num, "field 'tx_month_heart_num'", TextView.class);
    target.tx_month_heart_grgion = Utils.findRequiredViewAsType(source, R.id.tx_month_heart_grgion, "field 'tx_month_heart_grgion'", TextView.class);
    target.rl_month_bloodpressure = Utils.findRequiredViewAsType(source, R.id.rl_month_bloodpressure, "field 'rl_month_bloodpressure'", RelativeLayout.class);
    target.tx_month_bloods_msbp = Utils.findRequiredViewAsType(source, R.id.tx_month_bloods_msbp, "field 'tx_month_bloods_msbp'", TextView.class);
    target.tx_month_bloods_mdbp = Utils.findRequiredViewAsType(source, R.id.tx_month_bloods_mdbp, "field 'tx_month_bloods_mdbp'", TextView.class);
    target.tx_month_bloods_section = Utils.findRequiredViewAsType(source, R.id.tx_month_bloods_section, "field 'tx_month_bloods_section'", TextView.class);
    target.rl_month_spo = Utils.findRequiredViewAsType(source, R.id.rl_month_spo, "field 'rl_month_spo'", RelativeLayout.class);
    target.tx_month_oxygen_spo = Utils.findRequiredViewAsType(source, R.id.tx_month_oxygen_spo, "field 'tx_month_oxygen_spo'", TextView.class);
    target.tx_month_oxygen_meanspo = Utils.findRequiredViewAsType(source, R.id.tx_month_oxygen_meanspo, "field 'tx_month_oxygen_meanspo'", TextView.class);
    target.iv_month_add = Utils.findRequiredViewAsType(source, R.id.iv_month_add, "field 'iv_month_add'", ImageView.class);
    target.iv_month_cut = Utils.findRequiredViewAsType(source, R.id.iv_month_cut, "field 'iv_month_cut'", ImageView.class);
    target.refreshLayout_month = Utils.findRequiredViewAsType(source, R.id.refreshLayout_month, "field 'refreshLayout_month'", SmartRefreshLayout.class);
    target.rx_month_rx = Utils.findRequiredViewAsType(source, R.id.rx_month_rx, "field 'rx_month_rx'", RecyclerView.class);
    // The rl_bloodpressure_month layout id is stored in the field named rl_bloodpressure_week; the
    // description string follows the field name, not the id.
    target.rl_bloodpressure_week = Utils.findRequiredViewAsType(source, R.id.rl_bloodpressure_month, "field 'rl_bloodpressure_week'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing it, so the fields below can still be nulled
    // after the binding forgets the fragment.
    MonthFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the fragment no longer refers to views of the
    // destroyed layout. Both lists of fields must be kept in step when a view is added or removed.
    target.ll_month_02 = null;
    target.tx_month_title = null;
    target.tx_month_time = null;
    target.customCurveChart2 = null;
    target.rl_month_heartrate = null;
    target.tx_month_heart_max = null;
    target.tx_month_heart_min = null;
    target.tx_month_heart_num = null;
    target.tx_month_heart_grgion = null;
    target.rl_month_bloodpressure = null;
    target.tx_month_bloods_msbp = null;
    target.tx_month_bloods_mdbp = null;
    target.tx_month_bloods_section = null;
    target.rl_month_spo = null;
    target.tx_month_oxygen_spo = null;
    target.tx_month_oxygen_meanspo = null;
    target.iv_month_add = null;
    target.iv_month_cut = null;
    target.refreshLayout_month = null;
    target.rx_month_rx = null;
    target.rl_bloodpressure_week = null;
  }
}
