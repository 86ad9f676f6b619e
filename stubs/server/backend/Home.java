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
 * The stand-in's part for the home tab: the area tree a house is
 * picked from (seed.json "areas": [id, level, parent id, name], levels 1 province ... 4 street,
 * 5 community, 6 quarter, 7 building, 8 unit, 9 room), the users' houses (seeded from
 * "my_houses"), the notices (seeded from "notices") and the QR codes the scan knows
 * ("qr_codes": scanned text -> what it opens). An owner record waits for review (status 1) until
 * review() moves it on as the estate office would; a room that already has another owner answers
 * 3003 until the request is sent again with confirm=1 (an ownership-change request).
 */
public class Home {
    /** A request the rules refuse (unknown record, room already added, no house yet, ...). */
    public static final int REFUSED = 4001;
    /** The scanned text is no code of this app. */
    public static final int UNKNOWN_CODE = 3001;
    /** The room already has an owner: the request must be confirmed as an ownership change. */
    public static final int ROOM_HAS_OWNER = 3003;
    private static final int OWNER = 1;
    private static final int IN_REVIEW = 1;
    private static final int PASSED = 2;
    private static final int NOTICES_PER_PAGE = 10;
    private static final String[] ID_KEYS = {null, null, null, null, null, "c_id", "v_id", "b_id", "u_id", "h_id"};
    private static final String[] NAME_KEYS = {null, "province_name", "city_name", "area_name", "s_name",
            "c_name", "v_name", "b_name", "u_name", "h_name"};
    private static final Map<BackendServer, Home> AREAS = new WeakHashMap<>();

    private final BackendServer server;
    private final Map<Integer, JsonObject> areas = new LinkedHashMap<>();
    /** Houses by id (= my_house_id): id, user_id, room, identity_type (1 owner, 2 family, 3 tenant), status, is_default. */
    public final Map<Integer, JsonObject> houses = new LinkedHashMap<>();
    /** Notices, newest first: id, street_id, community_id, title, create_time, read_number, content, belongStreet. */
    public final List<JsonObject> notices = new ArrayList<>();

    private Home(BackendServer server) {
        this.server = server;
        for (JsonElement e : server.seed.getAsJsonArray("areas")) {
            JsonArray row = e.getAsJsonArray();
            JsonObject area = new JsonObject();
            area.add("id", row.get(0));
            area.add("level", row.get(1));
            area.add("parent", row.get(2));
            area.add("name", row.get(3));
            areas.put(row.get(0).getAsInt(), area);
        }
        for (JsonElement h : server.seed.getAsJsonArray("my_houses")) {
            houses.put(h.getAsJsonObject().get("id").getAsInt(), h.getAsJsonObject().deepCopy());
        }
        for (JsonElement n : server.seed.getAsJsonArray("notices")) {
            notices.add(n.getAsJsonObject().deepCopy());
        }
        notices.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
    }

    /** This area of the given stand-in. */
    public static Home of(BackendServer server) {
        return AREAS.get(server);
    }

    public static void register(BackendServer server) {
        Home area = new Home(server);
        AREAS.put(server, area);
        server.route("GET", "/api/Area/getLinkData", r -> {
            JsonArray children = new JsonArray();
            for (JsonObject a : area.areas.values()) {
                if (a.get("level").getAsInt() == r.intParam("level", 0) && a.get("parent").getAsInt() == r.intParam("id", 0)) {
                    JsonObject item = new JsonObject();
                    item.add("id", a.get("id"));
                    item.add("name", a.get("name"));
                    children.add(item);
                }
            }
            return children;
        });
        server.route("GET", "/api/myHouseList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject h : area.housesOf(r.requireUser())) {
                list.add(area.view(h));
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            return data;
        });
        server.route("GET", "/api/myHouseAddress", r -> {
            JsonObject user = r.requireUser();
            String id = r.param("my_house_id");
            JsonObject house = null;
            for (JsonObject h : area.housesOf(user)) {
                if (id == null || id.isEmpty() ? h.get("is_default").getAsInt() == 1 : h.get("id").getAsString().equals(id)) {
                    house = h;
                }
            }
            if (house == null) {
                throw new BackendServer.Fail(REFUSED, "您尚未绑定任何房屋信息");
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"id", "status", "identity_type"}) {
                data.add(key, house.get(key));
            }
            data.add("real_name", user.get("real_name"));
            data.add("avatar", user.get("avatar"));
            data.add("address", area.address(house.get("room").getAsInt()));
            return data;
        });
        server.route("POST", "/api/addMyHouse", r -> {
            JsonObject user = r.requireUser();
            int room = area.room(r.intParam("house_id", 0));
            int identity = r.intParam("identity_type", 0);
            area.check(user, null, room, identity, "1".equals(r.param("confirm")));
            JsonObject house = new JsonObject();
            house.addProperty("id", server.nextId());
            house.add("user_id", user.get("id"));
            house.addProperty("room", room);
            house.addProperty("identity_type", identity);
            house.addProperty("status", identity == OWNER ? IN_REVIEW : PASSED);
            house.addProperty("is_default", area.housesOf(user).isEmpty() ? 1 : 0);
            area.houses.put(house.get("id").getAsInt(), house);
            return null;
        });
        server.route("POST", "/api/editMyHouse", r -> {
            JsonObject user = r.requireUser();
            JsonObject house = area.houseOf(user, r.intParam("my_house_id", 0));
            int room = area.room(r.intParam("house_id", 0));
            int identity = r.intParam("identity_type", 0);
            area.check(user, house, room, identity, "1".equals(r.param("confirm")));
            house.addProperty("room", room);
            house.addProperty("identity_type", identity);
            house.addProperty("status", identity == OWNER ? IN_REVIEW : PASSED);
            return null;
        });
        server.route("POST", "/api/delHouse", r -> {
            JsonObject user = r.requireUser();
            JsonObject house = area.houseOf(user, r.intParam("my_house_id", 0));
            area.houses.remove(house.get("id").getAsInt());
            List<JsonObject> left = area.housesOf(user);
            if (house.get("is_default").getAsInt() == 1 && !left.isEmpty()) {
                left.get(0).addProperty("is_default", 1);
            }
            return null;
        });
        server.route("GET", "/api/setDefaultAddress", r -> {
            JsonObject user = r.requireUser();
            JsonObject chosen = area.houseOf(user, r.intParam("my_house_id", 0));
            for (JsonObject h : area.housesOf(user)) {
                h.addProperty("is_default", h == chosen ? 1 : 0);
            }
            return null;
        });
        server.route("GET", "/api/notices", r -> {
            JsonArray all = new JsonArray();
            area.notices.forEach(all::add);
            int page = r.intParam("page", 1);
            JsonObject data = new JsonObject();
            data.addProperty("total", all.size());
            data.addProperty("per_page", NOTICES_PER_PAGE);
            data.addProperty("current_page", String.valueOf(page));
            data.addProperty("last_page", Math.max(1, (all.size() + NOTICES_PER_PAGE - 1) / NOTICES_PER_PAGE));
            data.add("data", BackendServer.page(all, page, NOTICES_PER_PAGE));
            return data;
        });
        server.route("GET", "/api/notice/", r -> area.readNotice(Integer.parseInt(r.path.substring(r.path.lastIndexOf('/') + 1))));
        server.route("POST", "/api/scanCode", r -> {
            r.requireUser();
            JsonElement code = server.seed.getAsJsonObject("qr_codes").get(String.valueOf(r.param("url")));
            if (code == null) {
                throw new BackendServer.Fail(UNKNOWN_CODE, "无法识别该二维码");
            }
            return code;
        });
    }

    /** The estate office's review of a house record: status 2 passed, 3 failed. */
    public void review(int myHouseId, int status) {
        houses.get(myHouseId).addProperty("status", status);
    }

    /** Publishes a notice of the first street's first community, as the estate office would. */
    public JsonObject publishNotice(String title, String content) {
        JsonObject notice = new JsonObject();
        notice.addProperty("id", server.nextId());
        notice.addProperty("street_id", 1);
        notice.addProperty("community_id", 1);
        notice.addProperty("title", title);
        notice.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        notice.addProperty("read_number", 0);
        notice.addProperty("content", content);
        JsonObject street = new JsonObject();
        street.add("name", areas.get(1).get("name"));
        notice.add("belongStreet", street);
        notices.add(0, notice);
        return notice;
    }

    /** A notice by id, counting this view. */
    JsonObject readNotice(int id) {
        for (JsonObject n : notices) {
            if (n.get("id").getAsInt() == id) {
                n.addProperty("read_number", n.get("read_number").getAsInt() + 1);
                return n;
            }
        }
        throw new BackendServer.Fail(REFUSED, "公告不存在");
    }

    List<JsonObject> housesOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : houses.values()) {
            if (h.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                list.add(h);
            }
        }
        return list;
    }

    JsonObject houseOf(JsonObject user, int id) {
        JsonObject house = houses.get(id);
        if (house == null || house.get("user_id").getAsInt() != user.get("id").getAsInt()) {
            throw new BackendServer.Fail(REFUSED, "房屋不存在");
        }
        return house;
    }

    private int room(int id) {
        JsonObject room = areas.get(id);
        if (room == null || room.get("level").getAsInt() != 9) {
            throw new BackendServer.Fail(REFUSED, "请选择房间");
        }
        return id;
    }

    /** The rules for adding or editing (editing: the record itself is left out of the checks). */
    private void check(JsonObject user, JsonObject editing, int room, int identity, boolean confirmed) {
        if (identity < 1 || identity > 3) {
            throw new BackendServer.Fail(REFUSED, "请选择身份");
        }
        for (JsonObject h : houses.values()) {
            if (h == editing || h.get("room").getAsInt() != room) {
                continue;
            }
            if (h.get("user_id").getAsInt() == user.get("id").getAsInt()) {
                throw new BackendServer.Fail(REFUSED, "您已添加过该房屋");
            }
            if (identity == OWNER && h.get("identity_type").getAsInt() == OWNER && !confirmed) {
                throw new BackendServer.Fail(ROOM_HAS_OWNER, "该房屋已绑定业主，是否申请变更业主？");
            }
        }
    }

    /** A house as myHouseList answers it (HouseInfoBean). */
    private JsonObject view(JsonObject house) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "identity_type", "status", "is_default"}) {
            item.add(key, house.get(key));
        }
        item.addProperty("user_id", house.get("user_id").getAsString());
        item.addProperty("house_id", house.get("room").getAsString());
        item.add("address", address(house.get("room").getAsInt()));
        return item;
    }

    /** The names (and ids from the community down) of a room and every area above it. */
    JsonObject address(int room) {
        JsonObject address = new JsonObject();
        for (JsonObject a = areas.get(room); a != null; a = areas.get(a.get("parent").getAsInt())) {
            int level = a.get("level").getAsInt();
            if (ID_KEYS[level] != null) {
                address.add(ID_KEYS[level], a.get("id"));
            }
            address.add(NAME_KEYS[level], a.get("name"));
        }
        return address;
    }
}
