/*
 * Stand-in for the Tencent IM SDK's V2TIMMessageManager (the IM cloud can't be had here, and the
 * served imsdk's core is Android native code the JVM can't load): makes text and image messages,
 * sends them through IMStore, reads one-to-one history from it, and passes the messages IMStore
 * hands over to the registered listeners.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /** Called by IMStore on the main thread. */
    void notifyNewMessage(V2TIMMessage msg) {
        for (V2TIMAdvancedMsgListener listener : listeners) {
            listener.onRecvNewMessage(msg);
        }
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    /** @param imagePath the picture's file path or URI string */
    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(null, new V2TIMImageElem(imagePath));
    }

    /** Sends {@code message} from the logged-in user to {@code receiver}. */
    public void sendMessage(V2TIMMessage message, String receiver, V2TIMSendCallback<V2TIMMessage> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        callback.onProgress(100);
        callback.onSuccess(IMStore.send(user, receiver, message));
    }

    /**
     * Gives at most {@code count} messages of the logged-in user's chat with {@code userID}, newest
     * first, older than {@code lastMsg} (or from the newest when it is null).
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> all = IMStore.messagesBetween(user, userID);
        Collections.reverse(all);
        int start = lastMsg == null ? 0 : all.indexOf(lastMsg) + 1;
        List<V2TIMMessage> page = new ArrayList<>();
        for (int i = start; i < all.size() && page.size() < count; i++) {
            page.add(all.get(i));
        }
        callback.onSuccess(page);
    }

    /** Marks the logged-in user's messages from {@code userID} read. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) {
            callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        IMStore.markRead(user, userID);
        callback.onSuccess();
    }
}
