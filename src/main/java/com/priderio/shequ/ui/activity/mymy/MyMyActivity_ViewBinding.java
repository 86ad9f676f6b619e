/*
 * Connects MyMyActivity's annotated fields to views in its layout and routes clicks to its
 * onViewClicked. The constructor looks up each id under the source view and casts it to the
 * field's type. For the four clickable views it also keeps the view and attaches a listener.
 * unbind reverses all of this and may run only once.
 */
package com.priderio.shequ.ui.activity.mymy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class MyMyActivity_ViewBinding implements Unbinder {
    private MyMyActivity target;

    private View view7f0905e1;

    private View view7f090397;

    private View view7f090399;

    private View view7f09039b;

    public MyMyActivity_ViewBinding(MyMyActivity target) {
        // Without an explicit source, views are searched under the activity window's decor view,
        // so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyMyActivity_ViewBinding(final MyMyActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a wrong type throws at once, with the quoted field name in the
        // message.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_right_second, "field 'tv_right_second' and method 'onViewClicked'");
        target.tv_right_second = Utils.castView(view, R.id.tv_right_second, "field 'tv_right_second'", TextView.class);
        // Kept so unbind can detach this listener later.
        view7f0905e1 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
        // moved on, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_my_linear_02, "field 'linearLayout1' and method 'onViewClicked'");
        target.linearLayout1 = Utils.castView(view, R.id.my_my_linear_02, "field 'linearLayout1'", LinearLayout.class);
        view7f090397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Rows 03 and 05 only fill fields; they get no click listener, so onViewClicked never sees
        // them.
        target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.my_my_linear_03, "field 'linearLayout2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.my_my_linear_04, "field 'linearLayout3' and method 'onViewClicked'");
        target.linearLayout3 = Utils.castView(view, R.id.my_my_linear_04, "field 'linearLayout3'", LinearLayout.class);
        view7f090399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.my_my_linear_05, "field 'linearLayout4'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.my_my_linear_06, "field 'linearLayout5' and method 'onViewClicked'");
        target.linearLayout5 = Utils.castView(view, R.id.my_my_linear_06, "field 'linearLayout5'", LinearLayout.class);
        view7f09039b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.im_mymy_head = Utils.findRequiredViewAsType(source, R.id.im_mymy_head, "field 'im_mymy_head'", ImageView.class);
        target.et_mymy_name = Utils.findRequiredViewAsType(source, R.id.et_mymy_name, "field 'et_mymy_name'", EditText.class);
        target.tx_mymy_sex = Utils.findRequiredViewAsType(source, R.id.tx_mymy_sex, "field 'tx_mymy_sex'", TextView.class);
        target.et_mymy_phone = Utils.findRequiredViewAsType(source, R.id.et_mymy_phone, "field 'et_mymy_phone'", TextView.class);
    }

    @Override
    public void unbind() {
        MyMyActivity target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is nulled, so the activity holds no bound views after unbind.
        target.titlebar = null;
        target.tv_right_second = null;
        target.linearLayout1 = null;
        target.linearLayout2 = null;
        target.linearLayout3 = null;
        target.linearLayout4 = null;
        target.linearLayout5 = null;
        target.im_mymy_head = null;
        target.et_mymy_name = null;
        target.tx_mymy_sex = null;
        target.et_mymy_phone = null;

        // Each stored view loses its listener, so it no longer calls back into the activity, and
        // the reference is dropped.
        view7f0905e1.setOnClickListener(null);
        view7f0905e1 = null;
        view7f090397.setOnClickListener(null);
        view7f090397 = null;
        view7f090399.setOnClickListener(null);
        view7f090399 = null;
        view7f09039b.setOnClickListener(null);
        view7f09039b = null;
    }
}
