/*
 * A screen for editing three daily goals: steps, consumption and mileage. It is prefilled from a
 * serialized MyMyBean passed in under the "userInfo" extra. Tapping the save text parses the three
 * fields into step, consume and mileage and hands them to BMyGoalPresenter.saveData. When the
 * presenter reports success, saveSuccess copies the same values into the bean, returns it to the
 * caller under result code UPDATE_RESULT and closes the screen.
 */
package com.priderio.shequ.bracelet.ui.activity.bracelentmygoal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.MyMyBean;
import com.lv.baselibs.base.BaseMvpActivity;
import com.lv.baselibs.utils.ToastUtils;

public class BMyGoalActivity extends BaseMvpActivity<BMyGoalPresenter> implements BMyGoalContract.View {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.top_status_bar_rl)
    RelativeLayout top_status_bar_rl;
    @BindView(R.id.tv_right_second)
    TextView tv_right_second;
    @BindView(R.id.et_step)
    EditText et_step;
    @BindView(R.id.et_consume)
    EditText et_consume;
    @BindView(R.id.et_mileage)
    EditText et_mileage;

    private MyMyBean userInfo;
    private final static int UPDATE_RESULT = 0x285;

    /**
     * These hold the last parsed values between the click and the later saveSuccess callback, so
     * the bean receives exactly what was sent.
     */
    private Integer step;
    private Integer consume;
    private Integer mileage;

    @Override
    protected void getIntent(Intent intent) {
        userInfo = (MyMyBean) intent.getSerializableExtra("userInfo");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_b_my_goal;
    }

    @Override
    protected void initView() {
        titlebar.setBackgroundResource(0);
        setTitle(getResources().getString(R.string.my_goal));
        top_status_bar_rl.setBackgroundResource(0);
        tv_right_second.setText(getResources().getString(R.string.save));
        tv_right_second.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        tv_right_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String et_step_str = et_step.getText().toString();
                if (TextUtils.isEmpty(et_step_str)) {
                    // An empty field is sent as 0.
                    step = 0;
                } else {
                    // Integer.valueOf throws NumberFormatException for text that is not a decimal
                    // int, such as "12a" or a value above 2147483647.
                    step = Integer.valueOf(et_step_str);
                }
                String et_consume_str = et_consume.getText().toString();
                if (TextUtils.isEmpty(et_consume_str)) {
                    consume = 0;
                } else {
                    consume = Integer.valueOf(et_consume_str);
                }
                String et_mileage_str = et_mileage.getText().toString();
                if (TextUtils.isEmpty(et_mileage_str)) {
                    mileage = 0;
                } else {
                    mileage = Integer.valueOf(et_mileage_str);
                }
                mPresenter.saveData(step, consume, mileage);
            }
        });
    }

    @Override
    protected void initData() {
        // With no bean passed in, the fields stay empty and the three values stay unset until a
        // save.
        if (userInfo != null) {
            step=userInfo.getStep();
            consume=userInfo.getConsume();
            mileage=userInfo.getMileage();
            // Appending "" turns the Integer into its decimal text, so a step of 8000 shows as
            // "8000".
            et_step.setText(step + "");
            et_consume.setText(consume + "");
            et_mileage.setText(mileage + "");
        }
    }

    @Override
    protected BMyGoalPresenter createPresenter() {
        return new BMyGoalPresenter();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void saveSuccess() {
        ToastUtils.showLong(getResources().getString(R.string.save_success));
        // With no bean passed in, nothing is copied and the result carries a null "userInfo".
        if (userInfo != null) {
            userInfo.setStep(step);
            userInfo.setConsume(consume);
            userInfo.setMileage(mileage);
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo",userInfo);
        intent.putExtras(bundle);
        // The caller receives UPDATE_RESULT (0x285) as the result code, not RESULT_OK.
        setResult(UPDATE_RESULT, intent);
        finish();
    }
}
