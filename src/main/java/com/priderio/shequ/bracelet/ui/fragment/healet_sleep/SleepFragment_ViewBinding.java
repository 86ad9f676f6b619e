/*
 * Binds SleepFragment's view fields to the views of its inflated layout and clears them again. The
 * constructor looks up each of the fourteen ids in the source view and assigns the result to the
 * matching fragment field, so the fragment can only use those fields after it has run. unbind
 * drops the target and nulls the same fourteen fields.
 */
package com.priderio.shequ.bracelet.ui.fragment.healet_sleep;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class SleepFragment_ViewBinding implements Unbinder {
  private SleepFragment target;

  /**
   * findRequiredViewAsType fails when an id is missing or the view has the wrong type; the quoted
   * field name identifies which binding failed.
   */
  public SleepFragment_ViewBinding(SleepFragment target, View source) {
    this.target = target;

    target.tx_sleet_h = Utils.findRequiredViewAsType(source, R.id.tx_sleet_h, "field 'tx_sleet_h'", TextView.class);
    target.tx_sleet_m = Utils.findRequiredViewAsType(source, R.id.tx_sleet_m, "field 'tx_sleet_m'", TextView.class);
    target.tx_sleep_h_tx_sober = Utils.findRequiredViewAsType(source, R.id.tx_sleep_h_tx_sober, "field 'tx_sleep_h_tx_sober'", TextView.class);
    target.tx_sleep_m_tx_sober = Utils.findRequiredViewAsType(source, R.id.tx_sleep_m_tx_sober, "field 'tx_sleep_m_tx_sober'", TextView.class);
    target.tx_sleep_h_tx_doze = Utils.findRequiredViewAsType(source, R.id.tx_sleep_h_tx_doze, "field 'tx_sleep_h_tx_doze'", TextView.class);
    target.tx_sleep_m_tx_doze = Utils.findRequiredViewAsType(source, R.id.tx_sleep_m_tx_doze, "field 'tx_sleep_m_tx_doze'", TextView.class);
    target.tx_sleep_h_tx_deep = Utils.findRequiredViewAsType(source, R.id.tx_sleep_h_tx_deep, "field 'tx_sleep_h_tx_deep'", TextView.class);
    target.tx_sleep_m_tx_deep = Utils.findRequiredViewAsType(source, R.id.tx_sleep_m_tx_deep, "field 'tx_sleep_m_tx_deep'", TextView.class);
    target.tx_sleep_time = Utils.findRequiredViewAsType(source, R.id.tx_sleep_time, "field 'tx_sleep_time'", TextView.class);
    target.iv_sleep_add = Utils.findRequiredViewAsType(source, R.id.iv_sleep_add, "field 'iv_sleep_add'", ImageView.class);
    target.iv_sleep_cut = Utils.findRequiredViewAsType(source, R.id.iv_sleep_cut, "field 'iv_sleep_cut'", ImageView.class);
    target.iv_sleep_share = Utils.findRequiredViewAsType(source, R.id.iv_sleep_share, "field 'iv_sleep_share'", ImageView.class);
    target.tx_sleep_zc = Utils.findRequiredViewAsType(source, R.id.tx_sleep_zc, "field 'tx_sleep_zc'", TextView.class);
    target.tx_sleep_bfb = Utils.findRequiredViewAsType(source, R.id.tx_sleep_bfb, "field 'tx_sleep_bfb'", TextView.class);
  }

  @Override
  public void unbind() {
    SleepFragment target = this.target;
    // The target is nulled right after this check, so a second unbind call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_sleet_h = null;
    target.tx_sleet_m = null;
    target.tx_sleep_h_tx_sober = null;
    target.tx_sleep_m_tx_sober = null;
    target.tx_sleep_h_tx_doze = null;
    target.tx_sleep_m_tx_doze = null;
    target.tx_sleep_h_tx_deep = null;
    target.tx_sleep_m_tx_deep = null;
    target.tx_sleep_time = null;
    target.iv_sleep_add = null;
    target.iv_sleep_cut = null;
    target.iv_sleep_share = null;
    target.tx_sleep_zc = null;
    target.tx_sleep_bfb = null;
  }
}
