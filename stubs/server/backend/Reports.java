/*
 * Holds each server's repair reports in a map keyed by server, filled by register() from deep
 * copies of the seeded reports, and wires the report routes to it. Filing looks the category id up
 * in the "wgy" group, then "wy", recording 1 or 2 as sub_system_type, and resolves image ids
 * against stored file names. The list route keeps the caller's reports newest first, where a
 * status parameter of 0 means any and n matches status n-1, then pages ten at a time. Details and
 * cancellation go through reportOf, which refuses other users' reports; only pending ones can be
 * cancelled.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The stand-in's repair and incident reports: the report types
 * (seed.json "report_types": grid "wgy" and property "wy" groups), the service time slots
 * ("service_times") and the users' reports (seeded from "reports"). A report starts pending
 * (status 0); its owner may cancel it while pending (2); handle() moves it to processed (1) with
 * an opinion, as the grid worker or the estate office would.
 */
public class Reports {
    public static final int REFUSED = 4001;
    private static final int PENDING = 0;
    private static final int PROCESSED = 1;
    private static final int CANCELLED = 2;
    private static final int PER_PAGE = 10;
    private static final String[] DAYS = {null, "今天", "明天", "尽快处理"};
    private static final Map<BackendServer, Reports> AREAS = new WeakHashMap<>();

    private final BackendServer server;
    /** Reports by id, oldest first: the fields reportDetail answers plus user_id, category_id, sub_system_type. */
    public final Map<Integer, JsonObject> reports = new LinkedHashMap<>();

    private Reports(BackendServer server) {
        this.server = server;
        for (JsonElement r : server.seed.getAsJsonArray("reports")) {
            reports.put(r.getAsJsonObject().get("id").getAsInt(), r.getAsJsonObject().deepCopy());
        }
    }

    public static Reports of(BackendServer server) {
        return AREAS.get(server);
    }

    public static void register(BackendServer server) {
        Reports area = new Reports(server);
        AREAS.put(server, area);
        server.route("GET", "/api/classify", r -> {
            r.requireUser();
            return server.seed.get("report_types");
        });
        server.route("GET", "/api/serviceTime", r -> {
            r.requireUser();
            return server.seed.get("service_times");
        });
        server.route("POST", "/api/report", r -> area.file(r.requireUser(), r));
        server.route("POST", "/api/reportList", r -> {
            JsonObject user = r.requireUser();
            int status = r.intParam("status", 0);
            int group = r.intParam("sub_system_type", 0);
            JsonArray mine = new JsonArray();
            List<JsonObject> all = new ArrayList<>(area.reports.values());
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject report = all.get(i);
                if (report.get("user_id").getAsInt() == user.get("id").getAsInt()
                        && (status == 0 || report.get("status").getAsInt() == status - 1)
                        && (group == 0 || report.get("sub_system_type").getAsInt() == group)) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "category_name", "reason", "create_time", "order_no", "status"}) {
                        item.add(key, report.get(key));
                    }
                    mine.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("data", BackendServer.page(mine, r.intParam("page", 1), PER_PAGE));
            return data;
        });
        server.route("GET", "/api/reportDetail", r -> area.reportOf(r.requireUser(), r.intParam("id", 0)));
        server.route("POST", "/api/cancelReport", r -> {
            JsonObject report = area.reportOf(r.requireUser(), r.intParam("id", 0));
            if (report.get("status").getAsInt() != PENDING) {
                throw new BackendServer.Fail(REFUSED, "该工单已不能取消");
            }
            report.addProperty("status", CANCELLED);
            return report;
        });
    }

    /** Files a report of the user from the form, as POST api/report sends it. */
    private JsonObject file(JsonObject user, BackendServer.Request r) {
        JsonObject house = Home.of(server).houseOf(user, r.intParam("thing_address_id", 0));
        JsonObject category = null;
        int group = 0;
        for (String key : new String[]{"wgy", "wy"}) {
            group++;
            for (JsonElement type : server.seed.getAsJsonObject("report_types").getAsJsonArray(key)) {
                if (type.getAsJsonObject().get("id").getAsInt() == r.intParam("category_id", 0)) {
                    category = type.getAsJsonObject();
                    break;
                }
            }
            if (category != null) {
                break;
            }
        }
        int day = r.intParam("service_time_type", 0);
        if (category == null || day < 1 || day > 3) {
            throw new BackendServer.Fail(REFUSED, "请选择类型和期望时间");
        }
        JsonObject address = Home.of(server).address(house.get("room").getAsInt());
        JsonArray images = new JsonArray();
        String ids = r.param("image");
        for (String id : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
            JsonObject image = new JsonObject();
            image.addProperty("image", uploaded(id));
            images.add(image);
        }
        Date now = new Date();
        JsonObject report = new JsonObject();
        report.addProperty("id", server.nextId());
        report.add("user_id", user.get("id"));
        report.addProperty("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(now) + report.get("id").getAsInt());
        report.addProperty("name", r.param("name"));
        report.add("my_house_id", house.get("id"));
        report.addProperty("thing_address", address.get("v_name").getAsString() + address.get("b_name").getAsString()
                + address.get("u_name").getAsString() + address.get("h_name").getAsString());
        report.add("category_id", category.get("id"));
        report.add("category_name", category.get("name"));
        report.add("belongCategory", category);
        report.addProperty("sub_system_type", group);
        report.addProperty("service_time_type", day);
        report.addProperty("service_time", day == 3 ? DAYS[3] : DAYS[day] + " " + r.param("service_time"));
        report.add("images", images);
        report.addProperty("reason", r.param("reason"));
        report.addProperty("status", PENDING);
        report.addProperty("opinion", "");
        report.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        reports.put(report.get("id").getAsInt(), report);
        return null;
    }

    /** The URL of a picture uploaded with POST api/images, by the id that upload answered. */
    private String uploaded(String id) {
        for (String name : server.files.keySet()) {
            if (name.startsWith(id + "-")) {
                return server.baseUrl() + "files/" + name;
            }
        }
        throw new BackendServer.Fail(REFUSED, "图片不存在");
    }

    private JsonObject reportOf(JsonObject user, int id) {
        JsonObject report = reports.get(id);
        if (report == null || report.get("user_id").getAsInt() != user.get("id").getAsInt()) {
            throw new BackendServer.Fail(REFUSED, "工单不存在");
        }
        return report;
    }

    /** The report is handled, with the handler's opinion. */
    public void handle(int id, String opinion) {
        reports.get(id).addProperty("status", PROCESSED);
        reports.get(id).addProperty("opinion", opinion);
    }
}
