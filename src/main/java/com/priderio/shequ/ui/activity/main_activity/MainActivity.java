/*
 * Hosts the app's main screen: a bottom menu swaps five tab fragments inside one frame, and the
 * activity also listens for instant messages, offers app updates and takes pending call invites.
 * MainPresenter does the network and device work and reports back through the MainContract.View
 * methods that this activity implements. The offline message parsed in initListener must still be
 * in bean when init runs, because init redirects to it and then clears it. The IM message
 * listener, the unread watcher and the update builder are registered during setup and released in
 * onDestroy.
 */
package com.priderio.shequ.ui.activity.main_activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.priderio.shequ.Constants;
import com.priderio.shequ.MyApp;
import com.priderio.shequ.R;
import com.priderio.shequ.api.RetrafitErr;
import com.priderio.shequ.bracelet.service.NLService;
import com.priderio.shequ.bracelet.ui.activity.bracelet_activity.BraceletsActivity;
import com.priderio.shequ.im.MessageNotification;
import com.priderio.shequ.push.im.OfflineMessageDispatcher;
import com.priderio.shequ.ui.activity.barn.BarnActivity;
import com.priderio.shequ.ui.activity.h5.HtmlActivity;
import com.priderio.shequ.ui.fragment.home.HomeFragment;
import com.priderio.shequ.ui.fragment.life.LifeFragment;
import com.priderio.shequ.ui.fragment.message.MessageFragment;
import com.priderio.shequ.ui.fragment.my.MyFragment;
import com.priderio.shequ.ui.fragment.service.ServiceFragment;
import com.priderio.shequ.widget.BaseDialog;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.base.BaseMvpActivity;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.List;

/**
 * Acts as the contract's view, as the click handler for every menu entry, and as the watcher that
 * receives unread-message counts.
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {
    @BindView(R.id.ll_menu_home_page)
    LinearLayout ll_menu_home_page;
    @BindView(R.id.ll_menu_nearby)
    LinearLayout ll_menu_nearby;
    @BindView(R.id.ll_menu_order)
    RelativeLayout ll_menu_order;
    @BindView(R.id.ll_menu_mine)
    LinearLayout ll_menu_mine;
    @BindView(R.id.ll_main_show)
    LinearLayout ll_main_show;
    @BindView(R.id.ll_menu_life)
    LinearLayout ll_menu_life;
    @BindView(R.id.ll_menu_bracelet)
    RelativeLayout ll_menu_bracelet;
    @BindView(R.id.iv_main_sh) ImageView iv_main_sh;
    @BindView(R.id.fragment_frame)
    FrameLayout fragment_frame;
    @BindView(R.id.rx_main_rx)
    RelativeLayout rx_main_rx;
    @BindView(R.id.rl_msg_read)
    RelativeLayout rl_msg_read;

    /**
     * Each tab fragment stays null until init finds it by tag or its tab method first creates it,
     * so each tab is added only once and later just shown.
     */
    MessageFragment messageFragment;
    HomeFragment homeFragment;
    ServiceFragment serviceFragment;
    MyFragment myFragment;
    LifeFragment lifeFragment;

    private FragmentManager mfragmentManger;
    /**
     * Each tab method starts a fresh transaction, stores it here and commits it right away.
     */
    private FragmentTransaction fragmentTransaction;


    /**
     * Set by onNewIntent from the "chatInfo" extra, then handled and cleared in the next onResume.
     */
    private CallModel mCallModel;

    private V2TIMAdvancedMsgListener v2TIMAdvancedMsgListener;
    /**
     * Offline push message parsed from the launch intent; while it is set, the message listener
     * treats its sender as the open chat.
     */
    private OfflineMessageBean bean;//离线消息
    /**
     * Kept so onDestroy can release the update download it started.
     */
    private DownloadBuilder builder;
    private String state = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Asks the presenter for the push token on every start, not only the first.
        mPresenter.prepareThirdPushToken(this);
    }

    @Override
    protected void initListener() {
        Intent intent = getIntent();
        if (intent != null) {
            bean = OfflineMessageDispatcher.parseOfflineMessage(intent);
        }
        mPresenter.checkVersion();//检查新版本
        mPresenter.initDeviceDataReceiver();//初始广播登录
        mPresenter.loginIM();   //登录im
        registMsgReadState();   //消息监听
        // Posts a system notification for each incoming image or text message, except those from
        // the user whose chat is marked as open in Constants.CHAT_ID.
        v2TIMAdvancedMsgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                int type = msg.getElemType();   //获取消息类型
                String nickname = msg.getNickName(); //获取昵称
                String userId = msg.getUserID();
                String faceUrl = msg.getFaceUrl();
                // Messages with an empty sender id are ignored without any notification.
                if (!TextUtils.isEmpty(userId)) {
                    // Until init clears bean, each message resets CHAT_ID to the offline sender.
                    // Example: an offline message from "u1" is pending, so a new text from "u1" is
                    // skipped while one from "u2" is notified.
                    if (bean != null) {
                        Constants.CHAT_ID = bean.sender;
                    }
                    if (userId.equals(Constants.CHAT_ID)) {
                        return;
                    }
                    // Only images (shown with fixed placeholder text) and plain text raise a
                    // notification; every other element type is dropped.
                    switch (type) {
                        case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                            MessageNotification.CreateOtherMsg(nickname, "[图片]",userId,faceUrl);
                            break;
                        case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                            MessageNotification.CreateOtherMsg(nickname, msg.getTextElem().getText(),userId,faceUrl);
                            break;
                        default:
                            break;
                    }
                }
            }

            // Read receipts and revocations are only passed to the base listener.
            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                super.onRecvC2CReadReceipt(receiptList);
            }

            @Override
            public void onRecvMessageRevoked(String msgID) {
                super.onRecvMessageRevoked(msgID);
            }
        };
        // The listener is registered on the shared message manager, so onDestroy must remove it
        // again.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(v2TIMAdvancedMsgListener);
    }

    @Override
    protected void initData() {
        // All menu entries and the iv_main_sh image share the same onClick dispatcher.
        ll_menu_home_page.setOnClickListener(this);
        ll_menu_nearby.setOnClickListener(this);
        ll_menu_order.setOnClickListener(this);
        ll_menu_life.setOnClickListener(this);
        ll_menu_mine.setOnClickListener(this);
        ll_menu_bracelet.setOnClickListener(this);
        iv_main_sh.setOnClickListener(this);

        // Two launch extras. Any "htmlactivity" value is passed on to HtmlActivity under the same
        // key, and "mainacitivty" opens BarnActivity only when its value equals that same string.
        // Both can fire in one launch.
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("mainacitivty");
        String stringExtra1 = intent.getStringExtra("htmlactivity");
        //跳转链接
        if (stringExtra1 != null) {
            Bundle bundle = new Bundle();
            bundle.putString("htmlactivity", stringExtra1);
            startActivity(HtmlActivity.class, bundle);
        }
        if (stringExtra != null) {
            if (stringExtra.equals("mainacitivty")) {
                LCActivity();
            }
        }
    }

    @Override
    public void init() {
        // Fragments are looked up by tag so that, after the activity is recreated, existing
        // instances are reused instead of added twice. These tags must match the ones used in the
        // tab methods.
        mfragmentManger = getSupportFragmentManager();
        homeFragment = (HomeFragment) mfragmentManger.findFragmentByTag("Home");
        serviceFragment = (ServiceFragment) mfragmentManger.findFragmentByTag("Service");
        messageFragment = (MessageFragment) mfragmentManger.findFragmentByTag("Message");
        myFragment = (MyFragment) mfragmentManger.findFragmentByTag("My");
        lifeFragment = (LifeFragment) mfragmentManger.findFragmentByTag("Life");
        // Opens the home tab through onClick. This must come after the manager is assigned,
        // because the tab methods do nothing while it is null.
        ll_menu_home_page.performClick();
        // Sends the user to the target of the offline message, then clears bean so the listener
        // stops overriding CHAT_ID.
        if (bean != null) {
            OfflineMessageDispatcher.redirect(bean);
            bean = null;
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void showError(String msg) {

    }


    //检查最新版本
    @Override
    public void showUpdateDialog(final String updateUrl, final String content, final String mversionName) {
        // With an empty update URL no download or dialog is started.
        if (!TextUtils.isEmpty(updateUrl)) {
            builder = AllenVersionChecker
                    .getInstance()
                    .downloadOnly(
                            UIData.create().setDownloadUrl(updateUrl)
                    );
            // Builds the update dialog from the given texts, with a "V" prefix on the version:
            // "2.1" shows as "V2.1".
            builder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
                @Override
                public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                    BaseDialog baseDialog = new BaseDialog(
                            context,
                            R.style.BaseDialog,
                            R.layout.dialog_check_version
                    );
                    //内容
                    ((TextView) baseDialog.findViewById(R.id.tv_dia_check_version_code)).setText("V" + mversionName);
                    ((TextView) baseDialog.findViewById(R.id.tv_dia_check_version_info)).setText(content);
                    return baseDialog;
                }
            });
            // The download runs without a system notification.
            builder.setShowNotification(false);
            builder.executeMission(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Five menu ids switch tabs. The bracelet entry and iv_main_sh both call the presenter,
        // whose answer comes back through the UserTrue callback.
        switch (v.getId()) {
            case R.id.ll_menu_home_page://首页
                 Home();
                break;
            case R.id.ll_menu_nearby://娱乐
                Service();
                break;
            case R.id.ll_menu_order://消息
                order();
                break;
            case R.id.ll_menu_mine://我的
                My();
                break;
            case R.id.ll_menu_life://生活
                Lift();
                break;
            case R.id.ll_menu_bracelet://手环
                 mPresenter.getListInfo();
                break;
            case R.id.iv_main_sh:
                mPresenter.getListInfo();
                break;
            default:
        }
    }

    /**
     * Fragments that are still null were never added, so there is nothing to hide.
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (serviceFragment != null) {
            fragmentTransaction.hide(serviceFragment);
        }
        if (messageFragment != null) {
            fragmentTransaction.hide(messageFragment);
        }
        if (lifeFragment != null) {
            fragmentTransaction.hide(lifeFragment);
        }

        if (myFragment != null) {
            fragmentTransaction.hide(myFragment);
        }
    }

    /**
     * The bracelet entry is not cleared here because it opens another screen instead of selecting
     * a tab.
     */
    private void setAllFalse() {
        ll_menu_home_page.setSelected(false);
        ll_menu_nearby.setSelected(false);
        ll_menu_order.setSelected(false);
        ll_menu_life.setSelected(false);
        ll_menu_mine.setSelected(false);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The invite is only stored here, so it is handled in onResume, which follows a new
        // intent.
        mCallModel = (CallModel) intent.getSerializableExtra("chatInfo");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ends any current call, rebuilds the signaling info from the stored model and hands it to
        // the call engine as a fresh invite. The model is then cleared so the next resume does not
        // process it again.
        if (mCallModel != null) {
            ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(MyApp.getContext())).stopCall();
            V2TIMSignalingInfo info = new V2TIMSignalingInfo();
            info.setInviteID(mCallModel.callId);
            info.setInviteeList(mCallModel.invitedList);
            info.setGroupID(mCallModel.groupId);
            info.setInviter(mCallModel.sender);
            info.setData(mCallModel.data);
            ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(MyApp.getContext())).processInvite(info.getInviteID(), info.getInviter(), info.getGroupID(), info.getInviteeList(), info.getData());
            mCallModel = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly, whichever tab is showing.
        finish();
    }

    /**
     * Posted to the UI thread, so fragments or callbacks on any thread can show or hide the bottom
     * menu.
     */
    public void setBottomVisible(final int visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ll_main_show.setVisibility(visible);
            }
        });
    }

    /**
     * Does nothing before init has set the manager. Otherwise it hides every tab, moves the
     * selection highlight, adds the fragment on first use or shows it after that, and commits.
     */
    public void Home() {
        if (mfragmentManger == null)
            return;
        fragmentTransaction = mfragmentManger.beginTransaction();
        hideAllFragment(fragmentTransaction);
        setAllFalse();
        ll_menu_home_page.setSelected(true);
        if (homeFragment == null) {
            homeFragment = new HomeFragment("Home");
            fragmentTransaction.add(R.id.fragment_frame, homeFragment, "Home");
        } else {
            fragmentTransaction.show(homeFragment);
        }
        fragmentTransaction.commit();
    }


    /**
     * Same pattern as Home for the nearby entry, stored under the "Service" tag.
     */
    public void Service() {
        if (mfragmentManger == null)
            return;
        fragmentTransaction = mfragmentManger.beginTransaction();
        hideAllFragment(fragmentTransaction);
        setAllFalse();
        ll_menu_nearby.setSelected(true);
        if (serviceFragment == null) {
            serviceFragment = new ServiceFragment("Home");
            fragmentTransaction.add(R.id.fragment_frame, serviceFragment, "Service");
        } else {
            fragmentTransaction.show(serviceFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Shows the messages tab under the "Message" tag, which is the tag init looks up.
     */
    public void order() {
        if (mfragmentManger == null)
            return;
        fragmentTransaction = mfragmentManger.beginTransaction();
        hideAllFragment(fragmentTransaction);
        setAllFalse();
        ll_menu_order.setSelected(true);
        if (messageFragment == null) {
            messageFragment = new MessageFragment("message");
            fragmentTransaction.add(R.id.fragment_frame, messageFragment, "Message");
        } else {
            fragmentTransaction.show(messageFragment);
        }
        fragmentTransaction.commit();
    }


    /**
     * Same tab pattern as Home, for the "My" tab.
     */
    public void My() {
        if (mfragmentManger == null)
            return;
        fragmentTransaction = mfragmentManger.beginTransaction();
        hideAllFragment(fragmentTransaction);
        setAllFalse();
        ll_menu_mine.setSelected(true);
        if (myFragment == null) {
            myFragment = new MyFragment("My");
            fragmentTransaction.add(R.id.fragment_frame, myFragment, "My");
        } else {
            fragmentTransaction.show(myFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Same tab pattern as Home, for the "Life" tab.
     */
    public void Lift() {
        if (mfragmentManger == null)
            return;
        fragmentTransaction = mfragmentManger.beginTransaction();
        hideAllFragment(fragmentTransaction);
        setAllFalse();
        ll_menu_life.setSelected(true);
        if (lifeFragment == null) {
            lifeFragment = new LifeFragment("Life");
            fragmentTransaction.add(R.id.fragment_frame, lifeFragment, "Life");
        } else {
            fragmentTransaction.show(lifeFragment);
        }
        fragmentTransaction.commit();
    }

    public void LCActivity() {
        startActivity(new Intent(this, BarnActivity.class));
    }

    @Override
    public void UserTrue() {
        Bracelet();
    }

    //注册广播
    @Override
    public void startDeviceReceiver(BroadcastReceiver DeviceReceiver) {
        // Registers the presenter's receiver for the "tjdsmart.ToUi" action only.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("tjdsmart.ToUi");
        registerReceiver(DeviceReceiver, intentFilter);
    }

    @Override
    public void unRegistDeviceReceiver(BroadcastReceiver DeviceReceiver) {
        // A null receiver is skipped, so calling this before any registration is harmless.
        if (DeviceReceiver != null) unregisterReceiver(DeviceReceiver);
    }

    @Override
    public void registMsgReadState() {
        // Registers this activity so updateUnread receives unread counts; onDestroy removes it.
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
    }


    /**
     * 手环入口
     */
    public void Bracelet() {
        // With a stored token it opens BraceletsActivity and passes the presenter's user info as a
        // Serializable. With an empty token it hands the login error code to the shared error
        // handler.
        if (!TextUtils.isEmpty(AppConfig.getToken())) {
            Intent intent = new Intent(this, BraceletsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("userInfo", mPresenter.getUserInfo());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            RetrafitErr.handleErrCode(Constants.LoginErrCode, "");
        }
    }

    @Override
    protected void onDestroy() {
        // Releases in turn the presenter, the NLService, the update download, the unread watcher
        // and the message listener.
        super.onDestroy();
        mPresenter.destroy();

        stopService(new Intent(this, NLService.class));
        if (builder != null) {
            builder.destory();
        }
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);//关闭im消息通知
        if (v2TIMAdvancedMsgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(v2TIMAdvancedMsgListener);
        }
    }

    /** The Messages tab asks for its call permissions through this activity: hand the answer on. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If the Messages tab has never been opened, the result goes only to the base class.
        if (messageFragment != null) {
            messageFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void updateUnread(int i) {
        Log.e("MSGCOUNT", i + "?/");
        // A count of 0 hides the unread badge; any other count shows it.
        rl_msg_read.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
    }
}
