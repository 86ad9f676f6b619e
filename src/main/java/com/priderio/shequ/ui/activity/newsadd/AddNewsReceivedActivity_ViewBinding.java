/*
 * Binds each annotated view field of AddNewsReceivedActivity by its id and clears those fields
 * again in unbind. The one-argument constructor searches under the activity window's decor view,
 * the two-argument one under any given root. Binding must follow setting the layout, because each
 * lookup is required and fails if the id is missing or the view has another type.
 */
package com.priderio.shequ.ui.activity.newsadd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class AddNewsReceivedActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private AddNewsReceivedActivity target;

  public AddNewsReceivedActivity_ViewBinding(AddNewsReceivedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewsReceivedActivity_ViewBinding(AddNewsReceivedActivity target, View source) {
    this.target = target;

    // The quoted field description is used in the error message when the lookup fails.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.edit_add_news_received_details_name = Utils.findRequiredViewAsType(source, R.id.edit_add_news_received_details_name, "field 'edit_add_news_received_details_name'", EditText.class);
    target.edit_add_news_received_address = Utils.findRequiredViewAsType(source, R.id.edit_add_news_received_address, "field 'edit_add_news_received_address'", TextView.class);
    target.tv_add_address_select = Utils.findRequiredViewAsType(source, R.id.tv_add_address_select, "field 'tv_add_address_select'", TextView.class);
    target.edit_add_news_received_type = Utils.findRequiredViewAsType(source, R.id.edit_add_news_received_type, "field 'edit_add_news_received_type'", EditText.class);
    target.edit_add_news_received_time = Utils.findRequiredViewAsType(source, R.id.edit_add_news_received_time, "field 'edit_add_news_received_time'", EditText.class);
    target.edit_add_news_received_content = Utils.findRequiredViewAsType(source, R.id.edit_add_news_received_content, "field 'edit_add_news_received_content'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_add_news_received_img, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_Add_news_received = Utils.findRequiredViewAsType(source, R.id.ll_Add_news_received, "field 'll_Add_news_received'", RelativeLayout.class);
    target.ll_Add_news_received_address = Utils.findRequiredViewAsType(source, R.id.ll_Add_news_received_address, "field 'll_Add_news_received_address'", LinearLayout.class);
    target.rv_add_news_address = Utils.findRequiredViewAsType(source, R.id.rv_add_news_address, "field 'rv_add_news_address'", RecyclerView.class);
    target.bt_news_received_details_but = Utils.findRequiredViewAsType(source, R.id.bt_news_received_details_but, "field 'bt_news_received_details_but'", Button.class);
  }

  @Override
  public void unbind() {
    AddNewsReceivedActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor so the activity keeps no view references after
    // unbind.
    target.titlebar = null;
    target.edit_add_news_received_details_name = null;
    target.edit_add_news_received_address = null;
    target.tv_add_address_select = null;
    target.edit_add_news_received_type = null;
    target.edit_add_news_received_time = null;
    target.edit_add_news_received_content = null;
    target.mRecyclerView = null;
    target.ll_Add_news_received = null;
    target.ll_Add_news_received_address = null;
    target.rv_add_news_address = null;
    target.bt_news_received_details_but = null;
  }
}
