/*
 * Hosts the bracelet screen, where a bar of three tabs switches one FrameLayout between the step,
 * health and mine fragments. Switching tabs hides the other fragments and does not remove them.
 * The user info from the launch intent is kept here and handed to the mine fragment, and to the
 * presenter through the view callbacks. On setup the activity starts the presenter's message
 * listener and its first initialisation. When any of the QQ, WeChat or SMS settings is non-empty,
 * it also checks notification listener access. On destroy it releases the presenter and clears the
 * global synchronisation flag.
 */
package com.priderio.shequ.bracelet.ui.activity.bracelet_activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.MyMyBean;
import com.priderio.shequ.bracelet.common.BraceletAPI;
import com.priderio.shequ.bracelet.common.Global;
import com.priderio.shequ.bracelet.service.NLService;
import com.priderio.shequ.bracelet.ui.fragment.bracelet_health.BHealthFragment;
import com.priderio.shequ.bracelet.ui.fragment.bracelet_my.BMineFragment;
import com.priderio.shequ.bracelet.ui.fragment.bracelet_step.BStepFragment;
import com.lv.baselibs.base.BaseMvpActivity;

import java.util.Set;

public class BraceletsActivity extends BaseMvpActivity<BraceletsPresenter> implements View.OnClickListener, BraceletsContract.View {
    @BindView(R.id.ll_bracelets_step)
    LinearLayout ll_bracelets_step;
    @BindView(R.id.ll_bracelets_health)
    LinearLayout ll_bracelets_health;
    @BindView(R.id.ll_bracelets_my)
    LinearLayout ll_bracelets_my;
    @BindView(R.id.rl_update)
    RelativeLayout rl_update;
    @BindView(R.id.fr_bracelets)
    FrameLayout fragment_frame;
    /**
     * Each tab has one instance. It stays null until its tab is first opened, or until initData
     * finds one the fragment manager already holds under its tag.
     */
    BStepFragment bStepFragment;
    BHealthFragment bHealthFragment;
    BMineFragment bMyFragment;

    private FragmentManager mfragmentManger;
    /**
     * Holds the transaction most recently begun by a tab switch, and each switch commits it before
     * returning.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Read from the "userInfo" extra and passed unchanged to the mine fragment and to the
     * presenter; it is null if the extra is absent.
     */
    private MyMyBean userInfo;

    @Override
    protected void getIntent(Intent mIntent) {
        userInfo = (MyMyBean) mIntent.getSerializableExtra("userInfo");
    }

    @Override
    protected void initView(){}


    @Override
    protected void initData() {

        ll_bracelets_step.setOnClickListener(this);
        ll_bracelets_health.setOnClickListener(this);
        ll_bracelets_my.setOnClickListener(this);
        mfragmentManger = getSupportFragmentManager();
        // The lookup uses the same tags as the add calls, so a recreated activity reuses restored
        // fragments and does not add duplicates over them.
        bStepFragment = (BStepFragment) mfragmentManger.findFragmentByTag("Step");
        bHealthFragment = (BHealthFragment) mfragmentManger.findFragmentByTag("Health");
        bMyFragment = (BMineFragment) mfragmentManger.findFragmentByTag("My");

        // Runs through onClick into Step(), so the step tab starts selected and shown; this relies
        // on mfragmentManger being set above.
        ll_bracelets_step.performClick();//初始进入首页模拟点击事件

        mPresenter.initMsgListener();

        mPresenter.fistInit();

        // Setting a listener makes the view clickable, so taps on the visible update panel are
        // consumed there and do not reach views beneath it.
        rl_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        checkNotificationMsgPermisson();

    }
    @Override
    protected void initListener(){}
    /**
     * 检查通知权限
     */
    private void checkNotificationMsgPermisson() {
        // The negated conjunction is true when at least one of the three settings is non-empty;
        // when all three are empty, no check or settings screen happens.
        if (!(TextUtils.isEmpty(BraceletAPI.getQQ()) && TextUtils.isEmpty(BraceletAPI.getWechat())
                && TextUtils.isEmpty(BraceletAPI.getShortMessage()))) {//有一个设置即需要申请权限
            // 判断 listener 的权限
            Set<String> notificationListenrs = NotificationManagerCompat.getEnabledListenerPackages(this);
            // Access counts as granted when this package is among those the system lists as
            // enabled notification listeners.
            boolean isEnabled = notificationListenrs.contains(getPackageName());
            if (isEnabled) {
                Log.e("1212","QWWW");
                // Turns the NLService component off and then back on, without killing the app
                // process; the order leaves the service enabled. When access is missing, the else
                // branch opens the system notification listener settings instead.
                final PackageManager pm = getPackageManager();
                //先禁用通知监听服务
                pm.setComponentEnabledSetting(new ComponentName(this, NLService.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                // 启动 listener
                pm.setComponentEnabledSetting(new ComponentName(this, NLService.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            } else {
                // 未授权，跳转到开启页面
                startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.ll_bracelets_step:
                Step();
                break;
            case R.id.ll_bracelets_health:
                Health();
                break;
            case R.id.ll_bracelets_my:
                My();
                break;
        }
    }

    //隐藏所有的Fragment
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        // Only fragments created so far are hidden; each hide is queued in the caller's
        // transaction and takes effect at its commit.
        if (bStepFragment != null) {
            fragmentTransaction.hide(bStepFragment);
        }

        if (bHealthFragment != null) {
            fragmentTransaction.hide(bHealthFragment);
        }

        if (bMyFragment != null) {
            fragmentTransaction.hide(bMyFragment);
        }
    }

    //隐藏tab栏所有文字为灰色，图片不被选中
    private void setAllFalse() {
        // Clears every tab first, so exactly one tab ends up selected after a switch.
        ll_bracelets_step.setSelected(false);
        ll_bracelets_health.setSelected(false);
        ll_bracelets_my.setSelected(false);
    }


    /**
     * Step, Health and My follow one pattern: begin a transaction, hide all fragments, select only
     * their own tab, add the fragment on first use or show the existing one, then commit. The tag
     * given to add must match the one looked up in initData.
     */
    public void Step() {
        fragmentTransaction = mfragmentManger.beginTransaction();//开启一个事务
        hideAllFragment(fragmentTransaction); //隐藏所有的Fragment
        setAllFalse(); //设置所有文字选中状态
        ll_bracelets_step.setSelected(true);
        if (bStepFragment == null) {
            bStepFragment = new BStepFragment("Step");

            fragmentTransaction.add(R.id.fr_bracelets, bStepFragment, "Step");
        } else {
            fragmentTransaction.show(bStepFragment);
        }
        fragmentTransaction.commit();
    }

    public void Health() {
        fragmentTransaction = mfragmentManger.beginTransaction();//开启一个事务
        hideAllFragment(fragmentTransaction); //隐藏所有的Fragment
        setAllFalse(); //设置所有文字选中状态
        ll_bracelets_health.setSelected(true);
        if (bHealthFragment == null) {
            bHealthFragment = new BHealthFragment("Health");

            fragmentTransaction.add(R.id.fr_bracelets, bHealthFragment, "Health");
        } else {
            fragmentTransaction.show(bHealthFragment);
        }
        fragmentTransaction.commit();
    }

    public void My() {
        fragmentTransaction = mfragmentManger.beginTransaction();//开启一个事务
        hideAllFragment(fragmentTransaction); //隐藏所有的Fragment
        setAllFalse(); //设置所有文字选中状态
        ll_bracelets_my.setSelected(true);
        // Arguments are attached before the add, so the fragment has the user info when it is
        // created; later visits only show it, keeping the arguments from its first creation.
        if (bMyFragment == null) {
            bMyFragment = new BMineFragment("My");
            Bundle bundle = new Bundle();
            bundle.putSerializable("userInfo", userInfo);
            bMyFragment.setArguments(bundle);
            fragmentTransaction.add(R.id.fr_bracelets, bMyFragment, "My");
        } else {
            fragmentTransaction.show(bMyFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bracelets;
    }

    @Override
    protected BraceletsPresenter createPresenter() {
        return new BraceletsPresenter();
    }

    @Override
    protected void onDestroy() {
        // Presenter teardown runs first, then the shared synchronisation flag is reset, and the
        // base class destroy runs last.
        mPresenter.unRegist();
        mPresenter.onDestory();
        Global.IS_SYNCHRONIZATION = false;
        super.onDestroy();
    }

    @Override
    public void showError(String errorMsg) {

    }

    //-----------------------------------View-----------------------------------
    @Override
    public void showUpDateView() {
        // The null check covers calls arriving after the view bindings were cleared, when
        // rl_update is null.
        if (rl_update != null) {
            rl_update.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideDateView() {
        if (rl_update != null) {
            rl_update.setVisibility(View.GONE);
        }
    }

    @Override
    public MyMyBean getUserInfo() {
        return userInfo;
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter an Activity reference through the view interface.
        return this;
    }

}
