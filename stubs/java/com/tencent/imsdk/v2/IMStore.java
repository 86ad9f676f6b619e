/*
 * Stand-in for the Tencent IM cloud (the service can't be had here, and the served imsdk's core is
 * Android native code the JVM can't load): the one place that holds the one-to-one messages and
 * the users' profiles. It is an in-process store in memory; the rest of the stand-in (V2TIMManager,
 * V2TIMMessageManager, TIMFriendshipManager, TUIKit) goes only through this API, so that it can
 * later be backed by a server.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class IMStore {
    private static final List<V2TIMMessage> MESSAGES = new ArrayList<>();
    /** userID -> {nickname, faceUrl}. */
    private static final Map<String, String[]> PROFILES = new HashMap<>();
    private static long lastId;
    private static Handler mainHandler;

    private IMStore() {
    }

    /**
     * Stores a message from {@code from} to {@code to}, stamped with an id, the time and the
     * sender's profile, unread by {@code to}. When {@code to} is the user logged in here (and not
     * the sender), the message listeners get it on the main thread.
     */
    public static V2TIMMessage send(String from, String to, V2TIMMessage message) {
        synchronized (IMStore.class) {
            String[] profile = PROFILES.get(from);
            message.msgID = String.valueOf(++lastId);
            message.sender = from;
            message.receiver = to;
            message.timestamp = System.currentTimeMillis() / 1000;
            message.nickName = profile != null ? profile[0] : null;
            message.faceUrl = profile != null ? profile[1] : null;
            message.read = false;
            MESSAGES.add(message);
        }
        if (to.equals(V2TIMManager.getInstance().getLoginUser()) && !to.equals(from)) {
            synchronized (IMStore.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(() -> V2TIMManager.getMessageManager().notifyNewMessage(message));
        }
        return message;
    }

    /** A peer's text message arriving for {@code to}: the same as {@link #send} with that text. */
    public static V2TIMMessage deliver(String from, String to, String text) {
        return send(from, to, V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** The messages between the two users, oldest first. */
    public static synchronized List<V2TIMMessage> messagesBetween(String a, String b) {
        List<V2TIMMessage> list = new ArrayList<>();
        for (V2TIMMessage m : MESSAGES) {
            if ((m.sender.equals(a) && m.receiver.equals(b)) || (m.sender.equals(b) && m.receiver.equals(a))) {
                list.add(m);
            }
        }
        return list;
    }

    /** How many messages to {@code owner} are unread. */
    public static synchronized int unreadCount(String owner) {
        int count = 0;
        for (V2TIMMessage m : MESSAGES) {
            if (!m.read && m.receiver.equals(owner)) {
                count++;
            }
        }
        return count;
    }

    /** Marks every message from {@code peer} to {@code owner} read. */
    public static synchronized void markRead(String owner, String peer) {
        for (V2TIMMessage m : MESSAGES) {
            if (m.receiver.equals(owner) && m.sender.equals(peer)) {
                m.read = true;
            }
        }
    }

    /** Sets a user's nickname and avatar URL; a null value leaves that field as it was. */
    public static synchronized void setProfile(String userID, String nickname, String faceUrl) {
        String[] profile = PROFILES.get(userID);
        if (profile == null) {
            profile = new String[2];
            PROFILES.put(userID, profile);
        }
        if (nickname != null) {
            profile[0] = nickname;
        }
        if (faceUrl != null) {
            profile[1] = faceUrl;
        }
    }
}
