// Backend stand-in: the in-memory state, loaded from every seed file (stubs/server/seed/*.json,
// each an object of named tables, arrays of JSON objects). "{host}" in the seed becomes the
// server's own address, so image URLs point at it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Db {

    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();

    Db(File seedDir, String host) throws IOException {
        File[] files = seedDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IOException("no seed folder " + seedDir.getAbsolutePath());
        Arrays.sort(files);
        for (File f : files) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("{host}", host);
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) table(e.getKey()).addAll(e.getValue().getAsJsonArray());
        }
    }

    /** A named table (created empty when the seed has none). Lock on the Db while changing it. */
    public synchronized JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The rows of a table whose field equals value (compared as text); all rows when field is null. */
    public synchronized List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (field == null || value != null && value.equals(Json.str(o, field))) out.add(o);
        }
        return out;
    }

    public synchronized JsonObject row(String table, String field, String value) {
        List<JsonObject> r = rows(table, field, value);
        return r.isEmpty() ? null : r.get(0);
    }

    /** The next free numeric id of a table, by its field. */
    public synchronized int nextId(String table, String field) {
        int max = 0;
        for (JsonObject o : rows(table, null, null)) {
            try {
                max = Math.max(max, Integer.parseInt(Json.str(o, field)));
            } catch (RuntimeException ignored) {
                // ids that are not numbers do not count
            }
        }
        return max + 1;
    }

    public synchronized void add(String table, JsonObject row) {
        table(table).add(row);
    }

    public synchronized void remove(String table, JsonObject row) {
        table(table).remove(row);
    }

    /** Opens a session for the user and returns its ssid. */
    public synchronized String login(JsonObject user) {
        String ssid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(ssid, Json.str(user, "user_id"));
        return ssid;
    }

    public synchronized JsonObject userBySsid(String ssid) {
        String id = ssid == null ? null : sessions.get(ssid);
        return id == null ? null : row("users", "user_id", id);
    }

    /** The SMS gateway stand-in: makes a code, prints it on the console and keeps it for the check. */
    public synchronized String sendSmsCode(String mobile) {
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": code " + code);
        return code;
    }

    public synchronized boolean checkSmsCode(String mobile, String code) {
        return code != null && code.equals(smsCodes.get(mobile));
    }
}
