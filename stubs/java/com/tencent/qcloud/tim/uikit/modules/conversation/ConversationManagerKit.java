/*
 * Stand-in for TUIKit's ConversationManagerKit (TUIKit is not served by the registry; the IM
 * cloud can't be had here): tells the unread watchers the logged-in user's number of unread
 * messages (asked of the IM server through IMStore) when one is added, on loadConversation and
 * whenever a message arrives. Watchers are told on the main thread.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    private final List<MessageUnreadWatcher> watchers = new CopyOnWriteArrayList<>();

    private ConversationManagerKit() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                loadConversation(null);
            }
        });
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /**
     * Asks for the unread count and tells the watchers; {@code callBack} (may be null) gets the
     * count or the error. With nobody logged in the watchers are told 0; when the server can't be
     * reached they are left as they were.
     */
    public void loadConversation(IUIKitCallBack callBack) {
        IMStore.unreadCount(new V2TIMValueCallback<Integer>() {
            @Override
            public void onSuccess(Integer unread) {
                updateWatchers(unread);
                if (callBack != null) {
                    callBack.onSuccess(unread);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (V2TIMManager.getInstance().getLoginUser() == null) {
                    updateWatchers(0);
                }
                if (callBack != null) {
                    callBack.onError("ConversationManagerKit", code, desc);
                }
            }
        });
    }

    /** Adds the watcher and has the current count told. */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
        loadConversation(null);
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }

    private void updateWatchers(int unread) {
        for (MessageUnreadWatcher watcher : watchers) {
            watcher.updateUnread(unread);
        }
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
