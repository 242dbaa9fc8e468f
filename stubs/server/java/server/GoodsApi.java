// Backend stand-in: the goods part (home ads, hot categories, brands, product list and search,
// two-level categories, product detail and description, product ratings, adding to the cart).
// Tables: ads, hot_categories, brands, categories, products, product_ratings (seed/goods.json);
// /cart/add writes "carts" {id, user_id, product_id, sku_id, quantity}, which OrderApi reads.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class GoodsApi {

    private final Db db;

    GoodsApi(Server s) {
        db = s.db;
        s.route("/ad/mobile-banners", r -> ads("banner"));
        s.route("/ad/mobile-boutiques", r -> ads("boutique"));
        s.route("/ad/mobile-third-ads", r -> ads("third"));
        s.route("/product/hot-categories", r -> Json.array(db.rows("hot_categories", null, null)));
        s.route("/brand/hot", r -> brands(db.rows("brands", "hot", "1")));
        s.route("/brand/list", this::brandList);
        s.route("/product/list", this::productList);
        s.route("/product/categories", r -> Json.array(db.rows("categories", null, null)));
        s.route("/product", this::product);
        s.route("/product/description", this::description);
        s.route("/product/ratings", this::ratings);
        s.route("/cart/add", this::addToCart);
    }

    /** The ads of one place on the home page, in their list order (BannersVP rows). */
    private Object ads(String position) {
        List<JsonObject> rows = db.rows("ads", "position", position);
        rows.sort(Comparator.comparingInt(o -> Integer.parseInt(Json.str(o, "listorder"))));
        JsonArray out = new JsonArray();
        for (JsonObject ad : rows) {
            JsonObject o = ad.deepCopy();
            o.remove("position");
            out.add(o);
        }
        return out;
    }

    private static JsonArray brands(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject b : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("brand_id", Json.str(b, "brand_id"));
            o.addProperty("name", Json.str(b, "name"));
            o.addProperty("logo", Json.str(b, "logo"));
            out.add(o);
        }
        return out;
    }

    /** The brands that have products in a category ("" or no cid: every brand). */
    private Object brandList(Req r) {
        String cid = r.p("cid");
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject p : db.rows("products", null, null)) {
            if (inCategory(p, cid)) ids.add(Json.str(p, "brand_id"));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : db.rows("brands", null, null)) {
            if (ids.contains(Json.str(b, "brand_id"))) found.add(b);
        }
        return brands(found);
    }

    /** Products of a category (first or second level), of a brand, recommended, or whose name or brand holds a keyword; one page. */
    private Object productList(Req r) {
        String cid = r.p("cid");
        String bid = r.p("bid");
        String keyword = r.p("keyword");
        boolean rec = "1".equals(r.p("rec"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : db.rows("products", null, null)) {
            if (!inCategory(p, cid)) continue;
            if (bid != null && !bid.isEmpty() && !bid.equals(Json.str(p, "brand_id"))) continue;
            if (rec && !"1".equals(Json.str(p, "rec"))) continue;
            if (keyword != null && !keyword.trim().isEmpty() && !matches(p, keyword.trim())) continue;
            found.add(p);
        }
        int page = Math.max(r.i("page", 1), 1);
        int psize = Math.max(r.i("psize", 10), 1);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * psize; i < Math.min(found.size(), page * psize); i++) {
            JsonObject p = found.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("product_id", Json.str(p, "id"));
            o.addProperty("name", Json.str(p, "name"));
            o.addProperty("price", Json.str(p, "price"));
            o.addProperty("price1", Json.str(p, "price1"));
            o.addProperty("logo", Json.str(p, "thumb"));
            o.addProperty("sku_attr", Json.str(p, "sku_attr"));
            out.add(o);
        }
        return out;
    }

    /** A product is in a category when it is filed under it or under one of its children. */
    private boolean inCategory(JsonObject p, String cid) {
        if (cid == null || cid.isEmpty()) return true;
        String own = Json.str(p, "cid");
        if (cid.equals(own)) return true;
        JsonObject c = db.row("categories", "cid", own);
        return c != null && cid.equals(Json.str(c, "parent_id"));
    }

    private boolean matches(JsonObject p, String keyword) {
        String k = keyword.toLowerCase();
        if (Json.str(p, "name").toLowerCase().contains(k)) return true;
        JsonObject b = db.row("brands", "brand_id", Json.str(p, "brand_id"));
        return b != null && Json.str(b, "name").toLowerCase().contains(k);
    }

    /** One product (GoodDetail); "null" for an unknown id, which the app reads as no product. */
    private Object product(Req r) {
        JsonObject p = db.row("products", "id", r.p("id"));
        if (p == null) return "null";
        JsonObject o = new JsonObject();
        for (String k : new String[]{"name", "price", "price1", "sales", "sku_attr"}) o.addProperty(k, Json.str(p, k));
        JsonObject b = db.row("brands", "brand_id", Json.str(p, "brand_id"));
        o.addProperty("logo", b == null ? "" : Json.str(b, "logo"));
        o.addProperty("brand", b == null ? "" : Json.str(b, "name"));
        JsonArray photos = new JsonArray();
        for (JsonElement url : p.getAsJsonArray("photos")) {
            JsonObject ph = new JsonObject();
            ph.add("url", url.deepCopy());
            photos.add(ph);
        }
        o.add("photos", photos);
        o.add("skus", p.getAsJsonArray("skus").deepCopy());
        return o;
    }

    /** The product's description page, as HTML. */
    private Object description(Req r) {
        JsonObject p = db.row("products", "id", r.p("id"));
        return p == null ? "<p>商品不存在</p>" : Json.str(p, "description");
    }

    /** A product's ratings, newest first, one page (GoodsComment rows). */
    private Object ratings(Req r) {
        List<JsonObject> all = db.rows("product_ratings", "product_id", r.p("id"));
        all.sort(Comparator.comparingLong((JsonObject o) -> Long.parseLong(Json.str(o, "created"))).reversed());
        int page = Math.max(r.i("page", 1), 1);
        int psize = Math.max(r.i("psize", 10), 1);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * psize; i < Math.min(all.size(), page * psize); i++) {
            JsonObject rt = all.get(i);
            JsonObject u = db.row("users", "user_id", Json.str(rt, "user_id"));
            JsonObject o = new JsonObject();
            o.addProperty("userlogo", rt.has("userlogo") ? Json.str(rt, "userlogo") : u == null ? "" : Json.str(u, "logom"));
            o.addProperty("username", rt.has("username") ? Json.str(rt, "username") : u == null ? "" : Json.str(u, "nickname"));
            o.addProperty("comment", Json.str(rt, "comment"));
            o.addProperty("created", Json.str(rt, "created"));
            out.add(o);
        }
        return out;
    }

    /** Adds quantity of a product ("pid") or of one of its SKUs ("pid.sku") to the user's cart. */
    private Object addToCart(Req r) {
        String userId;
        try {
            userId = r.userId();
        } catch (Req.Fail f) {
            return Json.stringCode(Json.fail(f.getMessage()));
        }
        String[] pidSku = r.p("pid") == null ? new String[]{""} : r.p("pid").split("\\.", 2);
        JsonObject p = db.row("products", "id", pidSku[0]);
        if (p == null) return Json.stringCode(Json.fail("商品不存在"));
        String sku = pidSku.length > 1 ? pidSku[1] : "";
        boolean hasSkus = p.getAsJsonArray("skus").size() > 0;
        if (hasSkus && sku.isEmpty()) return Json.stringCode(Json.fail("请选择商品属性"));
        if (!sku.isEmpty() && !hasSku(p, sku)) return Json.stringCode(Json.fail("商品属性不存在"));
        int quantity = r.i("quantity", 0);
        if (quantity < 1) return Json.stringCode(Json.fail("商品数量不能小于1"));
        synchronized (db) {
            for (JsonObject c : db.rows("carts", "user_id", userId)) {
                if (pidSku[0].equals(Json.str(c, "product_id")) && sku.equals(Json.str(c, "sku_id"))) {
                    c.addProperty("quantity", c.get("quantity").getAsInt() + quantity);
                    return Json.stringCode(Json.ok("加入购物车成功"));
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(db.nextId("carts", "id")));
            c.addProperty("user_id", userId);
            c.addProperty("product_id", pidSku[0]);
            c.addProperty("sku_id", sku);
            c.addProperty("quantity", quantity);
            db.add("carts", c);
        }
        return Json.stringCode(Json.ok("加入购物车成功"));
    }

    private static boolean hasSku(JsonObject p, String sku) {
        for (JsonElement e : p.getAsJsonArray("skus")) {
            if (sku.equals(Json.str(e.getAsJsonObject(), "id"))) return true;
        }
        return false;
    }
}
