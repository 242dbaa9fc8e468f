// Backend stand-in: the store part (store list with filters, districts, store detail, store
// ratings, the services a store offers). Tables: stores, services, store_ratings, provinces,
// cities (seed/stores.json). The service order itself (/shopping/confirm, /order/confirm type=2)
// is OrderApi's and reads "services" and "stores" from here.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class StoreApi {

    /** The fields of a store the Store bean reads in lists. */
    private static final String[] STORE_FIELDS = {"company_id", "name", "shortname", "ltype", "feature", "logo",
            "lat", "lng", "rating", "orders", "bizhours1", "bizhours2", "address", "distcode", "summary"};

    private final Db db;

    StoreApi(Server s) {
        db = s.db;
        s.route("/company/stores", this::stores);
        s.route("/district/provs", this::provinces);
        s.route("/district/cities", this::cities);
        s.route("/store", this::store);
        s.route("/store/ratings", this::ratings);
        s.route("/store/services", this::services);
    }

    /** Stores of a type, with all the asked features, in a district, sorted by distance or rating, one page. */
    private Object stores(Req r) {
        String ltype = r.p("ltype");
        String distcode = r.p("distcode");
        String feature = r.p("feature");
        double[] here = location(r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject st : db.rows("stores", null, null)) {
            if (ltype != null && !ltype.isEmpty() && !ltype.equals(Json.str(st, "ltype"))) continue;
            if (distcode != null && !distcode.isEmpty() && !inDistrict(Json.str(st, "distcode"), distcode)) continue;
            if (!hasFeatures(Json.str(st, "feature"), feature)) continue;
            found.add(st);
        }
        if ("rate".equals(r.p("orderby"))) {
            found.sort(Comparator.comparingDouble((JsonObject st) -> num(Json.str(st, "rating"))).reversed());
        } else if (here != null) {
            found.sort(Comparator.comparingDouble(st -> metres(here, st)));
        }
        int page = Math.max(r.i("page", 1), 1);
        int psize = Math.max(r.i("psize", 10), 1);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * psize; i < Math.min(found.size(), page * psize); i++) {
            JsonObject st = found.get(i);
            JsonObject o = pick(st, STORE_FIELDS);
            o.addProperty("distance", here == null ? "" : String.valueOf(Math.round(metres(here, st))));
            out.add(o);
        }
        return out;
    }

    private Object provinces(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : db.rows("provinces", null, null)) out.add(pick(p, new String[]{"id", "name", "shortname"}));
        return out;
    }

    private Object cities(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : db.rows("cities", "pid", r.p("pid"))) out.add(pick(c, new String[]{"id", "name", "shortname", "code"}));
        return out;
    }

    /** One store, with its distance in metres from lat/lng when they are sent. */
    private Object store(Req r) {
        JsonObject st = db.row("stores", "company_id", r.need("id", "门店不存在"));
        if (st == null) throw new Req.Fail("门店不存在");
        JsonObject o = st.deepCopy();
        double[] here = location(r);
        o.addProperty("distance", here == null ? "" : String.valueOf(Math.round(metres(here, st))));
        return o;
    }

    /** A store's ratings, newest first, one page. */
    private Object ratings(Req r) {
        List<JsonObject> all = db.rows("store_ratings", "store_id", r.p("id"));
        all.sort(Comparator.comparingLong((JsonObject o) -> (long) num(Json.str(o, "created"))).reversed());
        int page = Math.max(r.i("page", 1), 1);
        int psize = Math.max(r.i("psize", 10), 1);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * psize; i < Math.min(all.size(), page * psize); i++) {
            JsonObject o = all.get(i).deepCopy();
            o.remove("store_id");
            out.add(o);
        }
        return out;
    }

    /** The services a store offers, as ServiceCartGoods rows. */
    private Object services(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject sv : db.rows("services", "store_id", r.p("coid"))) {
            JsonObject o = new JsonObject();
            o.addProperty("product_id", Json.str(sv, "id"));
            o.addProperty("name", Json.str(sv, "name"));
            o.addProperty("price", Json.str(sv, "price"));
            o.addProperty("summary", Json.str(sv, "summary"));
            out.add(o);
        }
        return out;
    }

    /** A district code covers the codes that start with it once its trailing "00" pairs are cut. */
    static boolean inDistrict(String code, String district) {
        if (code == null) return false;
        String prefix = district;
        while (prefix.length() > 3 && prefix.endsWith("00")) prefix = prefix.substring(0, prefix.length() - 2);
        return code.startsWith(prefix);
    }

    /** The store must have every feature asked for ("1", "2" or "1,2"). */
    static boolean hasFeatures(String has, String asked) {
        if (asked == null || asked.isEmpty()) return true;
        List<String> own = has == null ? List.of() : Arrays.asList(has.split(","));
        for (String f : asked.split(",")) if (!f.isEmpty() && !own.contains(f.trim())) return false;
        return true;
    }

    private static double[] location(Req r) {
        try {
            return new double[]{Double.parseDouble(r.p("lat")), Double.parseDouble(r.p("lng"))};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Great-circle distance in metres from here to the store. */
    static double metres(double[] here, JsonObject st) {
        double lat1 = Math.toRadians(here[0]), lat2 = Math.toRadians(num(Json.str(st, "lat")));
        double dLat = lat2 - lat1, dLng = Math.toRadians(num(Json.str(st, "lng")) - here[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject pick(JsonObject from, String[] keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }
}
