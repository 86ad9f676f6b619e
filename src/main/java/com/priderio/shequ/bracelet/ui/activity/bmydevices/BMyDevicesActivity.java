/*
 * Shows whether a bracelet is bound and offers entry points to the notification and alarm screens.
 * The presenter registers for connection events in initView and reports back through showBindView
 * or showUnbundlingView; onDestroy unregisters it. Every action is refused with a toast while
 * Global.IS_SYNCHRONIZATION is set, and the alarm screen also needs connect flag 2. A switch
 * mirrors a stored synchronization preference.
 */
package com.priderio.shequ.bracelet.ui.activity.bmydevices;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priderio.shequ.R;
import com.priderio.shequ.bracelet.common.BraceletAPI;
import com.priderio.shequ.bracelet.common.Global;
import com.priderio.shequ.bracelet.ui.activity.balarmclock.BAlarmClockActivity;
import com.priderio.shequ.bracelet.ui.activity.bracelentmsgnotification.BMessageNotificationActivity;
import com.priderio.shequ.bracelet.ui.activity.bsearchdevicelist.BSearchDeviceListActivity;
import com.lv.baselibs.base.BaseMvpActivity;
import com.lv.baselibs.utils.ToastUtils;
import com.tjdL4.tjdmain.Dev;
import com.tjdL4.tjdmain.L4M;

public class BMyDevicesActivity extends BaseMvpActivity<BMyDevicesPresenter> implements BMyDevicesContract.View {
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.top_status_bar_rl)
    RelativeLayout top_status_bar_rl;
    @BindView(R.id.tv_b_my_devices_bind_title)
    TextView tv_b_my_devices_bind_title;
    @BindView(R.id.tv_device_mac)
    TextView tv_device_mac;
    @BindView(R.id.switch_synchronization)
    Switch switch_synchronization;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_b_mydevices;
    }

    @Override
    protected void initView() {
        // Clears the backgrounds of the title bar and status bar.
        titlebar.setBackgroundResource(0);
        top_status_bar_rl.setBackgroundResource(0);
        setTitle(getResources().getString(R.string.b_my_devices));

        //查询结果回调
        Dev.BTCheckOn_AskResult(this);

        // Registers the presenter for connection results. This must happen before onDestroy calls
        // unReceiver.
        mPresenter.getDeviceInfo();
        // Set before the listener is attached, so restoring the saved state does not write it
        // back. The switch is on exactly when the stored value is empty.
        switch_synchronization.setChecked(TextUtils.isEmpty(BraceletAPI.getIsSwitchSynchronization()));
        switch_synchronization.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the value that the check above reads back as this same state on the next
                // visit.
                if (isChecked) {
                    BraceletAPI.setIsSwitchSynchronization("");
                } else {
                    BraceletAPI.setIsSwitchSynchronization("1");
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BMyDevicesPresenter createPresenter() {
        return new BMyDevicesPresenter();
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showError(String msg) {

    }

    @OnClick({R.id.tv_b_my_devices_bind_title, R.id.tv_message_notification,R.id.tv_alarm_clock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_b_my_devices_bind_title:
                // While synchronization is running, binding and unbinding are replaced by a toast.
                if (!Global.IS_SYNCHRONIZATION)
                    mPresenter.setBindState();
                else
                    ToastUtils.showLong(getResources().getString(R.string.synchronization_hint));
                break;

            case R.id.tv_message_notification:
                if (!Global.IS_SYNCHRONIZATION)
                    startActivity(BMessageNotificationActivity.class);
                else
                    ToastUtils.showLong(getResources().getString(R.string.synchronization_hint));
                break;
            case R.id.tv_alarm_clock:
                // The connection is checked before the sync flag, so a disconnected bracelet shows
                // the connect hint even during a sync.
                if (L4M.Get_Connect_flag() == 2) {
                    if (!Global.IS_SYNCHRONIZATION)
                        startActivity(BAlarmClockActivity.class);
                    else
                        ToastUtils.showLong(getResources().getString(R.string.synchronization_hint));
                } else {
                    ToastUtils.showLong(getResources().getString(R.string.connect_device));
                }
                break;
        }
    }

    @Override
    public void showBindView() {
        // Unbound state: the title offers binding, and the MAC line is hidden and emptied.
        tv_b_my_devices_bind_title.setText(getResources().getString(R.string.b_go_bind));
        tv_device_mac.setVisibility(View.GONE);
        tv_device_mac.setText("");
    }

    @Override
    public void showUnbundlingView(String mac) {
        // Bound state: the title offers unbinding and the connected MAC is shown.
        tv_b_my_devices_bind_title.setText(getResources().getString(R.string.b_unbind));
        tv_device_mac.setVisibility(View.VISIBLE);
        tv_device_mac.setText(mac);
    }

    @Override
    public void toBindListView() {
        startActivity(BSearchDeviceListActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class tears down. It depends on getDeviceInfo having run,
        // which initView does.
        mPresenter.unReceiver();
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
