package backend;

import com.google.gson.JsonObject;

/**
 * The stand-in's profile endpoints: saving the user's fields, picture
 * uploads and the face photo, kept on the user record and in the server's files.
 */
public class Profile {
    /** POST api/user fields kept as numbers; every other field is kept as text. */
    private static final String[] NUMBERS = {"gender", "education", "marriage", "weight", "height", "step",
            "consume", "mileage"};
    private static final String[] TEXTS = {"avatar", "real_name", "birthday", "card_no", "service_unit", "position"};

    public static void register(BackendServer server) {
        server.route("POST", "/api/user", r -> {
            JsonObject user = r.requireUser();
            for (String key : NUMBERS) {
                if (r.param(key) != null) {
                    user.addProperty(key, r.intParam(key, 0));
                }
            }
            for (String key : TEXTS) {
                if (r.param(key) != null) {
                    user.addProperty(key, r.param(key));
                }
            }
            return server.shown(user);
        });
        server.route("POST", "/api/images", r -> {
            r.requireUser();
            String url = store(server, r, "image");
            String name = url.substring(url.lastIndexOf('/') + 1);
            JsonObject data = new JsonObject();
            data.addProperty("id", name.substring(0, name.indexOf('-')));
            data.addProperty("long_url", url);
            return data;
        });
        server.route("POST", "/api/uploadFacePhoto", r -> {
            r.requireUser().addProperty("face_photo", store(server, r, "attach"));
            return null;
        });
        server.route("GET", "/api/delFacePhoto", r -> {
            r.requireUser().addProperty("face_photo", "");
            return null;
        });
    }

    /** Stores the request's file part and answers its URL; a request without it fails. */
    private static String store(BackendServer server, BackendServer.Request r, String part) {
        byte[] content = r.files.get(part);
        if (content == null || content.length == 0) {
            throw new BackendServer.Fail(4001, "请选择图片");
        }
        return server.storeFile(r.fileNames.get(part), content);
    }
}
