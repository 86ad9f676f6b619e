/*
 * Stand-in for the Tencent IM SDK's V2TIMMessageManager (the IM cloud can't be had here, and the
 * served imsdk's core is Android native code the JVM can't load): makes text and image messages,
 * sends them and reads one-to-one history and read marks through IMStore, and passes the messages
 * IMStore fetches for the logged-in user to the registered listeners. Callbacks come on the main
 * thread.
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

    /** @param imagePath the picture's file path */
    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(null, new V2TIMImageElem(imagePath));
    }

    /** Sends {@code message} from the logged-in user to {@code receiver} (a picture is uploaded). */
    public void sendMessage(V2TIMMessage message, String receiver, V2TIMSendCallback<V2TIMMessage> callback) {
        IMStore.run(() -> IMStore.send(receiver, message), callback);
    }

    /**
     * Gives at most {@code count} messages of the logged-in user's chat with {@code userID}, newest
     * first, older than {@code lastMsg} (or from the newest when it is null).
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        IMStore.run(() -> {
            List<V2TIMMessage> all = IMStore.history(userID);
            Collections.reverse(all);
            int start = 0;
            for (int i = 0; lastMsg != null && i < all.size(); i++) {
                if (all.get(i).getMsgID().equals(lastMsg.getMsgID())) {
                    start = i + 1;
                }
            }
            return new ArrayList<>(all.subList(start, Math.min(all.size(), start + count)));
        }, callback);
    }

    /** Marks the logged-in user's messages from {@code userID} read. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        IMStore.run(() -> {
            IMStore.markRead(userID);
            return null;
        }, callback);
    }
}
