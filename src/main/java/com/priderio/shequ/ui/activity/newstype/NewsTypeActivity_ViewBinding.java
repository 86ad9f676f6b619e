/*
 * Binds the five view fields of NewsTypeActivity to the views with matching ids, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, so the
 * layout must already be set. findRequiredViewAsType throws if an id is absent or the view has
 * another type.
 */
package com.priderio.shequ.ui.activity.newstype;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class NewsTypeActivity_ViewBinding implements Unbinder {
  private NewsTypeActivity target;

  public NewsTypeActivity_ViewBinding(NewsTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsTypeActivity_ViewBinding(NewsTypeActivity target, View source) {
    this.target = target;

    target.rl_news_type_rl = Utils.findRequiredViewAsType(source, R.id.rl_news_type_rl, "field 'rl_news_type_rl'", RelativeLayout.class);
    target.iv_news_type_close = Utils.findRequiredViewAsType(source, R.id.iv_news_type_close, "field 'iv_news_type_close'", ImageView.class);
    target.tv_news_type_confirm = Utils.findRequiredViewAsType(source, R.id.tv_news_type_confirm, "field 'tv_news_type_confirm'", TextView.class);
    target.rv_news_type_grid = Utils.findRequiredViewAsType(source, R.id.rv_news_type_grid, "field 'rv_news_type_grid'", RecyclerView.class);
    target.rv_news_type_property = Utils.findRequiredViewAsType(source, R.id.rv_news_type_property, "field 'rv_news_type_property'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsTypeActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on.
    target.rl_news_type_rl = null;
    target.iv_news_type_close = null;
    target.tv_news_type_confirm = null;
    target.rv_news_type_grid = null;
    target.rv_news_type_property = null;
  }
}
