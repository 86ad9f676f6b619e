/*
 * Binds BMyDevicesActivity's views by id from a root view and routes clicks on the three tappable
 * views to onViewClicked through debouncing listeners. The constructor fills the activity's
 * fields. unbind clears those fields and detaches the listeners, and it may run only once.
 */
package com.priderio.shequ.bracelet.ui.activity.bmydevices;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class BMyDevicesActivity_ViewBinding implements Unbinder {
  private BMyDevicesActivity target;

  /**
   * Kept so unbind can remove the click listeners attached in the constructor.
   */
  private View tvBindTitleView;
  private View tvMessageNotificationView;
  private View tvAlarmClockView;

  public BMyDevicesActivity_ViewBinding(BMyDevicesActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BMyDevicesActivity_ViewBinding(final BMyDevicesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when an id is missing, and its message names the field or method
    // involved.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.top_status_bar_rl = Utils.findRequiredViewAsType(source, R.id.top_status_bar_rl, "field 'top_status_bar_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_b_my_devices_bind_title, "field 'tv_b_my_devices_bind_title' and method 'onViewClicked'");
    target.tv_b_my_devices_bind_title = Utils.castView(view, R.id.tv_b_my_devices_bind_title, "field 'tv_b_my_devices_bind_title'", TextView.class);
    tvBindTitleView = view;
    // Filters rapid repeated clicks before forwarding them, so a quick double tap does not start
    // two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_device_mac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tv_device_mac'", TextView.class);
    target.switch_synchronization = Utils.findRequiredViewAsType(source, R.id.switch_synchronization, "field 'switch_synchronization'", Switch.class);
    // These two views get no field, only the click listener.
    view = Utils.findRequiredView(source, R.id.tv_message_notification, "method 'onViewClicked'");
    tvMessageNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm_clock, "method 'onViewClicked'");
    tvAlarmClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BMyDevicesActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.top_status_bar_rl = null;
    target.tv_b_my_devices_bind_title = null;
    target.tv_device_mac = null;
    target.switch_synchronization = null;

    // Removing the listeners stops the views from pointing back at the activity.
    tvBindTitleView.setOnClickListener(null);
    tvBindTitleView = null;
    tvMessageNotificationView.setOnClickListener(null);
    tvMessageNotificationView = null;
    tvAlarmClockView.setOnClickListener(null);
    tvAlarmClockView = null;
  }
}
