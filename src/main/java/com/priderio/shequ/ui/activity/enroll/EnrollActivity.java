/*
 * Online enrollment screen: it takes the article title, article id and option from the launching
 * intent, shows the title and the stored address, prefills name and phone from the presenter's
 * profile request, and lets the user pick a time and submit. The submit click validates in a fixed
 * order, then passes the data to EnrollPresenter.getPersonal, whose outcome returns through the
 * View callbacks below.
 */
package com.priderio.shequ.ui.activity.enroll;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.priderio.shequ.R;
import com.priderio.shequ.bracelet.widget.DateTimeUtils;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.base.BaseMvpActivity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 在线报名
 */

public class EnrollActivity extends BaseMvpActivity<EnrollPresenter> implements EnrollContract.View {

    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.rl_enroll_time)
    RelativeLayout rl_enroll_time;

    @BindView(R.id.tx_enroll_time)
    TextView tx_enroll_time;

    @BindView(R.id.tx_enroll_matter)
    TextView tx_enroll_matter;

    @BindView(R.id.rl_enroll_address)
    RelativeLayout rl_enroll_address;
    @BindView(R.id.tx_enroll_address)
    TextView tx_enroll_address;

    @BindView(R.id.et_enroll_name)
    TextView et_enroll_name;
    @BindView(R.id.et_enroll_phone)
    TextView et_enroll_phone;

    @BindView(R.id.tx_enroll)
    TextView tx_enroll;

    /**
     * This is assigned in initData after the time row's click handler is registered, which is why
     * that handler checks it for null.
     */
    TimePickerView pvTime;
    private String article_id = "";
    private String Options = "";
    private String title = "";


    @Override
    protected EnrollPresenter createPresenter() {
        return new EnrollPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_enroll;
    }

    @Override
    protected void getIntent(Intent intent) {
        // getStringExtra returns null for an absent key, so title, article_id and Options can
        // become null here; the submit handler checks the last two.
        if (intent != null) {
            this.title = intent.getStringExtra("title");
            this.article_id = intent.getStringExtra("article_id");
            this.Options = intent.getStringExtra("Options");
        }
    }

    @Override
    protected void initListener() {
        mPresenter.getListInfo();
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.seedsay_tx));

        //去掉标题中的【】
        String title_matter = title.replaceAll("[\\【\\】]", "");
        tx_enroll_matter.setText(title_matter);
        rl_enroll_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The anchor view passed to show comes back as v in onTimeSelect, which is why
                // that callback can cast it to TextView.
                if (pvTime != null)
                    pvTime.show(tx_enroll_time);
            }
        });
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        // Calendar months are zero-based, so 0 here is January and 11 below is December; these two
        // calendars bound the selectable range.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 11, 28);
        // The picker shows year through minute with seconds hidden, and writes the choice back as
        // text through getTimes; the submit handler later parses that text.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(getTimes(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)//是否显示为对齐样式
                .setDividerColor(Color.DKGRAY)
                .setContentSize(16)
                .setDate(selectedDate)//默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();

        //显示地址
        String a_id = AppConfig.getHouseId();
        String address1 = AppConfig.getAddressInfo();
        String address = AppConfig.getResidentialQuarters();
        // The address is shown only when both parts are non-empty, with the residential quarter
        // first.
        if (!address.equals("") && !address1.equals("")) {
            tx_enroll_address.setText(address + address1);
        }


        tx_enroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String enroll_select = getResources().getString(R.string.enroll_select);

                long Y = 0;
                long N = 0;
                String Ytime = "";

                // Text still equal to R.string.enroll_select means no time was picked; Y and N
                // then stay 0, but that case is rejected before Y < N is checked.
                if (!tx_enroll_time.getText().toString().trim().equals(enroll_select)) {
                    Ytime = tx_enroll_time.getText().toString().trim();
                    // N is the cutoff from DateTimeUtils.getTomorrow(1); a picked time earlier
                    // than it gets the advance-booking message.
                    String Ntime = DateTimeUtils.getTomorrow(1);   //明天    提前一天预约
                    Y = DateTimeUtils.dateToLongone(Ytime);
                    N = DateTimeUtils.dateToLongtow(Ntime);
                }

                // Checks stop at the first failure, in this order: article id, picked time,
                // advance booking, option, house id.
                if (article_id == null) {
                    ToastUtil.toastLongMessage(getResources().getString(R.string.enroll_article_id));
                } else if (tx_enroll_time.getText().toString().trim().equals(getResources().getString(R.string.enroll_select))) {
                    ToastUtil.toastLongMessage(getResources().getString(R.string.enroll_tx_enroll_time));
                } else if (Y < N) {
                    ToastUtil.toastLongMessage("需提前一天预约办理");
                } else if (Options == null) {
                    ToastUtil.toastLongMessage(getResources().getString(R.string.enroll_options));
                } else if (TextUtils.isEmpty(a_id)) {
                    ToastUtil.toastLongMessage(getResources().getString(R.string.enroll_my_house_id));
                } else {
                    // article_id, Options and a_id must be decimal integer strings here, or
                    // Integer.parseInt throws NumberFormatException; m_id is always sent empty.
                    mPresenter.getPersonal(Integer.parseInt(article_id), Ytime, Integer.parseInt(Options), "", Integer.parseInt(a_id));
                }
            }
        });

    }


    /**
     * The minute-level pattern matches the columns enabled on the picker.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


    @Override
    public void success() {
        finish();
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void Name(String emp_name) {
        // Null or empty profile values are skipped, leaving the field's current text.
        if (!TextUtils.isEmpty(emp_name)) {
            this.et_enroll_name.setText(emp_name);  //姓名
        }
    }

    @Override
    public void Phone(String tre) {
        if (!TextUtils.isEmpty(tre)) {
            this.et_enroll_phone.setText(tre);    //电话号码
        }
    }
}
