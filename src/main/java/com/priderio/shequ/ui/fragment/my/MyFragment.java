/*
 * Shows the profile tab and switches its layout on whether a login token is stored: with no token
 * it shows the logged-out panel and a default avatar, and with one it asks MyPresenter to load the
 * user record and the house address. The presenter answers through the MyContract.View callbacks,
 * which fill the avatar, name and address views. Menu taps go through onViewClicked, where entries
 * that need an account check the token at tap time. The face and bracelet entries read user data
 * cached by the presenter and model, which stays empty or null until a load has returned data.
 */
package com.priderio.shequ.ui.fragment.my;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.priderio.shequ.Constants;
import com.priderio.shequ.R;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bracelet.ui.activity.bracelet_activity.BraceletsActivity;
import com.priderio.shequ.ui.activity.contactUs.ContactUsActivity;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.priderio.shequ.ui.activity.myabout.AboutActivity;
import com.priderio.shequ.ui.activity.myexercise.MyExerciseActivity;
import com.priderio.shequ.ui.activity.myface.FaceActivity;
import com.priderio.shequ.ui.activity.myhouses.HousesActivity;
import com.priderio.shequ.ui.activity.mymy.MyMyActivity;
import com.priderio.shequ.ui.activity.mysetup.SetUpActivity;
import com.priderio.shequ.utils.ImageLoad;
import com.priderio.shequ.widget.TanActivity;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.base.BaseFragment;

/**
 * 我的
 */

public class MyFragment extends BaseFragment<MyPresenter> implements MyContract.View {

    @BindView(R.id.include_fan)
    ImageView includefan;
    @BindView(R.id.include_title)
    TextView includetitle;
    @BindView(R.id.include_keep)
    TextView includekeep;
    @BindView(R.id.iv_my_tx)
    ImageView iv_my_tx;
    @BindView(R.id.tx_my_name)
    TextView tx_my_name;
    @BindView(R.id.tx_my_dz)
    TextView tx_my_dz;
    @BindView(R.id.my_linear_02)
    LinearLayout my_linear_02;
    /**
     * Visible only while a token is stored; onResume toggles it opposite to my_linear_0222.
     */
    @BindView(R.id.my_linear_022)
    RelativeLayout my_linear_022;
    /**
     * Logged-out panel, visible only while the token is empty.
     */
    @BindView(R.id.my_linear_0222)
    RelativeLayout my_linear_0222;
    @BindView(R.id.my_linear_10)
    LinearLayout my_linear_10;

    public MyFragment() {
    }

    public MyFragment(String s) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my;
    }

    @Override
    protected MyPresenter createPresenter() {
        return new MyPresenter();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        setTopUI(getResources().getColor(R.color.main_color), 0);
    }

    /**
     * Runs on every return to the tab, so logging in or out on another screen shows up as soon as
     * this fragment is visible again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(AppConfig.getToken())) {
            my_linear_022.setVisibility(View.GONE);
            // Logged-out avatar uses default_avatar with 20 px rounded corners; Head("") uses a
            // different drawable, default_icon.
            Glide.with(this)
                    .load(R.mipmap.default_avatar)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))//设置圆角
                    .into(iv_my_tx);
            my_linear_0222.setVisibility(View.VISIBLE);
        } else {
            my_linear_022.setVisibility(View.VISIBLE);
            my_linear_0222.setVisibility(View.GONE);
            // The two requests are started together and neither waits for the other; each callback
            // updates its own views.
            mPresenter.getListInfo();
            mPresenter.getmyHouseAddress();
        }
    }

    @Override
    protected void initData() {
        includetitle.getPaint().setFakeBoldText(true);
        includekeep.setVisibility(View.INVISIBLE);
        includefan.setVisibility(View.INVISIBLE);
        iv_my_tx.setScaleType(ImageView.ScaleType.FIT_XY);

        // The token is read at tap time rather than when the listener is set, so a login made
        // after initData still takes effect.
        iv_my_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(AppConfig.getToken())) {
                    Intent intent = new Intent(getContext(), MyMyActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(LoginSecActivity.class);
                }
            }
        });

    }


    @Override
    protected void initListener() {

    }


    /**
     * One handler for every menu row; the switch on the view id picks the destination, and rows
     * 04, 08, 09 and 11 open without any token check.
     */
    @OnClick({R.id.my_linear_02, R.id.my_linear_04, R.id.my_linear_05, R.id.my_linear_06, R.id.my_linear_07, R.id.my_linear_08, R.id.my_linear_09, R.id.my_linear_10, R.id.my_linear_11})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_linear_02:
                // Reloads the user record; the same request onResume makes.
                mPresenter.getListInfo();
                break;
            case R.id.my_linear_04:
                startActivity(new Intent(getContext(), TanActivity.class));
                break;
            case R.id.my_linear_05:
                if (!TextUtils.isEmpty(AppConfig.getToken())) {
                    startActivity(new Intent(getContext(), HousesActivity.class));
                } else {
                    startActivity(LoginSecActivity.class);
                }
                break;
            case R.id.my_linear_06:
                if (!TextUtils.isEmpty(AppConfig.getToken())) {
                    // Gets "" from the model when no user record has been stored yet, so
                    // FaceActivity then receives an empty photo string.
                    toFachActivity(mPresenter.getModel().getFaceImg());
                } else {
                    startActivity(LoginSecActivity.class);
                }
                break;
            case R.id.my_linear_07:
                if (!TextUtils.isEmpty(AppConfig.getToken())) {
                    Intent intent07 = new Intent(getContext(), MyExerciseActivity.class);
                    startActivity(intent07);
                } else {
                    startActivity(LoginSecActivity.class);
                }
                break;
            case R.id.my_linear_08:
                startActivity(new Intent(getContext(), SetUpActivity.class));
                break;
            case R.id.my_linear_09:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.my_linear_10:
                if (!TextUtils.isEmpty(AppConfig.getToken())) {
                    Intent intent = new Intent(getContext(), BraceletsActivity.class);
                    Bundle bundle = new Bundle();
                    // Null when no user record has been parsed yet, for example when the first
                    // getListInfo is still pending or failed.
                    bundle.putSerializable("userInfo", mPresenter.getUserInfo());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // Without a token this row passes the login error code to the shared error
                    // handler instead of opening LoginSecActivity directly as rows 05 to 07 do.
                    RetrafitErr.handleErrCode(Constants.LoginErrCode, "");
                }
                break;
            case R.id.my_linear_11:
                startActivity(new Intent(getContext(), ContactUsActivity.class));
                break;
            default:
                break;
        }

    }

    /**
     * Passes the photo string under the key "facePhoto", which FaceActivity has to read with the
     * same key.
     */
    @Override
    public void toFachActivity(String facePhoto) {
        Bundle bundle = new Bundle();
        bundle.putString("facePhoto", facePhoto);
        startActivity(FaceActivity.class, bundle);

    }

    /**
     * An empty string shows the rounded default_icon; any other value is handed to ImageLoad as
     * the image to show.
     */
    @Override
    public void Head(String head) {
        if (head.equals("")) {
            Glide.with(getContext())
                    .load(R.mipmap.default_icon)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))//设置圆角
                    .into(iv_my_tx);
        } else {
            ImageLoad.loadNormalImage(head, iv_my_tx, 0);
        }
    }

    @Override
    public void Name(String name) {
        tx_my_name.setText(name);
    }

    @Override
    public void DiZhi(String address) {
        tx_my_dz.setText(address);
    }

    /**
     * Attaches the listener only for the exact literal the presenter sends on success; the failure
     * path sends "", which leaves any listener set earlier in place.
     */
    @Override
    public void Login(String login) {
        if (login.equals("登录成功")) {
            my_linear_022.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), MyMyActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void HousesId(String housesid) {
    }

    @Override
    public String getAddress() {
        return null;
    }

    /**
     * Writes to the same view as DiZhi; the presenter calls this one for its failure message.
     */
    @Override
    public void DiZhis(String address) {
        tx_my_dz.setText(address);
    }

    @Override
    public void showError(String msg) {

    }


}
