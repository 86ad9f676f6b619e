package com.priderio.shequ.bracelet.ui.fragment.healet_bracelet;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.priderio.shequ.Constants;
import com.priderio.shequ.R;
import com.priderio.shequ.bracelet.bean.BraceletBean;
import com.priderio.shequ.bracelet.common.BraceletAPI;
import com.priderio.shequ.bracelet.common.BraceletCallBack;
import com.priderio.shequ.bracelet.common.BraceletConnectResultManager;
import com.priderio.shequ.bracelet.ui.activity.healet.HHealetActivity;
import com.priderio.shequ.bracelet.widget.BatteryView;
import com.priderio.shequ.bracelet.widget.ImgDonwloads;
import com.priderio.shequ.utils.ImageLoad;
import com.priderio.shequ.wxapi.WechatShareManager;
import com.lv.baselibs.base.BaseFragment;
import com.lv.baselibs.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BraceletFragment extends BaseFragment<BraceletPresenter> implements BraceletContarct.View, View.OnClickListener, BraceletCallBack {

    @BindView(R.id.iv_bracelet_d)
    BatteryView iv_bracelet_d;
    @BindView(R.id.iv_bracelet_bluetooth)
    ImageView iv_bracelet_bluetooth;
    @BindView(R.id.iv_bracelet_share)
    ImageView iv_bracelet_share;
    @BindView(R.id.tx_bracelets_heartrate_tx)
    TextView tx_bracelets_heartrate_tx;
    @BindView(R.id.tx_bracelets_bloodpressure)
    TextView tx_bracelets_bloodpressure;
    @BindView(R.id.tx_bracelets_spo_tx)
    TextView tx_bracelets_spo_tx;

    @BindView(R.id.tx_bracelet_measure)
    TextView tx_bracelet_measure;
    @BindView(R.id.iv_bracelet_measure)
    ImageView iv_bracelet_measure;
    @BindView(R.id.iv_bracelet_rotater)
    ImageView iv_bracelet_rotater;
    @BindView(R.id.refreshLayout_sleep)
    SmartRefreshLayout refreshLayout;
    private BraceletConnectResultManager braceletConnectResultManager;
    /**
     * True from the measure tap until setResult or a hidden-state change, so repeated taps during
     * a measurement do not call startMeasuring again.
     */
    private boolean IS_CHECK = false;
    /**
     * Created only by the share click; setImageShare and setImageShareflase dismiss it, so they
     * expect a share request to have been started here first.
     */
    private ProgressDialog mSaveDialog;
    /**
     * Holds the image URL while the storage permission request is pending, so
     * onRequestPermissionsResult can still download it.
     */
    private String shareUrl;
    private PopupWindow popupWindow;
    private Bitmap bitmap;
    /**
     * Message code the presenter's battery messages must carry to be handled below; msg.obj must
     * then be an Integer power level.
     */
    private static final int UPATE_BATLEVEL = 633;
    private Handler braceletHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //电池电量更新
                case UPATE_BATLEVEL:
                    // The view fields are nulled when the bindings are cleared, so a late battery
                    // message after unbind is dropped instead of touching a missing view.
                    if (iv_bracelet_d != null) {
                        iv_bracelet_d.setPower((Integer) msg.obj);
                    }
                    break;
            }
        }
    };


    public BraceletFragment() {

    }

    public BraceletFragment(String title) {

    }

    @Override
    protected BraceletPresenter createPresenter() {
        return new BraceletPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bracelet;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Fetches the last stored readings for the currently connected MAC with a null token;
        // results arrive through DateListhealth, DateListBlood and DateListspo.
        mPresenter.getBraceletCountGetLast(null, BraceletAPI.getConnectMac());
        iv_bracelet_measure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //注册连接结果监听
        braceletConnectResultManager = BraceletConnectResultManager.getInstance();
        braceletConnectResultManager.registerListtener(this);
        int color = getResources().getColor(R.color.C7E80);
        iv_bracelet_d.setColor(color);
        // Pulling up to load more does not page data; it opens the history activity and ends the
        // load-more animation at once.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Intent intent = new Intent(getActivity(), HHealetActivity.class);
                getActivity().startActivity(intent);
                refreshLayout.finishLoadMore(true);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getBraceletCountGetLast(null, BraceletAPI.getConnectMac());
                // The spinner is closed right away, so it does not wait for the presenter's
                // response.
                refreshLayout.finishRefresh(true);
            }
        });
        // Requests the battery level up front; loadDataSuccess asks again each time data loads.
        mPresenter.getBatLevel(braceletHandler);
        iv_bracelet_share.setOnClickListener(new View.OnClickListener() {//点击分享
            @Override
            public void onClick(View v) {
                mSaveDialog = ProgressDialog.show(getContext(), "", "请稍等...", true);
                // Requests the share image for the connected MAC with a count argument of 2; the
                // reply comes back through setImageShare or setImageShareflase.
                mPresenter.getbraceletShare(BraceletAPI.getConnectMac(), 2);
                mSaveDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back dismisses the wait dialog; returning false still lets the dialog
                        // run its own key handling.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            mSaveDialog.dismiss();
                        }
                        return false;
                    }
                });

            }
        });
    }

    @Override
    public void loadDataSuccess() {
        mPresenter.getBatLevel(braceletHandler);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void DateListhealth(BraceletBean.HeartBean atbean) {
        tx_bracelets_heartrate_tx.setText(atbean.getContent() + "bpm");

    }

    @Override
    public void DateListBlood(BraceletBean.BloodBean bloodBean) {
        // Shown as max/min, for example max 120 and min 80 give "120/80".
        tx_bracelets_bloodpressure.setText(bloodBean.getMaxContent() + "/" + bloodBean.getMinContent());

    }

    @Override
    public void DateListspo(BraceletBean.OxygenBean oxygenBean) {
        tx_bracelets_spo_tx.setText(oxygenBean.getContent() + "%");
    }

    @Override
    public void setHearDate(String hearDate) {
        tx_bracelets_heartrate_tx.setText(hearDate + "bpm");
    }

    @Override
    public void setBloodPressure(String bloodPressure) {
        tx_bracelets_bloodpressure.setText(bloodPressure);
    }

    @Override
    public void setBloodOxygen(String bloodOxygen) {
        tx_bracelets_spo_tx.setText(bloodOxygen + "%");
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bracelet_measure:
                // Sets the local guard and the shared BraceletAPI.IS_MEASURE flag before starting,
                // so other code can see a measurement is running.
                if (!IS_CHECK) {
                    IS_CHECK = true;
                    BraceletAPI.IS_MEASURE = true;
                    //开始测量数据
                    mPresenter.startMeasuring();
                }

                break;
        }
    }

    @Override
    public void setCheck() {
        //显示测量中状态并清空数值
        tx_bracelet_measure.setText("测量中");
        // Zeroed placeholders keep the same unit formats as the result callbacks ("bpm",
        // "max/min", "%") until new values arrive.
        tx_bracelets_heartrate_tx.setText("0bpm");
        tx_bracelets_bloodpressure.setText("0/0");
        tx_bracelets_spo_tx.setText("0%");
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotaterepeat);
        iv_bracelet_rotater.startAnimation(operatingAnim);

    }

    @Override
    public void setImageShare(String url) {
        mSaveDialog.dismiss();
        showPopwindow(url);
    }

    @Override
    public void setImageShareflase() {
        mSaveDialog.dismiss();
    }

    /**
     * Ends a measurement: clears both flags so the button works again, restores the label, stops
     * the spinner and shows the message.
     */
    @Override
    public void setResult(String msg) {
        BraceletAPI.IS_MEASURE = false;
        IS_CHECK = false;
        tx_bracelet_measure.setText("开始测量");
        iv_bracelet_rotater.clearAnimation();
        ToastUtils.showLong(msg);
    }

    @Override
    public void connectSuccess(String mac, String name) {

    }

    @Override
    public void inConnect(String mac, String name) {

    }

    @Override
    public void connectFailed(String mac, String name) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing both reset the measurement state, so the screen never comes back with
        // a spinner or a guard left set.
        if (hidden) {
            BraceletAPI.IS_MEASURE = false;
            IS_CHECK = false;
            tx_bracelet_measure.setText("开始测量");
            iv_bracelet_rotater.clearAnimation();
        } else {
            BraceletAPI.IS_MEASURE = false;
            IS_CHECK = false;
            tx_bracelet_measure.setText("开始测量");
            iv_bracelet_rotater.clearAnimation();
        }
    }

    /**
     * Despite its name, the parameter is the share image URL; it is shown in the preview and
     * passed on to the share and download actions.
     */
    protected void showPopwindow(final String bitmap) {
        // 利用layoutInflater获得View
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bracelet_share, null);
        // A full-screen, focusable popup; the window behind it is dimmed further down and
        // brightened again when it is dismissed.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置视图
        popupWindow.setContentView(view);
        //取消背景
        popupWindow.setBackgroundDrawable(null);

        //        获取焦点
        popupWindow.setFocusable(true);
        // 设置可以触摸弹出框以外的区域
        popupWindow.setOutsideTouchable(true);

        //显示popupWindow
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //基本布局
        ImageView iv_share = (ImageView) view.findViewById(R.id.iv_share);
        TextView tx_share_flase = (TextView) view.findViewById(R.id.tx_share_flase);
        RelativeLayout rl_share_WX = (RelativeLayout) view.findViewById(R.id.rl_share_WX);
        RelativeLayout rl_share_WXP = (RelativeLayout) view.findViewById(R.id.rl_share_WXP);
        RelativeLayout rl_share_local = (RelativeLayout) view.findViewById(R.id.rl_share_local);


        // Marks a bracelet share in Constants.SHARE_bracelet, then hands the URL to the share
        // manager with channel 1; the next handler does the same with channel 2.
        rl_share_WX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.SHARE_bracelet = true;
                WechatShareManager.sharePictureToWechatFriend(bitmap, 1);
            }
        });
        rl_share_WXP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.SHARE_bracelet = true;
                WechatShareManager.sharePictureToWechatFriend(bitmap, 2);
            }
        });
        rl_share_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> permissionList = new ArrayList<>();
                // Only write access to external storage is checked; the list holds at most that
                // one permission.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                if (!permissionList.isEmpty()) {  //未授予的权限为空，表示都授予了
                    String[] permissions = permissionList.toArray(new String[permissionList.size()]);//将List转为数组
                    // Saved before the request so the permission callback can download the same
                    // URL.
                    shareUrl = bitmap;
                    // Uses request code 1, which is the case handled in
                    // onRequestPermissionsResult.
                    BraceletFragment.this.requestPermissions(permissions, 1);
                } else {
                    ImgDonwloads.donwloadImg(getContext(), bitmap);
                }
                // Runs in both branches, so the popup closes whether the download starts now or
                // waits for the permission result.
                popupWindow.dismiss();

            }
        });
        ImageLoad.loadNormalImage(bitmap, iv_share, 0);


        tx_share_flase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The same LayoutParams object is changed to dim the activity to alpha 0.2 and reused in
        // the dismiss listener to set it back to 1.
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.2f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Any denied permission shows a message and skips the download; an empty result
                // array is treated as an unknown error.
                if (grantResults.length > 0) {
                    for (int results : grantResults) {
                        if (results != PackageManager.PERMISSION_GRANTED) {
                            ToastUtils.showLong("拒绝了权限");
                            return;
                        }
                    }
                    ImgDonwloads.donwloadImg(getContext(), shareUrl);
                } else {
                    ToastUtils.showLong("发生未知错误");
                }
                break;
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the shared SHARE_POP flag is set, the popup is closed and the flag cleared, so this
        // only happens on one resume; popupWindow must already exist by then.
        if (Constants.SHARE_POP) {
            //点击了分享
            popupWindow.dismiss();
            Constants.SHARE_POP = false;
        }

    }

    @Override
    public void onDestroy() {
        // Removes this fragment from the connection-result manager before teardown, matching the
        // registration in initData.
        if (braceletConnectResultManager != null) {
            braceletConnectResultManager.unRegisterListener(this);
        }
        super.onDestroy();
    }

}
