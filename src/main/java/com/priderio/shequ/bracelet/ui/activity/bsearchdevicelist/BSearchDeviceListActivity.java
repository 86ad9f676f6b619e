/*
 * Screen that scans for nearby Bluetooth devices, lists them and lets the user bind one. initView
 * has the presenter create the model's empty device list, which comes back through initList and
 * becomes the adapter's data. It then starts the permission check, which leads the presenter to
 * start scanning. Scan events reach bSearchDeviceListHandler as messages that refresh or clear the
 * adapter. A bind click goes to the presenter, and connection progress returns through
 * showBindLoadingView, showBindSuccess and showFailedView. onDestroy unregisters the presenter
 * from connection results.
 */
package com.priderio.shequ.bracelet.ui.activity.bsearchdevicelist;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.bracelet.adapter.BSearchDeviceAdapter;
import com.priderio.shequ.utils.PermissionUtils;
import com.priderio.shequ.widget.MyOnItemClickListener;
import com.lv.baselibs.base.BaseMvpActivity;
import com.lv.baselibs.utils.ToastUtils;

import java.util.List;

public class BSearchDeviceListActivity extends BaseMvpActivity<BSearchDeviceListPresenter> implements BSearchDeviceListConstract.View, MyOnItemClickListener {

    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.top_status_bar_rl)
    RelativeLayout top_status_bar_rl;
    @BindView(R.id.rv_search_device_list)
    RecyclerView rv_search_device_list;
    @BindView(R.id.rl_progress)
    RelativeLayout rl_progress;
    /**
     * Created in initView; onRequestPermissionsResult forwards results to it so the listener the
     * presenter registered can fire.
     */
    private PermissionUtils permissionUtils;
    private BSearchDeviceAdapter adapter;
    private boolean isRefresh = false;

    // 0x65: a device was found, 0x66: a new scan has started
    Handler bSearchDeviceListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the thread whose looper the handler was created with, so the presenter's
            // scan callbacks reach the views only through these messages.
            if (msg != null) {
                switch (msg.what) {
                    case 0x65:
                        if (adapter != null) {
                            // The device is only null-checked here; the presenter has already
                            // added it to the model (deduplicated by address) before posting, so
                            // the adapter is refreshed from the model's whole list.
                            BluetoothDevice bluetoothDevice = (BluetoothDevice) msg.obj;
                            if (bluetoothDevice != null) {
                                if (rv_search_device_list != null) {
                                    // The rounded white background appears once a device is listed
                                    // and is removed again by 0x66 or initList, so an empty list
                                    // shows no card.
                                    rv_search_device_list.setBackgroundResource(R.drawable.whilte_radius_14_shape);
                                    adapter.notifyData(mPresenter.getModel().getList());
                                }
                            }
                        }
                        break;
                    case 0x66:
                        if (adapter != null) {
                            rv_search_device_list.setBackgroundResource(0);
                            // The presenter has just replaced the model's list with a new empty
                            // one, and later 0x65 messages pass that new list to notifyData.
                            adapter.clearData();
                        }
                        break;
                }
            }
        }
    };

    @Override
    protected BSearchDeviceListPresenter createPresenter() {
        return new BSearchDeviceListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_b_search_device_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must come before checkPermission: it builds the adapter and the model list, and
        // addDecive drops devices while the list is still null.
        mPresenter.initList();
        permissionUtils = new PermissionUtils(this);
        setTitle(getResources().getString(R.string.my_device));
        titlebar.setBackgroundResource(0);
        top_status_bar_rl.setBackgroundResource(0);
        // The presenter stores this handler and posts every scan event to it.
        mPresenter.checkPermission(permissionUtils, bSearchDeviceListHandler);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the permission listener, and with it the scan, would never
        // start.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void initList(List<BluetoothDevice> bluetoothDeviceList) {
        // Clears the card background so the empty list has no visible frame.
        if (rv_search_device_list != null)
            rv_search_device_list.setBackgroundResource(0);
        // The adapter gets the model's list object itself.
        adapter = new BSearchDeviceAdapter(this, bluetoothDeviceList);
        // Item clicks arrive with the clicked child view, which onItemClick dispatches on by id.
        adapter.setMyOnItemClickListener(this::onItemClick);
        rv_search_device_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Sets the adapter only after the layout manager is in place.
        rv_search_device_list.setAdapter(adapter);
        // swallow clicks while the progress overlay is shown
        rl_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void showBindSuccess() {
        ToastUtils.showLong(getResources().getString(R.string.bind_success));
        // Hides the overlay before finishing so it does not stay on screen during the transition.
        rl_progress.setVisibility(View.GONE);
        finish();
    }

    @Override
    public void showBindLoadingView() {
        rl_progress.setVisibility(View.VISIBLE);

    }

    @Override
    public void showFailedView() {
        ToastUtils.showLong(getResources().getString(R.string.bind_failed));
        rl_progress.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View itemView, Integer pos) {
        // The back footer closes the screen. The bind button passes its adapter position, which
        // the presenter resolves through getData; a position past the end gives null and nothing
        // happens.
        switch (itemView.getId()) {
            case R.id.tv_foot_back:
                finish();
                break;
            case R.id.tv_search_device_bind:
                mPresenter.bindDevice(pos);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super; unRegist uses the manager obtained in checkPermission, so initView
        // must have run.
        mPresenter.unRegist();
        super.onDestroy();
    }

    @Override
    public void showError(String s) {

    }
}
