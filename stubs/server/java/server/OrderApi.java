// Backend stand-in: the order part (the cart list, pre-orders and orders, payment signing, the
// order lists by state, cancel / notify / remove / confirm receipt, order detail, logistics,
// product and store ratings). Tables: orders, order_ratings (seed/orders.json); it reads and
// changes carts and products (goods), stores, services and store_ratings (stores), addresses
// (person) and the users' points_a (account).
//
// An order: order_id, user_id, status ("0" new, "1" paid, "2" shipped, "3" received, "8" done,
// "-1" cancelled), pay_status "0"/"1", shipping_status "0"/"1"/"2", the Order bean's other fields,
// items (snapshots of the products or services bought, each with is_rated) and logistics.
// No request makes an order paid: payment goes through the billing stand-ins, which answer unpaid.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

class OrderApi {

    /** The Order bean's fields, as the order lists send them. */
    private static final String[] ORDER_FIELDS = {"order_id", "user_id", "subject", "usepoints", "ip", "realname",
            "addr_id", "store_id", "mobile", "pcount", "spend", "status", "pay_status", "shipping_status", "note",
            "paytype", "paymode", "paymentd", "confirmd", "created", "updated", "thumb", "balance"};
    private static final String[] ORDER_FLAGS = {"allo_status", "del_status", "is_store_rated", "is_products_rated",
            "is_all_rated"};

    private final Db db;
    private final String host;
    /** Pre-orders of /shopping/confirm by token: user_id, type, items, spend, pcount. */
    private final Map<String, JsonObject> preorders = new HashMap<>();

    OrderApi(Server s) {
        db = s.db;
        host = s.host();
        s.route("/cart/list", this::cartList);
        s.route("/cart/remove", this::cartRemove);
        s.route("/shopping/confirm", this::shoppingConfirm);
        s.route("/order/confirm", this::orderConfirm);
        s.route("/order/sign", this::sign);
        s.route("/order/all", r -> list(r, o -> true));
        s.route("/order/unpaid", r -> list(r, o -> is(o, "pay_status", "0") && !is(o, "status", "-1")));
        s.route("/order/unshipped", r -> list(r, o -> is(o, "pay_status", "1") && is(o, "shipping_status", "0")));
        s.route("/order/shipped", r -> list(r, o -> is(o, "pay_status", "1") && is(o, "shipping_status", "1")));
        s.route("/order/unrated", r -> list(r, o -> is(o, "pay_status", "1") && is(o, "shipping_status", "2")
                && o.get("is_all_rated").getAsInt() == 0));
        s.route("/order", this::detail);
        s.route("/order/cancel", this::cancel);
        s.route("/notify-seller", this::notifySeller);
        s.route("/order/remove", this::remove);
        s.route("/order/confirm-receipt", this::confirmReceipt);
        s.route("/order/logistics", this::logistics);
        s.route("/order/rate-product", this::rateProduct);
        s.route("/order/rate-store", this::rateStore);
    }

    // ---------------------------------------------------------------- cart

    /** The user's cart rows joined with their products (ShoppingCartGoods); [] when not logged in. */
    private Object cartList(Req r) {
        JsonArray out = new JsonArray();
        JsonObject u = r.user();
        if (u == null) return out;
        for (JsonObject c : db.rows("carts", "user_id", Json.str(u, "user_id"))) {
            JsonObject p = product(Json.str(c, "product_id"));
            if (p == null) continue;
            String skuId = Json.str(c, "sku_id");
            JsonObject sku = sku(p, skuId);
            JsonObject o = new JsonObject();
            o.addProperty("cart_id", Json.str(c, "id"));
            o.addProperty("product_id", Json.str(c, "product_id"));
            o.addProperty("sku_id", sku == null ? "0" : skuId);
            o.addProperty("name", Json.str(p, "name"));
            o.addProperty("sku_name", sku == null ? "" : skuName(sku));
            o.addProperty("price", money(price(p, sku)));
            o.addProperty("quantity", Json.str(c, "quantity"));
            o.addProperty("thumb", thumb(p));
            out.add(o);
        }
        return out;
    }

    /** Removes the user's cart rows whose ids are listed in ids (comma separated). */
    private Object cartRemove(Req r) {
        String userId = r.userId();
        List<String> ids = List.of(r.need("ids", "请选择要删除的商品").split(","));
        synchronized (db) {
            for (JsonObject c : db.rows("carts", "user_id", userId)) {
                if (ids.contains(Json.str(c, "id"))) db.remove("carts", c);
            }
        }
        return Json.ok("删除成功");
    }

    // ---------------------------------------------------------------- pre-order and order

    /**
     * Prices products[key]=quantity for the user (type 1: key "pid" or "pid.sku" of a product;
     * type 2: key = a store service's product_id) and keeps it under a new token (GoodsList).
     */
    private Object shoppingConfirm(Req r) {
        JsonObject u = r.needUser();
        String type = "2".equals(r.p("type")) ? "2" : "1";
        JsonArray items = new JsonArray();
        double spend = 0;
        int pcount = 0;
        for (Map.Entry<String, String> e : new TreeMap<>(r.params).entrySet()) {
            if (!e.getKey().startsWith("products[") || !e.getKey().endsWith("]")) continue;
            String key = e.getKey().substring(9, e.getKey().length() - 1);
            int quantity;
            try {
                quantity = Integer.parseInt(e.getValue().trim());
            } catch (NumberFormatException ex) {
                throw new Req.Fail("购买数量有误");
            }
            if (quantity <= 0) throw new Req.Fail("购买数量有误");
            JsonObject item = "2".equals(type) ? serviceItem(key) : productItem(key);
            item.addProperty("quantity", quantity);
            items.add(item);
            spend += num(Json.str(item, "price")) * quantity;
            pcount += quantity;
        }
        if (items.size() == 0) throw new Req.Fail("请选择商品");
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject pre = new JsonObject();
        pre.addProperty("user_id", Json.str(u, "user_id"));
        pre.addProperty("type", type);
        pre.add("items", items);
        pre.addProperty("spend", round(spend));
        pre.addProperty("pcount", pcount);
        synchronized (preorders) {
            preorders.put(token, pre);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("token", token);
        o.addProperty("points", points(u));
        o.addProperty("spend", round(spend));
        o.addProperty("pcount", pcount);
        o.add("items", items.deepCopy());
        return o;
    }

    /**
     * Turns the pre-order of token into an unpaid order (OrderConfirm): goods go to the user's
     * address addr_id or are picked up at store store_id; services are done at their store. points
     * (if sent) are taken from the user's A points, at most the amount.
     */
    private Object orderConfirm(Req r) {
        JsonObject u = r.needUser();
        String userId = Json.str(u, "user_id");
        JsonObject pre;
        synchronized (preorders) {
            pre = preorders.get(r.p("token") == null ? "" : r.p("token"));
            if (pre == null || !userId.equals(Json.str(pre, "user_id"))) throw new Req.Fail("订单已失效，请重新下单");
        }
        JsonArray items = pre.getAsJsonArray("items");
        String storeId = "0";
        String addrId = "0";
        String realname = Json.str(u, "nickname");
        String mobile = Json.str(u, "mobile");
        if ("2".equals(Json.str(pre, "type"))) {
            storeId = Json.str(items.get(0).getAsJsonObject(), "supplier_id");
        } else if (r.p("addr_id") != null && !r.p("addr_id").isEmpty()) {
            JsonObject a = db.row("addresses", "id", r.p("addr_id"));
            if (a == null || !userId.equals(Json.str(a, "user_id"))) throw new Req.Fail("请选择收货地址");
            addrId = Json.str(a, "id");
            realname = Json.str(a, "realname");
            mobile = Json.str(a, "pmobile");
        } else if (r.p("store_id") != null && db.row("stores", "company_id", r.p("store_id")) != null) {
            storeId = r.p("store_id");
        } else {
            throw new Req.Fail("请选择收货地址或自提门店");
        }
        double spend = pre.get("spend").getAsDouble();
        int usepoints = 0;
        JsonObject order = new JsonObject();
        synchronized (db) {
            if (r.p("points") != null) {
                usepoints = (int) Math.min(Math.min(num(r.p("points")), points(u)), Math.floor(spend));
                u.addProperty("points_a", points(u) - usepoints);
            }
            spend = round(spend - usepoints);
            String now = String.valueOf(System.currentTimeMillis() / 1000);
            JsonObject first = items.get(0).getAsJsonObject();
            int pcount = pre.get("pcount").getAsInt();
            order.addProperty("order_id", String.valueOf(db.nextId("orders", "order_id")));
            order.addProperty("user_id", userId);
            order.addProperty("subject", Json.str(first, "name") + (items.size() > 1 ? "等" + items.size() + "项" : ""));
            order.addProperty("usepoints", String.valueOf(usepoints));
            order.addProperty("ip", "127.0.0.1");
            order.addProperty("realname", realname);
            order.addProperty("addr_id", addrId);
            order.addProperty("store_id", storeId);
            order.addProperty("mobile", mobile);
            order.addProperty("pcount", String.valueOf(pcount));
            order.addProperty("spend", money(spend));
            order.addProperty("status", "0");
            order.addProperty("pay_status", "0");
            order.addProperty("shipping_status", "0");
            order.addProperty("note", "");
            order.addProperty("paytype", "");
            order.addProperty("paymode", "");
            order.addProperty("paymentd", "0");
            order.addProperty("confirmd", "0");
            order.addProperty("created", now);
            order.addProperty("updated", now);
            order.addProperty("thumb", Json.str(first, "thumb"));
            order.addProperty("balance", "0.00");
            for (String f : ORDER_FLAGS) order.addProperty(f, 0);
            JsonArray lines = new JsonArray();
            int detailId = 1;
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                JsonObject line = new JsonObject();
                line.addProperty("detail_id", detailId++);
                line.addProperty("product_id", it.get("product_id").getAsInt());
                line.addProperty("sku_id", it.get("sku_id").getAsInt());
                line.addProperty("cid", it.get("cid").getAsInt());
                line.addProperty("title", Json.str(it, "name"));
                line.addProperty("price", Json.str(it, "price"));
                line.addProperty("quantity", it.get("quantity").getAsInt());
                line.addProperty("subtotal", money(num(Json.str(it, "price")) * it.get("quantity").getAsInt()));
                line.addProperty("thumb", Json.str(it, "thumb"));
                line.addProperty("is_rated", 0);
                lines.add(line);
                // what was ordered leaves the cart
                if ("1".equals(Json.str(pre, "type"))) {
                    for (JsonObject c : db.rows("carts", "user_id", userId)) {
                        if (Json.str(it, "product_id").equals(Json.str(c, "product_id"))
                                && Json.str(it, "sku_id").equals(skuOf(c))) db.remove("carts", c);
                    }
                }
            }
            order.add("items", lines);
            db.add("orders", order);
        }
        synchronized (preorders) {
            preorders.remove(r.p("token"));
        }
        JsonObject o = Json.ok("订单已生成");
        o.addProperty("orderid", Json.str(order, "order_id"));
        o.addProperty("subject", Json.str(order, "subject"));
        o.addProperty("spend", Json.str(order, "spend"));
        o.addProperty("pcount", Json.str(order, "pcount"));
        return o;
    }

    /** Signs the user's unpaid order for Alipay (an order-info string) or WeChat (a JSON text). */
    private Object sign(Req r) {
        JsonObject order = ownOrder(r, "orderid");
        if (is(order, "status", "-1")) throw new Req.Fail("订单已取消");
        if (!is(order, "pay_status", "0")) throw new Req.Fail("订单已支付");
        String paytype = r.need("paytype", "请选择支付方式");
        String id = Json.str(order, "order_id");
        String data;
        if ("alipay".equals(paytype)) {
            String info = "partner=\"2088000000000000\"&seller_id=\"pay@shop.example\"&out_trade_no=\"" + id
                    + "\"&subject=\"" + Json.str(order, "subject") + "\"&body=\"" + Json.str(order, "subject")
                    + "\"&total_fee=\"" + Json.str(order, "spend") + "\"&notify_url=\"" + host + "/order/notify"
                    + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
            data = info + "&sign=\"" + Base64.getEncoder().encodeToString(digest("SHA-256", info)) + "\"&sign_type=\"RSA\"";
        } else if ("wxpay".equals(paytype)) {
            TreeMap<String, String> p = new TreeMap<>();
            p.put("appid", "wx0000000000000000");
            p.put("partnerid", "1900000000");
            // The prepay id is built locally from the order id and the clock. With WeChat Pay it
            // comes back from a unified-order request to WeChat's server instead, and the app can
            // pay only with an id issued that way.
            p.put("prepayid", "wx" + id + System.currentTimeMillis());
            p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.put("package", "Sign=WXPay");
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            StringBuilder md5 = new StringBuilder();
            // The MD5 is taken over the sorted key=value pairs plus a fixed key, as in WeChat
            // Pay's scheme. WeChat Pay, however, checks it against the merchant's own API key.
            for (byte b : digest("MD5", text + "key=orders")) md5.append(String.format("%02X", b));
            JsonObject w = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) w.addProperty(e.getKey(), e.getValue());
            w.addProperty("sign", md5.toString());
            data = w.toString();
        } else {
            throw new Req.Fail("不支持的支付方式");
        }
        synchronized (db) {
            order.addProperty("paytype", paytype);
        }
        JsonObject o = Json.ok("签名成功");
        o.addProperty("data", data);
        return o;
    }

    // ---------------------------------------------------------------- lists and actions

    /** The user's orders that pass the tab's test, newest first, one page ([Order]). */
    private Object list(Req r, Predicate<JsonObject> tab) {
        JsonArray out = new JsonArray();
        JsonObject u = r.user();
        if (u == null) return out;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : db.rows("orders", "user_id", Json.str(u, "user_id"))) {
            if (tab.test(o)) found.add(o);
        }
        found.sort(Comparator.comparingLong((JsonObject o) -> (long) num(Json.str(o, "created")))
                .thenComparingLong(o -> (long) num(Json.str(o, "order_id"))).reversed());
        // without psize the whole list
        int page = Math.max(r.i("page", 1), 1);
        int psize = Math.max(r.i("psize", Math.max(found.size(), 1)), 1);
        for (int i = (page - 1) * psize; i < Math.min(found.size(), page * psize); i++) {
            JsonObject o = found.get(i);
            JsonObject row = new JsonObject();
            for (String f : ORDER_FIELDS) row.addProperty(f, Json.str(o, f));
            for (String f : ORDER_FLAGS) row.addProperty(f, o.get(f).getAsInt());
            out.add(row);
        }
        return out;
    }

    /** One order of the user with its lines (OrderDetail: order with numeric ids, details). */
    private Object detail(Req r) {
        JsonObject order = ownOrder(r, "id");
        JsonObject o = Json.ok(null);
        JsonObject e = new JsonObject();
        for (String f : ORDER_FIELDS) {
            String v = Json.str(order, f);
            if (f.equals("subject") || f.equals("realname") || f.equals("mobile") || f.equals("spend")
                    || f.equals("balance") || f.equals("note") || f.equals("paytype") || f.equals("paymode")) {
                e.addProperty(f, v);
            } else if (!f.equals("ip") && !f.equals("thumb")) {
                e.addProperty(f, (long) num(v));
            }
        }
        for (String f : ORDER_FLAGS) e.addProperty(f, order.get(f).getAsInt());
        o.add("order", e);
        JsonArray details = new JsonArray();
        for (JsonElement l : order.getAsJsonArray("items")) {
            JsonObject line = l.getAsJsonObject().deepCopy();
            line.addProperty("order_id", (long) num(Json.str(order, "order_id")));
            line.addProperty("user_id", (long) num(Json.str(order, "user_id")));
            details.add(line);
        }
        o.add("details", details);
        return o;
    }

    /** An unpaid order is cancelled. */
    private Object cancel(Req r) {
        JsonObject order = ownOrder(r, "orderid");
        synchronized (db) {
            if (!is(order, "pay_status", "0") || is(order, "status", "-1")) throw new Req.Fail("该订单不能取消");
            set(order, "status", "-1");
        }
        return Json.ok("取消订单成功");
    }

    /** The seller of a paid, unshipped order is reminded to ship it. */
    private Object notifySeller(Req r) {
        JsonObject order = ownOrder(r, "orderid");
        synchronized (db) {
            if (!is(order, "pay_status", "1") || !is(order, "shipping_status", "0")) throw new Req.Fail("该订单不需要提醒发货");
            set(order, "notified", String.valueOf(System.currentTimeMillis() / 1000));
        }
        return Json.ok("已提醒卖家发货");
    }

    /** A cancelled or finished order is deleted. */
    private Object remove(Req r) {
        JsonObject order = ownOrder(r, "orderid");
        synchronized (db) {
            if (!is(order, "status", "-1") && !is(order, "status", "8")) throw new Req.Fail("该订单不能删除");
            db.remove("orders", order);
        }
        return Json.ok("删除订单成功");
    }

    /** A shipped order is received: it waits for ratings and the user earns A points (1 per yuan). */
    private Object confirmReceipt(Req r) {
        JsonObject order = ownOrder(r, "orderid");
        JsonObject u = r.needUser();
        synchronized (db) {
            if (!is(order, "pay_status", "1") || !is(order, "shipping_status", "1")) throw new Req.Fail("该订单不能确认收货");
            String now = String.valueOf(System.currentTimeMillis() / 1000);
            set(order, "shipping_status", "2");
            set(order, "status", "3");
            set(order, "confirmd", now);
            if (order.has("logistics")) {
                JsonObject l = order.getAsJsonObject("logistics");
                l.addProperty("state", "3");
                JsonObject step = new JsonObject();
                step.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                step.addProperty("context", "已签收，签收人：" + Json.str(order, "realname"));
                l.getAsJsonArray("data").add(step);
            }
            u.addProperty("points_a", points(u) + (int) num(Json.str(order, "spend")));
        }
        return Json.ok("确认收货成功");
    }

    /** The tracking of a shipped order (OrderLogis: state 0..6, data newest first). */
    private Object logistics(Req r) {
        JsonObject order = ownOrder(r, "orderid");
        if (is(order, "shipping_status", "0") || !order.has("logistics")) throw new Req.Fail("暂无物流信息");
        JsonObject l = order.getAsJsonObject("logistics");
        JsonObject o = Json.ok(null);
        o.addProperty("com", Json.str(l, "com"));
        o.addProperty("nu", Json.str(l, "nu"));
        o.addProperty("state", Json.str(l, "state"));
        JsonArray data = new JsonArray();
        JsonArray steps = l.getAsJsonArray("data");
        for (int i = steps.size() - 1; i >= 0; i--) data.add(steps.get(i).deepCopy());
        o.add("data", data);
        return o;
    }

    /** Rates a product of a received order (two ratings 1..5 and a comment); it shows on the product. */
    private Object rateProduct(Req r) {
        JsonObject order = ownOrder(r, "order_id");
        JsonObject u = r.needUser();
        int productRating = rating(r, "product_rating");
        int qualityRating = rating(r, "quality_rating");
        synchronized (db) {
            if (!is(order, "shipping_status", "2")) throw new Req.Fail("订单未收货，不能评价");
            JsonObject line = null;
            for (JsonElement e : order.getAsJsonArray("items")) {
                if (Json.str(e.getAsJsonObject(), "product_id").equals(r.p("product_id"))) line = e.getAsJsonObject();
            }
            if (line == null) throw new Req.Fail("订单中没有该商品");
            if (line.get("is_rated").getAsInt() != 0) throw new Req.Fail("该商品已评价");
            line.addProperty("is_rated", 1);
            String now = String.valueOf(System.currentTimeMillis() / 1000);
            JsonObject rating = new JsonObject();
            rating.addProperty("id", String.valueOf(db.nextId("product_ratings", "id")));
            rating.addProperty("product_id", r.p("product_id"));
            rating.addProperty("order_id", Json.str(order, "order_id"));
            rating.addProperty("user_id", Json.str(u, "user_id"));
            rating.addProperty("username", Json.str(u, "nickname"));
            rating.addProperty("userlogo", Json.str(u, "logom"));
            rating.addProperty("product_rating", String.valueOf(productRating));
            rating.addProperty("quality_rating", String.valueOf(qualityRating));
            rating.addProperty("comment", r.p("comment") == null ? "" : r.p("comment"));
            rating.addProperty("created", now);
            db.add("product_ratings", rating);
            db.add("order_ratings", rating.deepCopy());
            updateRated(order);
        }
        return Json.ok("评价成功");
    }

    /** Rates the store of a received order (four ratings 1..5 and a comment); it shows on the store. */
    private Object rateStore(Req r) {
        JsonObject order = ownOrder(r, "order_id");
        JsonObject u = r.needUser();
        int[] ratings = {rating(r, "service_speed_rating"), rating(r, "service_attitude_rating"),
                rating(r, "service_quality_rating"), rating(r, "env_rating")};
        synchronized (db) {
            if (!is(order, "shipping_status", "2")) throw new Req.Fail("订单未收货，不能评价");
            if (is(order, "store_id", "0") || !is(order, "store_id", r.p("store_id"))) throw new Req.Fail("该订单没有这个门店");
            if (order.get("is_store_rated").getAsInt() != 0) throw new Req.Fail("该门店已评价");
            order.addProperty("is_store_rated", 1);
            String now = String.valueOf(System.currentTimeMillis() / 1000);
            JsonObject rating = new JsonObject();
            rating.addProperty("rating_id", String.valueOf(db.nextId("store_ratings", "rating_id")));
            rating.addProperty("store_id", r.p("store_id"));
            rating.addProperty("username", Json.str(u, "nickname"));
            rating.addProperty("userlogo", Json.str(u, "logom"));
            rating.addProperty("created", now);
            rating.addProperty("updated", now);
            rating.addProperty("comment", r.p("comment") == null ? "" : r.p("comment"));
            rating.addProperty("service_speed_rating", String.valueOf(ratings[0]));
            rating.addProperty("service_attitude_rating", String.valueOf(ratings[1]));
            rating.addProperty("service_quality_rating", String.valueOf(ratings[2]));
            rating.addProperty("env_rating", String.valueOf(ratings[3]));
            db.add("store_ratings", rating);
            JsonObject own = rating.deepCopy();
            own.addProperty("order_id", Json.str(order, "order_id"));
            own.addProperty("user_id", Json.str(u, "user_id"));
            db.add("order_ratings", own);
            updateRated(order);
        }
        return Json.ok("评价成功");
    }

    /** Products all rated, and the store too when there is one: the order is done. */
    private static void updateRated(JsonObject order) {
        boolean products = true;
        for (JsonElement e : order.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("is_rated").getAsInt() == 0) products = false;
        }
        order.addProperty("is_products_rated", products ? 1 : 0);
        boolean all = products && (is(order, "store_id", "0") || order.get("is_store_rated").getAsInt() != 0);
        order.addProperty("is_all_rated", all ? 1 : 0);
        if (all) order.addProperty("status", "8");
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject ownOrder(Req r, String param) {
        String userId = r.userId();
        JsonObject order = db.row("orders", "order_id", r.need(param, "订单不存在"));
        if (order == null || !userId.equals(Json.str(order, "user_id"))) throw new Req.Fail("订单不存在");
        return order;
    }

    private static int rating(Req r, String name) {
        int v = r.i(name, 0);
        if (v < 1 || v > 5) throw new Req.Fail("评分须为1到5颗星");
        return v;
    }

    /** A goods line of a pre-order from "pid" or "pid.sku". */
    private JsonObject productItem(String key) {
        String pid = key.contains(".") ? key.substring(0, key.indexOf('.')) : key;
        String skuId = key.contains(".") ? key.substring(key.indexOf('.') + 1) : null;
        JsonObject p = product(pid);
        if (p == null) throw new Req.Fail("商品不存在");
        JsonObject sku = sku(p, skuId);
        if (skuId != null && sku == null) throw new Req.Fail("商品规格不存在");
        JsonObject it = new JsonObject();
        it.addProperty("product_id", (long) num(pid));
        it.addProperty("sku_id", sku == null ? 0 : (long) num(skuId));
        it.addProperty("cid", (long) num(Json.str(p, "cid")));
        it.addProperty("name", Json.str(p, "name") + (sku == null ? "" : " " + skuName(sku)));
        it.addProperty("price", money(price(p, sku)));
        it.addProperty("is_shipping", 1);
        it.addProperty("freight", "0");
        it.addProperty("thumb", thumb(p));
        it.addProperty("supplier_id", 0);
        it.addProperty("supplier", p.has("brand") ? Json.str(p, "brand") : "安心购自营");
        it.addProperty("summary", p.has("summary") ? Json.str(p, "summary") : "");
        return it;
    }

    /** A service line of a pre-order from the store service's product_id. */
    private JsonObject serviceItem(String key) {
        JsonObject sv = db.row("services", "product_id", key);
        if (sv == null) throw new Req.Fail("服务不存在");
        JsonObject store = db.row("stores", "company_id", Json.str(sv, "store_id"));
        JsonObject it = new JsonObject();
        it.addProperty("product_id", (long) num(key));
        it.addProperty("sku_id", 0);
        it.addProperty("cid", (long) num(Json.str(sv, "cid")));
        it.addProperty("name", Json.str(sv, "name"));
        it.addProperty("price", money(num(Json.str(sv, "price"))));
        it.addProperty("is_shipping", 0);
        it.addProperty("freight", "0");
        it.addProperty("thumb", sv.has("thumb") ? Json.str(sv, "thumb") : store == null ? "" : Json.str(store, "logo"));
        it.addProperty("supplier_id", (long) num(Json.str(sv, "store_id")));
        it.addProperty("supplier", store == null ? "" : Json.str(store, "name"));
        it.addProperty("summary", sv.has("summary") ? Json.str(sv, "summary") : "");
        return it;
    }

    private JsonObject product(String pid) {
        JsonObject p = db.row("products", "id", pid);
        return p != null ? p : db.row("products", "product_id", pid);
    }

    private static JsonObject sku(JsonObject p, String skuId) {
        if (skuId == null || skuId.isEmpty() || skuId.equals("0") || !p.has("skus")) return null;
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            if (skuId.equals(Json.str(s, "id")) || skuId.equals(Json.str(s, "sku_id"))) return s;
        }
        return null;
    }

    private static String skuName(JsonObject sku) {
        return sku.has("name") ? Json.str(sku, "name") : sku.has("attrs") ? Json.str(sku, "attrs") : "";
    }

    private static double price(JsonObject p, JsonObject sku) {
        return num(sku != null && sku.has("price") ? Json.str(sku, "price") : Json.str(p, "price"));
    }

    private static String thumb(JsonObject p) {
        return p.has("thumb") ? Json.str(p, "thumb") : Json.str(p, "logo");
    }

    private static String skuOf(JsonObject cart) {
        String s = Json.str(cart, "sku_id");
        return s == null || s.isEmpty() ? "0" : s;
    }

    private static int points(JsonObject u) {
        return u.has("points_a") ? (int) num(Json.str(u, "points_a")) : 0;
    }

    private static boolean is(JsonObject o, String field, String value) {
        return value != null && value.equals(Json.str(o, field));
    }

    private static void set(JsonObject o, String field, String value) {
        o.addProperty(field, value);
        o.addProperty("updated", String.valueOf(System.currentTimeMillis() / 1000));
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static String money(double d) {
        return String.format("%.2f", d);
    }

    private static byte[] digest(String alg, String text) {
        try {
            return MessageDigest.getInstance(alg).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
