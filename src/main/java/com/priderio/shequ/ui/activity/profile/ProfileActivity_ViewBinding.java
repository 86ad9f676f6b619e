/*
 * Binds ProfileActivity's views to their layout ids and wires the two selectors and the pay button
 * to onViewClicked; unbind reverses both steps. The three clickable views are kept in their own
 * fields so their listeners can still be removed after target's fields are cleared. Every lookup
 * requires the view to exist with the expected type, so the layout must contain all ten ids.
 */
package com.priderio.shequ.ui.activity.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class ProfileActivity_ViewBinding implements Unbinder {
    private ProfileActivity target;

    /**
     * Held only so that unbind can clear their click listeners, since target's fields are set to
     * null before that happens.
     */
    private View btDetailpayWxView;
    private View btDetailpayZfbView;
    private View btDetailpayPayView;

    public ProfileActivity_ViewBinding(ProfileActivity target) {
        // Without an explicit root, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        target.iv_detailpay_img = Utils.findRequiredViewAsType(source, R.id.iv_detailpay_img, "field 'iv_detailpay_img'", ImageView.class);
        target.tx_detailpay_title = Utils.findRequiredViewAsType(source, R.id.tx_detailpay_title, "field 'tx_detailpay_title'", TextView.class);
        target.tx_detailpay_time = Utils.findRequiredViewAsType(source, R.id.tx_detailpay_time, "field 'tx_detailpay_time'", TextView.class);
        target.tx_detailpay_address = Utils.findRequiredViewAsType(source, R.id.tx_detailpay_address, "field 'tx_detailpay_address'", TextView.class);
        // Each clickable view is found once, cast to its field type, stored for unbind and given a
        // listener. The error text names both the field and the method, in case the lookup fails.
        View view;
        view = Utils.findRequiredView(source, R.id.bt_detailpay_wx, "field 'bt_detailpay_wx' and method 'onViewClicked'");
        target.bt_detailpay_wx = Utils.castView(view, R.id.bt_detailpay_wx, "field 'bt_detailpay_wx'", RelativeLayout.class);
        btDetailpayWxView = view;
        // DebouncingOnClickListener passes a click on to doClick only if it is not a rapid repeat.
        // The clicked view arrives as p0, and onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_detailpay_zfb, "field 'bt_detailpay_zfb' and method 'onViewClicked'");
        target.bt_detailpay_zfb = Utils.castView(view, R.id.bt_detailpay_zfb, "field 'bt_detailpay_zfb'", RelativeLayout.class);
        btDetailpayZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_deta_wx = Utils.findRequiredViewAsType(source, R.id.iv_deta_wx, "field 'iv_deta_wx'", ImageView.class);
        target.iv_deta_ali = Utils.findRequiredViewAsType(source, R.id.iv_deta_ali, "field 'iv_deta_ali'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_detailpay_pay, "field 'bt_detailpay_pay' and method 'onViewClicked'");
        target.bt_detailpay_pay = Utils.castView(view, R.id.bt_detailpay_pay, "field 'bt_detailpay_pay'", Button.class);
        btDetailpayPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProfileActivity target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.iv_detailpay_img = null;
        target.tx_detailpay_title = null;
        target.tx_detailpay_time = null;
        target.tx_detailpay_address = null;
        target.bt_detailpay_wx = null;
        target.bt_detailpay_zfb = null;
        target.iv_deta_wx = null;
        target.iv_deta_ali = null;
        target.bt_detailpay_pay = null;

        // Setting the listener to null also drops any listener installed later, such as the
        // receipt listener ProfileActivity puts on the pay button.
        btDetailpayWxView.setOnClickListener(null);
        btDetailpayWxView = null;
        btDetailpayZfbView.setOnClickListener(null);
        btDetailpayZfbView = null;
        btDetailpayPayView.setOnClickListener(null);
        btDetailpayPayView = null;
    }
}
