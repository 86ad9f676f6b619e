/*
 * Binds the views of MainActivity's layout to its view fields by id, checking that each view
 * exists and has the expected type. unbind clears the same fields and allows only one call.
 */
package com.priderio.shequ.ui.activity.main_activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Binds against the window's decor view, so the layout must already be set on the activity.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails if the id is missing or has another view type. The quoted field name is
     * used in that failure message.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.ll_menu_home_page = Utils.findRequiredViewAsType(source, R.id.ll_menu_home_page, "field 'll_menu_home_page'", LinearLayout.class);
        target.ll_menu_nearby = Utils.findRequiredViewAsType(source, R.id.ll_menu_nearby, "field 'll_menu_nearby'", LinearLayout.class);
        target.ll_menu_order = Utils.findRequiredViewAsType(source, R.id.ll_menu_order, "field 'll_menu_order'", RelativeLayout.class);
        target.ll_menu_mine = Utils.findRequiredViewAsType(source, R.id.ll_menu_mine, "field 'll_menu_mine'", LinearLayout.class);
        target.ll_main_show = Utils.findRequiredViewAsType(source, R.id.ll_main_show, "field 'll_main_show'", LinearLayout.class);
        target.ll_menu_life = Utils.findRequiredViewAsType(source, R.id.ll_menu_life, "field 'll_menu_life'", LinearLayout.class);
        target.ll_menu_bracelet = Utils.findRequiredViewAsType(source, R.id.ll_menu_bracelet, "field 'll_menu_bracelet'", RelativeLayout.class);
        target.iv_main_sh = Utils.findRequiredViewAsType(source, R.id.iv_main_sh, "field 'iv_main_sh'", ImageView.class);
        target.fragment_frame = Utils.findRequiredViewAsType(source, R.id.fragment_frame, "field 'fragment_frame'", FrameLayout.class);
        target.rx_main_rx = Utils.findRequiredViewAsType(source, R.id.rx_main_rx, "field 'rx_main_rx'", RelativeLayout.class);
        target.rl_msg_read = Utils.findRequiredViewAsType(source, R.id.rl_msg_read, "field 'rl_msg_read'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_menu_home_page = null;
        target.ll_menu_nearby = null;
        target.ll_menu_order = null;
        target.ll_menu_mine = null;
        target.ll_main_show = null;
        target.ll_menu_life = null;
        target.ll_menu_bracelet = null;
        target.iv_main_sh = null;
        target.fragment_frame = null;
        target.rx_main_rx = null;
        target.rl_msg_read = null;
    }
}
