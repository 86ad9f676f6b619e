package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Sign-in endpoints of the backend stand-in: SMS codes (no SMS can be sent: each code is random,
 * kept per phone number and printed to the log; {@link #smsCode} reads it for tests), login by
 * code, by password and by a WeChat code, binding a phone to an account, and the agreements.
 * A WeChat code maps to one account; a code never seen creates an account without a phone.
 */
public class Auth {
    /** Result code of a refused request (wrong code, wrong password, bad number). */
    public static final int REFUSED = 4001;

    private static final Map<BackendServer, Auth> AREAS = new WeakHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The key the SMS request is signed with: the one the app is configured with; null checks none. */
    public String smsKey = "YOUR_VCODE_KEY";

    private final BackendServer server;
    /** Phone number to its latest unused code. */
    private final Map<String, String> codes = new HashMap<>();
    /** The number the last code was sent to. */
    private String lastTel;
    /** Phone number to the account a bind code was sent for. */
    private final Map<String, Integer> bindFor = new HashMap<>();
    /** WeChat code to account id. */
    private final Map<String, Integer> wechat = new HashMap<>();

    private Auth(BackendServer server) {
        this.server = server;
    }

    /** The sign-in state of a stand-in. */
    public static synchronized Auth of(BackendServer server) {
        return AREAS.get(server);
    }

    /** The SMS code last sent to this number and not used yet, or null. */
    public synchronized String smsCode(String tel) {
        return codes.get(tel);
    }

    /** The SMS code last sent, to whichever number, if not used yet; else null. */
    public synchronized String lastSmsCode() {
        return lastTel == null ? null : codes.get(lastTel);
    }

    public static void register(BackendServer server) {
        Auth auth = new Auth(server);
        synchronized (Auth.class) {
            AREAS.put(server, auth);
        }
        server.route("GET", "/api/agreement", r -> {
            JsonElement html = server.seed.getAsJsonObject("agreements").get(r.param("type"));
            if (html == null) {
                throw new BackendServer.Fail(REFUSED, "没有该协议");
            }
            JsonObject data = new JsonObject();
            data.add("agreement", html);
            return data;
        });
        server.route("GET", "/api/UserInfo/sendVerifyCode", r -> {
            String tel = validTel(r.param("tel"));
            if (auth.smsKey != null
                    && !md5(tel + "_" + r.param("time_stamp") + "_" + auth.smsKey).equals(r.param("secret_string"))) {
                throw new BackendServer.Fail(REFUSED, "签名错误");
            }
            auth.send(tel);
            return null;
        });
        server.route("POST", "/api/UserInfo/appMobileLogin", r -> {
            String tel = validTel(r.param("tel"));
            auth.useCode(tel, r.param("code"));
            JsonObject user = auth.byTel(tel);
            return server.login(user != null ? user : auth.newUser(tel));
        });
        server.route("POST", "/api/UserInfo/appQuickLogin", r -> {
            JsonObject user = auth.byTel(r.param("tel"));
            if (user == null || !user.has("password_md5")
                    || !user.get("password_md5").getAsString().equalsIgnoreCase(r.param("password"))) {
                throw new BackendServer.Fail(REFUSED, "手机号或密码错误");
            }
            return server.login(user);
        });
        server.route("POST", "/api/UserInfo/appLogin", r -> {
            String code = r.param("code");
            if (code == null || code.isEmpty()) {
                throw new BackendServer.Fail(REFUSED, "微信授权失败");
            }
            Integer id = auth.wechat.get(code);
            JsonObject user = id == null ? null : server.users.get(id);
            if (user == null) {
                user = auth.newUser("");
                auth.wechat.put(code, user.get("id").getAsInt());
            }
            return server.login(user);
        });
        server.route("POST", "/api/UserInfo/verificationcode", r -> {
            String tel = validTel(r.param("tel"));
            int id = r.intParam("id", -1);
            if (!server.users.containsKey(id)) {
                throw new BackendServer.Fail(REFUSED, "账号不存在");
            }
            auth.send(tel);
            auth.bindFor.put(tel, id);
            return null;
        });
        server.route("POST", "/api/UserInfo/bindphone", r -> {
            String tel = validTel(r.param("tel"));
            int id = r.intParam("id", -1);
            if (!Integer.valueOf(id).equals(auth.bindFor.get(tel))) {
                throw new BackendServer.Fail(REFUSED, "验证码错误");
            }
            auth.useCode(tel, r.param("code"));
            auth.bindFor.remove(tel);
            JsonObject user = server.users.get(id);
            JsonObject owner = auth.byTel(tel);
            if (owner != null && owner != user) {
                // The number already has an account: the WeChat sign-in joins that one.
                int ownerId = owner.get("id").getAsInt();
                auth.wechat.replaceAll((code, account) -> account == id ? ownerId : account);
                server.users.remove(id);
                user = owner;
            } else {
                user.addProperty("tel", tel);
            }
            return server.login(user);
        });
    }

    private void send(String tel) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(tel, code);
        lastTel = tel;
        System.out.println("[backend] SMS code for " + tel + ": " + code);
    }

    /** Takes the code sent to the number; a wrong or missing one is refused. */
    private void useCode(String tel, String code) {
        if (code == null || !code.equals(codes.get(tel))) {
            throw new BackendServer.Fail(REFUSED, "验证码错误");
        }
        codes.remove(tel);
    }

    private JsonObject byTel(String tel) {
        for (JsonObject user : server.users.values()) {
            if (tel != null && !tel.isEmpty() && tel.equals(user.get("tel").getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** A new account with the seed user's fields left empty (no password). */
    private JsonObject newUser(String tel) {
        JsonObject user = new JsonObject();
        for (Map.Entry<String, JsonElement> e : server.seed.getAsJsonArray("users").get(0).getAsJsonObject().entrySet()) {
            boolean number = e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber();
            user.add(e.getKey(), number ? new JsonPrimitive(0) : new JsonPrimitive(""));
        }
        user.remove("password_md5");
        int id = server.nextId();
        user.addProperty("id", id);
        user.addProperty("user_id", id);
        user.addProperty("tel", tel);
        server.users.put(id, user);
        return user;
    }

    private static String validTel(String tel) {
        if (tel == null || !tel.matches("1\\d{10}")) {
            throw new BackendServer.Fail(REFUSED, "手机号格式错误");
        }
        return tel;
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
