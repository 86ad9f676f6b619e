/*
 * Butter Knife binding for HousesActivity: the constructor looks up each bound view by id under
 * the source view and stores it in the activity's fields. unbind drops those references and may
 * run only once.
 */
package com.priderio.shequ.ui.activity.myhouses;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.shequ.R;
import com.priderio.shequ.widget.SlideRecyclerView;

public class HousesActivity_ViewBinding implements Unbinder {
  private HousesActivity target;

  public HousesActivity_ViewBinding(HousesActivity target) {
    // With no source given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public HousesActivity_ViewBinding(HousesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.rv_houses_list = Utils.findRequiredViewAsType(source, R.id.rv_houses_list, "field 'rv_houses_list'", SlideRecyclerView.class);
    target.rl_dialog_del_house_all = Utils.findRequiredViewAsType(source, R.id.rl_dialog_del_house_all, "field 'rl_dialog_del_house_all'", RelativeLayout.class);
    target.rl_dialog_del_house_info = Utils.findRequiredViewAsType(source, R.id.rl_dialog_del_house_info, "field 'rl_dialog_del_house_info'", LinearLayout.class);
    target.tv_dialog_del_house_cancle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_del_house_cancle, "field 'tv_dialog_del_house_cancle'", TextView.class);
    target.tv_dialog_del_house_del = Utils.findRequiredViewAsType(source, R.id.tv_dialog_del_house_del, "field 'tv_dialog_del_house_del'", TextView.class);
    target.bt_add_house = Utils.findRequiredViewAsType(source, R.id.bt_add_house, "field 'bt_add_house'", Button.class);
    target.bt_add_houses_sec = Utils.findRequiredViewAsType(source, R.id.bt_add_houses_sec, "field 'bt_add_houses_sec'", Button.class);
    target.rl_empty_view = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rl_empty_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HousesActivity target = this.target;
    // A second unbind throws, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds these views after unbinding.
    target.titlebar = null;
    target.rv_houses_list = null;
    target.rl_dialog_del_house_all = null;
    target.rl_dialog_del_house_info = null;
    target.tv_dialog_del_house_cancle = null;
    target.tv_dialog_del_house_del = null;
    target.bt_add_house = null;
    target.bt_add_houses_sec = null;
    target.rl_empty_view = null;
  }
}
