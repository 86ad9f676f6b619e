package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The stand-in's messages, and the IM server that the app's IM stand-in
 * (com.tencent.imsdk.v2.IMStore) talks to under /im/. The IM server keeps one-to-one text and
 * image messages between IM accounts ("user<id>" for users, the staff's own accounts from seed
 * "staff"), whether their receiver has read them, and the accounts' IM profiles; an account signs
 * each call with the userSig api/userSig hands out. From the same messages the app's endpoints
 * list the user's conversations and keep the list's own read mark (getMsgKey, updateMsgKey); wgy
 * gives the grid manager and the doctor, getInfo the names behind an account. Seed "im_messages"
 * holds the messages there at the start.
 */
public class Messages {
    /** The IM server's answer to a wrong or missing userSig. */
    static final int BAD_SIG = 70003;
    static final int NOT_FOUND = 4001;
    static final String TEXT = "TIMTextElem";
    static final String IMAGE = "TIMImageElem";

    private static final Map<BackendServer, Messages> AREAS = Collections.synchronizedMap(new WeakHashMap<>());

    private final BackendServer server;
    /** Every message, oldest first: id, MsgKey, from, to, time (s), type, text, url, nick, face, read. */
    private final List<JsonObject> messages = new ArrayList<>();
    /** "owner peer" -> id of the newest message of that conversation the owner's list marked read. */
    private final Map<String, Integer> readMarks = new HashMap<>();
    /** IM account -> {nick, face} set through the IM profile. */
    private final Map<String, String[]> profiles = new HashMap<>();

    private Messages(BackendServer server) {
        this.server = server;
    }

    /** The messages area of a running stand-in. */
    public static Messages of(BackendServer server) {
        return AREAS.get(server);
    }

    /** The userSig of an IM account, as api/userSig hands it out. */
    public static String userSig(String account) {
        return "sig-" + Integer.toHexString(account.hashCode());
    }

    public static void register(BackendServer server) {
        Messages m = new Messages(server);
        AREAS.put(server, m);
        for (JsonElement e : server.seed.getAsJsonArray("im_messages")) {
            JsonObject seeded = e.getAsJsonObject();
            JsonObject msg = m.store(seeded.get("from").getAsString(), seeded.get("to").getAsString(), TEXT,
                    seeded.get("text").getAsString(), "");
            msg.addProperty("time", seeded.get("time").getAsLong());
            if (seeded.has("read") && seeded.get("read").getAsBoolean()) {
                msg.addProperty("read", true);
                m.readMarks.put(msg.get("to").getAsString() + " " + msg.get("from").getAsString(), msg.get("id").getAsInt());
            }
        }

        server.route("POST", "/api/getConversationList", r -> m.conversations(server.imAccount(r.requireUser())));
        server.route("GET", "/api/wgy", r -> {
            r.requireUser();
            return server.seed.get("staff");
        });
        server.route("POST", "/api/getInfo", r -> {
            r.requireUser();
            JsonObject profile = m.userProfile(r.param("account"));
            if (profile.get("userType").getAsString().isEmpty()) {
                throw new BackendServer.Fail(NOT_FOUND, "没有该用户");
            }
            JsonObject data = new JsonObject();
            data.add("real_name", profile.get("real_name"));
            data.add("nick_name", profile.get("nick"));
            return data;
        });
        server.route("POST", "/api/getMsgKey", r -> {
            String me = server.imAccount(r.requireUser());
            long time = number(r, "MsgTime");
            JsonObject last = null;
            for (JsonObject msg : m.between(me, r.param("To_Account"))) {
                if (msg.get("time").getAsLong() <= time) {
                    last = msg;
                }
            }
            if (last == null) {
                throw new BackendServer.Fail(NOT_FOUND, "没有该会话的消息");
            }
            JsonObject data = new JsonObject();
            data.add("MsgKey", last.get("MsgKey"));
            return data;
        });
        server.route("POST", "/api/updateMsgKey", r -> {
            String me = server.imAccount(r.requireUser());
            for (JsonObject msg : m.messages) {
                if (msg.get("MsgKey").getAsString().equals(r.param("LastMsgKey"))
                        && (me.equals(msg.get("from").getAsString()) || me.equals(msg.get("to").getAsString()))) {
                    String peer = me.equals(msg.get("from").getAsString()) ? msg.get("to").getAsString() : msg.get("from").getAsString();
                    m.readMarks.merge(me + " " + peer, msg.get("id").getAsInt(), Math::max);
                    return null;
                }
            }
            throw new BackendServer.Fail(NOT_FOUND, "没有该消息");
        });

        server.route("POST", "/im/login", r -> {
            String me = m.signedIn(r);
            long lastId = 0;
            for (JsonObject msg : m.messages) {
                lastId = msg.get("id").getAsLong();
            }
            JsonObject data = new JsonObject();
            data.addProperty("account", me);
            data.addProperty("lastId", lastId);
            return data;
        });
        server.route("POST", "/im/send", r -> {
            String me = m.signedIn(r);
            String to = r.param("to");
            if (to == null || to.isEmpty()) {
                throw new BackendServer.Fail(6017, "no receiver");
            }
            String url = "";
            if (IMAGE.equals(r.param("type"))) {
                byte[] image = r.files.get("image");
                if (image == null) {
                    throw new BackendServer.Fail(6017, "no image");
                }
                url = server.storeFile(r.fileNames.get("image"), image);
            }
            return m.store(me, to, IMAGE.equals(r.param("type")) ? IMAGE : TEXT, r.params.getOrDefault("text", ""), url).deepCopy();
        });
        server.route("GET", "/im/messages", r -> {
            String me = m.signedIn(r);
            long after = number(r, "after");
            JsonArray list = new JsonArray();
            for (JsonObject msg : m.messages) {
                if (me.equals(msg.get("to").getAsString()) && msg.get("id").getAsLong() > after) {
                    list.add(msg.deepCopy());
                }
            }
            return list;
        });
        server.route("GET", "/im/history", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject msg : m.between(m.signedIn(r), r.param("peer"))) {
                list.add(msg.deepCopy());
            }
            return list;
        });
        server.route("GET", "/im/unread", r -> {
            String me = m.signedIn(r);
            int count = 0;
            for (JsonObject msg : m.messages) {
                if (me.equals(msg.get("to").getAsString()) && !msg.get("read").getAsBoolean()) {
                    count++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            return data;
        });
        server.route("POST", "/im/read", r -> {
            String me = m.signedIn(r);
            for (JsonObject msg : m.messages) {
                if (me.equals(msg.get("to").getAsString()) && msg.get("from").getAsString().equals(r.param("peer"))) {
                    msg.addProperty("read", true);
                }
            }
            return null;
        });
        server.route("POST", "/im/profile", r -> {
            String[] profile = m.profiles.computeIfAbsent(m.signedIn(r), k -> new String[2]);
            profile[0] = r.params.getOrDefault("nick", profile[0]);
            profile[1] = r.params.getOrDefault("face", profile[1]);
            return null;
        });
    }

    /**
     * The account's conversations, newest first, as getConversationList answers them: the peer's
     * profile, the newest message (MsgBody, MsgTime in seconds, MsgKey) and whether a message from
     * the peer is newer than the list's read mark.
     */
    public JsonArray conversations(String account) {
        synchronized (server) {
            Map<String, JsonObject> newest = new LinkedHashMap<>();
            for (JsonObject msg : messages) {
                String peer = peerOf(account, msg);
                if (peer != null) {
                    newest.remove(peer);
                    newest.put(peer, msg);
                }
            }
            List<String> peers = new ArrayList<>(newest.keySet());
            Collections.reverse(peers);
            JsonArray list = new JsonArray();
            for (String peer : peers) {
                JsonObject msg = newest.get(peer);
                int mark = readMarks.getOrDefault(account + " " + peer, 0);
                int unread = 0;
                for (JsonObject m : between(account, peer)) {
                    if (peer.equals(m.get("from").getAsString()) && m.get("id").getAsInt() > mark) {
                        unread = 1;
                    }
                }
                JsonObject content = new JsonObject();
                content.addProperty("Text", msg.get("text").getAsString());
                content.addProperty("Data", "");
                JsonObject body = new JsonObject();
                body.add("MsgType", msg.get("type"));
                body.add("MsgContent", content);
                JsonArray bodies = new JsonArray();
                bodies.add(body);
                JsonObject row = new JsonObject();
                row.add("message_id", msg.get("id"));
                row.addProperty("unread", unread);
                row.add("MsgTime", msg.get("time"));
                row.add("MsgKey", msg.get("MsgKey"));
                row.add("userProfile", userProfile(peer));
                row.add("lastMessage", msg.deepCopy());
                row.add("MsgBody", bodies);
                list.add(row);
            }
            return list;
        }
    }

    /** The messages between two accounts, oldest first. */
    public List<JsonObject> between(String a, String b) {
        synchronized (server) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject msg : messages) {
                if (b != null && b.equals(peerOf(a, msg))) {
                    list.add(msg);
                }
            }
            return list;
        }
    }

    /** Stores a message from one account to another, stamped with the sender's IM name and face. */
    private JsonObject store(String from, String to, String type, String text, String url) {
        JsonObject sender = userProfile(from);
        String[] profile = profiles.get(from);
        int id = messages.size() + 1;
        JsonObject msg = new JsonObject();
        msg.addProperty("id", id);
        msg.addProperty("MsgKey", id + "_" + from + "_" + to);
        msg.addProperty("from", from);
        msg.addProperty("to", to);
        msg.addProperty("time", System.currentTimeMillis() / 1000);
        msg.addProperty("type", type);
        msg.addProperty("text", text);
        msg.addProperty("url", url);
        msg.addProperty("nick", profile != null && profile[0] != null ? profile[0] : displayName(sender));
        msg.addProperty("face", profile != null && profile[1] != null ? profile[1] : sender.get("avatar").getAsString());
        msg.addProperty("read", false);
        messages.add(msg);
        return msg;
    }

    /**
     * The profile behind an IM account: a user's or a staff member's record (userType "1" resident,
     * "2" grid manager, "3" doctor), else its IM profile with an empty userType.
     */
    private JsonObject userProfile(String account) {
        JsonObject p = new JsonObject();
        p.addProperty("userID", account);
        for (Map.Entry<String, JsonElement> staff : server.seed.getAsJsonObject("staff").entrySet()) {
            JsonObject s = staff.getValue().getAsJsonObject();
            if (s.get("account").getAsString().equals(account)) {
                p.addProperty("nick", str(s, "name"));
                p.addProperty("real_name", str(s, "name"));
                p.addProperty("avatar", str(s.getAsJsonObject("thirdParty"), "avatar"));
                p.addProperty("userType", staff.getKey().equals("wgy") ? "2" : "3");
                return p;
            }
        }
        for (JsonObject user : server.users.values()) {
            if (server.imAccount(user).equals(account)) {
                p.addProperty("nick", str(user, "nick_name"));
                p.addProperty("real_name", str(user, "real_name"));
                p.addProperty("avatar", str(user, "avatar"));
                p.addProperty("userType", "1");
                return p;
            }
        }
        String[] profile = profiles.getOrDefault(account, new String[2]);
        p.addProperty("nick", profile[0] != null ? profile[0] : account);
        p.addProperty("real_name", "");
        p.addProperty("avatar", profile[1] != null ? profile[1] : "");
        p.addProperty("userType", "");
        return p;
    }

    private static long number(BackendServer.Request r, String key) {
        try {
            return (long) Double.parseDouble(r.params.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String displayName(JsonObject profile) {
        String real = profile.get("real_name").getAsString();
        return real.isEmpty() ? profile.get("nick").getAsString() : real;
    }

    /** The other account of a message the account took part in, else null. */
    private static String peerOf(String account, JsonObject msg) {
        if (account.equals(msg.get("from").getAsString())) {
            return msg.get("to").getAsString();
        }
        return account.equals(msg.get("to").getAsString()) ? msg.get("from").getAsString() : null;
    }

    /** The account an IM call is made as; fails unless it carries that account's userSig. */
    private String signedIn(BackendServer.Request r) {
        String account = r.param("userID");
        if (account == null || !userSig(account).equals(r.param("userSig"))) {
            throw new BackendServer.Fail(BAD_SIG, "userSig 无效");
        }
        return account;
    }
}
