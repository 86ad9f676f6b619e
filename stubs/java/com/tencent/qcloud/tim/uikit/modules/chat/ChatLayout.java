/*
 * Stand-in for TUIKit's ChatLayout (TUIKit is not served by the registry; the IM cloud can't be
 * had here): a one-to-one chat screen built in code: a title bar with the chat's name, the
 * MessageLayout with the stored history and an InputLayout. Sent messages go through the IM
 * stand-in and are shown; the other party's messages are shown as they arrive, and the chat is
 * marked read while it is open.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.Collections;
import java.util.List;

public class ChatLayout extends LinearLayout {
    /** How many of the newest messages are shown on opening. */
    private static final int HISTORY_COUNT = 100;

    private final TextView titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && !msg.isSelf() && chatInfo.getId().equals(msg.getUserID())) {
                messageLayout.addMessage(msg);
                markRead();
            }
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TextView(context);
        titleBar.setGravity(Gravity.CENTER);
        titleBar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        titleBar.setPadding(pad, pad, pad, pad);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Lets the input bar's send button send into this chat. */
    public void initDefault() {
        inputLayout.setMessageHandler(msg -> sendMessage(msg, false));
    }

    /** Opens the chat: shows its name and stored history, and starts showing arriving messages. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        titleBar.setText(info.getChatName());
        inputLayout.setChatInfo(info);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(info.getId(), HISTORY_COUNT, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> list) {
                        Collections.reverse(list);
                        messageLayout.setMessages(list);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage(desc);
                    }
                });
        markRead();
    }

    public TextView getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /**
     * Sends the message to the chat's other party and shows it. {@code retry} (a resend of a failed
     * message) sends it the same way.
     */
    public void sendMessage(MessageInfo msg, boolean retry) {
        if (chatInfo == null) {
            return;
        }
        V2TIMManager.getMessageManager().sendMessage(msg.getTimMessage(), chatInfo.getId(),
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        messageLayout.addMessage(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastLongMessage(desc);
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });
    }

    /** Leaves the chat: arriving messages are no longer shown. */
    public void exitChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        chatInfo = null;
    }

    private void markRead() {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ConversationManagerKit.getInstance().loadConversation(null);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
