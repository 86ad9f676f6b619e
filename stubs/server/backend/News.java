package backend;

import com.google.gson.JsonElement;

/**
 * The news article endpoint of the backend stand-in: POST /api/newestDetail (form id) answers the
 * article of the seeded "news" list (the list newestList pages through) with its HTML content;
 * an unknown id fails with 3001.
 */
public class News {
    public static final int NOT_FOUND = 3001;

    public static void register(BackendServer server) {
        server.route("POST", "/api/newestDetail", r -> {
            int id = r.intParam("id", -1);
            for (JsonElement item : server.seed.getAsJsonArray("news")) {
                if (item.getAsJsonObject().get("id").getAsInt() == id) {
                    return item;
                }
            }
            throw new BackendServer.Fail(NOT_FOUND, "该资讯不存在");
        });
    }
}
