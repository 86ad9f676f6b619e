/*
 * Screen where the user types a phone number and a verification code to bind that phone to the
 * account whose id and authorization arrive in the launching Intent. Clicks go to the presenter.
 * The presenter calls back through the contract to read the two trimmed inputs, start the resend
 * countdown and close the screen. The countdown object is created in initData and reports each
 * tick and its end to this activity. The activity shows the remaining seconds on the get-code
 * button and keeps the button disabled until the count ends.
 */
package com.priderio.shequ.ui.activity.bindPhone;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.utils.CountDownTimerUtils;
import com.lv.baselibs.base.BaseMvpActivity;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenter> implements BindPhoneContract.View, View.OnClickListener, CountDownTimerUtils.CountDownTimerListener {

    /**
     * Both values are read in getIntent. id is passed to both presenter calls, and authorization
     * only to bindPhone.
     */
    private String authorization;
    private String id;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Set just before finishing, so the caller gets 101 instead of the default cancelled result
     * that a plain back press leaves.
     */
    private static final int BIND_PHONE_RESULT = 101;

    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_getvcode)
    TextView tv_getvcode;
    @BindView(R.id.et_vcode)
    EditText et_vcode;
    @BindView(R.id.bt_next)
    Button bt_next;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    protected void getIntent(Intent intent) {
        id = intent.getStringExtra("id");
        authorization = intent.getStringExtra("authorization");
    }

    @Override
    protected void initView() {
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.bindPhone));
    }

    @Override
    protected void initListener() {
        tv_getvcode.setOnClickListener(this);
        bt_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The guard keeps a single timer if initData runs again, and the listener is registered on
        // it each time.
        if (countDownTimerUtils == null) {
            // 60000 ms in total with a 1000 ms step, so the button counts down from about 60
            // seconds.
            countDownTimerUtils = new CountDownTimerUtils(60000, 1000);
        }
        countDownTimerUtils.setCountDownTimerListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getvcode:
                // The presenter validates the phone field first, and nothing is sent if that check
                // fails.
                mPresenter.getVcode(id);
                break;
            case R.id.bt_next:
                mPresenter.bindPhone(id,authorization);
                break;
        }
    }

    @Override
    public String getPhone() {
        return et_phone.getText().toString().trim();
    }

    @Override
    public String getVcode() {
        return et_vcode.getText().toString().trim();
    }

    @Override
    public void startTime() {
        // The timer is started only after the server accepts the code request, so a failed send
        // leaves the button enabled.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.start();
        }
    }

    @Override
    public void finishView() {
        countDownTimerUtils.onFinish();
        setResult(BIND_PHONE_RESULT);
        finish();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onTimeTickListener(long time) {
        // The milliseconds are divided down to whole seconds; for example, 59000 shows as "59  秒".
        // A tick of exactly 0 is skipped, and onTimeFinishListener restores the button instead.
        if (time != 0) {
            int i = (int) (time / 1000);
            // This check keeps a tick from touching the view field when that field is null.
            if (tv_getvcode != null) {
                tv_getvcode.setText(i + "  秒");
                tv_getvcode.setEnabled(false);
            }
        }
    }

    @Override
    public void onTimeFinishListener() {
        if (tv_getvcode != null) {
            tv_getvcode.setText(getResources().getString(R.string.get_vcode));
            tv_getvcode.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops further ticks before the finish step runs and the activity is
        // torn down.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils.onFinish();
        }
        super.onDestroy();
    }
}
