// Backend stand-in: a small working replacement of the app's own backend (JDK HTTP server + Gson),
// state in memory, loaded at start from the seed files in stubs/server/seed/.
// Run on its own with `main` (port from the first argument or -Dserver.port, default 18080),
// or in-process with Server.start(port).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Server {

    public static final int DEFAULT_PORT = 18080;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final Db db;
    public final int port;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();

    Server(int port) throws IOException {
        this.port = port;
        this.db = new Db(new File(System.getProperty("server.seed", "stubs/server/seed")), host());
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        route("/img", r -> r.file(new File(System.getProperty("server.img", "stubs/server/img"),
                new File(r.path).getName())));
        // Each area of the backend registers its routes here.
        new AccountApi(this);
        new StoreApi(this);
        new ImApi(this);
        new MasterApi(this);
        new CarApi(this);
        new PersonApi(this);
        new GoodsApi(this);
        new OrderApi(this);
    }

    public static Server start(int port) throws IOException {
        Server s = new Server(port);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("server.port", DEFAULT_PORT);
        start(port);
        System.out.println("backend stand-in on " + "http://localhost:" + port);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public String host() {
        return "http://localhost:" + port;
    }

    /** Registers a handler for a path (any method); "/img" also matches "/img/x.png". */
    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // the traffic-violation API is reached through the proxy setting: its host names the area
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host != null && host.startsWith("v.juhe.cn")) path = "/juhe" + path;
            Handler h = routes.get(path);
            if (h == null && path.startsWith("/img/")) h = routes.get("/img");
            Req req = new Req(this, ex, path);
            if (h == null) {
                send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object out;
            try {
                out = h.handle(req);
            } catch (Req.Fail f) {
                out = Json.fail(f.getMessage());
            }
            if (out instanceof Req.FileReply) {
                File f = ((Req.FileReply) out).file;
                if (!f.isFile()) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
                return;
            }
            String body = out instanceof String ? (String) out : GSON.toJson(out);
            send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    public interface Handler {
        /** Returns the reply: a String is sent as it is, anything else as JSON. */
        Object handle(Req req) throws Exception;
    }
}
