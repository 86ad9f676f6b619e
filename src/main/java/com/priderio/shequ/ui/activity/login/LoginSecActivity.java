/*
 * Runs the second login screen in two modes, SMS code and account password, switched by isPwLogin.
 * Each text change asks LoginSecPresenter whether the login button may be enabled, and clicks go
 * through onClick to presenter calls. The presenter answers through the LoginContract.View
 * methods, which read the fields, start the countdown, open web pages or the bind-phone screen, or
 * finish. Back press leaves password mode first and otherwise restarts at MainActivity.
 */
package com.priderio.shequ.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.shequ.Constants;
import com.priderio.shequ.R;
import com.priderio.shequ.ui.activity.WebActivity;
import com.priderio.shequ.ui.activity.bindPhone.BindPhoneActivity;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.priderio.shequ.utils.CountDownTimerUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.app.AppManager;
import com.lv.baselibs.base.BaseMvpActivity;
import com.lv.baselibs.utils.LogUtils;

public class LoginSecActivity extends BaseMvpActivity<LoginSecPresenter>
        implements LoginContract.View, View.OnClickListener, CountDownTimerUtils.CountDownTimerListener {

    /**
     * Created in initListener with 60 000 ms and 1 000 ms arguments; it is null until then, which
     * startTimeCount and onDestroy check for.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;

    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;

    @BindView(R.id.iv_login_wechat)
    ImageView iv_login_wechat;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.tv_getvcode)
    TextView tv_getvcode;

    @BindView(R.id.et_vcode)
    EditText et_vcode;

    //登录按钮
    @BindView(R.id.bt_login)
    Button bt_login;

    //标题内容区域
    @BindView(R.id.top_status_bar_rl)
    RelativeLayout top_status_bar_rl;

    //账号密码登录按钮
    @BindView(R.id.tv_pw_login)
    TextView tv_pw_login;

    //登录标题
    @BindView(R.id.tv_login_title)
    TextView tv_login_title;

    //登录描述
    @BindView(R.id.tv_login_sec_title)
    TextView tv_login_sec_title;

    //验证码布局
    @BindView(R.id.til_vcode_all)
    TextInputLayout til_vcode_all;

    //密码布局
    @BindView(R.id.til_pw_all)
    TextInputLayout til_pw_all;

    //密码输入框
    @BindView(R.id.et_pw)
    EditText et_pw;

    @BindView(R.id.cb_login_agreement)
    CheckBox cb_login_agreement;

    private static final int LOGIN_BACK_CODE = 6789;

    /**
     * Used both as the request code for BindPhoneActivity and as the result code onActivityResult
     * expects back from it.
     */
    private static final int BIND_PHONE_RESULT = 101;


    /**
     * False means SMS code mode and true means password mode; setLoginUi flips it, and onClick and
     * the text watcher read it to pick the login call and the enable check.
     */
    private boolean isPwLogin = false;

    @Override
    protected void onDestroy() {
        // Cancels the countdown and then calls its onFinish directly before the activity is torn
        // down.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils.onFinish();
        }
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        // The null check keeps a single timer instance if initListener is called more than once.
        if (countDownTimerUtils == null) {
            countDownTimerUtils = new CountDownTimerUtils(60 * 1000, 1000);
        }
        countDownTimerUtils.setCountDownTimerListener(this);
        top_status_bar_rl.setBackgroundColor(Color.WHITE);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Re-evaluated on each edit in any of the three fields; the current mode is passed
                // so the presenter can judge the matching set of inputs.
                bt_login.setEnabled(mPresenter.checkIsEnabled(isPwLogin));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        et_phone.addTextChangedListener(watcher);
        et_vcode.addTextChangedListener(watcher);
        et_pw.addTextChangedListener(watcher);
        tv_user_agreement.setOnClickListener(this::onClick);
        tv_privacy_policy.setOnClickListener(this::onClick);
        iv_login_wechat.setOnClickListener(this::onClick);
        tv_getvcode.setOnClickListener(this::onClick);
        bt_login.setOnClickListener(this::onClick);
        tv_pw_login.setOnClickListener(this::onClick);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        AppConfig.exit(this);

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_second;
    }

    @Override
    protected LoginSecPresenter createPresenter() {
        return new LoginSecPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                mPresenter.getAgreement();
                break;
            case R.id.tv_privacy_policy:
                mPresenter.getPrivacyPolicy();
                break;
            case R.id.tv_pw_login:
                setLoginUi();
                break;
            case R.id.iv_login_wechat:
                mPresenter.wechatLogin();
                break;
            case R.id.tv_getvcode:
                mPresenter.getVcode();
                break;
            case R.id.bt_login:
                // The button's action follows the mode set by setLoginUi, so switching modes
                // changes which presenter call a tap makes.
                if (!isPwLogin) {
                    mPresenter.accountLogin();
                } else {
                    mPresenter.pwLogin();
                }
                break;
        }
    }

    /**
     * 设置登录ui
     */
    private void setLoginUi() {
        // All three inputs are cleared before the flag flips, so text typed in one mode never
        // carries over into the other.
        et_phone.setText("");
        et_vcode.setText("");
        et_pw.setText("");
        isPwLogin = !isPwLogin;
        if (isPwLogin) {
            tv_login_title.setText(getResources().getString(R.string.account_password_login));
            // INVISIBLE keeps the space of the subtitle and the get-code button in the layout,
            // while the code input is removed with GONE and the password input takes its place.
            tv_login_sec_title.setVisibility(View.INVISIBLE);
            tv_getvcode.setVisibility(View.INVISIBLE);
            til_vcode_all.setVisibility(View.GONE);
            til_pw_all.setVisibility(View.VISIBLE);
            tv_pw_login.setText(getResources().getString(R.string.mobile_quick_login));
        } else {
            tv_login_title.setText(getResources().getString(R.string.mobile_quick_login));
            tv_login_sec_title.setVisibility(View.VISIBLE);
            tv_getvcode.setVisibility(View.VISIBLE);
            til_vcode_all.setVisibility(View.VISIBLE);
            til_pw_all.setVisibility(View.GONE);
            tv_pw_login.setText(getResources().getString(R.string.account_login));
        }
    }

    @Override
    public void toWebActivity(String title, String agreement) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("agreement", agreement);
        startActivity(WebActivity.class, bundle);
    }

    @Override
    public boolean isCheckBox() {
        return cb_login_agreement.isChecked();
    }

    @Override
    public boolean isCheck() {
        return cb_login_agreement.isChecked();
    }

    @Override
    public void toBindPhoneActivity(String token, String bindCode) {
        Bundle bundle = new Bundle();
        // The token travels under the key "authorization" and bindCode under "id"; the request
        // code lets onActivityResult recognise the return.
        bundle.putString("authorization", token);
        bundle.putString("id", bindCode);
        startActivityForResult(BindPhoneActivity.class, bundle, BIND_PHONE_RESULT);
    }

    @Override
    public void finishView() {
        // Returns result code 711 to whichever activity started this one for a result.
        setResult(711);
        finish();
    }

    @Override
    public String getPhoneInfo() {
        return et_phone.getText().toString();
    }

    @Override
    public String getVcodeInfo() {
        return et_vcode.getText().toString();
    }

    @Override
    public void startTimeCount() {

        // Disables the get-code button while the countdown runs, and onTimeFinishListener turns it
        // back on; nothing happens before initListener has created the timer.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.start();
            tv_getvcode.setEnabled(false);
        }
    }

    @Override
    public String getPwInfo() {
        return et_pw.getText().toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Constants.WECHAT_CODE is shared static state set outside this screen; while it is
        // non-empty, every resume triggers the presenter's login call.
        LogUtils.i("wechatId", Constants.WECHAT_CODE);
        if (!TextUtils.isEmpty(Constants.WECHAT_CODE)) {

            mPresenter.login();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only when the screen started by toBindPhoneActivity answers with the same code,
        // 101; any other result keeps this screen open.
        if (requestCode == BIND_PHONE_RESULT && resultCode == BIND_PHONE_RESULT)
            finish();

    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // In password mode, back only switches to code mode; in code mode it closes every activity
        // held by AppManager and starts MainActivity fresh.
        if (isPwLogin) {
            setLoginUi();
        } else {
            AppManager.getInstance().finishAllActivity();
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void onTimeTickListener(long millisUntilFinished) {
        // A zero remainder is ignored; otherwise the milliseconds are truncated to whole seconds,
        // so 59 500 ms shows as 59.
        if (millisUntilFinished != 0) {
            int time = (int) (millisUntilFinished / 1000);
            // The null check covers ticks that arrive after the view fields have been cleared by
            // unbinding.
            if (tv_getvcode != null) {
                tv_getvcode.setText(time + "  秒");
            }
        }
    }

    @Override
    public void onTimeFinishListener() {
        // Restores the get-code label and re-enables the button that startTimeCount disabled.
        if (tv_getvcode != null) {
            tv_getvcode.setText(getResources().getString(R.string.get_vcode));
            tv_getvcode.setEnabled(true);
        }
    }
}
