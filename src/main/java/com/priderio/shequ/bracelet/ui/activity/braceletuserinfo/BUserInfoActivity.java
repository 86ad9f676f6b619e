/*
 * Shows and edits the bracelet wearer's profile. Gender and birthday come read-only from the
 * MyMyBean passed as "userInfo", while height and weight are editable. Saving parses both inputs
 * and sends them to the presenter. When the presenter reports success through saveSuccess, the
 * bean is updated, returned as the activity result, and the screen closes. A bracelet result
 * listener handles user-parameter results on a worker thread and posts height and weight to a
 * main-thread Handler, which writes them into the inputs.
 */
package com.priderio.shequ.bracelet.ui.activity.braceletuserinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bracelet.ui.activity.bracelentmygoal.BMyGoalContract;
import com.priderio.shequ.bracelet.ui.activity.bracelentmygoal.BMyGoalPresenter;
import com.lv.baselibs.base.BaseMvpActivity;
import com.lv.baselibs.utils.ToastUtils;
import com.tjdL4.tjdmain.L4M;
import com.tjdL4.tjdmain.contr.BrltUserParaSet;

public class BUserInfoActivity extends BaseMvpActivity<BMyGoalPresenter> implements BMyGoalContract.View {
    /**
     * Message codes for the handler, where each code selects which input receives the message
     * text.
     */
    private static final int UPDATE_HEIGHT_INFO = 114;
    /**
     * Result code passed to setResult on a successful save.
     */
    private static final int UPDATE_RESULT = 645;
    private static final int UPDATE_WEIGHT_INFO = 113;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.top_status_bar_rl)
    RelativeLayout top_status_bar_rl;
    @BindView(R.id.tv_b_user_info_gender)
    TextView tv_b_user_info_gender;
    /**
     * These two fields are EditText inputs despite the tv_ prefix.
     */
    @BindView(R.id.et_b_user_info_height)
    EditText tv_b_user_info_height;
    @BindView(R.id.et_b_user_info_weight)
    EditText tv_b_user_info_weight;
    @BindView(R.id.tv_b_user_info_birthday)
    TextView tv_b_user_info_birthday;
    @BindView(R.id.tv_right_second)
    TextView tv_right_second;
    private MyMyBean user_info;
    private String TAG = "BUserInfoActivity";
    /**
     * Boxed so that an absent value stays null; initListener treats null as 0.
     */
    private Integer gender;
    private String birthday;
    /**
     * Written by the save click and by the listener thread; saveSuccess copies whatever values
     * they hold last into the bean.
     */
    private int height = 0;
    private int weight= 0;


    @Override
    protected void getIntent(Intent mIntent) {
        // Reads the activity's own launch intent, not the parameter.
        user_info = (MyMyBean) getIntent().getSerializableExtra("userInfo");
    }

    @Override
    protected void initView() {

        titlebar.setBackgroundResource(0);
        setTitle(getResources().getString(R.string.user_info));
        top_status_bar_rl.setBackgroundResource(0);
        tv_right_second.setText(getResources().getString(R.string.save));
        tv_right_second.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initListener() {
        // Code 1 shows the man string and 2 the woman string; null, 0 or any other code shows
        // empty text.
        switch (gender == null ? 0 : gender) {
            case 1:
                tv_b_user_info_gender.setText(getResources().getString(R.string.man));
                break;
            case 2:
                tv_b_user_info_gender.setText(getResources().getString(R.string.woman));
                break;
            default:
                tv_b_user_info_gender.setText("");
                break;
        }

        tv_b_user_info_birthday.setText(birthday);
        // Fills the height and weight inputs from the bean as text; for example, height 170
        // becomes "170".
        getBraceletBasicInfo();

        tv_right_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String weightstr = tv_b_user_info_weight.getText().toString();
                String heightstr =  tv_b_user_info_height.getText().toString();
                // A blank input is saved as 0; otherwise the text is parsed as a base-10 integer,
                // so "65" becomes 65. Results go into the fields so that saveSuccess can copy
                // them.
                if( TextUtils.isEmpty(weightstr))
                {weight = 0;}
                else
                    weight = Integer.valueOf(weightstr);
                if(TextUtils.isEmpty(heightstr))
                {height = 0;}
                else
                height = Integer.valueOf(heightstr);
                // Weight is passed first, then height.
                mPresenter.saveUserInfo(weight,height);
            }
        });

    }

    private void getBraceletBasicInfo() {
        tv_b_user_info_height.setText("" + user_info.getHeight());
        tv_b_user_info_weight.setText("" + user_info.getWeight());

    }


    @Override
    protected void initData() {
        // Without a bean, gender and birthday stay null.
        if (user_info != null) {
            gender = user_info.getGender();
            birthday = user_info.getBirthday();
        }
    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_b_userinfo;
    }

    @Override
    protected BMyGoalPresenter createPresenter() {
        return new BMyGoalPresenter();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    protected void onDestroy() {
        // Once the handler is cleared, the listener thread's null checks skip posting after the
        // activity is destroyed.
        handler = null;
        super.onDestroy();
    }

    //----------------------------View----------------------
    @Override
    public void saveSuccess() {
        ToastUtils.showLong(getResources().getString(R.string.save_success));
        // Copies the values parsed at save time into the bean, returns it under "userInfo" with
        // result code 645, then closes the screen.
        user_info.setHeight(height);
        user_info.setWeight(weight);
        Intent mIntent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("userInfo", user_info);
        mIntent.putExtras(mBundle);
        setResult(UPDATE_RESULT,mIntent);
        finish();
    }

    //------------------------------------------------------------------
    L4M.BTResultListenr mBTResultListenr = new L4M.BTResultListenr() {
        @Override
        public void On_Result(String tTypeInfo, String tStrDat, Object TempObj) {
            // A timeout error is dropped here, without starting a thread.
            if (tTypeInfo.equals("ERROR") && tStrDat.equals("TIMEOUT")) {
                return;
            }

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Only a GetUserPara result carrying Data holds a UserParaSetData in TempObj;
                    // a GetMacAdress result is only logged, and any other result is ignored.
                    if (tTypeInfo.equals("GetUserPara") && tStrDat.equals("Data")) {
                        BrltUserParaSet.UserParaSetData _User = (BrltUserParaSet.UserParaSetData) TempObj;
                        Log.e(TAG, " 年龄 " + _User.mAge +
                                " 体重 " + _User.mWeight + " 身高 " + _User.mHeight + " 性别 " + _User.mGender);

                        height = _User.mHeight;
                        weight = _User.mWeight;
                        // Views cannot be set from this thread, so the values go to the handler as
                        // strings in two messages, weight first. Each message re-checks handler,
                        // because onDestroy may clear it in between.
                        if (handler != null) {
                            Message msg = new Message();
                            msg.what = UPDATE_WEIGHT_INFO;
                            msg.obj = weight + "";
                            handler.sendMessage(msg);

                        }
                        if (handler != null) {
                            Message msg = new Message();
                            msg.what = UPDATE_HEIGHT_INFO;
                            msg.obj = height + "";
                            handler.sendMessage(msg);
                        }
                    } else if (tTypeInfo.equals("GetMacAdress")) {
                        Log.e(TAG, "GetMac Ok:" + tStrDat);
                    }
                }
            }).start();

        }
    };


    /**
     * Created without a Looper argument while the activity is constructed, so it handles messages
     * on the main thread. Messages with a null obj are ignored, and so are inputs already cleared
     * by unbinding.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                if (msg.what == UPDATE_WEIGHT_INFO) {
                    if (tv_b_user_info_weight != null) {
                        tv_b_user_info_weight.setText((String) msg.obj);//体重
                    }
                }
                if (msg.what == UPDATE_HEIGHT_INFO) {
                    if (tv_b_user_info_height != null) {
                        tv_b_user_info_height.setText((String) msg.obj);//身高
                    }
                }
            }
        }
    };
}
