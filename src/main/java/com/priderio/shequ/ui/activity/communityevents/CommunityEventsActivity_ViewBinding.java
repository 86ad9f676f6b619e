/*
 * Fills the seven @BindView fields of CommunityEventsActivity by looking up each id under the
 * window's decor view or a given root view, and nulls them all again on unbind.
 * Utils.findRequiredViewAsType throws, naming the field, when an id is missing or its view has
 * another type. A layout lacking any of these ids therefore fails at binding time instead of
 * leaving a field null.
 */
package com.priderio.shequ.ui.activity.communityevents;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class CommunityEventsActivity_ViewBinding implements Unbinder {
  private CommunityEventsActivity target;

  public CommunityEventsActivity_ViewBinding(CommunityEventsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityEventsActivity_ViewBinding(CommunityEventsActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    // The field is iv_right while its id is iv_right_community; the description string carries the
    // field name for the error message.
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right_community, "field 'iv_right'", ImageView.class);
    target.tv_right_commun = Utils.findRequiredViewAsType(source, R.id.tv_right_commun, "field 'tv_right_commun'", TextView.class);
    target.tv_right_commun_id = Utils.findRequiredViewAsType(source, R.id.tv_right_commun_id, "field 'tv_right_commun_id'", TextView.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.rv_community_one = Utils.findRequiredViewAsType(source, R.id.rv_community_one, "field 'rv_community_one'", RecyclerView.class);
    target.recycler_coverflow = Utils.findRequiredViewAsType(source, R.id.recycler_coverflow, "field 'recycler_coverflow'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunityEventsActivity target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.iv_right = null;
    target.tv_right_commun = null;
    target.tv_right_commun_id = null;
    target.ll_right = null;
    target.rv_community_one = null;
    target.recycler_coverflow = null;
  }
}
