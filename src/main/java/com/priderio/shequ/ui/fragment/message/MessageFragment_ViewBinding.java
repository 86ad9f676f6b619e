/*
 * Finds the message fragment's views by id in the given root and connects the two call shortcuts
 * to its onClick; unbind undoes both. The two shortcut views are kept in fields so their listeners
 * can be removed later. unbind clears the target first, so a second call fails.
 */
package com.priderio.shequ.ui.fragment.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priderio.shequ.R;
import com.priderio.shequ.widget.MyCircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Holds the ll_call_wgy view so that unbind can remove its click listener.
   */
  private View view7f0902f6;

  /**
   * Holds the ll_call_doctor view for the same reason.
   */
  private View view7f0902f5;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field, if the id is missing from the layout or the view
    // has another type.
    target.rv_chat_list = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rv_chat_list'", RecyclerView.class);
    target.tv_wgy_name_info = Utils.findRequiredViewAsType(source, R.id.tv_wgy_name_info, "field 'tv_wgy_name_info'", TextView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.civ_wgy_icon = Utils.findRequiredViewAsType(source, R.id.civ_wgy_icon, "field 'civ_wgy_icon'", MyCircleImageView.class);
    target.civ_doctor_icon = Utils.findRequiredViewAsType(source, R.id.civ_doctor_icon, "field 'civ_doctor_icon'", MyCircleImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The titlebar id is bound to the field titlebar_all; this is the only place where the id and
    // the field name differ.
    target.titlebar_all = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar_all'", RelativeLayout.class);
    target.top_status_bar_rl = Utils.findRequiredViewAsType(source, R.id.top_status_bar_rl, "field 'top_status_bar_rl'", RelativeLayout.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.refresh_msg = Utils.findRequiredViewAsType(source, R.id.refresh_msg, "field 'refresh_msg'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_call_wgy, "method 'onClick'");
    view7f0902f6 = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a double tap
    // does not start two permission checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_doctor, "method 'onClick'");
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_chat_list = null;
    target.tv_wgy_name_info = null;
    target.tv_doctor_name = null;
    target.civ_wgy_icon = null;
    target.civ_doctor_icon = null;
    target.tv_title = null;
    target.titlebar_all = null;
    target.top_status_bar_rl = null;
    target.ll_back = null;
    target.refresh_msg = null;

    // Removing the listeners stops the released views from calling back into the fragment.
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
  }
}
