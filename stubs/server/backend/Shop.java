package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for the outside shop servers the home page and the Service tab read with OkHttp (the
 * group-buy list, the take-out stores, the goods list), which can't be had here. The app sends
 * them here when its setting BaseRetrofit.SHOP_URL_PROPERTY names this server; they answer bare
 * JSON, not the backend's result frame, from the seeds "shop_group_buys", "shop_stores" and
 * "shop_goods".
 */
public class Shop {
    public static void register(BackendServer server) {
        server.route("GET", "/wxapp.php", r -> {
            String controller = String.valueOf(r.param("controller"));
            if (controller.equals("group.get_pintuan_list")) {
                JsonObject groupBuys = new JsonObject();
                groupBuys.addProperty("code", 0);
                groupBuys.add("list", server.seed.get("shop_group_buys"));
                return new BackendServer.Raw(200, groupBuys);
            }
            if (controller.equals("index.load_gps_goodslist")) {
                JsonArray goods = server.seed.getAsJsonArray("shop_goods");
                JsonObject page = new JsonObject();
                page.addProperty("code", 0);
                page.add("list", BackendServer.page(goods, r.intParam("pageNum", 1), r.intParam("per_page", goods.size())));
                return new BackendServer.Raw(200, page);
            }
            return new BackendServer.Raw(404, new JsonObject());
        });
        server.route("GET", "/xshop/home/ajax.php", r -> "wgy_store_list".equals(r.param("action"))
                ? new BackendServer.Raw(200, server.seed.get("shop_stores")) : new BackendServer.Raw(404, new JsonObject()));
    }
}
