// Backend stand-in: the IM (chat) service the Easemob SDK stand-in talks to. Accounts in table
// "im_accounts" {username, password} (the account part's /huanxin/get-user adds the users' own),
// single-chat text messages in "im_messages" {id, from, to, text, time}.
// Every call but /im/register carries the caller's username and password.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ImApi {

    /** The SDK's "user already exists" error code, which the app's callers test. */
    static final int USER_ALREADY_EXISTS = -1015;

    private final Db db;

    ImApi(Server s) {
        db = s.db;
        s.route("/im/register", this::register);
        s.route("/im/login", this::login);
        s.route("/im/send", this::send);
        s.route("/im/messages", this::messages);
    }

    private Object register(Req r) {
        String user = r.need("username", "用户名不能为空");
        String pwd = r.need("password", "密码不能为空");
        synchronized (db) {
            if (db.row("im_accounts", "username", user) != null) {
                JsonObject f = Json.fail("用户已存在");
                f.addProperty("im_error", USER_ALREADY_EXISTS);
                return f;
            }
            JsonObject a = new JsonObject();
            a.addProperty("username", user);
            a.addProperty("password", pwd);
            db.add("im_accounts", a);
        }
        return Json.ok("注册成功");
    }

    private Object login(Req r) {
        account(r);
        return Json.ok("登录成功");
    }

    private Object send(Req r) {
        String from = Json.str(account(r), "username");
        String to = r.need("to", "没有接收者");
        if (db.row("im_accounts", "username", to) == null) throw new Req.Fail("接收者不存在");
        String text = r.need("text", "消息不能为空");
        JsonObject m = new JsonObject();
        synchronized (db) {
            m.addProperty("id", db.nextId("im_messages", "id"));
            m.addProperty("from", from);
            m.addProperty("to", to);
            m.addProperty("text", text);
            m.addProperty("time", System.currentTimeMillis());
            db.add("im_messages", m);
        }
        JsonObject o = Json.ok("发送成功");
        o.add("message", m.deepCopy());
        return o;
    }

    /** The conversation of the caller with "with", oldest first: a bare array. */
    private Object messages(Req r) {
        String me = Json.str(account(r), "username");
        String with = r.need("with", "没有会话对象");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : db.rows("im_messages", null, null)) {
            String from = Json.str(m, "from");
            String to = Json.str(m, "to");
            if (me.equals(from) && with.equals(to) || with.equals(from) && me.equals(to)) out.add(m);
        }
        out.sort((a, b) -> Integer.compare(a.get("id").getAsInt(), b.get("id").getAsInt()));
        return Json.array(out);
    }

    /** The caller's IM account, checked by username and password. */
    private JsonObject account(Req r) {
        JsonObject a = db.row("im_accounts", "username", r.p("username"));
        if (a == null || !Json.str(a, "password").equals(r.p("password"))) throw new Req.Fail("用户名或密码错误");
        return a;
    }
}
