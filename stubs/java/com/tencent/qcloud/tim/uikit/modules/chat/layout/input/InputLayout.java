/*
 * Stand-in for TUIKit's InputLayout (TUIKit is not served by the registry): the input bar of a
 * ChatLayout, built in code: a text box, a "+" button that opens the panel given to
 * replaceMoreInput below the bar, and a send button that hands the text to the MessageHandler.
 * It has no voice or emoji input.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class InputLayout extends LinearLayout {
    private final EditText inputText;
    private final Button moreButton;
    private final FrameLayout moreContainer;
    private BaseInputFragment moreFragment;
    private MessageHandler messageHandler;
    private ChatInfo chatInfo;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(6 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        inputText = new EditText(context);
        inputText.setMaxLines(4);
        inputText.setPadding(pad * 2, pad, pad * 2, pad);
        bar.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        moreButton = new Button(context);
        moreButton.setText("+");
        moreButton.setVisibility(GONE);
        moreButton.setOnClickListener(v -> toggleMoreInput());
        bar.addView(moreButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> sendText());
        bar.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        moreContainer = new FrameLayout(context);
        moreContainer.setId(View.generateViewId());
        moreContainer.setVisibility(GONE);
        addView(moreContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputText() {
        return inputText;
    }

    /** This stand-in has no voice input, so there is nothing to turn off. */
    public void disableAudioInput(boolean disable) {
    }

    /** This stand-in has no emoji input, so there is nothing to turn off. */
    public void disableEmojiInput(boolean disable) {
    }

    /** The panel the "+" button opens; the button shows once a panel is set. */
    public void replaceMoreInput(BaseInputFragment fragment) {
        moreFragment = fragment;
        moreButton.setVisibility(fragment != null ? VISIBLE : GONE);
    }

    /** Hides the keyboard and the "+" panel. */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
        inputText.clearFocus();
        moreContainer.setVisibility(GONE);
    }

    /** Starts a video call with the other party of the chat. */
    public void startVideoCall() {
        if (chatInfo == null) {
            return;
        }
        UserModel user = new UserModel();
        user.userId = chatInfo.getId();
        user.userName = chatInfo.getChatName();
        user.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
        List<UserModel> users = new ArrayList<>();
        users.add(user);
        TRTCVideoCallActivity.startCallSomeone(getContext(), users);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    private void sendText() {
        String text = inputText.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || messageHandler == null) {
            return;
        }
        messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
        inputText.setText("");
    }

    private void toggleMoreInput() {
        if (moreContainer.getVisibility() == VISIBLE) {
            moreContainer.setVisibility(GONE);
            return;
        }
        Context context = getContext();
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (moreFragment == null || !(context instanceof FragmentActivity)) {
            return;
        }
        hideSoftInput();
        if (!moreFragment.isAdded()) {
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .replace(moreContainer.getId(), moreFragment).commitAllowingStateLoss();
        }
        moreContainer.setVisibility(VISIBLE);
    }

    /** Sends what the user typed. */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }
}
