/*
 * Shows and edits a user's extra profile fields as an MVP view: the presenter fills the screen
 * through Birthday, Marriage, Education, Card_no, Service_unit and Positions, and reads it back
 * through the matching getters. Birthday is picked in a date dialog, marital status and education
 * in a bottom-sheet wheel built by showPickAreaDialog, and the other three are typed into edit
 * boxes. The wheel's current choice is kept in the model's default value, rewritten on every
 * scroll through onSelected, so the presenter's confirm calls run after the user has settled on a
 * value. The right title button hands off to the presenter, and Save closes the screen.
 */
package com.priderio.shequ.ui.activity.mymessage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.priderio.shequ.R;
import com.priderio.shequ.widget.PickValueView;
import com.lv.baselibs.base.BaseMvpActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Implements the pick view's listener so every wheel movement in showPickAreaDialog is reported
 * back to this activity.
 */
public class MyMessageActivity extends BaseMvpActivity<MyMessagePresenter> implements MyMessageContract.View, PickValueView.onSelectedChangeListener {

    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.tv_right_second)
    TextView tv_right_second;
    @BindView(R.id.my_message_sr)
    LinearLayout sr;
    @BindView(R.id.my_message_hyzt)
    LinearLayout hyzt;
    @BindView(R.id.my_message_whcd)
    LinearLayout whcd;
    @BindView(R.id.my_message_sfzhm)
    LinearLayout sfzhm;
    @BindView(R.id.my_message_dwmc)
    LinearLayout dwmc;
    @BindView(R.id.my_message_zy)
    LinearLayout zy;
    @BindView(R.id.my_message_text_sr)
    TextView my_message_text_sr;
    @BindView(R.id.my_message_text_hxzt)
    TextView my_message_text_hxzt;
    @BindView(R.id.my_message_text_whcd)
    TextView my_message_text_whcd;
    @BindView(R.id.my_message_text_sfzhm)
    EditText my_message_text_sfzhm;
    @BindView(R.id.my_message_text_dwmc)
    EditText my_message_text_dwmc;
    @BindView(R.id.my_message_text_zy)
    EditText my_message_text_zy;

    /**
     * Holds the birthday string last passed to Birthday.
     */
    private String birt;
    /**
     * The bottom sheet from the most recent showPickAreaDialog call; the confirm handler dismisses
     * whichever dialog this field points to when it is tapped.
     */
    private Dialog dialog;
    @Override
    protected MyMessagePresenter createPresenter() {
        return new MyMessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    /**
     * Asks the presenter for the profile data when the base class runs its listener setup step.
     */
    @Override
    protected void initListener() {
        mPresenter.getListInfo();

    }

    @Override
    protected void initData() {
        // Colours the title bar, sets the title and turns the second right-hand text into the
        // button that onViewClicked routes to the presenter's getuser call.
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.my_my_qtxx));
        tv_right_second.setVisibility(View.VISIBLE);
        tv_right_second.setText(R.string.fan_h);
    }

    @Override
    protected void initView() {

    }

    /**
     * Routes taps from the bound rows. The position row is bound here but has no case, so its tap
     * falls to default and does nothing; its edit box takes input directly.
     */
    @OnClick({R.id.tv_right_second, R.id.my_message_sr, R.id.my_message_hyzt, R.id.my_message_whcd, R.id.my_message_zy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_second:
                mPresenter.getuser();
                break;
            case R.id.my_message_sr:
                riqi();
                break;
            case R.id.my_message_hyzt:
                mPresenter.getHunYinList();
                break;
            case R.id.my_message_whcd:
                mPresenter.getCommunityList();
                break;
            default:
                break;
        }
    }

    @Override
    protected void getIntent(Intent data) {

    }

    @Override
    public void showError(String msg) {

    }



    /**
     * Only the text is updated; the date dialog seeds itself from the model's birthday, not from
     * this value.
     */
    @Override
    public void Birthday(String sr) {
        birt=sr;
        my_message_text_sr.setText(sr);
    }

    @Override
    public void Marriage(String hy) {
        my_message_text_hxzt.setText(hy);

    }

    @Override
    public void Education(String wh) {
        my_message_text_whcd.setText(wh);
    }

    /**
     * Expects non-null text. For an empty string the hint is set and the box is left empty, so the
     * prompt shows.
     */
    @Override
    public void Card_no(String card) {
        if (card.equals("")) {
            my_message_text_sfzhm.setHint(getResources().getString(R.string.my_message_qsrsfzhm));
        }
        my_message_text_sfzhm.setText(card);


    }

    /**
     * Same empty-string hint rule as Card_no, applied to the employer box.
     */
    @Override
    public void Service_unit(String servic) {
        if (servic.equals("")) {
            my_message_text_dwmc.setHint(getResources().getString(R.string.my_message_qsrdwmc));
        }
        my_message_text_dwmc.setText(servic);

    }

    /**
     * Same empty-string hint rule as Card_no, applied to the position box.
     */
    @Override
    public void Positions(String zy) {
        if (zy.equals("")) {
            my_message_text_zy.setHint(getResources().getString(R.string.my_message_zy));
        }
        my_message_text_zy.setText(zy);

    }

    @Override
    public void Save() {
        finish();
    }

    /**
     * Each text getter trims surrounding whitespace before the presenter sends it.
     */
    @Override
    public String getBirthday() {
        return my_message_text_sr.getText().toString().trim();
    }

    @Override
    public String getCard_no() {
        return my_message_text_sfzhm.getText().toString().trim();
    }

    /**
     * Compares the education text with ten fixed labels, and each match sets its own variable to
     * the label's 1-based position. One text can equal only one label, so the sum is that
     * position: the seventh label gives 0+…+7+…+0 = 7. Text matching none, such as an empty field,
     * gives 0.
     */
    @Override
    public Integer getEducation() {
        int Wh1=0;
        int Wh2=0;
        int Wh3=0;
        int Wh4=0;
        int Wh5=0;
        int Wh6=0;
        int Wh7=0;
        int Wh8=0;
        int Wh9=0;
        int Wh10=0;
        if (my_message_text_whcd.getText().toString().trim().equals("小学"))
        {
            Wh1=1;
        }
        if (my_message_text_whcd.getText().toString().trim().equals("初中"))
        {
            Wh2=2;
        }
        if (my_message_text_whcd.getText().toString().trim().equals("高中"))
        {
            Wh3=3;
        }
        if (my_message_text_whcd.getText().toString().trim().equals("中专"))
        {
            Wh4=4;
        }
        if (my_message_text_whcd.getText().toString().trim().equals("技校"))
        {
            Wh5=5;
        }
        if (my_message_text_whcd.getText().toString().trim().equals("专科"))
        {
            Wh6=6;
        }
        if (my_message_text_whcd.getText().toString().trim().equals("本科"))
        {
            Wh7=7;
        }
        if (my_message_text_whcd.getText().toString().trim().equals("研究生"))
        {
            Wh8=8;
        }
        if (my_message_text_whcd.getText().toString().trim().equals("硕士"))
        {
            Wh9=9;
        }
        if (my_message_text_whcd.getText().toString().trim().equals("博士"))
        {
            Wh10=10;
        }
        // 至多一项匹配，和即为对应的编号
        return  (Wh1+Wh2+Wh3+Wh4+Wh5+Wh6+Wh7+Wh8+Wh9+Wh10);
    }

    @Override
    public String getService_unit() {
        return my_message_text_dwmc.getText().toString().trim();
    }

    @Override
    public String getPositions() {
        return my_message_text_zy.getText().toString().trim();
    }

    /**
     * Same scheme with three labels: the first gives 1, the second 2, the third 3, and anything
     * else 0.
     */
    @Override
    public Integer getMarriage() {
        int Hx1=0;
        int Hx2=0;
        int Hx3=0;

        if (my_message_text_hxzt.getText().toString().trim().equals("已婚"))
        {Hx1=1;}
        if (my_message_text_hxzt.getText().toString().trim().equals("未婚"))
        {Hx2=2;}
        if (my_message_text_hxzt.getText().toString().trim().equals("不详"))
        {Hx3=3;}

        return (Hx1+Hx2+Hx3);
    }

    /**
     * Builds a full-width dialog anchored to the bottom that holds a value wheel; a null list
     * shows nothing. tag picks the confirm action: 1 calls setCommunityInfo, 2 calls
     * setHunYinInfo, and any other value only closes the dialog.
     */
    @Override
    public void showPickAreaDialog(String[] areaList, String defaultValue, final int tag, String name) {
        if (areaList != null) {
            // Seeds the model's default value with the preselected entry, so confirming without
            // scrolling still leaves a value in the model.
            mPresenter.getModel().setDefaultValue(defaultValue);
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_pick_view, null);
            PickValueView pickView = view.findViewById(R.id.pv_info_pick);
            TextView pickTv = view.findViewById(R.id.tv_pick);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(name);
            pickView.setOnSelectedChangeListener(this);
            pickTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (tag) {
                        case 1:
                            mPresenter.setCommunityInfo();
                            break;
                        case 2:
                            mPresenter.setHunYinInfo();
                            break;
                        default:
                            break;
                    }
                    // Reads the field at click time, so it dismisses the most recently shown
                    // dialog.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            pickView.setValueData(areaList, defaultValue);
            dialog.setContentView(view);
            // The view's layout params exist only after setContentView has attached it; widening
            // them to the screen width makes the sheet span the display.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = getResources().getDisplayMetrics().widthPixels;
            view.setLayoutParams(lp);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
            dialog.show();
        }
    }

    @Override
    public void setWenHua(String equeation) {
        my_message_text_whcd.setText(equeation);
    }

    @Override
    public void setHunYin(String marriage) {
        my_message_text_hxzt.setText(marriage);
    }

    /**
     * Called as the wheel moves. Only the first value is kept, stored as the model's default
     * value, which the model's setWenHuaId and setHunYinId match by name.
     */
    @Override
    public void onSelected(PickValueView pickView, Object value, Object value1, Object value2) {
        mPresenter.getModel().setDefaultValue(value.toString());
    }

    /**
     * Opens a date dialog seeded from the model's birthday when it is present, otherwise from
     * today. On confirm it writes the chosen date into the birthday text only; the presenter picks
     * it up later through getBirthday.
     */
    private void riqi() {
        final LinearLayout layout;// 布局
        final DatePicker datePicker;// 日期对象
        AlertDialog.Builder ad = new AlertDialog.Builder(MyMessageActivity.this);
        layout = (LinearLayout) getLayoutInflater().inflate(R.layout.date_picker, null);
        //获取日期对象
        datePicker = (DatePicker) layout.findViewById(R.id.date_picker);
        //不显示日历视图
        datePicker.setCalendarViewShown(false);
        //datePicker设置初始日期
        String birthday = mPresenter.getModel().getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            GregorianCalendar calendar = new GregorianCalendar();

            // Birthday strings are expected as dash-separated year, month and day, the same
            // pattern the confirm button writes.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = sdf.parse(birthday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar.setTime(date);
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        } else {
            // With no stored birthday the picker opens on the current date.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        }
        ad.setView(layout);
        ad.setTitle("设置日期信息");


        //点击确定按钮
        ad.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                StringBuffer sb = new StringBuffer();
                // DatePicker months are zero-based, so one is added, and the pattern pads month
                // and day to two digits: month index 0 and day 5 become 01 and 05.
                sb.append(String.format("%d-%02d-%02d",
                        datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
                my_message_text_sr.setText(sb);
                // Closes the date dialog once the text is set.
                dialog.cancel();
            }
        });

        ad.create().show();
    }

}
