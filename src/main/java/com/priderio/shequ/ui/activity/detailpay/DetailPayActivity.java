/*
 * Fetches an activity's details and lets the user pay its fee. initData requests the details for
 * the activity id, and the presenter answers through the View callbacks, which fill the title,
 * image, address and time line and disable the pay button once the activity has ended. Pressing
 * pay hands the activity id and the pay type to the presenter's getAppSignNow. An Alipay order
 * string comes back through PayResult; it is paid on a worker thread and its result reaches paid()
 * through payHandler. A WeChat result is read from the shared Constants.WX_PAY when the screen
 * resumes.
 */
package com.priderio.shequ.ui.activity.detailpay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lv.baselibs.base.BaseMvpActivity;
import com.lv.baselibs.utils.ToastUtils;
import com.priderio.shequ.Constants;
import com.priderio.shequ.R;
import com.priderio.shequ.ui.activity.barn.utils.PayResult;
import com.priderio.shequ.utils.ImageLoad;
import com.priderio.shequ.wxapi.WXPayEntryActivity;

import java.util.Map;

/**
 * Joins a community activity that has a fee: shows the activity (extra "activity_id") and its fee
 * (extra "activity_amount"), and pays it with WeChat (type 1, the default) or Alipay (type 2).
 * The screen closes once the payment went through.
 */
public class DetailPayActivity extends BaseMvpActivity<DetailPayPresenter> implements DetailPayContract.View, View.OnClickListener {
    /**
     * Tags the message posted by the Alipay worker thread, so handleMessage ignores any message
     * with another what.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int STATUS_ENDED = 2;

    private RelativeLayout titlebar;
    private ImageView iv_detailpay_img;
    private TextView tx_detailpay_title;
    private TextView tx_detailpay_time;
    private TextView tx_detailpay_address;
    private ImageView iv_deta_wx;
    private ImageView iv_deta_ali;
    private Button bt_detailpay_pay;

    private int activityId;
    private String amount;
    /**
     * The pay type sent with the pay request: 1 for WeChat, 2 for Alipay. It stays 1 unless the
     * Alipay row is tapped.
     */
    private int type = 1;
    /**
     * Holds the end time until start_time arrives. It starts as "" so that a start time arriving
     * first still shows as "start~".
     */
    private String endTime = "";
    /** Set while a WeChat payment started here is under way. */
    private boolean wxPaying;

    @SuppressLint("HandlerLeak")
    private final Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Only a result status of "9000" counts as paid. Any other status shows the
                // unfinished toast and keeps the screen open.
                paid(TextUtils.equals(payResult.getResultStatus(), "9000"));
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detailpay;
    }

    @Override
    protected DetailPayPresenter createPresenter() {
        return new DetailPayPresenter();
    }

    @Override
    protected void getIntent(Intent intent) {
        try {
            // parseInt throws NumberFormatException for a missing extra (null) as well as for
            // non-numeric text. Either way the id falls back to 0, and initData then requests that
            // id.
            activityId = Integer.parseInt(intent.getStringExtra("activity_id"));
        } catch (NumberFormatException e) {
            activityId = 0;
        }
        amount = intent.getStringExtra("activity_amount");
    }

    @Override
    protected void initView() {
        titlebar = findViewById(R.id.titlebar);
        iv_detailpay_img = findViewById(R.id.iv_detailpay_img);
        tx_detailpay_title = findViewById(R.id.tx_detailpay_title);
        tx_detailpay_time = findViewById(R.id.tx_detailpay_time);
        tx_detailpay_address = findViewById(R.id.tx_detailpay_address);
        iv_deta_wx = findViewById(R.id.iv_deta_wx);
        iv_deta_ali = findViewById(R.id.iv_deta_ali);
        bt_detailpay_pay = findViewById(R.id.bt_detailpay_pay);
        findViewById(R.id.bt_detailpay_wx).setVisibility(View.VISIBLE);
        findViewById(R.id.bt_detailpay_zfb).setVisibility(View.VISIBLE);
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.deta_join_pay));
        // Without an amount extra, the button keeps the text from the layout.
        if (!TextUtils.isEmpty(amount)) {
            bt_detailpay_pay.setText("立即支付 ¥" + amount);
        }
    }

    @Override
    protected void initData() {
        mPresenter.getExercise(activityId);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.bt_detailpay_wx).setOnClickListener(this);
        findViewById(R.id.bt_detailpay_zfb).setOnClickListener(this);
        bt_detailpay_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_detailpay_wx:
                // The same choice marks as on the sign-up payment screen (ProfileActivity).
                iv_deta_wx.setImageResource(R.mipmap.icon_check_circle_null);
                iv_deta_ali.setImageResource(R.mipmap.icon_check_circle_fill);
                type = 1;
                break;
            case R.id.bt_detailpay_zfb:
                iv_deta_wx.setImageResource(R.mipmap.icon_check_circle_fill);
                iv_deta_ali.setImageResource(R.mipmap.icon_check_circle_null);
                type = 2;
                break;
            case R.id.bt_detailpay_pay:
                // startPay must run before the request. It clears WX_PAY so that a value left over
                // from an earlier payment is not taken as this payment's result on the next
                // onResume.
                startPay();
                mPresenter.getAppSignNow(activityId, type);
                break;
            default:
                break;
        }
    }

    /** A WeChat payment reports back through WXPayEntryActivity, read on return here. */
    private void startPay() {
        wxPaying = type == 1;
        if (wxPaying) {
            Constants.WX_PAY = "";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // wxPaying is cleared at once, so the same PAID value is acted on only once. Alipay
        // payments leave wxPaying false and report through payHandler instead.
        if (wxPaying && WXPayEntryActivity.PAID.equals(Constants.WX_PAY)) {
            wxPaying = false;
            paid(true);
        }
    }

    private void paid(boolean success) {
        if (success) {
            ToastUtils.showLong("支付成功");
            finish();
        } else {
            ToastUtils.showLong("支付未完成");
        }
    }

    @Override
    public void activity_status(Integer status) {
        // 0 not started, 1 running, 2 ended: an ended activity cannot be joined.
        if (status != null && status == STATUS_ENDED) {
            bt_detailpay_pay.setEnabled(false);
            bt_detailpay_pay.setText("活动已结束");
        }
    }

    @Override
    public void address(String address) {
        tx_detailpay_address.setText(address);
    }

    @Override
    public void end_time(String endTime) {
        // A null end time becomes "", so the time line never shows "null".
        this.endTime = endTime == null ? "" : endTime;
    }

    @Override
    public void Id(Integer id) {
        if (id != null) {
            // The id from the server replaces the one from the intent, and it is the id that the
            // pay request sends.
            activityId = id;
        }
    }

    @Override
    public void image(String image) {
        ImageLoad.loadNormalImage(image, iv_detailpay_img, 0);
    }

    @Override
    public void sign_end_time(String signEndTime) {
        // The layout (shared with the sign-up payment screen) shows no sign-up window.
    }

    @Override
    public void sign_start_time(String signStartTime) {
        // See sign_end_time.
    }

    @Override
    public void start_time(String startTime) {
        // The presenter hands over end_time before start_time.
        tx_detailpay_time.setText(startTime + "~" + endTime);
    }

    @Override
    public void title(String title) {
        tx_detailpay_title.setText(title);
    }

    /** Pays the Alipay order on a worker thread (payV2 blocks) and reports back on the main thread. */
    @Override
    public void PayResult(String orderInfo) {
        new Thread(() -> {
            // The result map travels as msg.obj and is cast back in handleMessage.
            Map<String, String> result = new PayTask(DetailPayActivity.this).payV2(orderInfo, true);
            payHandler.sendMessage(payHandler.obtainMessage(SDK_PAY_FLAG, result));
        }).start();
    }

    /** Code 3002: the sign-up is done and there is nothing to pay. */
    @Override
    public void PayResultinfo(Object data) {
        ToastUtils.showLong("报名成功");
        finish();
    }
}
