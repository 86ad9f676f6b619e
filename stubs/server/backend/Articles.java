package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The stand-in's "邻里说" area: categories and their articles (seed keys "cloud_categories",
 * "cloud_articles"), an article's share poster (a picture file on the stand-in, one per user and
 * article) and the sign-ups for an article. Every endpoint needs a user session.
 */
public class Articles {
    /** Articles per page of CloudArticleList. */
    public static final int PAGE_SIZE = 10;
    /** Result code of a refused sign-up. */
    public static final int REFUSED = 3000;
    /** Result code of a stored sign-up: the app tells it and closes the form in onFailure. */
    public static final int SIGNED_UP = 3004;
    private static final Map<BackendServer, Articles> AREAS = new WeakHashMap<>();

    private final BackendServer server;
    /** Sign-ups in the order they were made: id, user_id, article_id, option_id, sign_up_time, content, my_house_id. */
    public final List<JsonObject> signUps = new ArrayList<>();
    /** Share poster URL per "userId-articleId". */
    public final Map<String, String> shares = new LinkedHashMap<>();

    private Articles(BackendServer server) {
        this.server = server;
    }

    /** This area's state on a server. */
    public static Articles of(BackendServer server) {
        return AREAS.get(server);
    }

    public static void register(BackendServer server) {
        Articles area = new Articles(server);
        AREAS.put(server, area);
        server.route("POST", "/api/CloudCategoryList", r -> {
            r.requireUser();
            return server.seed.get("cloud_categories");
        });
        server.route("POST", "/api/CloudArticleList", r -> {
            r.requireUser();
            int category = r.intParam("category", -1);
            String name = r.param("name") == null ? "" : r.param("name");
            JsonArray found = new JsonArray();
            for (JsonElement e : server.seed.getAsJsonArray("cloud_articles")) {
                JsonObject article = e.getAsJsonObject();
                if (article.get("category").getAsInt() == category && article.get("title").getAsString().contains(name)) {
                    JsonObject row = new JsonObject();
                    row.add("id", article.get("id"));
                    row.add("title", article.get("title"));
                    found.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("data", BackendServer.page(found, r.intParam("page", 1), PAGE_SIZE));
            return data;
        });
        server.route("POST", "/api/CloudArticleDetail", r -> {
            r.requireUser();
            return area.article(r.intParam("id", -1));
        });
        server.route("GET", "/api/CloudArticleShare", r -> {
            JsonObject user = r.requireUser();
            JsonObject article = area.article(r.intParam("id", -1));
            String key = user.get("id").getAsInt() + "-" + article.get("id").getAsInt();
            JsonObject data = new JsonObject();
            data.addProperty("share_path", area.shares.computeIfAbsent(key,
                    k -> server.baseUrl() + "files/article-share-" + k + ".png"));
            return data;
        });
        server.route("POST", "/api/CloudSignUp", r -> area.signUp(r.requireUser().get("id").getAsInt(), r));
    }

    private JsonObject article(int id) {
        for (JsonElement e : server.seed.getAsJsonArray("cloud_articles")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Fail(REFUSED, "文章不存在");
    }

    /** Stores a sign-up at a time still to come for an option of the article, once per user and article. */
    private Object signUp(int userId, BackendServer.Request r) {
        JsonObject article = article(r.intParam("article_id", -1));
        int option = r.intParam("options_id", -1);
        boolean known = false;
        for (JsonElement e : article.getAsJsonArray("options")) {
            known |= e.getAsJsonObject().get("id").getAsInt() == option;
        }
        if (!known) {
            throw new BackendServer.Fail(REFUSED, "报名选项不存在");
        }
        String time = r.param("sign_up_time");
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            format.setLenient(false);
            if (time == null || format.parse(time).getTime() < System.currentTimeMillis()) {
                throw new BackendServer.Fail(REFUSED, "预约时间已过，请重新选择");
            }
        } catch (ParseException e) {
            throw new BackendServer.Fail(REFUSED, "预约时间格式不正确");
        }
        for (JsonObject s : signUps) {
            if (s.get("user_id").getAsInt() == userId && s.get("article_id").getAsInt() == article.get("id").getAsInt()) {
                throw new BackendServer.Fail(REFUSED, "您已报名，请勿重复提交");
            }
        }
        JsonObject signUp = new JsonObject();
        signUp.addProperty("id", server.nextId());
        signUp.addProperty("user_id", userId);
        signUp.add("article_id", article.get("id"));
        signUp.addProperty("option_id", option);
        signUp.addProperty("sign_up_time", time);
        signUp.addProperty("content", r.param("content") == null ? "" : r.param("content"));
        signUp.addProperty("my_house_id", r.intParam("my_house_id", 0));
        signUps.add(signUp);
        throw new BackendServer.Fail(SIGNED_UP, "报名成功");
    }
}
