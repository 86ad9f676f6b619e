/*
 * Shows one sign-up's details and lets the user pick one of two payment types, pay, and later
 * confirm receipt. The sign_id extra read in initData keys every request: details are reloaded
 * through the presenter on each onResume, and the view callbacks write the title, image, address
 * and time range into widgets. A pay click sends sign_id and the chosen type. PayResult receives
 * an order string and runs the payment on a worker thread, which posts its result map back through
 * mHandler. The statuss and receive_status callbacks then decide which buttons show and what the
 * main button says and does.
 */
package com.priderio.shequ.ui.activity.profile;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.priderio.shequ.R;
import com.priderio.shequ.ui.activity.barn.utils.PayResult;
import com.priderio.shequ.utils.ImageLoad;
import com.lv.baselibs.base.BaseMvpActivity;

import java.util.Map;

public class ProfileActivity extends BaseMvpActivity<ProfilePresenter> implements ProfileContract.View {
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.iv_detailpay_img)
    ImageView iv_detailpay_img;
    @BindView(R.id.tx_detailpay_title)
    TextView tx_detailpay_title;
    @BindView(R.id.tx_detailpay_time)
    TextView tx_detailpay_time;
    @BindView(R.id.tx_detailpay_address)
    TextView tx_detailpay_address;
    @BindView(R.id.bt_detailpay_wx)
    RelativeLayout bt_detailpay_wx;
    @BindView(R.id.bt_detailpay_zfb)
    RelativeLayout bt_detailpay_zfb;
    @BindView(R.id.iv_deta_wx)
    ImageView iv_deta_wx;
    @BindView(R.id.iv_deta_ali)
    ImageView iv_deta_ali;
    @BindView(R.id.bt_detailpay_pay)
    Button bt_detailpay_pay;

    /**
     * Payment type sent with the pay request: 1 after the first selector is tapped, 2 after the
     * second. It starts at 1.
     */
    private int type = 1;
    /**
     * Held for start_time, which renders the range. It stays empty until end_time runs.
     */
    private String endtime = "";
    /**
     * Replaced in initData by the parsed "sign_id" extra, which must be a decimal integer string
     * for parseInt to succeed.
     */
    private int sign_id = 1;
    /**
     * Last value passed to statuss. receive_status reads it, so statuss must run first for
     * receive_status to act.
     */
    private int statusid = 0;
    private int receive_statusid = 3;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created with no Looper argument while the activity is built, so handleMessage runs on the
     * Looper of that thread, which is where payment results arrive.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultCode = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.e("resultCode",resultStatus+"//"+resultCode);
                    // Both branches only log; no widget or field changes after a payment.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Log.e("resultStatusif",resultStatus);
                    } else {
                        Log.e("resultStatuselse",resultStatus);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads details on every resume, using whatever sign_id holds at that moment, so
        // returning from another screen refreshes the display.
        mPresenter.getExercise(sign_id);
    }

    @Override
    protected void initData() {
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.deta_join_pay));
        sign_id = Integer.parseInt(getIntent().getStringExtra("sign_id"));
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detailpay;
    }

    @OnClick({R.id.bt_detailpay_wx, R.id.bt_detailpay_zfb, R.id.bt_detailpay_pay})
    public void onViewClicked(View view) {
        // The binding class wires these three ids to this method. The two selectors only swap
        // icons and set type; only the pay button sends a request.
        switch (view.getId()) {
            case R.id.bt_detailpay_wx:
                iv_deta_wx.setImageResource(R.mipmap.icon_check_circle_null);
                iv_deta_ali.setImageResource(R.mipmap.icon_check_circle_fill);
                type = 1;
                break;
            case R.id.bt_detailpay_zfb:
                type = 2;
                iv_deta_wx.setImageResource(R.mipmap.icon_check_circle_fill);
                iv_deta_ali.setImageResource(R.mipmap.icon_check_circle_null);
                break;
            case R.id.bt_detailpay_pay:
                // Uses the type chosen last, or 1 if no selector was tapped.
                mPresenter.getAppSignNow(sign_id, type);
                break;
        }
    }

    //title
    @Override
    public void title(String bean) {
        tx_detailpay_title.setText(bean);
    }

    //图片
    @Override
    public void image(String bean) {
        ImageLoad.loadNormalImage(bean, iv_detailpay_img, 0);
    }

    @Override
    public void sign_start_time(String bean) {

    }

    @Override
    public void sign_end_time(String bean) {

    }

    @Override
    public void address(String bean) {
        tx_detailpay_address.setText(bean);
    }

    @Override
    public void start_time(String bean) {
        // Renders start + "~" + endtime, so end_time must run first. For example,
        // end_time("18:00") followed by start_time("09:00") shows "09:00~18:00", while the reverse
        // order leaves the part after "~" empty.
        tx_detailpay_time.setText(bean + "~" + endtime);
    }

    /**
     * 获取结束时间
     *
     * @param bean
     */
    @Override
    public void end_time(String bean) {
        endtime = bean;
    }

    @Override
    public void Id(int bean) {

    }

    /**
     * 用订单信息发起支付宝支付
     *
     * @param bean
     */
    @Override
    public void PayResult(String bean) {
        final String orderInfo = bean;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ProfileActivity.this);
                // payV2 returns its result only when the payment flow ends, which is why it runs
                // on this new thread. The returned map is passed on unchanged as msg.obj.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // sendMessage moves the result onto mHandler's thread, where widgets may be
                // touched.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void activity_status(int signId) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void statuss(int bean) {
        statusid = bean;
        // Only status 1 shows the two selectors; other values leave their visibility as it was.
        if (statusid == 1) {
            bt_detailpay_wx.setVisibility(View.VISIBLE);
            bt_detailpay_zfb.setVisibility(View.VISIBLE);
        }
    }


    /**
     * receive_status:报名完成状态  1 可收货,2 已收货,3 不可收货
     *
     * @param bean
     */
    @Override
    public void receive_status(int bean) {
        receive_statusid = bean;
        // Acts only when the last statuss value was 2. The selectors are hidden and the button
        // reads 已报名, unless the receive status checks below override that text.
        if (statusid == 2) {
            bt_detailpay_wx.setVisibility(View.GONE);
            bt_detailpay_zfb.setVisibility(View.GONE);
            bt_detailpay_pay.setText("已报名");
            if (receive_statusid == 1) {
                bt_detailpay_pay.setText("收货");
                // This replaces the click listener the binding class installed, so a tap no longer
                // starts payment. Instead it confirms receipt and changes the button at once,
                // without waiting for the response.
                bt_detailpay_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getSignfo(sign_id);
                        bt_detailpay_pay.setText("已收货");
                        bt_detailpay_pay.setBackgroundColor(Color.parseColor("#B1B3B6"));
                    }
                });
            }
            if (receive_statusid == 2) {
                bt_detailpay_pay.setText("已收货");
                bt_detailpay_pay.setBackgroundColor(Color.parseColor("#B1B3B6"));
            }
        }
    }


}
