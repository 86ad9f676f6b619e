/*
 * Binds the views of the yearly fragment's layout into the fragment's fields and clears them
 * again. The constructor looks up each id in the given root view and stores the typed view on the
 * target. Unbind nulls the same fields so the fragment no longer holds its views. The constructor
 * must run after the layout is inflated, and unbind may run only once per binding.
 */
package com.priderio.shequ.bracelet.ui.fragment.year;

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

public class YearFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; it is set to null on unbind, which marks this
   * binding as spent.
   */
  private YearFragment target;

  /**
   * Each lookup is required: ButterKnife's helper throws if the id is absent from source or the
   * view has a different type, and it uses the quoted field text in the message. A layout change
   * that drops any of these ids therefore fails here rather than at first use.
   */
  public YearFragment_ViewBinding(YearFragment target, View source) {
    this.target = target;

    target.ll_year_02 = Utils.findRequiredViewAsType(source, R.id.ll_year_02, "field 'll_year_02'", LinearLayout.class);
    target.tx_year_title = Utils.findRequiredViewAsType(source, R.id.tx_year_title, "field 'tx_year_title'", TextView.class);
    target.tx_year_time = Utils.findRequiredViewAsType(source, R.id.tx_year_time, "field 'tx_year_time'", TextView.class);

    target.customCurveChart2 = Utils.findRequiredViewAsType(source, R.id.customCurveChart2, "field 'customCurveChart2'", LinearLayout.class);
    target.rl_year_heartrate = Utils.findRequiredViewAsType(source, R.id.rl_year_heartrate, "field 'rl_year_heartrate'", RelativeLayout.class);
    target.tx_year_heart_max = Utils.findRequiredViewAsType(source, R.id.tx_year_heart_max, "field 'tx_year_heart_max'", TextView.class);
    target.tx_year_heart_min = Utils.findRequiredViewAsType(source, R.id.tx_year_heart_min, "field 'tx_year_heart_min'", TextView.class);
    target.tx_year_heart_num = Utils.findRequiredViewAsType(source, R.id.tx_year_heart_num, "field 'tx_year_heart_num'", TextView.class);
    target.tx_year_heart_grgion = Utils.findRequiredViewAsType(source, R.id.tx_year_heart_grgion, "field 'tx_year_heart_grgion'", TextView.class);
    target.rl_year_bloodpressure = Utils.findRequiredViewAsType(source, R.id.rl_year_bloodpressure, "field 'rl_year_bloodpressure'", RelativeLayout.class);
    target.tx_year_bloods_msbp = Utils.findRequiredViewAsType(source, R.id.tx_year_bloods_msbp, "field 'tx_year_bloods_msbp'", TextView.class);
    target.tx_year_bloods_mdbp = Utils.findRequiredViewAsType(source, R.id.tx_year_bloods_mdbp, "field 'tx_year_bloods_mdbp'", TextView.class);
    target.tx_year_bloods_section = Utils.findRequiredViewAsType(source, R.id.tx_year_bloods_section, "field 'tx_year_bloods_section'", TextView.class);
    target.rl_year_spo = Utils.findRequiredViewAsType(source, R.id.rl_year_spo, "field 'rl_year_spo'", RelativeLayout.class);
    target.tx_year_oxygen_spo = Utils.findRequiredViewAsType(source, R.id.tx_year_oxygen_spo, "field 'tx_year_oxygen_spo'", TextView.class);
    target.tx_year_oxygen_meanspo = Utils.findRequiredViewAsType(source, R.id.tx_year_oxygen_meanspo, "field 'tx_year_oxygen_meanspo'", TextView.class);
    target.iv_year_add = Utils.findRequiredViewAsType(source, R.id.iv_year_add, "field 'iv_year_add'", ImageView.class);
    target.iv_year_cut = Utils.findRequiredViewAsType(source, R.id.iv_year_cut, "field 'iv_year_cut'", ImageView.class);

    target.refreshLayout_month = Utils.findRequiredViewAsType(source, R.id.refreshLayout_month, "field 'refreshLayout_month'", SmartRefreshLayout.class);
    target.rx_month_rx = Utils.findRequiredViewAsType(source, R.id.rx_month_rx, "field 'rx_month_rx'", RecyclerView.class);
    // The field named rl_bloodpressure_week takes the view with id rl_bloodpressure_year; a change
    // to either name must keep this pairing.
    target.rl_bloodpressure_week = Utils.findRequiredViewAsType(source, R.id.rl_bloodpressure_year, "field 'rl_bloodpressure_week'", RelativeLayout.class);


  }

  @Override
  public void unbind() {
    YearFragment target = this.target;
    // A second call finds target already null and throws, because this field is cleared before any
    // view field is.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added there needs a matching
    // line here, or the fragment keeps a reference to its old view.
    target.ll_year_02=null;
    target.tx_year_title=null;
    target.tx_year_time=null;

    target.customCurveChart2=null;
    target.rl_year_heartrate=null;
    target.tx_year_heart_max=null;
    target.tx_year_heart_min=null;
    target.tx_year_heart_num=null;
    target.tx_year_heart_grgion=null;
    target.rl_year_bloodpressure=null;
    target.tx_year_bloods_msbp=null;
    target.tx_year_bloods_mdbp=null;
    target.tx_year_bloods_section=null;
    target.rl_year_spo=null;
    target.tx_year_oxygen_spo=null;
    target.tx_year_oxygen_meanspo=null;
    target.iv_year_add=null;
    target.iv_year_cut=null;

    target.refreshLayout_month=null;
    target.rx_month_rx=null;
    target.rl_bloodpressure_week=null;
  }
}
