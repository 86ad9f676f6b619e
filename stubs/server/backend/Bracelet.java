package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The bracelet endpoints of the backend stand-in: binding a bracelet to the user, the readings
 * the app uploads after a sync (type 1 steps, 2 heart rate, 3 blood pressure, 4 SpO2, 5 sleep of
 * a night), the latest values, the day/week/month/year summaries built from them, and share
 * pictures.
 */
public class Bracelet {
    private static final Map<BackendServer, Bracelet> AREAS = new WeakHashMap<>();
    private static final int DAY = 86400;
    private static final int PAGE_SIZE = 10;
    private static final String[] FIELDS = {"step", "distance", "cal", "maxContent", "minContent", "content",
            "wake", "light", "deep", "sleepQuality"};

    private final BackendServer server;
    /** Bound bracelets: mac -> user id. */
    public final Map<String, Integer> bound = new LinkedHashMap<>();
    /** Readings, one per (user, mac, type, timestamp). */
    public final Map<String, JsonObject> readings = new LinkedHashMap<>();

    private Bracelet(BackendServer server) {
        this.server = server;
    }

    /** The bracelet state of a running stand-in. */
    public static synchronized Bracelet of(BackendServer server) {
        return AREAS.get(server);
    }

    public static void register(BackendServer server) {
        Bracelet area = new Bracelet(server);
        synchronized (Bracelet.class) {
            AREAS.put(server, area);
        }
        server.route("POST", "/api/braceletActBracelet", r -> {
            JsonObject user = r.requireUser();
            String mac = mac(r);
            area.bound.put(mac, user.get("id").getAsInt());
            user.addProperty("bracelet_act", 2);
            return null;
        });
        server.route("POST", "/api/braceletCountAdd", r -> {
            JsonObject user = r.requireUser();
            String mac = mac(r);
            int type = r.intParam("type", 0);
            if (type < 1 || type > 5) {
                throw new BackendServer.Fail(3001, "未知的数据类型");
            }
            JsonArray content;
            try {
                content = JsonParser.parseString(r.param("content")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new BackendServer.Fail(3001, "数据格式错误");
            }
            for (JsonElement e : content) {
                area.upsert(user, mac, type, e.getAsJsonObject());
            }
            return null;
        });
        server.route("POST", "/api/braceletCountGetLast", r -> {
            JsonObject user = r.requireUser();
            String mac = r.param("mac");
            JsonObject data = new JsonObject();
            data.add("heart", area.latest(user, mac, 2));
            data.add("blood", area.latest(user, mac, 3));
            data.add("oxygen", area.latest(user, mac, 4));
            return data;
        });
        server.route("POST", "/api/braceletCountGetList", r -> area.list(r.requireUser(), r.param("mac"),
                r.intParam("type", 0), r.intParam("start", 0), r.intParam("end", 0), r.intParam("range", 2),
                r.intParam("page", 1)));
        server.route("POST", "/api/braceletShare", r -> {
            JsonObject user = r.requireUser();
            String mac = r.param("mac");
            Integer owner = mac == null ? null : area.bound.get(mac);
            if (owner == null || owner != user.get("id").getAsInt()) {
                throw new BackendServer.Fail(3001, "未绑定设备");
            }
            JsonObject data = new JsonObject();
            data.addProperty("share_path", server.baseUrl() + "files/bracelet-share-" + r.intParam("type", 0) + "-"
                    + server.nextId() + ".png");
            return data;
        });
    }

    /**
     * For runs and tests: stores readings as the app's upload of them would (content as the app
     * sends it, e.g. [{"timestamp":"1797415200","content":"76"}]), on a bracelet bound to the user.
     */
    public synchronized void upload(int userId, String mac, int type, String content) {
        bound.put(mac, userId);
        for (JsonElement e : JsonParser.parseString(content).getAsJsonArray()) {
            upsert(server.users.get(userId), mac, type, e.getAsJsonObject());
        }
    }

    /** The readings of one type a user uploaded from a bracelet, oldest first. */
    public synchronized List<JsonObject> readings(int userId, String mac, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : readings.values()) {
            if (r.get("user_id").getAsInt() == userId && r.get("mac").getAsString().equals(mac)
                    && r.get("type").getAsInt() == type) {
                out.add(r);
            }
        }
        out.sort((a, b) -> Integer.compare(a.get("timestamp").getAsInt(), b.get("timestamp").getAsInt()));
        return out;
    }

    private static String mac(BackendServer.Request r) {
        String mac = r.param("mac");
        if (mac == null || mac.isEmpty()) {
            throw new BackendServer.Fail(3001, "未绑定设备");
        }
        return mac;
    }

    private synchronized void upsert(JsonObject user, String mac, int type, JsonObject item) {
        int timestamp = (int) number(item.get("timestamp"));
        String key = user.get("id").getAsInt() + "|" + mac + "|" + type + "|" + timestamp;
        JsonObject r = readings.get(key);
        if (r == null) {
            r = new JsonObject();
            r.addProperty("id", server.nextId());
            r.addProperty("user_id", user.get("id").getAsInt());
            r.addProperty("mac", mac);
            r.addProperty("type", type);
            r.addProperty("timestamp", timestamp);
            readings.put(key, r);
        }
        for (String field : FIELDS) {
            if (item.has(field)) {
                r.addProperty(field, number(item.get(field)));
            }
        }
    }

    /** The latest reading of a type, all fields integers; zeros when there is none. */
    private JsonObject latest(JsonObject user, String mac, int type) {
        List<JsonObject> all = mac == null ? new ArrayList<>() : readings(user.get("id").getAsInt(), mac, type);
        JsonObject r = all.isEmpty() ? null : all.get(all.size() - 1);
        JsonObject out = new JsonObject();
        out.addProperty("id", r == null ? 0 : r.get("id").getAsInt());
        out.addProperty("type", type);
        out.addProperty("timestamp", r == null ? 0 : r.get("timestamp").getAsInt());
        for (String field : FIELDS) {
            out.addProperty(field, r == null || !r.has(field) ? 0 : (int) Math.round(r.get(field).getAsDouble()));
        }
        return out;
    }

    /**
     * Readings of a type in [start, end + 1 day): type 5 answers the nights' summaries; types 2-4
     * a page of the readings (newest first), their summary and a curve of one point per day
     * (range 2 week, 3 month) or per month (range 4 year), each point the average of its readings.
     */
    private JsonObject list(JsonObject user, String mac, int type, int start, int end, int range, int page) {
        List<JsonObject> in = new ArrayList<>();
        if (mac != null) {
            for (JsonObject r : readings(user.get("id").getAsInt(), mac, type)) {
                int t = r.get("timestamp").getAsInt();
                if (t >= start && t < end + DAY) {
                    in.add(r);
                }
            }
        }
        JsonObject data = new JsonObject();
        if (type == 5) {
            JsonArray nights = new JsonArray();
            for (JsonObject r : in) {
                nights.add(pick(r, "timestamp", "wake", "light", "deep", "sleepQuality"));
            }
            data.add("data", nights);
            return data;
        }
        String[] fields = type == 3 ? new String[]{"timestamp", "maxContent", "minContent"}
                : new String[]{"timestamp", "content"};
        List<JsonObject> newest = new ArrayList<>(in);
        Collections.reverse(newest);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < newest.size() && i < page * PAGE_SIZE; i++) {
            rows.add(pick(newest.get(i), fields));
        }
        data.add("data", rows);

        JsonObject list = new JsonObject();
        list.add("value", in.isEmpty() ? JsonNull.INSTANCE : summary(type, in));
        JsonArray points = new JsonArray();
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(start * 1000L);
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(end * 1000L);
        while (!from.after(last)) {
            Calendar to = (Calendar) from.clone();
            to.add(range == 4 ? Calendar.MONTH : Calendar.DAY_OF_MONTH, 1);
            List<JsonObject> slot = new ArrayList<>();
            for (JsonObject r : in) {
                long t = r.get("timestamp").getAsLong() * 1000;
                if (t >= from.getTimeInMillis() && t < to.getTimeInMillis()) {
                    slot.add(r);
                }
            }
            points.add(point(type, slot));
            from = to;
        }
        JsonObject curve = new JsonObject();
        curve.add(range == 4 ? "month" : "day", points);
        list.add("curve", curve);
        data.add("list", list);
        return data;
    }

    private static JsonObject summary(int type, List<JsonObject> in) {
        JsonObject value = new JsonObject();
        if (type == 3) {
            value.add("num13", pressure(max(in, "maxContent"), max(in, "minContent")));
            value.add("num14", pressure(avg(in, "maxContent"), avg(in, "minContent")));
            value.addProperty("num19", "90-140/60-90");
        } else if (type == 4) {
            value.addProperty("num11", round1(avg(in, "content")));
            value.addProperty("num12", "95-100");
        } else {
            value.addProperty("num5", (int) max(in, "content"));
            value.addProperty("num6", (int) min(in, "content"));
            value.addProperty("num8", round1(avg(in, "content")));
            value.addProperty("num11", round1(avg(in, "content")));
            value.addProperty("num9", "60-100");
        }
        return value;
    }

    private static JsonObject point(int type, List<JsonObject> slot) {
        JsonObject v = new JsonObject();
        if (slot.isEmpty()) {
            v.add(type == 3 ? "flag4" : type == 4 ? "flag3" : "flag2", JsonNull.INSTANCE);
        } else if (type == 3) {
            v.add("flag4", pressure(avg(slot, "maxContent"), avg(slot, "minContent")));
        } else {
            v.addProperty(type == 4 ? "flag3" : "flag2", text(avg(slot, "content")));
        }
        JsonObject point = new JsonObject();
        point.add("v", v);
        return point;
    }

    private static JsonObject pressure(double high, double low) {
        JsonObject p = new JsonObject();
        p.addProperty("maxContent", text(high));
        p.addProperty("minContent", text(low));
        return p;
    }

    private static JsonObject pick(JsonObject r, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            out.addProperty(f, r.has(f) ? (int) Math.round(r.get(f).getAsDouble()) : 0);
        }
        return out;
    }

    private static double max(List<JsonObject> in, String field) {
        double m = -Double.MAX_VALUE;
        for (JsonObject r : in) {
            m = Math.max(m, r.get(field).getAsDouble());
        }
        return m;
    }

    private static double min(List<JsonObject> in, String field) {
        double m = Double.MAX_VALUE;
        for (JsonObject r : in) {
            m = Math.min(m, r.get(field).getAsDouble());
        }
        return m;
    }

    private static double avg(List<JsonObject> in, String field) {
        double sum = 0;
        for (JsonObject r : in) {
            sum += r.get(field).getAsDouble();
        }
        return sum / in.size();
    }

    private static double round1(double d) {
        return Math.round(d * 10) / 10.0;
    }

    /** "72" for a whole number, "72.5" otherwise. */
    private static String text(double d) {
        double r = round1(d);
        return r == Math.floor(r) ? String.valueOf((long) r) : String.format(Locale.US, "%.1f", r);
    }

    private static double number(JsonElement e) {
        try {
            return e == null || e.isJsonNull() ? 0 : Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException bad) {
            return 0;
        }
    }
}
