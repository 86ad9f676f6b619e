package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

/**
 * The stand-in's community activities: the seeded activities
 * (seed.json "activities"), the users' sign-ups (seeded from "sign_ups") and their pay orders.
 * A free activity is signed up at once (code 3002 with its sign_id); a paid one gets an unpaid
 * sign-up and a pending pay order whose WeChat/Alipay parameters are well formed but belong to no
 * real merchant, so no payment service can complete them. Only paymentNotify, which tests call as
 * the payment service's notification would arrive, marks an order paid.
 */
public class Activities {
    /** A request the rules refuse (outside the sign-up window, full, already signed, ...). */
    public static final int REFUSED = 4001;
    /** The sign-up is done and there is nothing to pay. */
    public static final int SIGNED_WITHOUT_PAYMENT = 3002;
    private static final Map<BackendServer, Activities> AREAS = new WeakHashMap<>();

    private final BackendServer server;
    private final Map<Integer, JsonObject> activities = new LinkedHashMap<>();
    /** Sign-ups by id: id, user_id, activity_id, status (1 unpaid, 2 signed), receive_status, sign_time, deleted. */
    public final Map<Integer, JsonObject> signUps = new LinkedHashMap<>();
    /** Pay orders by id: id, sign_id, channel (1 WeChat, 2 Alipay), amount, state (pending, paid). */
    public final Map<Integer, JsonObject> payOrders = new LinkedHashMap<>();

    private Activities(BackendServer server) {
        this.server = server;
        for (JsonElement a : server.seed.getAsJsonArray("activities")) {
            activities.put(a.getAsJsonObject().get("id").getAsInt(), a.getAsJsonObject());
            String poster = a.getAsJsonObject().get("content_image").getAsString();
            server.files.put(poster.substring(poster.lastIndexOf('/') + 1), longPoster());
        }
        for (JsonElement s : server.seed.getAsJsonArray("sign_ups")) {
            signUps.put(s.getAsJsonObject().get("id").getAsInt(), s.getAsJsonObject().deepCopy());
        }
    }

    /** This area of the given stand-in. */
    public static Activities of(BackendServer server) {
        return AREAS.get(server);
    }

    public static void register(BackendServer server) {
        Activities area = new Activities(server);
        AREAS.put(server, area);
        server.route("GET", "/api/exerciseList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : area.activities.values()) {
                list.add(area.withStatus(a));
            }
            JsonObject data = new JsonObject();
            data.addProperty("my_activity_count", r.user == null ? 0 : area.liveSignUps(r.user).size());
            data.add("data", BackendServer.page(list, r.intParam("page", 1), 10));
            return data;
        });
        server.route("GET", "/api/longPicDetail", r -> {
            r.requireUser();
            return area.withStatus(area.activity(r.intParam("activity_id", 0)));
        });
        server.route("GET", "/api/activityDetail", r -> {
            r.requireUser();
            return area.withStatus(area.activity(r.intParam("activity_id", 0)));
        });
        server.route("POST", "/api/appSignNow", r -> area.signUp(r.requireUser(), r.intParam("activity_id", 0), r.intParam("type", 0)));
        server.route("POST", "/api/appPayNow", r -> {
            JsonObject sign = area.signUpOf(r.requireUser(), r.intParam("sign_id", 0));
            if (sign.get("status").getAsInt() != 1) {
                throw new BackendServer.Fail(REFUSED, "该报名无需支付");
            }
            return area.payOrder(sign, r.intParam("type", 0));
        });
        server.route("GET", "/api/myActivityList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject sign : area.liveSignUps(r.requireUser())) {
                list.add(area.withActivity(sign));
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", list.size());
            data.addProperty("per_page", 10);
            data.addProperty("current_page", String.valueOf(r.intParam("page", 1)));
            data.addProperty("last_page", Math.max(1, (list.size() + 9) / 10));
            data.add("data", BackendServer.page(list, r.intParam("page", 1), 10));
            return data;
        });
        server.route("GET", "/api/myActivityDetail", r -> area.withActivity(area.signUpOf(r.requireUser(), r.intParam("sign_id", 0))));
        server.route("POST", "/api/receive", r -> {
            JsonObject sign = area.signUpOf(r.requireUser(), r.intParam("sign_id", 0));
            if (sign.get("receive_status").getAsInt() != 1) {
                throw new BackendServer.Fail(REFUSED, "该报名不可收货");
            }
            sign.addProperty("receive_status", 2);
            return null;
        });
        server.route("GET", "/api/delMyActivity", r -> {
            area.signUpOf(r.requireUser(), r.intParam("sign_id", 0)).addProperty("deleted", 1);
            return null;
        });
    }

    /**
     * The payment service's notification that an order was paid (only tests call it): the order
     * becomes paid and its sign-up signed.
     */
    public void paymentNotify(int orderId) {
        synchronized (server) {
            JsonObject order = payOrders.get(orderId);
            order.addProperty("state", "paid");
            signed(signUps.get(order.get("sign_id").getAsInt()));
        }
    }

    /** The latest pay order of a sign-up, or null. */
    public JsonObject latestOrder(int signId) {
        synchronized (server) {
            JsonObject latest = null;
            for (JsonObject order : payOrders.values()) {
                if (order.get("sign_id").getAsInt() == signId) {
                    latest = order;
                }
            }
            return latest;
        }
    }

    /** The user's live sign-up for an activity, or null. */
    public JsonObject signUpFor(int userId, int activityId) {
        synchronized (server) {
            for (JsonObject sign : signUps.values()) {
                if (sign.get("user_id").getAsInt() == userId && sign.get("activity_id").getAsInt() == activityId
                        && sign.get("deleted").getAsInt() == 0) {
                    return sign;
                }
            }
            return null;
        }
    }

    private Object signUp(JsonObject user, int activityId, int type) {
        JsonObject activity = activity(activityId);
        String now = now();
        if (now.compareTo(activity.get("sign_start_time").getAsString()) < 0
                || now.compareTo(activity.get("sign_end_time").getAsString()) > 0) {
            throw new BackendServer.Fail(REFUSED, "不在报名时间内");
        }
        JsonObject sign = signUpFor(user.get("id").getAsInt(), activityId);
        if (sign != null && sign.get("status").getAsInt() == 2) {
            throw new BackendServer.Fail(REFUSED, "您已报名该活动");
        }
        if (sign == null) {
            int total = activity.get("total_sign_num").getAsInt();
            if (total > 0 && signUpNum(activityId) >= total) {
                throw new BackendServer.Fail(REFUSED, "报名人数已满");
            }
            sign = new JsonObject();
            sign.addProperty("id", server.nextId());
            sign.addProperty("user_id", user.get("id").getAsInt());
            sign.addProperty("activity_id", activityId);
            sign.addProperty("status", 1);
            sign.addProperty("receive_status", 0);
            sign.addProperty("sign_time", now);
            sign.addProperty("deleted", 0);
            signUps.put(sign.get("id").getAsInt(), sign);
        }
        if (Double.parseDouble(activity.get("activity_amount").getAsString()) == 0) {
            signed(sign);
            JsonObject data = new JsonObject();
            data.addProperty("sign_id", sign.get("id").getAsInt());
            return new BackendServer.Coded(SIGNED_WITHOUT_PAYMENT, data);
        }
        return payOrder(sign, type);
    }

    /** A pending order for the sign-up and the channel's parameters for the app. */
    private JsonObject payOrder(JsonObject sign, int type) {
        if (type != 1 && type != 2) {
            throw new BackendServer.Fail(REFUSED, "支付方式错误");
        }
        String amount = activity(sign.get("activity_id").getAsInt()).get("activity_amount").getAsString();
        JsonObject order = new JsonObject();
        order.addProperty("id", server.nextId());
        order.addProperty("sign_id", sign.get("id").getAsInt());
        order.addProperty("channel", type);
        order.addProperty("amount", amount);
        order.addProperty("state", "pending");
        payOrders.put(order.get("id").getAsInt(), order);
        String tradeNo = "SQ" + order.get("id").getAsInt();
        JsonObject data = new JsonObject();
        if (type == 1) {
            JsonObject wx = new JsonObject();
            wx.addProperty("partnerid", "1900000000");
            wx.addProperty("prepayid", "wx" + tradeNo);
            wx.addProperty("noncestr", Integer.toHexString(tradeNo.hashCode()));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.add("data", wx);
        } else {
            String biz = "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + amount
                    + "\",\"subject\":\"活动报名\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            data.addProperty("data", "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(now(), StandardCharsets.UTF_8) + "&version=1.0&sign=c3RhbmQtaW4");
        }
        return data;
    }

    /** Signed: a sign-up with something to collect (is_matter) can then be received. */
    private void signed(JsonObject sign) {
        sign.addProperty("status", 2);
        sign.addProperty("receive_status", activity(sign.get("activity_id").getAsInt()).get("is_matter").getAsInt() == 1 ? 1 : 0);
    }

    private JsonObject activity(int id) {
        JsonObject activity = activities.get(id);
        if (activity == null) {
            throw new BackendServer.Fail(REFUSED, "活动不存在");
        }
        return activity;
    }

    /** The user's own sign-up that is not deleted. */
    private JsonObject signUpOf(JsonObject user, int signId) {
        JsonObject sign = signUps.get(signId);
        if (sign == null || sign.get("user_id").getAsInt() != user.get("id").getAsInt() || sign.get("deleted").getAsInt() == 1) {
            throw new BackendServer.Fail(REFUSED, "报名不存在");
        }
        return sign;
    }

    /** The user's sign-ups that are not deleted, newest first. */
    private List<JsonObject> liveSignUps(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sign : signUps.values()) {
            if (sign.get("user_id").getAsInt() == user.get("id").getAsInt() && sign.get("deleted").getAsInt() == 0) {
                list.add(0, sign);
            }
        }
        return list;
    }

    private int signUpNum(int activityId) {
        int n = 0;
        for (JsonObject sign : signUps.values()) {
            n += sign.get("activity_id").getAsInt() == activityId && sign.get("deleted").getAsInt() == 0 ? 1 : 0;
        }
        return n;
    }

    private JsonObject withStatus(JsonObject activity) {
        JsonObject out = activity.deepCopy();
        String now = now();
        out.addProperty("activity_status", now.compareTo(activity.get("start_time").getAsString()) < 0 ? 0
                : now.compareTo(activity.get("end_time").getAsString()) <= 0 ? 1 : 2);
        out.addProperty("sign_up_num", signUpNum(activity.get("id").getAsInt()));
        return out;
    }

    private JsonObject withActivity(JsonObject sign) {
        JsonObject out = new JsonObject();
        for (Entry<String, JsonElement> e : sign.entrySet()) {
            if (!e.getKey().equals("user_id") && !e.getKey().equals("deleted")) {
                out.add(e.getKey(), e.getValue());
            }
        }
        out.add("belongActivity", withStatus(activity(sign.get("activity_id").getAsInt())));
        return out;
    }

    /** A plain long poster: a tall picture in bands of two colours. */
    private static byte[] longPoster() {
        BufferedImage image = new BufferedImage(240, 1200, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 1200; y++) {
            for (int x = 0; x < 240; x++) {
                image.setRGB(x, y, y / 150 % 2 == 0 ? 0xF7D44C : 0xE8674A);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
