/*
 * Stand-in for TUIKit's BaseInputFragment (TUIKit is not served by the registry): the base of a
 * panel that InputLayout.replaceMoreInput shows under the input bar; it knows the ChatLayout it
 * sends into.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class BaseInputFragment extends Fragment {
    private ChatLayout chatLayout;

    public BaseInputFragment setChatLayout(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
        return this;
    }

    public ChatLayout getChatLayout() {
        return chatLayout;
    }
}
