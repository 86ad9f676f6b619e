/*
 * Settings screen offering logout and cache clearing. On data init it colours the title bar and
 * sets the title. It also starts a background thread that measures the cache size and posts the MB
 * text back to the UI thread. The logout button is hidden when the stored token is empty. Clicks
 * reach onViewClicked through the binding class, and both actions ask for confirmation in an
 * AlertDialog before acting.
 */
package com.priderio.shequ.ui.activity.mysetup;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.priderio.shequ.R;
import com.priderio.shequ.widget.FileUtils;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.base.BaseActivity;
import com.lv.baselibs.utils.ToastUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class SetUpActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.bt_setup_td)
    Button button;
    @BindView(R.id.my_setup_hc)
    LinearLayout my_setup_hc;
    @BindView(R.id.my_setup_text)
    TextView my_setup_text;


    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setup;
    }


    @Override
    protected void initData() {
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.my_sz));
        calculateCacheSize();
        if (AppConfig.getToken().equals("")){
            button.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.bt_setup_td, R.id.my_setup_hc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_setup_td://退出
                Up();
                break;
            case R.id.my_setup_hc://缓存
                HuanCun();
                break;
        }
    }

    //退出当前账号
    public void Up(){
        new AlertDialog.Builder(this).setTitle("")//设置对话框标题
                .setMessage("退出当前账号，您确定此操作吗？")//设置显示的内容
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                        // Local exit and finish run whether the IM logout succeeds or fails; only
                        // success shows the toast.
                        TUIKit.logout(new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                ToastUtils.showLong("退出成功");
                                AppConfig.exit(SetUpActivity.this);
                                finish();
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                AppConfig.exit(SetUpActivity.this);
                                finish();
                            }
                        });

                    }

                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }

        }).create().show();
    }
    //清除缓存
    public void HuanCun() {
        // Clearing is offered only when the label shows neither the zero text nor the calculating
        // text, so a tap does nothing on an empty cache or while the size is still pending.
        if (!my_setup_text.getText().toString().equals("0.0MB")&&!my_setup_text.getText().toString().equals("正在计算...")){
            new AlertDialog.Builder(this).setTitle("")//设置对话框标题
                    .setMessage("清除当前缓存")//设置显示的内容
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                            FileUtils.clearCache();
                            // The label is set straight to the zero text instead of being measured
                            // again, so further taps are ignored until calculateCacheSize runs
                            // again.
                            my_setup_text.setText("0.0MB");
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消按钮
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }

            }).create().show();
        }

    }
    public void calculateCacheSize(){
        CacheSizeCalculateListener mOnCacheSizeCalculateListener = new CacheSizeCalculateListener() {
            @Override
            public void onCalculateFinished(long mCacheSize) {
                // The formatted size plus "MB" is the text that HuanCun later compares against its
                // zero and calculating strings.
                final String cacheSize = FileUtils.formatFileSize(mCacheSize, 3) + "MB";

                // called from the worker thread; the view must be touched on the UI thread
                runOnUiThread(() -> my_setup_text.setText(cacheSize));
            }
        };
        CaculateCacheSizeRunnable caculateCacheSizeRunnable = new CaculateCacheSizeRunnable(mOnCacheSizeCalculateListener);
        // A separate thread runs the size lookup so it stays off the UI thread.
        Thread initThread = new Thread(caculateCacheSizeRunnable);
        initThread.start();
    }
    interface CacheSizeCalculateListener{
        public void onCalculateFinished(long mCacheSize);
    }
    /**
     * Static, so the runnable holds no implicit reference to the activity; it keeps only the
     * listener, which captures the activity itself.
     */
    static class CaculateCacheSizeRunnable implements Runnable {
        CacheSizeCalculateListener listener;
        public CaculateCacheSizeRunnable(CacheSizeCalculateListener listener) {
            this.listener = listener;
        }
        @Override
        public void run() {
            long cacheSize = 0;
            try {
                // Any exception is printed and the size stays 0, so the listener is still called
                // once and reports zero.
                cacheSize = FileUtils.getCacheSize();
            } catch (Exception e) {
                e.printStackTrace();
            }

            listener.onCalculateFinished(cacheSize);
        }
    }
}
