// Backend stand-in: the person part (the user's addresses, points, feedback and
// after-sale requests). Tables: addresses, feedbacks, after_sales (seed/person.json);
// reads users (account), cities/provinces (stores) and orders (orders).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class PersonApi {

    /** The fields of an address the Address bean reads. */
    private static final String[] ADDRESS_FIELDS = {"id", "realname", "pmobile", "prov", "city", "distcode",
            "address", "zip", "pcd", "is_default"};

    private final Db db;

    PersonApi(Server s) {
        db = s.db;
        s.route("/address/list", this::addresses);
        s.route("/address/add", r -> saveAddress(r, null));
        s.route("/address/update", r -> saveAddress(r, r.need("id", "地址不存在")));
        s.route("/address/remove", this::removeAddress);
        s.route("/member/points", this::points);
        s.route("/member/feedback", this::feedback);
        s.route("/order/after-sale", this::afterSale);
    }

    /** The user's addresses, the default one first, then newest first: a bare array. */
    private Object addresses(Req r) {
        String uid = r.userId();
        List<JsonObject> mine = db.rows("addresses", "user_id", uid);
        List<JsonObject> sorted = new ArrayList<>(mine);
        sorted.sort((a, b) -> {
            int d = b.get("is_default").getAsInt() - a.get("is_default").getAsInt();
            return d != 0 ? d : Integer.parseInt(Json.str(b, "id")) - Integer.parseInt(Json.str(a, "id"));
        });
        JsonArray out = new JsonArray();
        for (JsonObject a : sorted) out.add(addressReply(a));
        return noErrorText(out);
    }

    /** Adds (id null) or updates one of the user's addresses; replies with the saved Address. */
    private Object saveAddress(Req r, String id) {
        String uid = r.userId();
        JsonObject a;
        if (id == null) {
            a = new JsonObject();
        } else {
            a = db.row("addresses", "id", id);
            if (a == null || !uid.equals(Json.str(a, "user_id"))) throw new Req.Fail("地址不存在");
        }
        String realname = r.need("realname", "姓名不能为空");
        if (realname.length() < 2 || realname.length() > 8) throw new Req.Fail("姓名请输入2-8个字");
        String mobile = r.need("mobile", "电话不能为空");
        if (mobile.length() < 7) throw new Req.Fail("电话不能少于7位");
        String address = r.need("address", "地址不能为空");
        if (address.length() < 5) throw new Req.Fail("地址请输入最少5个字");
        JsonObject city = db.row("cities", "code", r.need("city", "请选择城市"));
        if (city == null) throw new Req.Fail("请选择城市");
        JsonObject prov = db.row("provinces", "id", Json.str(city, "pid"));
        String zip = r.p("zip");
        boolean makeDefault = "1".equals(r.p("is_default"));
        synchronized (db) {
            if (id == null) {
                a.addProperty("id", String.valueOf(db.nextId("addresses", "id")));
                a.addProperty("user_id", uid);
                a.addProperty("is_default", 0);
            }
            a.addProperty("realname", realname);
            a.addProperty("pmobile", mobile);
            a.addProperty("distcode", Json.str(city, "code"));
            a.addProperty("prov", prov == null ? "" : Json.str(prov, "name"));
            a.addProperty("city", Json.str(city, "name"));
            a.addProperty("pcd", (prov == null ? "" : Json.str(prov, "name") + " ") + Json.str(city, "name"));
            a.addProperty("address", address);
            if (zip != null && !zip.trim().isEmpty()) a.addProperty("zip", zip.trim());
            else if (r.p("zip") == null && id != null) a.remove("zip");
            // the first address is the default one; a new default takes the mark from the others
            if (makeDefault || db.rows("addresses", "user_id", uid).isEmpty()) {
                for (JsonObject o : db.rows("addresses", "user_id", uid)) o.addProperty("is_default", 0);
                a.addProperty("is_default", 1);
            }
            if (id == null) db.add("addresses", a);
        }
        return noErrorText(addressReply(a));
    }

    /** Removes one of the user's addresses; DeleteAddres has a String code. */
    private Object removeAddress(Req r) {
        String uid = r.userId();
        JsonObject a = db.row("addresses", "id", r.need("id", "地址不存在"));
        if (a == null || !uid.equals(Json.str(a, "user_id"))) return Json.stringCode(Json.fail("地址不存在"));
        synchronized (db) {
            db.remove("addresses", a);
            // the default mark moves to the oldest remaining address
            if (a.get("is_default").getAsInt() == 1) {
                List<JsonObject> rest = db.rows("addresses", "user_id", uid);
                if (!rest.isEmpty()) rest.get(0).addProperty("is_default", 1);
            }
        }
        return Json.stringCode(Json.ok("删除地址成功"));
    }

    /** The user's A and B points (Integral: points1, points2 as strings). */
    private Object points(Req r) {
        JsonObject u = r.needUser();
        JsonObject o = Json.ok(null);
        o.addProperty("points1", u.has("points_a") ? Json.str(u, "points_a") : "0");
        o.addProperty("points2", u.has("points_b") ? Json.str(u, "points_b") : "0");
        return o;
    }

    /** Keeps the user's feedback. */
    private Object feedback(Req r) {
        String uid = r.userId();
        String content = r.need("content", "请输入反馈内容");
        JsonObject f = new JsonObject();
        synchronized (db) {
            f.addProperty("id", String.valueOf(db.nextId("feedbacks", "id")));
            f.addProperty("user_id", uid);
            f.addProperty("content", content);
            f.addProperty("contact", r.p("contact") == null ? "" : r.p("contact"));
            f.addProperty("created", System.currentTimeMillis() / 1000);
            db.add("feedbacks", f);
        }
        return Json.ok("感谢您的反馈，我们会尽快处理");
    }

    /** An after-sale request for one of the user's paid orders, one per order. */
    private Object afterSale(Req r) {
        String uid = r.userId();
        String orderId = r.need("orderid", "请输入订单号");
        String reason = r.need("reason", "请输入退换原因");
        JsonObject order = db.row("orders", "order_id", orderId);
        if (order == null) order = db.row("orders", "orderid", orderId);
        if (order == null || !uid.equals(Json.str(order, "user_id"))) throw new Req.Fail("订单不存在");
        if (!"1".equals(Json.str(order, "pay_status"))) throw new Req.Fail("订单未付款，无需售后");
        synchronized (db) {
            if (db.row("after_sales", "order_id", orderId) != null) throw new Req.Fail("该订单已申请售后");
            JsonObject a = new JsonObject();
            a.addProperty("id", String.valueOf(db.nextId("after_sales", "id")));
            a.addProperty("user_id", uid);
            a.addProperty("order_id", orderId);
            a.addProperty("reason", reason);
            a.addProperty("created", System.currentTimeMillis() / 1000);
            db.add("after_sales", a);
        }
        return Json.ok("售后申请已提交，客服将尽快与您联系");
    }

    private static JsonObject addressReply(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : ADDRESS_FIELDS) {
            if (a.has(k)) o.add(k, a.get(k).deepCopy());
        }
        return o;
    }

    /**
     * The app takes any address reply holding the text "error" for a failure: user text such as an
     * address keeps its letters but is sent with the "e" escaped, which JSON reads back the same.
     */
    private static String noErrorText(Object reply) {
        return Server.GSON.toJson(reply).replace("error", "\\u0065rror");
    }
}
