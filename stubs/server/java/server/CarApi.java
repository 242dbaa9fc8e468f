// Backend stand-in: the car part (brands, series, displacements, years, the user's cars) and the
// traffic-violation web API (juhe /wz/citys and /wz/query, reached through the proxy setting, so
// their paths arrive here prefixed with "/juhe").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class CarApi {

    private final Db db;

    CarApi(Server s) {
        db = s.db;
        s.route("/vehicle-brand/list", this::brands);
        s.route("/vehicle/lines", this::lines);
        s.route("/vehicle/pailiangs", this::pailiangs);
        s.route("/vehicle/nianfens", this::nianfens);
        s.route("/member/set-vehicle", this::setVehicle);
        s.route("/member/vehicles", this::vehicles);
        s.route("/juhe/wz/citys", this::wzCitys);
        s.route("/juhe/wz/query", this::wzQuery);
    }

    /** hot=1: the hot brands; anything else: every brand. [CarBrand{brand_id, name, logo}] */
    private Object brands(Req r) {
        boolean hot = "1".equals(r.p("hot"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : db.rows("vehicle_brands", null, null)) {
            if (!hot || b.get("hot").getAsInt() == 1) out.add(b);
        }
        return Json.array(out);
    }

    /** The series of brand bid. [MyCar{line_id, parent_id, brand_id, name, depth, code, tires}] */
    private Object lines(Req r) {
        return Json.array(db.rows("vehicle_lines", "brand_id", r.p("bid")));
    }

    /** The displacements of series lineid. [Pailiangs] */
    private Object pailiangs(Req r) {
        return Json.array(db.rows("vehicle_pailiangs", "line_id", r.p("lineid")));
    }

    /** The model years of displacement pid. [CarYear] */
    private Object nianfens(Req r) {
        return Json.array(db.rows("vehicle_nianfens", "pailiang_id", r.p("pid")));
    }

    /** Saves a car of the logged-in user. Errors{code:"1"|"0", error, messages} */
    private Object setVehicle(Req r) {
        try {
            return saveVehicle(r);
        } catch (Req.Fail f) {
            return Json.stringCode(Json.fail(f.getMessage()));
        }
    }

    private Object saveVehicle(Req r) {
        String userId = r.userId();
        String lineid = r.need("lineid", "请选择车系");
        String prov = r.need("prov", "请选择省份");
        String letter = r.need("letter", "请选择车牌");
        String lastdigits = r.need("lastdigits", "请输入车牌后五位").toUpperCase();
        String pailiang = r.need("pailiang", "请选择排量");
        String year = r.need("year", "请选择年份");
        if (db.row("vehicle_lines", "line_id", lineid) == null) throw new Req.Fail("车系不存在");
        JsonObject p = db.row("vehicle_pailiangs", "id", pailiang);
        if (p == null || !lineid.equals(Json.str(p, "line_id"))) throw new Req.Fail("排量与车系不符");
        JsonObject y = db.row("vehicle_nianfens", "id", year);
        if (y == null || !pailiang.equals(Json.str(y, "pailiang_id"))) throw new Req.Fail("年份与排量不符");
        if (!lastdigits.matches("[A-Z0-9]{5}")) throw new Req.Fail("车牌后五位应为5位字母或数字");
        String plate = prov + letter + lastdigits;
        synchronized (db) {
            for (JsonObject v : db.rows("vehicles", "user_id", userId)) {
                if (plate.equals(plateOf(v))) throw new Req.Fail("该车辆已添加");
            }
            JsonObject v = new JsonObject();
            v.addProperty("id", String.valueOf(db.nextId("vehicles", "id")));
            v.addProperty("user_id", userId);
            v.addProperty("line_id", Integer.parseInt(lineid));
            v.addProperty("prov", prov);
            v.addProperty("letter", letter);
            v.addProperty("lastdigits", lastdigits);
            v.addProperty("pailiang", pailiang);
            v.addProperty("year", year);
            db.add("vehicles", v);
        }
        return Json.stringCode(Json.ok("保存成功"));
    }

    /**
     * The logged-in user's cars, oldest first, each as its series row (MyCar) whose name tells the
     * car: plate, brand, series, displacement and year.
     */
    private Object vehicles(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject v : db.rows("vehicles", "user_id", r.userId())) {
            JsonObject line = db.row("vehicle_lines", "line_id", Json.str(v, "line_id"));
            if (line == null) continue;
            JsonObject car = line.deepCopy();
            JsonObject brand = db.row("vehicle_brands", "brand_id", Json.str(line, "brand_id"));
            JsonObject p = db.row("vehicle_pailiangs", "id", Json.str(v, "pailiang"));
            JsonObject y = db.row("vehicle_nianfens", "id", Json.str(v, "year"));
            car.addProperty("name", plateOf(v) + " " + (brand == null ? "" : Json.str(brand, "name") + " ")
                    + Json.str(line, "name") + (p == null ? "" : " " + Json.str(p, "pailiang"))
                    + (y == null ? "" : " " + Json.str(y, "year") + "款"));
            out.add(car);
        }
        return out;
    }

    private static String plateOf(JsonObject v) {
        return Json.str(v, "prov") + Json.str(v, "letter") + Json.str(v, "lastdigits");
    }

    // ---- juhe traffic-violation API -------------------------------------------------------------

    /** {resultcode, reason, result:{<province_code>:{province, province_code, citys:[...]}}, error_code} */
    private Object wzCitys(Req r) {
        JsonObject bad = checkKey(r);
        if (bad != null) return bad;
        JsonObject result = new JsonObject();
        for (JsonObject p : db.rows("wz_provinces", null, null)) result.add(Json.str(p, "province_code"), p.deepCopy());
        return juhe("200", "查询成功", result, 0);
    }

    /**
     * The violations of plate hphm in city. The city says whether an engine number (engine) and a
     * frame number (classa) are needed, and how many last characters of each (engineno, classno;
     * "0" = all of it).
     */
    private Object wzQuery(Req r) {
        JsonObject bad = checkKey(r);
        if (bad != null) return bad;
        String cityCode = r.p("city");
        String hphm = r.p("hphm") == null ? "" : r.p("hphm").trim().toUpperCase();
        JsonObject city = city(cityCode);
        if (city == null) return juhe("400", "城市代码错误或暂不支持该城市", null, 203602);
        if (!hphm.matches("\\p{IsHan}[A-Z][A-Z0-9]{5}")) return juhe("400", "车牌号码格式错误", null, 203603);
        if (!hphm.startsWith(Json.str(city, "abbr"))) return juhe("400", "车牌号码与查询城市不符", null, 203604);
        if (!"0".equals(Json.str(city, "engine")) && empty(r.p("engineno"))) {
            return juhe("400", "该城市需要发动机号", null, 203605);
        }
        if (!"0".equals(Json.str(city, "classa")) && empty(r.p("classno"))) {
            return juhe("400", "该城市需要车架号", null, 203606);
        }
        JsonArray lists = new JsonArray();
        for (JsonObject rec : db.rows("wz_records", "hphm", hphm)) {
            if (!cityCode.equals(Json.str(rec, "city"))) continue;
            JsonObject o = rec.deepCopy();
            o.remove("hphm");
            o.remove("city");
            lists.add(o);
        }
        JsonObject result = new JsonObject();
        result.addProperty("province", cityCode.split("_")[0]);
        result.addProperty("city", cityCode);
        result.addProperty("hphm", hphm);
        result.addProperty("hpzl", r.p("hpzl") == null ? "02" : r.p("hpzl"));
        result.add("lists", lists);
        return juhe("200", lists.size() == 0 ? "查询成功，暂无违章记录" : "查询成功", result, 0);
    }

    private JsonObject city(String code) {
        if (code == null) return null;
        for (JsonObject p : db.rows("wz_provinces", null, null)) {
            for (JsonElement c : p.getAsJsonArray("citys")) {
                if (code.equals(Json.str(c.getAsJsonObject(), "city_code"))) return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** A request without any key is refused as juhe does (the app sends its key placeholder). */
    private static JsonObject checkKey(Req r) {
        return empty(r.p("key")) ? juhe("101", "错误的请求KEY", null, 10001) : null;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject juhe(String resultcode, String reason, JsonElement result, int errorCode) {
        JsonObject o = new JsonObject();
        o.addProperty("resultcode", resultcode);
        o.addProperty("reason", reason);
        o.add("result", result);
        o.addProperty("error_code", errorCode);
        return o;
    }
}
