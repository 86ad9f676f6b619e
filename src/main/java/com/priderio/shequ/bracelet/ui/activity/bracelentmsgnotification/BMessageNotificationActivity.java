/*
 * A settings screen with three switches that turn notification types on or off, for WeChat, QQ and
 * short messages, with each choice stored through BraceletAPI. initData sets each switch from
 * whether its stored value is non-empty, and it shows whether the NLService class is among the
 * running services. onCheckedChanged keeps a change only when L4M reports connect flag 2 and the
 * app holds notification listener access. If either check fails, it flips the switch back so the
 * stored value and the switch still agree. On success it writes "1" for on or an empty string for
 * off.
 */
package com.priderio.shequ.bracelet.ui.activity.bracelentmsgnotification;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.bracelet.common.BraceletAPI;
import com.priderio.shequ.utils.ResultDataInfo;
import com.lv.baselibs.base.BaseActivity;
import com.lv.baselibs.utils.ToastUtils;
import com.tjdL4.tjdmain.L4M;

import java.util.ArrayList;

public class BMessageNotificationActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.top_status_bar_rl)
    RelativeLayout top_status_bar_rl;
    @BindView(R.id.switch_wechat)
    Switch switch_wechat;
    @BindView(R.id.switch_qq)
    Switch switch_qq;
    @BindView(R.id.switch_short_message)
    Switch switch_short_message;
    @BindView(R.id.tv_service_state)
    TextView tv_service_state;

    private boolean START_SERVICE=false;

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_b_message_notification;
    }

    @Override
    protected void initView() {
        titlebar.setBackgroundResource(0);
        setTitle(getResources().getString(R.string.my_goal));
        top_status_bar_rl.setBackgroundResource(0);
        setTitle(getResources().getString(R.string.b_message_notification));
    }

    @Override
    protected void initListener() {
        switch_wechat.setOnCheckedChangeListener(BMessageNotificationActivity.this);
        switch_qq.setOnCheckedChangeListener(BMessageNotificationActivity.this);
        switch_short_message.setOnCheckedChangeListener(BMessageNotificationActivity.this);
    }

    @Override
    protected void initData() {
        // A switch is shown on for any non-empty stored value, which is what onCheckedChanged
        // writes as "1"; an empty or absent value shows it off.
        switch_wechat.setChecked(!TextUtils.isEmpty(BraceletAPI.getWechat()));
        switch_qq.setChecked(!TextUtils.isEmpty(BraceletAPI.getQQ()));
        switch_short_message.setChecked(!TextUtils.isEmpty(BraceletAPI.getShortMessage()));
        // The label text is followed by the boolean itself, so it ends in "true" or "false".
        tv_service_state.setText("当前服务是否开启:"+ResultDataInfo.isServiceRunning(BMessageNotificationActivity.this,"com.priderio.shequ.bracelet.service.NLService"));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //判断手环连接状态
        if(L4M.Get_Connect_flag() != 2){
            ToastUtils.showLong(getResources().getString(R.string.bind_hint));
            // Setting the opposite state undoes the user's tap; nothing is stored for this change.
            buttonView.setChecked(!isChecked);
            return;
        }
        //判断通知监听权限
        if (!NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName())) {
            ToastUtils.showLong(getResources().getString(R.string.notification_hint));
            // Opens the system screen where the user grants listener access; the tap is undone, so
            // the user must toggle again after granting it.
            startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            buttonView.setChecked(!isChecked);
            return;
        }
        // Worked example: turning QQ on stores "1" through setQQ, and turning it off stores "". On
        // the next visit initData reads "" as empty and shows the switch off.
        switch (buttonView.getId()) {
            case R.id.switch_wechat:
                BraceletAPI.setWechat(isChecked ? "1" : "");
                break;
            case R.id.switch_qq:
                BraceletAPI.setQQ(isChecked ? "1" : "");
                break;
            case R.id.switch_short_message:
                BraceletAPI.setShortMessage(isChecked ? "1" : "");
                break;
        }
    }

    /**
     * Returns true if the NLService class name matches any entry in the list of running services,
     * which is capped at 30 entries; a service beyond that cap is not found.
     */
    public   boolean isWorked(){
        ActivityManager myManager=(ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ArrayList<ActivityManager.RunningServiceInfo> runningService= (ArrayList<ActivityManager.RunningServiceInfo>) myManager
                .getRunningServices(30);
        for(int i = 0 ; i<runningService.size();i++){
            if(runningService.get(i).service.getClassName().toString()
                    .equals("com.priderio.shequ.bracelet.service.NLService")){
                return true;
            }
        }
        return false;
    }

}
