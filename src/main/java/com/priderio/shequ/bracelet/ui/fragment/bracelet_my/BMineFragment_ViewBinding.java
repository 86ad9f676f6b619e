/*
 * Assigns BMineFragment's seven view fields from a root view and attaches click handling to three
 * text rows, each forwarding the tapped view to onViewClicked. The three row views are kept in
 * fields so that unbind can detach their listeners. unbind clears the target, nulls every bound
 * field, then removes each listener and drops the row reference; a second call throws because
 * target is already null.
 */
package com.priderio.shequ.bracelet.ui.fragment.bracelet_my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priderio.shequ.R;
import com.priderio.shequ.widget.MyCircleImageView;

public class BMineFragment_ViewBinding implements Unbinder {
  private BMineFragment target;

  /**
   * Holds one clickable row so that unbind can remove its listener; it is set in the constructor.
   */
  private View view2131296430;

  private View view2131296935;

  private View view2131297082;

  public BMineFragment_ViewBinding(final BMineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each of the three clickable rows in turn.
    View view;
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.mciv_b_mine_user_icon = Utils.findRequiredViewAsType(source, R.id.mciv_b_mine_user_icon, "field 'mciv_b_mine_user_icon'", MyCircleImageView.class);
    target.tv_b_mine_user_name = Utils.findRequiredViewAsType(source, R.id.tv_b_mine_user_name, "field 'tv_b_mine_user_name'", TextView.class);
    target.iv_b_mine_gender = Utils.findRequiredViewAsType(source, R.id.iv_b_mine_gender, "field 'iv_b_mine_gender'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_b_mine_user_info, "method 'onViewClicked'");
    view2131297082 = view;
    // DebouncingOnClickListener filters quick repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can use it, and passing the view lets
        // onViewClicked tell the rows apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b_mine_devices, "method 'onViewClicked'");
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_b_mine_goal, "method 'onViewClicked'");
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.titlebar = null;
    target.mciv_b_mine_user_icon = null;
    target.tv_b_mine_user_name = null;
    target.iv_b_mine_gender = null;
    target.tv_title = null;
    target.iv_right = null;

    // Removing the listeners stops the rows from keeping a reference to the fragment through these
    // callbacks.
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
  }
}
