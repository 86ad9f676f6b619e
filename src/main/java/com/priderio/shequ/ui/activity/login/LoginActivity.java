/*
 * Acts as the View half of an MVP pair with LoginPresenter for a WeChat-only login screen. Taps on
 * the agreement and privacy links and on the WeChat button go to the presenter, and the refuse
 * link closes the page. Sign-in happens in two phases: the WeChat button sends an auth request,
 * and each onResume hands over to the presenter once Constants.WECHAT_CODE holds a code. The
 * presenter then calls back here to open a web page or the bind-phone screen, or to finish.
 */
package com.priderio.shequ.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.shequ.Constants;
import com.priderio.shequ.R;
import com.priderio.shequ.ui.activity.WebActivity;
import com.priderio.shequ.ui.activity.bindPhone.BindPhoneActivity;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.base.BaseMvpActivity;
import com.lv.baselibs.utils.LogUtils;

/**
 * 未来社区登录页面
 *
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {
    /**
     * Used both as the request code and as the expected result code for BindPhoneActivity; see
     * onActivityResult.
     */
    private static final int BIND_PHONE_RESULT = 101;
    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;//用户协议
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;//隐私政策
    @BindView(R.id.cb_login_agreement)
    CheckBox cb_login_agreement;
    @BindView(R.id.bt_login_wechat)
    Button bt_login_wechat;
    @BindView(R.id.tv_login_refuse)
    TextView tv_login_refuse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        tv_user_agreement.setOnClickListener(this);
        tv_privacy_policy.setOnClickListener(this);
        bt_login_wechat.setOnClickListener(this);
        tv_login_refuse.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        AppConfig.exit(this);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_agreement://用户协议
                mPresenter.getAgreement();
                break;
            case R.id.tv_privacy_policy://隐私政策
                mPresenter.getPrivacyPolicy();
                break;
            case R.id.bt_login_wechat://微信登录
                mPresenter.wechatLogin();
                break;
            case R.id.tv_login_refuse://拒绝
                back();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void toWebActivity(String title, String content) {
        Bundle bundle = new Bundle();
        // The keys title and agreement carry the page heading and the text the presenter fetched.
        bundle.putString("title", title);
        bundle.putString("agreement", content);
        startActivity(WebActivity.class, bundle);
    }

    /**
     * Both checks read the same agreement CheckBox; the presenter's wechatLogin sends nothing
     * until it is ticked.
     */
    @Override
    public boolean isCheckBox() {
        return cb_login_agreement.isChecked();
    }

    @Override
    public boolean isCheck() {
        return cb_login_agreement.isChecked();
    }

    // This page signs in through WeChat alone: it has no phone, code or password field and no
    // code countdown.
    @Override
    public String getPhoneInfo() {
        return "";
    }

    @Override
    public String getVcodeInfo() {
        return "";
    }

    @Override
    public void startTimeCount() {
    }

    @Override
    public String getPwInfo() {
        return "";
    }

    @Override
    public void toBindPhoneActivity(String token, String userId) {
        Bundle bundle = new Bundle();
        // The token and user id from the login reply go to BindPhoneActivity under the keys
        // authorization and id, because the presenter stores no token until a phone is bound.
        bundle.putString("authorization", token);
        bundle.putString("id", userId);
        startActivityForResult(BindPhoneActivity.class, bundle, BIND_PHONE_RESULT);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i("wechatId", Constants.WECHAT_CODE);
        // Runs on every resume, including the return from WeChat; login clears WECHAT_CODE on
        // success and on failure, so a later resume does not send the same code again.
        if (!TextUtils.isEmpty(Constants.WECHAT_CODE)) {
            mPresenter.login();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login closes only when the bind screen also returns result code 101; any other result
        // leaves this screen open for another try.
        if (requestCode == BIND_PHONE_RESULT && resultCode == BIND_PHONE_RESULT) {
            finish();
        }
    }

    /**
     * Back follows the same path as the refuse link.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * 拒绝或返回
     */
    private void back() {
        // finish comes before MainActivity starts, so pressing back from MainActivity does not
        // return to this screen.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }
}
