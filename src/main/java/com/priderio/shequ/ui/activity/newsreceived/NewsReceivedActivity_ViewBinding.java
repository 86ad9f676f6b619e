/*
 * Fills the activity's @BindView fields by looking up each view id under a root view, and sets
 * them back to null on unbind. findRequiredViewAsType fails with an exception naming the field if
 * a view is missing or has the wrong type.
 */
package com.priderio.shequ.ui.activity.newsreceived;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsReceivedActivity_ViewBinding implements Unbinder {
  private NewsReceivedActivity target;

  public NewsReceivedActivity_ViewBinding(NewsReceivedActivity target) {
    // Uses the window's decor view as the root, so that every id in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public NewsReceivedActivity_ViewBinding(NewsReceivedActivity target, View source) {
    this.target = target;

    // The field names in the string arguments appear only in the exception thrown when a lookup
    // fails.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.tv_right_news_received = Utils.findRequiredViewAsType(source, R.id.tv_right_news_received, "field 'tv_right_news_received'", TextView.class);
    target.tv_news_received_whole = Utils.findRequiredViewAsType(source, R.id.tv_news_received_whole, "field 'tv_news_received_whole'", TextView.class);
    target.tv_news_received_pending = Utils.findRequiredViewAsType(source, R.id.tv_news_received_pending, "field 'tv_news_received_pending'", TextView.class);
    target.tv_news_received_processed = Utils.findRequiredViewAsType(source, R.id.tv_news_received_processed, "field 'tv_news_received_processed'", TextView.class);
    target.tv_news_received_bealreadycanceled = Utils.findRequiredViewAsType(source, R.id.tv_news_received_bealreadycanceled, "field 'tv_news_received_bealreadycanceled'", TextView.class);
    target.iv_news_received_add = Utils.findRequiredViewAsType(source, R.id.iv_news_received_add, "field 'iv_news_received_add'", ImageView.class);
    target.rx_news_rx = Utils.findRequiredViewAsType(source, R.id.rx_news_rx, "field 'rx_news_rx'", RecyclerView.class);
    target.srl_news_refresh = Utils.findRequiredViewAsType(source, R.id.srl_news_refresh, "field 'srl_news_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsReceivedActivity target = this.target;
    // unbind may run only once; a second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields sees null; onActivityResult checks
    // srl_news_refresh for exactly this case.
    target.titlebar = null;
    target.tv_right_news_received = null;
    target.tv_news_received_whole = null;
    target.tv_news_received_pending = null;
    target.tv_news_received_processed = null;
    target.tv_news_received_bealreadycanceled = null;
    target.iv_news_received_add = null;
    target.rx_news_rx = null;
    target.srl_news_refresh = null;
  }
}
