/*
 * Connects each view field of BraceletFragment to its view in the inflated layout by resource id,
 * and clears all of those fields again on unbind. The fragment's handler and callbacks read these
 * fields, which is why the battery handler checks for null after unbinding.
 */
package com.priderio.shequ.bracelet.ui.fragment.healet_bracelet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;
import com.priderio.shequ.bracelet.widget.BatteryView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BraceletFragment_ViewBinding implements Unbinder {
    private BraceletFragment target;

    public BraceletFragment_ViewBinding(BraceletFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field if the id is missing
        // from the layout or the view has a different type.
        target.iv_bracelet_d = Utils.findRequiredViewAsType(source, R.id.iv_bracelet_d, "field 'iv_bracelet_d'", BatteryView.class);
        target.iv_bracelet_bluetooth = Utils.findRequiredViewAsType(source, R.id.iv_bracelet_bluetooth, "field 'iv_bracelet_bluetooth'", ImageView.class);
        target.iv_bracelet_share = Utils.findRequiredViewAsType(source, R.id.iv_bracelet_share, "field 'iv_bracelet_share'", ImageView.class);
        target.tx_bracelets_heartrate_tx = Utils.findRequiredViewAsType(source, R.id.tx_bracelets_heartrate_tx, "field 'tx_bracelets_heartrate_tx'", TextView.class);
        target.tx_bracelets_bloodpressure = Utils.findRequiredViewAsType(source, R.id.tx_bracelets_bloodpressure, "field 'tx_bracelets_bloodpressure'", TextView.class);
        target.tx_bracelets_spo_tx = Utils.findRequiredViewAsType(source, R.id.tx_bracelets_spo_tx, "field 'tx_bracelets_spo_tx'", TextView.class);
        target.tx_bracelet_measure = Utils.findRequiredViewAsType(source, R.id.tx_bracelet_measure, "field 'tx_bracelet_measure'", TextView.class);
        target.iv_bracelet_measure = Utils.findRequiredViewAsType(source, R.id.iv_bracelet_measure, "field 'iv_bracelet_measure'", ImageView.class);
        target.iv_bracelet_rotater = Utils.findRequiredViewAsType(source, R.id.iv_bracelet_rotater, "field 'iv_bracelet_rotater'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_sleep, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BraceletFragment target = this.target;
        // Unbinding twice is rejected because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views; later writes to them
        // from callbacks would then fail.
        target.iv_bracelet_d = null;
        target.iv_bracelet_bluetooth = null;
        target.iv_bracelet_share = null;
        target.tx_bracelets_heartrate_tx = null;
        target.tx_bracelets_bloodpressure = null;
        target.tx_bracelets_spo_tx = null;
        target.tx_bracelet_measure = null;
        target.iv_bracelet_measure = null;
        target.iv_bracelet_rotater = null;
        target.refreshLayout = null;
    }
}
