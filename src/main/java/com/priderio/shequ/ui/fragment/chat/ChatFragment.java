/*
 * Shows a one-to-one Tencent IM chat and marks it read on the server. initData styles the
 * ChatLayout using the ChatInfo from the intent. It then sends the stored message key to
 * ChatPresenter.setMsgRead or, lacking a key, passes the newest history message's timestamp to
 * ChatPresenter.getLastMsg to look the key up. Items of the custom more-input panel lead to a
 * video call that first asks for permissions.
 */
package com.priderio.shequ.ui.fragment.chat;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.ui.fragment.ChatCustomInputFragment;
import com.priderio.shequ.utils.PermissionUtils;
import com.priderio.shequ.widget.MyOnItemClickListener;
import com.lv.baselibs.base.BaseFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import java.util.List;

//聊天主页
public class ChatFragment extends BaseFragment<ChatPresenter> implements MyOnItemClickListener {
    /**
     * Kept in a field so onRequestPermissionsResult can reach the instance that made the request.
     */
    private PermissionUtils permissionUtils;
    /**
     * Request code for the camera and audio permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 600;
private ChatInfo chatInfo;
    @BindView(R.id.chat_layout)
    ChatLayout chat_layout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
          // Without a "chatInfo" extra in the host intent, nothing is set up and nothing is marked
          // read.
          chatInfo= (ChatInfo) getActivity().getIntent().getSerializableExtra("chatInfo");
        if (chatInfo!=null){
        // initDefault runs before setChatInfo and before the styling below.
        chat_layout.initDefault();
        chat_layout.setChatInfo(chatInfo);
        // The layout's own title bar is hidden.
        chat_layout.getTitleBar().setVisibility(View.GONE);
        MessageLayout messageLayout = chat_layout.getMessageLayout();

        if (messageLayout != null) {
            //设置头像大小
            messageLayout.setAvatarRadius(50);
            messageLayout.setAvatarSize(new int[]{50, 50});
            //设置默认头像
            messageLayout.setAvatar(R.mipmap.default_avatar);
            messageLayout.setRightBubble(getActivity().getResources().getDrawable(R.drawable.msg_chat_yellow_icon));
            messageLayout.setLeftBubble(getActivity().getResources().getDrawable(R.drawable.msg_chat_whilte_icon));
            //设置消息气泡左右字体颜色
            messageLayout.setRightChatContentFontColor(Color.WHITE);
            messageLayout.setLeftChatContentFontColor(getResources().getColor(R.color.font_color));
            //设置背景
            messageLayout.setBackground(new ColorDrawable(getResources().getColor(R.color.color_f4f5f6)));
            //设置消息文字大小
            messageLayout.setChatContextFontSize(14);
        }

        InputLayout mInputLayout = chat_layout.getInputLayout();
        if (mInputLayout != null) {


            mInputLayout.setBackgroundColor(Color.WHITE);
            //设置输入框背景
            mInputLayout.getInputText().setBackgroundResource(R.drawable.whilte_radius_19_shape);
            mInputLayout.getInputText().setHint(getResources().getString(R.string.send_msg));
            // 禁用语音
            mInputLayout.disableAudioInput(true);
            // 禁用表情
            mInputLayout.disableEmojiInput(true);

            // Item clicks in the replacement panel arrive at this fragment's onItemClick.
            mInputLayout.replaceMoreInput(new ChatCustomInputFragment(this::onItemClick).setChatLayout(chat_layout));
        }
       String msgKey= chatInfo.getMsgKey();
        // An empty or null key falls back to looking the key up from the newest message.
        if (!TextUtils.isEmpty(msgKey)){
            mPresenter.setMsgRead(msgKey);
        }else {
            getLastMsg(chatInfo.getId());
        }


        }


    }
    /**
     * 未读接口
     */

    public void getLastMsg(String id) {
        // Count 1 with a null last message asks for only the newest message of this one-to-one
        // history.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(id, 1, null, new V2TIMSendCallback<List<V2TIMMessage>>() {

            @Override
            public void onSuccess(List<V2TIMMessage> msgs) {

                // With no history, or on the error path below, the chat is not marked read.
                if (msgs != null && msgs.size() > 0) {

                    // The server turns this message's timestamp into a message key.
                    long time = msgs.get(0).getTimestamp();
                    mPresenter.getLastMsg(id, time);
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
    @Override
    protected void initListener() {

}

    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips exitChat when chat_layout was never bound or has already been cleared.
        if (chat_layout!=null){
            chat_layout.exitChat();
        }
    }

    @Override
    public void onItemClick(View view, Integer position) {
        // View and position are ignored, so every item leads to the same request and call.
        permissionUtils = new PermissionUtils(getActivity());
        String[] permissions = {PermissionUtils.CAMERA,PermissionUtils.AUDIO};
        permissionUtils.askActivityPermission(permissions, PERMISSION_REQUEST_CODE);
        // The check runs right after asking, so the call starts in this click only when both
        // permissions were already held.
        if(permissionUtils.checkPermission(permissions)){
            chat_layout.getInputLayout().startVideoCall();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Null before the first item click, when only the superclass sees the result.
        if(permissionUtils != null){
            permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
