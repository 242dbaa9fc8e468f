// Backend stand-in: the account part: log-in, SMS codes, registration, password reset, third-party
// sign-in and phone binding (table "thirdparty_accounts" {type, openid, user_id}), nickname, avatar
// upload (PNG files in a temporary folder, served under {host}/img/), and the users' IM accounts
// (table "im_accounts" {username, password}, read by the IM part).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Serves the account endpoints that the constructor registers with the Server, reading and
 * changing user rows through the shared Db, and locking the Db wherever it edits rows. Log-in,
 * registration and third-party sign-in each end by opening a session with db.login and returning
 * its ssid. Registration, password reset and phone binding first need the code that sendCode
 * stored for that mobile. Users are JsonObject rows changed in place, so an edit made here shows
 * up in every later lookup of that row. Each uploaded avatar becomes a PNG in one shared temporary
 * folder, served by a route added at upload time.
 */
class AccountApi {

    private final Server server;
    private final Db db;
    /**
     * Created on the first upload and reused by all later ones; uploadLogo reads and sets it only
     * under this object's lock.
     */
    private File logoDir;

    AccountApi(Server s) {
        server = s;
        db = s.db;
        s.route("/member/login", this::login);
        s.route("/member/get-mobile-regcode", this::sendCode);
        s.route("/member/register-by-mobile", this::register);
        s.route("/member/reset-password-by-mobile", this::resetPassword);
        s.route("/thirdparty/register", this::thirdpartyRegister);
        s.route("/thirdparty/bind", this::thirdpartyBind);
        s.route("/member/complete", this::complete);
        s.route("/member/upload-logo", this::uploadLogo);
        s.route("/huanxin/get-user", this::imAccount);
    }

    /**
     * The username parameter is matched against the mobile column. An empty stored password always
     * fails, so a user made by third-party sign-in, which starts with "", cannot log in by
     * password until resetPassword sets one.
     */
    private Object login(Req r) {
        JsonObject u = db.row("users", "mobile", r.p("username"));
        String password = u == null ? null : Json.str(u, "password");
        if (password == null || password.isEmpty() || !password.equals(r.p("password"))) return Json.fail("用户名或密码错误");
        return userReply(u, db.login(u), "登录成功");
    }

    /**
     * The mobile must pass the format check before a code is made; a second request for the same
     * mobile replaces the earlier code in Db.
     */
    private Object sendCode(Req r) {
        String mobile = mobile(r);
        db.sendSmsCode(mobile);
        return Json.ok("验证码已发送");
    }

    /** Register: {code, error, messages, ssid} with the new user logged in. */
    private Object register(Req r) {
        String mobile = mobile(r);
        String password = r.need("password", "密码不能为空");
        checkCode(r, mobile);
        JsonObject u;
        // The duplicate check and the insert share one Db lock, so two concurrent registrations of
        // one mobile cannot both pass the check; the password is written before the lock is
        // released.
        synchronized (db) {
            if (db.row("users", "mobile", mobile) != null) throw new Req.Fail("该手机号已注册");
            u = newUser(mobile, "", "");
            u.addProperty("password", password);
        }
        JsonObject o = Json.ok("注册成功");
        o.addProperty("ssid", db.login(u));
        return o;
    }

    private Object resetPassword(Req r) {
        String mobile = mobile(r);
        String password = r.need("password", "密码不能为空");
        checkCode(r, mobile);
        // The row is looked up outside the lock and then edited in place under it.
        JsonObject u = db.row("users", "mobile", mobile);
        if (u == null) throw new Req.Fail("该手机号未注册");
        synchronized (db) {
            u.addProperty("password", password);
        }
        return Json.ok("密码已重置");
    }

    /** Signs in the (type, openid) account, made on first use from the profile in attrs. */
    private Object thirdpartyRegister(Req r) {
        String type = thirdType(r);
        String openid = r.need("openid", "openid不能为空");
        JsonObject u;
        // Lookup and insert share one lock, so one (type, openid) pair gets a single user and a
        // single thirdparty_accounts row.
        synchronized (db) {
            u = thirdUser(type, openid);
            if (u == null) {
                JsonObject profile = profile(r.p("attrs"));
                u = newUser("", first(profile, "nickname", "screen_name", "name"),
                        first(profile, "figureurl_2", "figureurl_1", "figureurl"));
                JsonObject t = new JsonObject();
                t.addProperty("type", type);
                t.addProperty("openid", openid);
                t.addProperty("user_id", Json.str(u, "user_id"));
                db.add("thirdparty_accounts", t);
            }
        }
        return userReply(u, db.login(u), "登录成功");
    }

    /** Binds a checked mobile to a third-party account; a mobile that has an account joins the two. */
    private Object thirdpartyBind(Req r) {
        String type = thirdType(r);
        String openid = r.need("openid", "openid不能为空");
        String mobile = mobile(r);
        checkCode(r, mobile);
        synchronized (db) {
            JsonObject t = null;
            // Every row with this openid is scanned, and the last one whose type matches is kept.
            for (JsonObject row : db.rows("thirdparty_accounts", "openid", openid)) {
                if (type.equals(Json.str(row, "type"))) t = row;
            }
            if (t == null) throw new Req.Fail("第三方账号不存在");
            JsonObject owner = db.row("users", "mobile", mobile);
            // If the mobile already belongs to, say, user 7, the third-party row is pointed at
            // user 7 and the user made at sign-in is no longer reached through this openid.
            // Otherwise that user takes the mobile, which makes is_binded 1 in later replies.
            if (owner != null) {
                t.addProperty("user_id", Json.str(owner, "user_id"));
            } else {
                db.row("users", "user_id", Json.str(t, "user_id")).addProperty("mobile", mobile);
            }
        }
        return Json.stringCode(Json.ok("绑定成功"));
    }

    /**
     * Only nickname changes; dname, which newUser set equal to the nickname, keeps its old value.
     */
    private Object complete(Req r) {
        JsonObject u = r.needUser();
        String nickname = r.need("nickname", "昵称不能为空");
        synchronized (db) {
            u.addProperty("nickname", nickname);
        }
        return Json.ok("保存成功");
    }

    /** Stores the picture of part member[logo] as a PNG and answers its URLs (UpdateUserHeader). */
    private Object uploadLogo(Req r) throws IOException {
        JsonObject u = r.needUser();
        byte[] data = r.files.get("member[logo]");
        if (data == null || data.length == 0) throw new Req.Fail("请选择头像");
        // Decoding first rejects data that ImageIO cannot read, and lets any readable format be
        // written out again as PNG.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
        if (image == null) throw new Req.Fail("头像不是图片");
        synchronized (this) {
            if (logoDir == null) {
                logoDir = Files.createTempDirectory("cyp-logos").toFile();
                // deleteOnExit removes entries in reverse order of registration, so the files
                // registered later are deleted before this folder, which can only go once it is
                // empty.
                logoDir.deleteOnExit();
            }
        }
        // For user 12 this gives logo_12_ followed by the first eight hex characters of a random
        // UUID and .png. Each upload makes a new file and a new route, and earlier ones stay
        // served.
        String name = "logo_" + Json.str(u, "user_id") + "_" + UUID.randomUUID().toString().substring(0, 8) + ".png";
        final File file = new File(logoDir, name);
        ImageIO.write(image, "png", file);
        file.deleteOnExit();
        server.route("/img/" + name, q -> q.file(file));
        String url = server.host() + "/img/" + name;
        JsonObject o = Json.ok("上传成功");
        synchronized (db) {
            // All three size keys get the same URL, in both the stored row and the reply.
            for (String k : new String[]{"logos", "logom", "logol"}) {
                u.addProperty(k, url);
                o.addProperty(k, url);
            }
            u.addProperty("has_logo", 1);
        }
        return o;
    }

    /** The user's IM account {code:"1", account:{username, password}}, made on first request. */
    private Object imAccount(Req r) {
        JsonObject u = r.needUser();
        JsonObject a;
        // The name saved in hx_username is used first; if that row is gone, "u" plus the user_id
        // (e.g. "u12") is tried. Only when neither exists is a new account added, its password
        // being the first 12 characters of a random UUID, which include the hyphen at index 8.
        synchronized (db) {
            String name = Json.str(u, "hx_username");
            a = name == null ? null : db.row("im_accounts", "username", name);
            if (a == null) {
                name = "u" + Json.str(u, "user_id");
                a = db.row("im_accounts", "username", name);
            }
            if (a == null) {
                a = new JsonObject();
                a.addProperty("username", name);
                a.addProperty("password", UUID.randomUUID().toString().substring(0, 12));
                db.add("im_accounts", a);
            }
            // Writing the name back lets the next call find the account on the first lookup.
            u.addProperty("hx_username", name);
        }
        JsonObject o = Json.stringCode(Json.ok("获取成功"));
        JsonObject account = new JsonObject();
        account.addProperty("username", Json.str(a, "username"));
        account.addProperty("password", Json.str(a, "password"));
        o.add("account", account);
        return o;
    }

    private static String mobile(Req r) {
        String mobile = r.need("mobile", "手机号不能为空");
        // Exactly eleven digits starting with 1: "10000000000" passes, while a leading "+86" or a
        // ten-digit number fails.
        if (!mobile.matches("1\\d{10}")) throw new Req.Fail("手机号格式不正确");
        return mobile;
    }

    private void checkCode(Req r, String mobile) {
        if (!db.checkSmsCode(mobile, r.need("code", "验证码不能为空"))) throw new Req.Fail("验证码错误");
    }

    private static String thirdType(Req r) {
        String type = r.need("type", "登录类型不能为空");
        // Only these three type strings are accepted.
        if (!type.equals("qq") && !type.equals("weixin") && !type.equals("sinaweibo")) {
            throw new Req.Fail("不支持的登录类型");
        }
        return type;
    }

    /**
     * Gives null both when no matching third-party row exists and when its user_id has no row in
     * users.
     */
    private JsonObject thirdUser(String type, String openid) {
        for (JsonObject t : db.rows("thirdparty_accounts", "openid", openid)) {
            if (type.equals(Json.str(t, "type"))) return db.row("users", "user_id", Json.str(t, "user_id"));
        }
        return null;
    }

    /** A new user row (caller holds the Db lock); without a picture of his own, the default placeholder. */
    private JsonObject newUser(String mobile, String nickname, String picture) {
        // The id is one more than the largest numeric user_id, which is why the caller must hold
        // the Db lock until db.add. has_logo stays 0 even when a third-party picture URL is given.
        JsonObject u = new JsonObject();
        u.addProperty("user_id", String.valueOf(db.nextId("users", "user_id")));
        u.addProperty("mobile", mobile);
        u.addProperty("password", "");
        u.addProperty("nickname", nickname);
        u.addProperty("gender", "");
        u.addProperty("dname", nickname);
        u.addProperty("email", "");
        u.addProperty("has_logo", 0);
        if (picture.isEmpty()) picture = server.host() + "/img/avatar.png";
        for (String k : new String[]{"logos", "logom", "logol"}) u.addProperty(k, picture);
        db.add("users", u);
        return u;
    }

    private static JsonObject profile(String attrs) {
        try {
            // Null, empty, malformed or non-object attrs all give an empty object, so sign-in goes
            // ahead with a blank nickname and the default picture.
            JsonElement e = JsonParser.parseString(attrs == null ? "" : attrs);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /**
     * Keys are tried in order, and the first present, non-empty value wins:
     * {"nickname":"","screen_name":"Ann"} gives "Ann". When none has a value, the result is "".
     */
    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = o.has(k) ? Json.str(o, k) : null;
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    /** The User bean: code, messages, is_binded and the userinfo with the new ssid. */
    static JsonObject userReply(JsonObject u, String ssid, String msg) {
        JsonObject o = Json.ok(msg);
        o.addProperty("allowbind", 0);
        // 1 only when the stored mobile is non-empty; allowbind is always 0 and roles is always an
        // empty array.
        o.addProperty("is_binded", u.has("mobile") && !Json.str(u, "mobile").isEmpty() ? 1 : 0);
        JsonObject info = new JsonObject();
        for (String k : new String[]{"user_id", "gender", "mobile", "dname", "nickname", "email", "logos", "logom", "logol"}) {
            // Missing fields are sent as "" rather than left out.
            info.addProperty(k, u.has(k) ? Json.str(u, k) : "");
        }
        info.addProperty("ssid", ssid);
        info.addProperty("has_logo", u.has("has_logo") ? u.get("has_logo").getAsInt() : 0);
        info.add("roles", new JsonArray());
        o.add("userinfo", info);
        return o;
    }
}
