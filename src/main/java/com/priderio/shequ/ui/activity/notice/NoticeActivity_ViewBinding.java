/*
 * Binds the title bar, list and refresh layout fields of NoticeActivity to their views by id, and
 * nulls them on unbind. The one-argument constructor searches the window's decor view.
 */
package com.priderio.shequ.ui.activity.notice;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    // The id rx_notive_rx feeds the field named recyclerView; if the lookup fails, the message
    // string names the field, not the id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rx_notive_rx, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout_month = Utils.findRequiredViewAsType(source, R.id.refreshLayout_month, "field 'refreshLayout_month'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout_month = null;
  }
}
