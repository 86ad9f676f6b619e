/*
 * Hosts a chat for the ChatInfo found in the launching intent, or for one built from an offline
 * push message. It asks the presenter for the partner's name to use as the title. A ChatFragment
 * is added only when the instant-messaging SDK reports a logged-in state. The same extras bundle
 * is handed to that fragment and later returned to the caller as the result. The shared
 * Constants.CHAT_ID carries this chat's id while the screen is resumed.
 */
package com.priderio.shequ.ui.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.priderio.shequ.Constants;
import com.priderio.shequ.R;
import com.priderio.shequ.push.im.OfflineMessageDispatcher;
import com.priderio.shequ.ui.activity.welcome.WelComeActivity;
import com.priderio.shequ.ui.fragment.chat.ChatFragment;
import com.lv.baselibs.base.BaseMvpActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

public class ChatActivity extends BaseMvpActivity<ChatAPresenter> implements ChatAContract.View {

    private static final String TAG = "ChatActivity";

    /**
     * Result code sent back to the caller by back().
     */
    private static final int CHATINFO_RESULT_CODE = 664;
    private Bundle bundle;
    private ChatFragment mChatFragment;
    private ChatInfo mChatInfo;
    private ChatInfo chatInfo;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void getIntent(Intent intent) {
        bundle = intent.getExtras();
        // Without extras, both ChatInfo fields stay null, so initView neither requests a name nor
        // adds a fragment.
        if (bundle == null) {
            return;
        }
        // chatInfo is read before an offline message can overwrite the bundle entry. initView and
        // onResume use this value, while the fragment gets the bundle holding mChatInfo.
        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(intent);
        if (bean != null) {
            mChatInfo = new ChatInfo();
            mChatInfo.setType(bean.chatType);
            mChatInfo.setId(bean.sender);
            mChatInfo.setChatName(bean.nickname);
            // The built ChatInfo replaces the bundle entry so that the fragment and the returned
            // result both see it.
            bundle.putSerializable("chatInfo", mChatInfo);
        } else {
            mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
            if (mChatInfo == null) {
                // With neither an offline message nor a chatInfo extra, the user is sent to the
                // welcome screen and this activity finishes.
                startSplashActivity(null);
            }
        }
    }

    /**
     * Extras are copied only when a bundle is given; the one call here passes null.
     */
    private void startSplashActivity(Bundle bundle) {
        Intent intent = new Intent(this, WelComeActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void initView() {
        if (chatInfo!=null) {
            mPresenter.getUserName(chatInfo.getId());
            setYellowBg();
            // Without an IM login no chat fragment is added, though the name request above still
            // runs.
            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                mChatFragment = new ChatFragment();
                mChatFragment.setArguments(bundle);
                // commitAllowingStateLoss lets the add go through even after the activity state
                // was saved, at the price of that transaction not being restored.
                getSupportFragmentManager().beginTransaction().add(R.id.chat_fragment, mChatFragment).commitAllowingStateLoss();
            }
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        LinearLayout tvleft = findViewById(R.id.ll_back);
        if (tvleft != null) {
            tvleft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back();
                }
            });
        }
    }

    /**
     * Returns the extras bundle, including any ChatInfo built from an offline message, under
     * result code 664. Both the title-bar back button and the system back key end up here.
     */
    private void back() {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(CHATINFO_RESULT_CODE, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected ChatAPresenter createPresenter() {
        return new ChatAPresenter();
    }

    @Override
    public void setTitleInfo(String info) {
        setTitle(info);
    }

    @Override
    public void showError(String text) {

    }

    /** The chat's panels ask for permissions through this activity: hand the answer on to them. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every attached fragment receives the result, not only the one that asked, so each must
        // check the request code itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (chatInfo!=null) {
            // This screen sets CHAT_ID on resume and resets it to an empty string on pause and
            // destroy, so the id marks the chat that is in the foreground.
            Constants.CHAT_ID = chatInfo.getId();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constants.CHAT_ID = "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constants.CHAT_ID = "";
    }
}
