/*
 * Stand-in for TUIKit's ConversationManagerKit (TUIKit is not served by the registry; the IM
 * cloud can't be had here): tells the unread watchers the logged-in user's number of unread
 * messages (from IMStore) when one is added, on loadConversation and whenever a message arrives.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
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
                updateWatchers();
            }
        });
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /**
     * Recounts the unread messages and tells the watchers; {@code callBack} (may be null) gets the
     * count, or an error when nobody is logged in (the watchers then get 0).
     */
    public void loadConversation(IUIKitCallBack callBack) {
        int unread = updateWatchers();
        if (callBack == null) {
            return;
        }
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            callBack.onError("ConversationManagerKit", 6014, "not logged in");
        } else {
            callBack.onSuccess(unread);
        }
    }

    /** Adds the watcher and tells it the current count at once. */
    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
        watcher.updateUnread(unreadCount());
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.remove(watcher);
    }

    private int updateWatchers() {
        int unread = unreadCount();
        for (MessageUnreadWatcher watcher : watchers) {
            watcher.updateUnread(unread);
        }
        return unread;
    }

    private static int unreadCount() {
        String user = V2TIMManager.getInstance().getLoginUser();
        return user == null ? 0 : IMStore.unreadCount(user);
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
