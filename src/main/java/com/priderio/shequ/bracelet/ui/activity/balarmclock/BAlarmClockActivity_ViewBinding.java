/*
 * Butter Knife binding for the alarm clock screen. The constructor looks up each required view by
 * id in the source view and stores it in the activity's fields. For six ids it attaches a
 * debouncing click listener that forwards to onViewClicked. unbind nulls the fields, detaches the
 * listeners and may run only once per binding.
 */
package com.priderio.shequ.bracelet.ui.activity.balarmclock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class BAlarmClockActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. A second unbind sees null and throws.
   */
  private BAlarmClockActivity target;

  /**
   * These references are kept only so unbind can detach the click listeners. Four of the six ids
   * have no matching activity field.
   */
  private View rlAlarmClockDialogAllView;
  private View llRepeatAllView;
  private View llAlarmClockInfoView;
  private View tvDialogFinishView;
  private View tvDialogCancleView;
  private View llRemindLaterAllView;

  @UiThread
  public BAlarmClockActivity_ViewBinding(BAlarmClockActivity target) {
    // Uses the decor view, so ids are searched across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BAlarmClockActivity_ViewBinding(final BAlarmClockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field from the given description in the error.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.top_status_bar_rl = Utils.findRequiredViewAsType(source, R.id.top_status_bar_rl, "field 'top_status_bar_rl'", RelativeLayout.class);
    target.rv_alarm_clock_list = Utils.findRequiredViewAsType(source, R.id.rv_alarm_clock_list, "field 'rv_alarm_clock_list'", RecyclerView.class);
    target.rl_hours = Utils.findRequiredViewAsType(source, R.id.rl_hours, "field 'rl_hours'", RelativeLayout.class);
    target.rl_minutes = Utils.findRequiredViewAsType(source, R.id.rl_minutes, "field 'rl_minutes'", RelativeLayout.class);
    // Views that are both a field and a click target are looked up once and then cast. The
    // description names both the field and the method so a failure points at either.
    view = Utils.findRequiredView(source, R.id.rl_alarm_clock_dialog_all, "field 'rl_alarm_clock_dialog_all' and method 'onViewClicked'");
    target.rl_alarm_clock_dialog_all = Utils.castView(view, R.id.rl_alarm_clock_dialog_all, "field 'rl_alarm_clock_dialog_all'", RelativeLayout.class);
    rlAlarmClockDialogAllView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick forwards the clicked
    // view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repeat_all, "field 'll_repeat_all' and method 'onViewClicked'");
    target.ll_repeat_all = Utils.castView(view, R.id.ll_repeat_all, "field 'll_repeat_all'", LinearLayout.class);
    llRepeatAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_remind_later_text = Utils.findRequiredViewAsType(source, R.id.tv_remind_later_text, "field 'tv_remind_later_text'", TextView.class);
    target.tv_repeat_title = Utils.findRequiredViewAsType(source, R.id.tv_repeat_title, "field 'tv_repeat_title'", TextView.class);
    // Bound only for its click, so no cast to a field type is needed.
    view = Utils.findRequiredView(source, R.id.ll_alarm_clock_info, "method 'onViewClicked'");
    llAlarmClockInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_finish, "method 'onViewClicked'");
    tvDialogFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancle, "method 'onViewClicked'");
    tvDialogCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remind_later_all, "method 'onViewClicked'");
    llRemindLaterAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears this.target first, so any later call fails fast with IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    BAlarmClockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.titlebar = null;
    target.top_status_bar_rl = null;
    target.rv_alarm_clock_list = null;
    target.rl_hours = null;
    target.rl_minutes = null;
    target.rl_alarm_clock_dialog_all = null;
    target.ll_repeat_all = null;
    target.tv_remind_later_text = null;
    target.tv_repeat_title = null;

    // Each listener is removed before its reference is dropped so the view no longer holds the
    // activity through the anonymous listener.
    rlAlarmClockDialogAllView.setOnClickListener(null);
    rlAlarmClockDialogAllView = null;
    llRepeatAllView.setOnClickListener(null);
    llRepeatAllView = null;
    llAlarmClockInfoView.setOnClickListener(null);
    llAlarmClockInfoView = null;
    tvDialogFinishView.setOnClickListener(null);
    tvDialogFinishView = null;
    tvDialogCancleView.setOnClickListener(null);
    tvDialogCancleView = null;
    llRemindLaterAllView.setOnClickListener(null);
    llRemindLaterAllView = null;
  }
}
