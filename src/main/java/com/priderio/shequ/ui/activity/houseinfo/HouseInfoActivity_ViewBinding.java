/*
 * Binds the house-info screen's views to fields of HouseInfoActivity and sends every listed click
 * to its single onClick(View), using ButterKnife's lookup helpers. The constructor looks up seven
 * title TextViews, three views that are both stored on the activity and clickable, and nine more
 * that are only clickable. Each clickable view is also kept in a private field here. unbind() may
 * run only once: it clears the activity's view fields and detaches every listener this class
 * installed, so the activity is no longer held by them.
 */
package com.priderio.shequ.ui.activity.houseinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class HouseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a null here marks the bindings as already cleared.
   */
  private HouseInfoActivity target;

  /**
   * These views are kept only so unbind() can detach their listeners; apart from the three also
   * cast onto the activity, the activity holds no reference to them.
   */
  private View rlDialogDelHouseAllView;
  private View tvDialogDelHouseDelView;
  private View tvRightView;
  private View llCommunityAllView;
  private View llResidentialQuartersAllView;
  private View llBuildAllView;
  private View llUnitAllView;
  private View llRoomAllView;
  private View llIdentityAllView;
  private View btSaveView;
  private View rlDialogDelHouseInfoView;
  private View tvDialogDelHouseCancleView;

  public HouseInfoActivity_ViewBinding(HouseInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public HouseInfoActivity_ViewBinding(final HouseInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source hierarchy or the view is
    // not a TextView; the quoted text names the field in that error.
    target.tv_community_title = Utils.findRequiredViewAsType(source, R.id.tv_community_title, "field 'tv_community_title'", TextView.class);
    target.tv_residential_quarters_title = Utils.findRequiredViewAsType(source, R.id.tv_residential_quarters_title, "field 'tv_residential_quarters_title'", TextView.class);
    target.tv_build_title = Utils.findRequiredViewAsType(source, R.id.tv_build_title, "field 'tv_build_title'", TextView.class);
    target.tv_unit_title = Utils.findRequiredViewAsType(source, R.id.tv_unit_title, "field 'tv_unit_title'", TextView.class);
    target.tv_room_title = Utils.findRequiredViewAsType(source, R.id.tv_room_title, "field 'tv_room_title'", TextView.class);
    target.tv_identity_title = Utils.findRequiredViewAsType(source, R.id.tv_identity_title, "field 'tv_identity_title'", TextView.class);
    target.tv_dialog_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tv_dialog_title'", TextView.class);
    View view;
    // One local is reused for each clickable view in the same steps: look it up, optionally cast
    // it onto the activity, keep a reference for unbind(), then attach a listener.
    view = Utils.findRequiredView(source, R.id.rl_dialog_del_house_all, "field 'rl_dialog_del_house_all' and method 'onClick'");
    target.rl_dialog_del_house_all = Utils.castView(view, R.id.rl_dialog_del_house_all, "field 'rl_dialog_del_house_all'", RelativeLayout.class);
    rlDialogDelHouseAllView = view;
    // Every listener forwards to the same target.onClick, so the activity must tell the views
    // apart by v.getId(); the debouncing base class drops a repeated tap that arrives before the
    // previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_del_house_del, "field 'tv_dialog_del_house_del' and method 'onClick'");
    target.tv_dialog_del_house_del = Utils.castView(view, R.id.tv_dialog_del_house_del, "field 'tv_dialog_del_house_del'", TextView.class);
    tvDialogDelHouseDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are bound for clicks only; the activity has no field for them, so the
    // error text names just the method.
    view = Utils.findRequiredView(source, R.id.ll_community_all, "method 'onClick'");
    llCommunityAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_residential_quarters_all, "method 'onClick'");
    llResidentialQuartersAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_build_all, "method 'onClick'");
    llBuildAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unit_all, "method 'onClick'");
    llUnitAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_room_all, "method 'onClick'");
    llRoomAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_identity_all, "method 'onClick'");
    llIdentityAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dialog_del_house_info, "method 'onClick'");
    rlDialogDelHouseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_del_house_cancle, "method 'onClick'");
    tvDialogDelHouseCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HouseInfoActivity target = this.target;
    // A second unbind() call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above reports the bindings as cleared even if a
    // later step throws.
    this.target = null;

    target.tv_community_title = null;
    target.tv_residential_quarters_title = null;
    target.tv_build_title = null;
    target.tv_unit_title = null;
    target.tv_room_title = null;
    target.tv_identity_title = null;
    target.tv_dialog_title = null;
    target.rl_dialog_del_house_all = null;
    target.tv_dialog_del_house_del = null;
    target.tv_right = null;

    // Each anonymous listener captures the activity as target, so removing them stops views that
    // outlive the binding from keeping the activity reachable.
    rlDialogDelHouseAllView.setOnClickListener(null);
    rlDialogDelHouseAllView = null;
    tvDialogDelHouseDelView.setOnClickListener(null);
    tvDialogDelHouseDelView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llCommunityAllView.setOnClickListener(null);
    llCommunityAllView = null;
    llResidentialQuartersAllView.setOnClickListener(null);
    llResidentialQuartersAllView = null;
    llBuildAllView.setOnClickListener(null);
    llBuildAllView = null;
    llUnitAllView.setOnClickListener(null);
    llUnitAllView = null;
    llRoomAllView.setOnClickListener(null);
    llRoomAllView = null;
    llIdentityAllView.setOnClickListener(null);
    llIdentityAllView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    rlDialogDelHouseInfoView.setOnClickListener(null);
    rlDialogDelHouseInfoView = null;
    tvDialogDelHouseCancleView.setOnClickListener(null);
    tvDialogDelHouseCancleView = null;
  }
}
