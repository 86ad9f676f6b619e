/*
 * Finds each annotated view of NewsReceivedDetailsActivity under a root view, assigns it to the
 * matching field, and clears those fields on unbind. The one-argument constructor uses the
 * activity window's decor view as the root, so it must run after the content view has been set.
 * Utils.findRequiredViewAsType fails when an id is absent from the layout or the view has an
 * unexpected type, and the field name string is used in that error message. unbind can succeed
 * only once per binding.
 */
package com.priderio.shequ.ui.activity.newsreceiveddetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class NewsReceivedDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private NewsReceivedDetailsActivity target;

  public NewsReceivedDetailsActivity_ViewBinding(NewsReceivedDetailsActivity target) {
    // Delegates to the two-argument constructor with the whole window tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is required; no binding here tolerates a missing id.
   */
  public NewsReceivedDetailsActivity_ViewBinding(NewsReceivedDetailsActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.iv_news_received_details_img = Utils.findRequiredViewAsType(source, R.id.iv_news_received_details_img, "field 'iv_news_received_details_img'", ImageView.class);
    target.tv_news_received_details_title = Utils.findRequiredViewAsType(source, R.id.tv_news_received_details_title, "field 'tv_news_received_details_title'", TextView.class);
    target.ll_news_received_details_headler = Utils.findRequiredViewAsType(source, R.id.ll_news_received_details_headler, "field 'll_news_received_details_headler'", LinearLayout.class);
    target.tv_news_received_details_headler = Utils.findRequiredViewAsType(source, R.id.tv_news_received_details_headler, "field 'tv_news_received_details_headler'", TextView.class);
    target.tv_news_received_details_name = Utils.findRequiredViewAsType(source, R.id.tv_news_received_details_name, "field 'tv_news_received_details_name'", TextView.class);
    target.tv_news_received_details_address = Utils.findRequiredViewAsType(source, R.id.tv_news_received_details_address, "field 'tv_news_received_details_address'", TextView.class);
    target.tv_news_received_details_type = Utils.findRequiredViewAsType(source, R.id.tv_news_received_details_type, "field 'tv_news_received_details_type'", TextView.class);
    target.tv_news_received_details_time = Utils.findRequiredViewAsType(source, R.id.tv_news_received_details_time, "field 'tv_news_received_details_time'", TextView.class);
    target.tv_news_received_details_content = Utils.findRequiredViewAsType(source, R.id.tv_news_received_details_content, "field 'tv_news_received_details_content'", TextView.class);
    target.rv_news_received_details_img = Utils.findRequiredViewAsType(source, R.id.rv_news_received_details_img, "field 'rv_news_received_details_img'", RecyclerView.class);
    target.tv_news_received_details_workorder = Utils.findRequiredViewAsType(source, R.id.tv_news_received_details_workorder, "field 'tv_news_received_details_workorder'", TextView.class);
    target.tv_news_received_details_news_time = Utils.findRequiredViewAsType(source, R.id.tv_news_received_details_news_time, "field 'tv_news_received_details_news_time'", TextView.class);
    target.bt_news_received_details_but = Utils.findRequiredViewAsType(source, R.id.bt_news_received_details_but, "field 'bt_news_received_details_but'", Button.class);
  }

  @Override
  public void unbind() {
    NewsReceivedDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so no code may touch them, e.g. a late
    // DateListDetails callback.
    target.titlebar = null;
    target.iv_news_received_details_img = null;
    target.tv_news_received_details_title = null;
    target.ll_news_received_details_headler = null;
    target.tv_news_received_details_headler = null;
    target.tv_news_received_details_name = null;
    target.tv_news_received_details_address = null;
    target.tv_news_received_details_type = null;
    target.tv_news_received_details_time = null;
    target.tv_news_received_details_content = null;
    target.rv_news_received_details_img = null;
    target.tv_news_received_details_workorder = null;
    target.tv_news_received_details_news_time = null;
    target.bt_news_received_details_but = null;
  }
}
