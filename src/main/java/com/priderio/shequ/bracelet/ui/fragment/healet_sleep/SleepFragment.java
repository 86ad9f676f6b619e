/*
 * Shows one day's sleep statistics for the connected bracelet, lets the user step between days,
 * and shares a generated image. initData shows today's date, asks SleepPresenter for its data, and
 * wires the day and share buttons. Each day change resets every figure to "00" before the new
 * request, and DateListSleep fills the figures when data arrives. The share button opens a wait
 * dialog that setImageShare or setImageShareflase closes. On success, showPopwindow offers two
 * WeChat targets or saving, and saving may first go through a storage permission request.
 */
package com.priderio.shequ.bracelet.ui.fragment.healet_sleep;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.priderio.shequ.Constants;
import com.priderio.shequ.R;
import com.priderio.shequ.bracelet.bean.SleepBean;
import com.priderio.shequ.bracelet.common.BraceletAPI;
import com.priderio.shequ.bracelet.widget.DateTimeUtils;
import com.priderio.shequ.bracelet.widget.ImgDonwloads;
import com.priderio.shequ.utils.ImageLoad;
import com.priderio.shequ.wxapi.WechatShareManager;
import com.lv.baselibs.base.BaseFragment;
import com.lv.baselibs.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SleepFragment extends BaseFragment<SleepPresenter>  implements SleepContarct.View {

    @BindView(R.id.tx_sleep_h_tx_sober)
    TextView tx_sleep_h_tx_sober;
    @BindView(R.id.tx_sleep_m_tx_sober)
    TextView tx_sleep_m_tx_sober;
    @BindView(R.id.tx_sleep_h_tx_doze)
    TextView tx_sleep_h_tx_doze;
    @BindView(R.id.tx_sleep_m_tx_doze)
    TextView tx_sleep_m_tx_doze;
    @BindView(R.id.tx_sleep_h_tx_deep)
    TextView tx_sleep_h_tx_deep;
    @BindView(R.id.tx_sleep_m_tx_deep)
    TextView tx_sleep_m_tx_deep;
    @BindView(R.id.tx_sleet_h)
    TextView tx_sleet_h;
    @BindView(R.id.tx_sleet_m)
    TextView tx_sleet_m;
    @BindView(R.id.tx_sleep_time)
    TextView tx_sleep_time;
    @BindView(R.id.iv_sleep_add)
    ImageView iv_sleep_add;
    @BindView(R.id.iv_sleep_cut)
    ImageView iv_sleep_cut;
    @BindView(R.id.iv_sleep_share)
    ImageView iv_sleep_share;
    @BindView(R.id.tx_sleep_zc)
    TextView tx_sleep_zc;
    @BindView(R.id.tx_sleep_bfb)
    TextView tx_sleep_bfb;
    /**
     * Offset passed to DateTimeUtils.getTomorrow, starting at 0. The add button raises it only
     * while it is negative, and the cut button lowers it without limit, so it stays at or below 0.
     */
    public int time = 0;
    /**
     * Timestamp of the day on screen, parsed as an int from the date string; each request sends it
     * as both start and end.
     */
    public int timestamp;
    private PopupWindow popupWindow;
    /**
     * Held per instance. setImageShare and setImageShareflase dismiss the dialog held here.
     */
    private ProgressDialog mSaveDialog;
    /**
     * Path from the last showPopwindow call, kept so onRequestPermissionsResult can save the image
     * after storage access is granted.
     */
    private String mShareImage;

    public SleepFragment() {
    }

    public SleepFragment(String s) {
    }

    @Override
    protected SleepPresenter createPresenter() {
        return new SleepPresenter();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep;
    }

    @Override
    protected void initData() {
        String date = DateTimeUtils.getTomorrow(0);//时间
        tx_sleep_time.setText(date);
        // Integer.parseInt throws NumberFormatException if getTimestamp returns text that is not a
        // plain int.
        timestamp = Integer.parseInt(DateTimeUtils.getTimestamp(date, "yyyy-MM-dd"));
        // Same arguments the day buttons send: type 5, a one-day range, unit 2, the connected MAC
        // and which_day 1.
        mPresenter.getBraceletCountGetList(5, timestamp, timestamp, 2, BraceletAPI.getConnectMac(), 1);

        // Placeholder quality text and an empty percentage, kept until DateListSleep replaces
        // them.
        tx_sleep_zc.setText(R.string.sleep_w);
        tx_sleep_bfb.setText("");
        iv_sleep_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click at offset 0 keeps 0, so the newest reachable day is the one initData
                // shows; the reset and the request still run.
                if (time<0){
                    time++;
                }
                // Every figure is zeroed first, so a failed response, a null list or an empty list
                // leaves "00" instead of the previous day's values.
                tx_sleep_h_tx_sober.setText("00");
                tx_sleep_m_tx_sober.setText("00");
                tx_sleep_h_tx_doze.setText("00");
                tx_sleep_m_tx_doze.setText("00");
                tx_sleep_h_tx_deep.setText("00");
                tx_sleep_m_tx_deep.setText("00");
                tx_sleet_h.setText("00");
                tx_sleet_m.setText("00");
                tx_sleep_zc.setText(R.string.sleep_w);
                tx_sleep_bfb.setText("");
                String date = DateTimeUtils.getTomorrow(time);
                timestamp = Integer.parseInt(DateTimeUtils.getTimestamp(date, "yyyy-MM-dd"));
                mPresenter.getBraceletCountGetList(5, timestamp, timestamp, 2, BraceletAPI.getConnectMac(), 1);
                tx_sleep_time.setText(date);
            }
        });
        iv_sleep_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No lower bound: three clicks from the start give getTomorrow(-3).
                time--;
                tx_sleep_h_tx_sober.setText("00");
                tx_sleep_m_tx_sober.setText("00");
                tx_sleep_h_tx_doze.setText("00");
                tx_sleep_m_tx_doze.setText("00");
                tx_sleep_h_tx_deep.setText("00");
                tx_sleep_m_tx_deep.setText("00");
                tx_sleet_h.setText("00");
                tx_sleet_m.setText("00");
                tx_sleep_zc.setText(R.string.sleep_w);
                tx_sleep_bfb.setText("");
                String date = DateTimeUtils.getTomorrow(time);
                timestamp = Integer.parseInt(DateTimeUtils.getTimestamp(date, "yyyy-MM-dd"));
                mPresenter.getBraceletCountGetList(5, timestamp, timestamp, 2, BraceletAPI.getConnectMac(), 1);
                tx_sleep_time.setText(date);
            }
        });
        iv_sleep_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created before the request, so it already exists when either
                // presenter callback dismisses it.
                mSaveDialog = ProgressDialog.show(getContext(), "", "请稍等...", true);
                mPresenter.getbraceletShare(BraceletAPI.getConnectMac(), 3);
                mSaveDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back closes the dialog, and returning false leaves the key event to
                        // normal handling. The share request keeps running.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            mSaveDialog.dismiss();
                        }
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Fills the screen from the model's list. A null list leaves the reset values. With several
     * entries, each one overwrites the same views, so the last entry is what stays shown.
     */
    @Override
    public void DateListSleep(List<SleepBean.DataBean> list) {
        if (list!= null) {
            for (int i = 0; i < list.size(); i++) {
                int wake = list.get(i).getWake();
                // Splits the value by 3600 and 60, and only the middle and last parts are
                // displayed. Example: wake 3725 gives wake_h 1, wake_m 2 and wake_s 5, so the
                // fields read 2 and 5. Below 3600 the two parts are simply value/60 and value%60.
                int wake_h = wake / 3600;
                int wake_m = (wake - wake_h * 3600) / 60;
                int wake_s = (wake - wake_h * 3600) - wake_m * 60;

                //========清醒==============
                tx_sleep_h_tx_sober.setText(String.valueOf(wake_m));
                tx_sleep_m_tx_sober.setText(String.valueOf(wake_s));

                // Same split as wake: light 1500 gives light_m 25 and light_s 0.
                int light = list.get(i).getLight();
                int light_h = light / 3600;
                int light_m = (light - light_h * 3600) / 60;
                int light_s = (light - light_h * 3600) - light_m * 60;
                //=======浅睡==============
                tx_sleep_h_tx_doze.setText(String.valueOf(light_m));
                tx_sleep_m_tx_doze.setText(String.valueOf(light_s));

                // Same split again: deep 2730 gives deep_m 45 and deep_s 30.
                int deep = list.get(i).getDeep();
                int deep_h = deep / 3600;
                int deep_m = (deep - deep_h * 3600) / 60;
                int deep_s = (deep - deep_h * 3600) - deep_m * 60;
                //========深睡=============
                tx_sleep_h_tx_deep.setText(String.valueOf(deep_m));
                tx_sleep_m_tx_deep.setText(String.valueOf(deep_s));

                //==============总=============
                int total_h = deep_m + light_m;
                int total_m = deep_s + light_s;
                // Carry example: deep_s 30 plus light_s 45 gives total_m 75, so s_h is 0, s_m is 1
                // and s_s is 15, and the fields show total_h + 1 and 15.
                if (total_m >= 60) {
                    int s_h = total_m / 3600;
                    int s_m = (total_m - s_h * 3600) / 60;
                    int s_s = (total_m - s_h * 3600) - s_m * 60;
                    tx_sleet_h.setText(String.valueOf(s_m + total_h));
                    tx_sleet_m.setText(String.valueOf(s_s));
                } else {
                    tx_sleet_h.setText(String.valueOf(total_h));
                    tx_sleet_m.setText(String.valueOf(total_m));
                }
                //==============百分比=============
                tx_sleep_bfb.setVisibility(View.VISIBLE);
                // Share of recorded time spent in light or deep sleep. With light 300, deep 600
                // and wake 100, the result is 900 / 1000 * 100 = 90, shown as "90%". DecimalFormat
                // "#" rounds to a whole number in its default half-even mode.
                int sleep_b = light + deep;
                int qxs = wake + light + deep;
                // An entry whose three values are all zero skips both the percentage and the
                // quality label, leaving the empty percentage and the placeholder set before the
                // request.
                if (qxs != 0){
                    Double  aD = (double) sleep_b / qxs * 100;
                    DecimalFormat format = new DecimalFormat("#");
                    String valueString = format.format(aD);
                    tx_sleep_bfb.setText(valueString + "%");
                    //===========总质量========
                    if (list.get(i).getSleepQuality() == 1) {
                        tx_sleep_zc.setText(R.string.sleep_y);
                    }
                    if (list.get(i).getSleepQuality() == 2) {
                        tx_sleep_zc.setText(R.string.sleep_l);
                    }
                    if (list.get(i).getSleepQuality() == 3) {
                        tx_sleep_zc.setText(R.string.sleep_yx);
                    }
                }
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void setImageShare(String path) {
        // Relies on the share click having set mSaveDialog, then shows the returned path in the
        // share popup.
        mSaveDialog.dismiss();
        showPopwindow(path);
    }

    @Override
    public void setImageShareflase() {
        mSaveDialog.dismiss();
    }
    protected void showPopwindow(String image) {
        // Stored because the permission callback has no other way to reach this path.
        mShareImage = image;
        View view = (LayoutInflater.from(getActivity())).inflate(R.layout.bracelet_share,null);
        // Full-screen, focusable popup shown at the bottom; touches outside it are allowed to
        // dismiss it.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        ImageView ivimg = (ImageView) (view.findViewById(R.id.iv_share));
        TextView tx_flase = (TextView) (view.findViewById(R.id.tx_share_flase));
        RelativeLayout WX_share = (RelativeLayout) (view.findViewById(R.id.rl_share_WX));
        RelativeLayout WXP_share = (RelativeLayout) (view.findViewById(R.id.rl_share_WXP));
        RelativeLayout local_share = (RelativeLayout) (view.findViewById(R.id.rl_share_local));
        WX_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets a shared flag that is read outside this file, then hands the image to
                // WeChat. The second argument is 1 here and 2 for the other button.
                Constants.SHARE_sleep = true;
                WechatShareManager.sharePictureToWechatFriend(image,1);
            }
        });
        WXP_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.SHARE_sleep = true;
                WechatShareManager.sharePictureToWechatFriend(image,2);
            }
        });
        local_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> permissionList = new ArrayList<>();
                // Save path: without storage permission, the request goes out with code 1 and
                // onRequestPermissionsResult finishes the save; with the permission, the image is
                // saved at once.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (!permissionList.isEmpty()) {
                    String[] permissions = permissionList.toArray(new String[permissionList.size()]);
                    SleepFragment.this.requestPermissions(permissions, 1);
                } else {
                    ImgDonwloads.donwloadImg(getContext(), image);
                }
                // The popup closes in both branches, so a later save from the permission callback
                // reads mShareImage.
                popupWindow.dismiss();
            }
        });
        ImageLoad.loadNormalImage(image, ivimg, 0);
        tx_flase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Dims the host window to alpha 0.2 while the popup is open. The dismiss listener below
        // restores 1.0 and clears FLAG_DIM_BEHIND, so every way of closing the popup undoes the
        // dim.
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.2f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(params);
            }
        });
    }
    /**
     * Only request code 1 is handled. Any denied entry shows a toast and returns, and an empty
     * result array shows a generic error. If every entry is granted, mShareImage is downloaded.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            ToastUtils.showLong("拒绝了权限");
                            return;
                        }
                    }
                    ImgDonwloads.donwloadImg(getContext(), mShareImage);
                } else {
                    ToastUtils.showLong("发生未知错误");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // SHARE_sleepPOP is set outside this file. When it is found on resume, the share popup is
        // closed and the flag is cleared, so it acts only once.
        if (Constants.SHARE_sleepPOP) {
            popupWindow.dismiss();
            Constants.SHARE_sleepPOP = false;
        }

    }
}
