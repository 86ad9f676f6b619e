/*
 * A prompt screen with a confirm button and a cancel button. initData colours the bound title bar,
 * sets the sqkt title, creates and registers a WeChat API object, and then attaches the two button
 * listeners. Confirm shows a long toast and closes the screen; cancel just closes it. The api
 * field is assigned only in initData.
 */
package com.priderio.shequ.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.shequ.MyApp;
import com.priderio.shequ.R;
import com.lv.baselibs.base.BaseActivity;
import com.lv.baselibs.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@SuppressLint("NonConstantResourceId")
public class TiShiActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.tv_right_second)
    TextView tv_right_second;
    @BindView(R.id.bt_tishi_true)
    Button bt_tishi_true;
    @BindView(R.id.bt_tishi_false)
    Button bt_tishi_false;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_tishi;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.sqkt));


        // The true argument enables the SDK's signature check. Both this call and registerApp must
        // use the same app id.
        api = WXAPIFactory.createWXAPI(MyApp.getContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");//将应用的appId注册到微信

        bt_tishi_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is sent here; the toast is the only effect before the screen closes.
                ToastUtils.showLong("已提交申请");
                finish();

            }
        });

        bt_tishi_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

}
