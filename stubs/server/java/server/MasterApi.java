// Backend stand-in: the masters (大师傅) part: /member/masters lists the users with the role
// "master" who have an IM account, as the app's Chef bean reads them (a bare array).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MasterApi {

    private static final String[] FIELDS = {"user_id", "gender", "mobile", "dname", "nickname", "email",
            "has_logo", "logos", "logom", "logol", "hx_username"};

    private final Db db;

    MasterApi(Server s) {
        db = s.db;
        s.route("/member/masters", this::masters);
    }

    private Object masters(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : db.rows("users", null, null)) {
            String hx = Json.str(u, "hx_username");
            if (!isMaster(u) || hx == null || db.row("im_accounts", "username", hx) == null) continue;
            JsonObject c = new JsonObject();
            for (String k : FIELDS) c.addProperty(k, Json.str(u, k));
            c.add("roles", u.get("roles").deepCopy());
            out.add(c);
        }
        out.sort((a, b) -> Integer.compare(Integer.parseInt(Json.str(a, "user_id")), Integer.parseInt(Json.str(b, "user_id"))));
        return Json.array(out);
    }

    private static boolean isMaster(JsonObject u) {
        JsonElement roles = u.get("roles");
        if (roles == null || !roles.isJsonArray()) return false;
        for (JsonElement e : (JsonArray) roles) {
            if ("master".equals(e.getAsString())) return true;
        }
        return false;
    }
}
