// Backend stand-in: helpers for the reply shapes the app's beans read.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;

public final class Json {

    private Json() {
    }

    /** {"code":1,"error":"","messages":[msg]} */
    public static JsonObject ok(String msg) {
        return reply(1, "", msg);
    }

    /** {"code":0,"error":msg,"messages":[msg]} */
    public static JsonObject fail(String msg) {
        return reply(0, msg, msg);
    }

    static JsonObject reply(int code, String error, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("error", error);
        JsonArray m = new JsonArray();
        if (msg != null) m.add(msg);
        o.add("messages", m);
        return o;
    }

    /** The same reply with "code" as a JSON string, for beans whose code is a String. */
    public static JsonObject stringCode(JsonObject reply) {
        reply.addProperty("code", reply.get("code").getAsString());
        return reply;
    }

    public static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e.deepCopy());
        return a;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
