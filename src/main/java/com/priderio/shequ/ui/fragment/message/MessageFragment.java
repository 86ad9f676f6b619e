/*
 * Shows the conversation list below two call shortcuts. The list is reloaded on each new IM
 * message, on pull-down refresh and whenever the fragment is shown again. Tapping a conversation
 * opens a chat screen for result; when that screen returns, the newest message of the conversation
 * is fetched and its timestamp is handed to the presenter. The call shortcuts go through a camera
 * and audio permission check before the presenter is asked to call. toCall shows a confirm dialog
 * whose video button starts a one-to-one video call.
 */
package com.priderio.shequ.ui.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priderio.shequ.R;
import com.priderio.shequ.adapter.MessageChatAdapter;
import com.priderio.shequ.bean.ConversationListBean;
import com.priderio.shequ.ui.activity.chat.ChatActivity;
import com.priderio.shequ.ui.activity.message_notification.MessageNotificationContract;
import com.priderio.shequ.ui.activity.message_notification.MessageNotificationPresenter;
import com.priderio.shequ.utils.ImageLoad;
import com.priderio.shequ.utils.PermissionUtils;
import com.priderio.shequ.widget.BaseDialog;
import com.priderio.shequ.widget.MyCircleImageView;
import com.priderio.shequ.widget.MyOnItemClickListener;
import com.lv.baselibs.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment<MessageNotificationPresenter> implements MessageNotificationContract.View, MyOnItemClickListener{

    public MessageFragment() {
    }

    public MessageFragment(String title) {

    }

    @Override
    protected MessageNotificationPresenter createPresenter() {
        return new MessageNotificationPresenter();
    }

    @BindView(R.id.rv_chat_list)
    RecyclerView rv_chat_list;
    @BindView(R.id.tv_wgy_name_info)
    TextView tv_wgy_name_info;
    @BindView(R.id.tv_doctor_name)
    TextView tv_doctor_name;
    @BindView(R.id.civ_wgy_icon)
    MyCircleImageView civ_wgy_icon;
    @BindView(R.id.civ_doctor_icon)
    MyCircleImageView civ_doctor_icon;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar_all;
    @BindView(R.id.top_status_bar_rl)
    RelativeLayout top_status_bar_rl;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.refresh_msg)
    SmartRefreshLayout refresh_msg;
    private PermissionUtils permissionUtils;
    /**
     * Request code for the camera and audio request; the results are passed on to PermissionUtils
     * in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 600;
    /**
     * Used both as the request code for the chat screen and as the result code that
     * onActivityResult expects back.
     */
    private static final int CHATMSG_RESULT = 664;

    private MessageChatAdapter adapter;
    /**
     * Kept so that onDestroy can remove this same listener instance from TUIKit.
     */
    private IMEventListener imEventListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }


    @Override
    protected void initView() {
        tv_title.setText(getResources().getString(R.string.message_notification_title));
        if (titlebar_all!=null){
            titlebar_all.setBackgroundColor(getResources().getColor(R.color.main_color));
            top_status_bar_rl.setBackgroundColor(getResources().getColor(R.color.main_color));
        }
        ll_back.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        mPresenter.initList();
        // Each new IM message reloads the whole conversation list through the presenter.
        imEventListener = new IMEventListener() {
            @Override
            public void onNewMessage(V2TIMMessage msg) {
                super.onNewMessage(msg);
                mPresenter.getList();
            }
        };
        TUIKit.addIMEventListener(imEventListener);
        refresh_msg.setOnRefreshListener(refreshLayout -> {
            mPresenter.getList();
            // The refresh indicator closes after a fixed 2000 ms delay, whether or not getList's
            // data has arrived.
            refreshLayout.finishRefresh(2000);
        });
        // Starts a refresh on entry, which runs the listener above and so loads the list for the
        // first time.
        refresh_msg.autoRefresh();

    }


    @Override
    public void initList(List<ConversationListBean> list) {
        adapter = new MessageChatAdapter(getActivity(),list);
        LinearLayoutManager layoutManager =new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        rv_chat_list.setLayoutManager(layoutManager);
        // The fragment handles item clicks itself and forwards the position to the presenter in
        // onItemClick.
        adapter.setMyOnItemClickListener(this);
        rv_chat_list.setAdapter(adapter);
    }

    @Override
    public void adapterNotify() {
        // Redraws the whole list and then asks the presenter for manager info, so every list
        // update is followed by that request.
        adapter.notifyDataSetChanged();
        mPresenter.getManagerInfo();
    }

    @Override
    public void toChatActivity(ChatInfo chatInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        // Opened for result with CHATMSG_RESULT, so that onActivityResult can fetch that
        // conversation's last message.
        startActivityForResult(ChatActivity.class,bundle,CHATMSG_RESULT);
    }

    @Override
    public void setDoctorName(String doctorName) {
        tv_doctor_name.setText(doctorName);
    }

    @Override
    public void setDoctorImg(String imgUrl) {
        ImageLoad.loadNormalImage(imgUrl,civ_doctor_icon,R.mipmap.default_avatar);

    }

    @Override
    public void setWgyName(String wgyName) {
        tv_wgy_name_info.setText(wgyName);
    }

    @Override
    public void setWgyImg(String imgUrl) {
        ImageLoad.loadNormalImage(imgUrl,civ_wgy_icon,R.mipmap.default_avatar);

    }

    @Override
    public void toCall(int callType,ChatInfo chatInfo,String url) {
        BaseDialog baseDialog = new BaseDialog(getActivity(),0,R.layout.dialog_call_administrators);
        TextView dialog_title = baseDialog.findViewById(R.id.tv_chat_dialog_title);
        // callType 1 selects the call_grid_manager string for the title and hint; any other value
        // selects call_doctor.
        if (callType==1){
            dialog_title.setText(getResources().getString(R.string.call_grid_manager));
        }else{
            dialog_title.setText(getResources().getString(R.string.call_doctor));
        }
        baseDialog.findViewById(R.id.iv_chat_dialog_close).setOnClickListener(view -> baseDialog.dismiss());
        MyCircleImageView mciv_chat_dialog_icon = baseDialog.findViewById(R.id.mciv_chat_dialog_icon);
        // With an empty url, the avatar view keeps the image it already has from the layout.
        if (!TextUtils.isEmpty(url)){
            ImageLoad.loadNormalImage(url,mciv_chat_dialog_icon, R.mipmap.default_avatar);
        }
        TextView tv_chat_dialog_name = baseDialog.findViewById(R.id.tv_chat_dialog_name);
        tv_chat_dialog_name.setText(chatInfo.getChatName());
        TextView tv_chat_dialog_hint = baseDialog.findViewById(R.id.tv_chat_dialog_hint);
        if (callType==1){
            tv_chat_dialog_hint.setText("确认要"+getResources().getString(R.string.call_grid_manager)+" "+chatInfo.getChatName()+" 吗?");
        }else{
            tv_chat_dialog_hint.setText("确认要"+getResources().getString(R.string.call_doctor)+" "+chatInfo.getChatName()+" 吗?");
        }
        // The video-call row starts the call and then closes the dialog; both close controls only
        // dismiss it.
        baseDialog.findViewById(R.id.rl_chat_dialog_send_video_call).setOnClickListener(view -> {
            call(chatInfo);
            baseDialog.dismiss();
        });
        baseDialog.findViewById(R.id.tv_chat_dialog_close).setOnClickListener(view -> {
            baseDialog.dismiss();
        });

        baseDialog.show();

    }

    /**
     * Builds a one-user callee list from the chat's id and name, with userSig read from the TUIKit
     * general config, and starts the video call screen with that list.
     */
    private void call(ChatInfo chatInfo) {
        List<UserModel> userList = new ArrayList<>();
        UserModel user = new UserModel();
        user.userId = chatInfo.getId();
        user.userName = chatInfo.getChatName();
        user.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
        userList.add(user);
        TRTCVideoCallActivity.startCallSomeone(getActivity(), userList);
    }




    @Override
    public void onItemClick(View view, Integer position) {
        mPresenter.toChatActivity(position);
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick({R.id.ll_call_doctor,R.id.ll_call_wgy})
    public void onClick(View v){
        // Maps each shortcut to a call type, 1 for ll_call_wgy and 2 for ll_call_doctor, which
        // permissionSuccess turns into callWgy or callDoctor.
        switch (v.getId()){
            case R.id.ll_call_wgy:
                checkVideoPermission(1);
                break;
            case R.id.ll_call_doctor:
                checkVideoPermission(2);
                break;
            default:
        }

    }

    /**
     * 权限申请
     */
    private void checkVideoPermission(int callType){
        // A new PermissionUtils is made on every click and replaces the one that
        // onRequestPermissionsResult forwards to.
        permissionUtils = new PermissionUtils(getActivity());
        String[] permissions ={PermissionUtils.CAMERA,PermissionUtils.AUDIO};
        // The presenter is called at once if camera and audio are both granted, else when the user
        // grants them.
        permissionUtils.registerPermissionListener(new PermissionUtils.IPermissionFinish() {
            @Override
            public void permissionSuccess() {
                // Any callType other than 1 or 2 does nothing.
                switch (callType){
                    case 1:
                        mPresenter.callWgy();
                        break;
                    case 2:
                        mPresenter.callDoctor();
                        break;
                }
            }
        });
        permissionUtils.askActivityPermission(permissions,PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must equal CHATMSG_RESULT; any other result, such as a chat screen closed
        // without that code, only reaches the superclass.
        if (resultCode == CHATMSG_RESULT && requestCode == CHATMSG_RESULT){
            ChatInfo chatInfo = (ChatInfo) data.getSerializableExtra("chatInfo");
            if (chatInfo != null) {
                String conversationId = chatInfo.getId();
                if (!TextUtils.isEmpty(conversationId)){
                    // Asks for one message with a null last message, and the timestamp of the
                    // message returned is treated as the conversation's latest.
                    V2TIMManager.getMessageManager().getC2CHistoryMessageList(conversationId,1, null, new V2TIMSendCallback<List<V2TIMMessage>>() {
                        @Override
                        public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                            // A null or empty result leaves the list unchanged, and errors are
                            // ignored in onError.
                            if (v2TIMMessages!=null&&v2TIMMessages.size()>0){
                                V2TIMMessage message = v2TIMMessages.get(0);
                                Log.e("resultMsg2",""+message.getTimestamp()+"//");
                                long time = message.getTimestamp();
                                mPresenter.getLastMsg(conversationId,time);
                            }

                        }

                        @Override
                        public void onError(int code, String desc) {

                        }

                        @Override
                        public void onProgress(int progress) {

                        }
                    });
                }

            }


        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in initData, so TUIKit no longer calls into a destroyed
        // fragment.
        if (imEventListener != null){
            TUIKit.removeIMEventListener(imEventListener);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionUtils stays null until a call shortcut is first tapped; before then, results
        // go only to the superclass.
        if (permissionUtils!=null){
            permissionUtils.onRequestPermissionsResult(requestCode,permissions,grantResults);

        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads the list when the fragment becomes visible again after being hidden, so it shows
        // conversations that changed in the meantime.
        if (!hidden) {
            mPresenter.getList();

        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showError(String s) {

    }
}
