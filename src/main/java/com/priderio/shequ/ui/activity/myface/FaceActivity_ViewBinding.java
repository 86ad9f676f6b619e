/*
 * Binds FaceActivity's annotated fields to views in a layout and routes four buttons to its
 * onClick, then undoes both in unbind. Each listener is a DebouncingOnClickListener, which drops
 * taps that arrive before its posted re-enable runs. The four clickable views are also kept in
 * view7f0900b8, view7f0900a2, view7f0900a1 and view7f0900ad, so unbind can detach their listeners
 * after the activity's fields are cleared. Because unbind sets target to null, a second call
 * throws.
 */
package com.priderio.shequ.ui.activity.myface;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class FaceActivity_ViewBinding implements Unbinder {
  private FaceActivity target;

  /**
   * Kept only so that unbind can remove this button's listener.
   */
  private View view7f0900b8;

  private View view7f0900a2;

  private View view7f0900a1;

  private View view7f0900ad;

  @UiThread
  public FaceActivity_ViewBinding(FaceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceActivity_ViewBinding(final FaceActivity target, View source) {
    this.target = target;

    // One local variable reused for each clickable view found, before it is saved in its own
    // field.
    View view;
    target.top_status_bar_rl = Utils.findRequiredViewAsType(source, R.id.top_status_bar_rl, "field 'top_status_bar_rl'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.iv_back_arror = Utils.findRequiredViewAsType(source, R.id.iv_back_arror, "field 'iv_back_arror'", ImageView.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType,
    // because the same view is needed both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.bt_upload_img, "field 'bt_upload_img' and method 'onClick'");
    target.bt_upload_img = Utils.castView(view, R.id.bt_upload_img, "field 'bt_upload_img'", Button.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onClick switches on its id.
        target.onClick(p0);
      }
    });
    target.iv_face_icon = Utils.findRequiredViewAsType(source, R.id.iv_face_icon, "field 'iv_face_icon'", ImageView.class);
    target.rl_add_face_img_fir_all = Utils.findRequiredViewAsType(source, R.id.rl_add_face_img_fir_all, "field 'rl_add_face_img_fir_all'", RelativeLayout.class);
    target.rl_add_face_img_sec_all = Utils.findRequiredViewAsType(source, R.id.rl_add_face_img_sec_all, "field 'rl_add_face_img_sec_all'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm_face_img, "field 'bt_confirm_face_img' and method 'onClick'");
    target.bt_confirm_face_img = Utils.castView(view, R.id.bt_confirm_face_img, "field 'bt_confirm_face_img'", Button.class);
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancle_face_img, "field 'bt_cancle_face_img' and method 'onClick'");
    target.bt_cancle_face_img = Utils.castView(view, R.id.bt_cancle_face_img, "field 'bt_cancle_face_img'", Button.class);
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_face_icon_divider = Utils.findRequiredViewAsType(source, R.id.iv_face_icon_divider, "field 'iv_face_icon_divider'", ImageView.class);
    target.tv_set_face_img_hint = Utils.findRequiredViewAsType(source, R.id.tv_set_face_img_hint, "field 'tv_set_face_img_hint'", TextView.class);
    target.tv_add_face_img_sec_title = Utils.findRequiredViewAsType(source, R.id.tv_add_face_img_sec_title, "field 'tv_add_face_img_sec_title'", TextView.class);
    target.tv_add_face_img_sec_hint = Utils.findRequiredViewAsType(source, R.id.tv_add_face_img_sec_hint, "field 'tv_add_face_img_sec_hint'", TextView.class);
    target.iv_face_icon_success_tag = Utils.findRequiredViewAsType(source, R.id.iv_face_icon_success_tag, "field 'iv_face_icon_success_tag'", ImageView.class);
    // bt_reset_img has no field in the activity, only the click route, so the view is found
    // without a cast and held only here.
    view = Utils.findRequiredView(source, R.id.bt_reset_img, "method 'onClick'");
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so the activity no longer holds the views after unbind.
    target.top_status_bar_rl = null;
    target.tv_title = null;
    target.titlebar = null;
    target.iv_back_arror = null;
    target.bt_upload_img = null;
    target.iv_face_icon = null;
    target.rl_add_face_img_fir_all = null;
    target.rl_add_face_img_sec_all = null;
    target.bt_confirm_face_img = null;
    target.bt_cancle_face_img = null;
    target.iv_face_icon_divider = null;
    target.tv_set_face_img_hint = null;
    target.tv_add_face_img_sec_title = null;
    target.tv_add_face_img_sec_hint = null;
    target.iv_face_icon_success_tag = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the unbound activity.
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
  }
}
