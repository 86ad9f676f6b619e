/*
 * Shows the user's profile header (name, avatar, gender icon) with links to user info, devices and
 * goal screens. initView reads a serialized user from the host activity's intent, keeps a copy,
 * and passes the same intent to the presenter, which calls back the setters here to fill the
 * header. The user info and goal screens are opened for a result with the kept user, and a
 * matching result replaces that copy.
 */
package com.priderio.shequ.bracelet.ui.fragment.bracelet_my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bracelet.ui.activity.bmydevices.BMyDevicesActivity;
import com.priderio.shequ.bracelet.ui.activity.bracelentmygoal.BMyGoalActivity;
import com.priderio.shequ.bracelet.ui.activity.braceletuserinfo.BUserInfoActivity;
import com.priderio.shequ.utils.ImageLoad;
import com.priderio.shequ.widget.MyCircleImageView;
import com.lv.baselibs.base.BaseFragment;

public class BMineFragment extends BaseFragment<BMinePresenter> implements BMineContract.View {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.titlebar)
    RelativeLayout titlebar;

    @BindView(R.id.mciv_b_mine_user_icon)
    MyCircleImageView mciv_b_mine_user_icon;

    @BindView(R.id.tv_b_mine_user_name)
    TextView tv_b_mine_user_name;

    @BindView(R.id.iv_b_mine_gender)
    ImageView iv_b_mine_gender;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    /**
     * The host activity's intent, assigned in initView.
     */
    private Intent intent;
    /**
     * User passed to the info and goal screens; it starts as the intent extra and is replaced when
     * one of those screens returns a new one.
     */
    private MyMyBean userInfo;

    /**
     * Serves both as the request code and as the result code that onActivityResult accepts.
     */
    private static final int UPDATE_RESULT = 645;

    public BMineFragment() {
    }

    public BMineFragment(String s) {
    }

    @Override
    protected BMinePresenter createPresenter() {
        return new BMinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bmine;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ll_back.setVisibility(View.GONE);
        // Resource 0 removes the title bar background.
        titlebar.setBackgroundResource(0);
        tv_title.setText(getResources().getString(R.string.mine));
        intent = getActivity().getIntent();
        userInfo = (MyMyBean) intent.getSerializableExtra("userInfo");
        // The presenter reads the same intent itself and calls setUserName, setUserIcon and
        // setGender, so the header is filled during initView.
        mPresenter.initData(intent);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.icon_header_right_close);
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void showError(String msg) {
    }

    @OnClick({R.id.tv_b_mine_user_info, R.id.tv_b_mine_devices
            , R.id.tv_b_mine_goal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_b_mine_user_info:
                if (intent != null) {
                    // This local shadows the intent field.
                    Intent intent = new Intent(getActivity(), BUserInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userInfo", userInfo);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, UPDATE_RESULT);
                }
                break;
            case R.id.tv_b_mine_devices:
                // The devices screen opens with no extras and no result.
                startActivity(BMyDevicesActivity.class);
                break;
            case R.id.tv_b_mine_goal:
                // The goal screen opens only when a user is known.
                if (userInfo != null) {
                    Intent intent = new Intent(getActivity(), BMyGoalActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userInfo", userInfo);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, UPDATE_RESULT);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserName(String userName) {
        // A null or empty name leaves the previous text in place, so an empty nickname leaves the
        // label unchanged.
        if (!TextUtils.isEmpty(userName)) {
            tv_b_mine_user_name.setText(userName);
        }
    }

    @Override
    public void setUserIcon(String iconUrl) {
        // Nothing is loaded for an empty address, and the icon keeps what it already shows.
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoad.loadNormalImage(iconUrl, mciv_b_mine_user_icon, R.mipmap.default_avatar);
        }
    }

    @Override
    public void setGender(Integer gender) {
        // Null is treated as 0: code 1 shows the man icon and 2 the woman icon, while any other
        // value such as 0 or 3 clears the image with resource 0.
        switch (gender == null ? 0 : gender) {
            case 1:
                iv_b_mine_gender.setImageResource(R.mipmap.b_user_man_icon);
                break;
            case 2:
                iv_b_mine_gender.setImageResource(R.mipmap.b_user_woman_icon);
                break;
            default:
                iv_b_mine_gender.setImageResource(0);
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result whose request and result codes are both 645 is read, and a null user in it
        // keeps the current one; the header views are not refreshed here, only the copy passed to
        // later screens.
        if (requestCode == UPDATE_RESULT && resultCode == UPDATE_RESULT) {
            MyMyBean userInfoResult = (MyMyBean) data.getSerializableExtra("userInfo");
            if (userInfoResult != null) {
                userInfo = userInfoResult;
            }
        }
    }
}
