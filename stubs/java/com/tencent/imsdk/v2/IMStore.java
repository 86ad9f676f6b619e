/*
 * Stand-in for the Tencent IM cloud (the service can't be had here, and the served imsdk's core is
 * Android native code the JVM can't load): the client of a small IM server reached over HTTP (the
 * backend stand-in serves one under /im/) that keeps the one-to-one messages, whether their
 * receiver has read them, and the accounts' profiles. The server's base URL is the system property
 * "tim.server.url", else the app's base-URL setting "shequ.base.url". The logged-in account signs
 * each call with its userSig; while it is logged in, the messages that reach it are fetched every
 * POLL_MILLIS and handed to the message listeners on the main thread. The calls here block: the
 * managers run them with run(), which answers on the main thread. deliver() lets a run or a test
 * send as another account.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IMStore {
    public static final String SERVER_PROPERTY = "tim.server.url";
    private static final String BASE_URL_PROPERTY = "shequ.base.url";
    static final int ERR_NETWORK = 9501;
    private static final long POLL_MILLIS = 300;
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "IMStore");
        t.setDaemon(true);
        return t;
    });

    /** The logged-in account's connection: {server URL, userID, userSig}; null when logged out. */
    private static volatile String[] session;

    private IMStore() {
    }

    /** A blocking call to the IM server. */
    interface Call<T> {
        T run() throws IMException;
    }

    /** An error answered by the IM server, or ERR_NETWORK when it could not be reached. */
    static final class IMException extends Exception {
        final int code;

        IMException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Runs the call on a worker thread and gives its result or error to the callback on the main thread. */
    static <T> void run(Call<T> call, V2TIMValueCallback<T> callback) {
        WORKER.execute(() -> {
            try {
                T value = call.run();
                onMain(() -> callback.onSuccess(value));
            } catch (IMException e) {
                onMain(() -> callback.onError(e.code, e.getMessage()));
            }
        });
    }

    static void run(Call<Object> call, V2TIMCallback callback) {
        run(call, new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object value) {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    /** Checks the account's signature with the server, then keeps the session and starts fetching its messages. */
    static void login(String userID, String userSig) throws IMException {
        String[] s = {server(), userID, userSig};
        JSONObject data = (JSONObject) call(s, "POST", "/im/login", new LinkedHashMap<>(), null);
        session = s;
        poll(s, data.optLong("lastId"));
    }

    static void logout() {
        session = null;
    }

    /** The logged-in account, or null. */
    static String loginUser() {
        String[] s = session;
        return s == null ? null : s[1];
    }

    /** Sends the message from the logged-in account to {@code to}; answers it as stored. */
    static V2TIMMessage send(String to, V2TIMMessage message) throws IMException {
        return send(requireSession(), to, message);
    }

    /** The logged-in account's messages with {@code peer}, oldest first. */
    static List<V2TIMMessage> history(String peer) throws IMException {
        JSONArray list = (JSONArray) call(requireSession(), "GET", "/im/history", params("peer", peer), null);
        List<V2TIMMessage> messages = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            messages.add(fromJson(list.optJSONObject(i)));
        }
        return messages;
    }

    /** Marks the logged-in account's messages from {@code peer} read. */
    static void markRead(String peer) throws IMException {
        call(requireSession(), "POST", "/im/read", params("peer", peer), null);
    }

    /** Sets the logged-in account's nickname and face URL; a null value leaves that field as it was. */
    static void setProfile(String nick, String face) throws IMException {
        Map<String, String> params = new LinkedHashMap<>();
        if (nick != null) {
            params.put("nick", nick);
        }
        if (face != null) {
            params.put("face", face);
        }
        call(requireSession(), "POST", "/im/profile", params, null);
    }

    /** Gives the callback, on the main thread, how many messages to the logged-in account are unread. */
    public static void unreadCount(V2TIMValueCallback<Integer> callback) {
        run(() -> ((JSONObject) call(requireSession(), "GET", "/im/unread", new LinkedHashMap<>(), null)).optInt("count"), callback);
    }

    /**
     * For runs and tests: {@code from}, signing with its {@code userSig}, sends {@code text} to
     * {@code to} as that account's own app would. Blocks; answers the message as stored.
     */
    public static V2TIMMessage deliver(String from, String userSig, String to, String text) {
        try {
            return send(new String[]{server(), from, userSig}, to, new V2TIMMessage(new V2TIMTextElem(text), null));
        } catch (IMException e) {
            throw new IllegalStateException(e.code + " " + e.getMessage(), e);
        }
    }

    private static V2TIMMessage send(String[] s, String to, V2TIMMessage message) throws IMException {
        Map<String, String> params = params("to", to);
        File image = null;
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            params.put("type", "TIMImageElem");
            String path = message.getImageElem().getPath();
            image = path == null ? null : new File(path);
            if (image == null || !image.isFile()) {
                throw new IMException(V2TIMManager.ERR_INVALID_PARAMETERS, "no such picture: " + path);
            }
        } else {
            params.put("type", "TIMTextElem");
            params.put("text", message.getTextElem().getText());
        }
        return fromJson((JSONObject) call(s, "POST", "/im/send", params, image));
    }

    /** Fetches the messages that reach the session's account, while it stays the session. */
    private static void poll(String[] s, long after) {
        Thread t = new Thread(() -> {
            long last = after;
            while (session == s) {
                try {
                    JSONArray list = (JSONArray) call(s, "GET", "/im/messages", params("after", String.valueOf(last)), null);
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject o = list.optJSONObject(i);
                        last = Math.max(last, o.optLong("id"));
                        V2TIMMessage msg = fromJson(o);
                        onMain(() -> {
                            if (session == s) {
                                V2TIMManager.getMessageManager().notifyNewMessage(msg);
                            }
                        });
                    }
                } catch (IMException e) {
                    // The server is out of reach for now: try again.
                }
                try {
                    Thread.sleep(POLL_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "IMStore-poll");
        t.setDaemon(true);
        t.start();
    }

    private static V2TIMMessage fromJson(JSONObject o) {
        V2TIMMessage msg = "TIMImageElem".equals(o.optString("type"))
                ? new V2TIMMessage(null, new V2TIMImageElem(o.optString("url")))
                : new V2TIMMessage(new V2TIMTextElem(o.optString("text")), null);
        msg.msgID = o.optString("MsgKey");
        msg.sender = o.optString("from");
        msg.receiver = o.optString("to");
        msg.timestamp = o.optLong("time");
        msg.nickName = o.optString("nick");
        msg.faceUrl = o.optString("face");
        return msg;
    }

    private static String[] requireSession() throws IMException {
        String[] s = session;
        if (s == null) {
            throw new IMException(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
        }
        return s;
    }

    private static String server() {
        String url = System.getProperty(SERVER_PROPERTY, System.getProperty(BASE_URL_PROPERTY, ""));
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private static Map<String, String> params(String key, String value) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(key, value);
        return params;
    }

    /**
     * One request as the session's account: a GET's parameters go in the query, a POST's in a form
     * body, or in a multipart body with the file as part "image". Answers the result's "data".
     */
    private static Object call(String[] s, String method, String path, Map<String, String> params, File file) throws IMException {
        if (s[0].isEmpty()) {
            throw new IMException(ERR_NETWORK, "no IM server set");
        }
        Map<String, String> all = new LinkedHashMap<>(params);
        all.put("userID", s[1]);
        all.put("userSig", s[2]);
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> e : all.entrySet()) {
                form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
            boolean get = method.equals("GET");
            HttpURLConnection c = (HttpURLConnection) new URL(s[0] + path + (get ? "?" + form : "")).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            c.setRequestMethod(method);
            if (!get) {
                byte[] body;
                if (file == null) {
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    body = form.toString().getBytes(StandardCharsets.UTF_8);
                } else {
                    String boundary = "im" + System.nanoTime();
                    c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    for (Map.Entry<String, String> e : all.entrySet()) {
                        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                                + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
                    }
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"image\"; filename=\""
                            + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    out.write(Files.readAllBytes(file.toPath()));
                    out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
                    body = out.toByteArray();
                }
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
            }
            String text;
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                text = new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
            JSONObject result = new JSONObject(text);
            if (result.optInt("code") != 2000) {
                throw new IMException(result.optInt("code"), result.optString("msg"));
            }
            return result.opt("data");
        } catch (IOException | JSONException e) {
            throw new IMException(ERR_NETWORK, String.valueOf(e.getMessage()));
        }
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
