package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the app's server (which cannot be had): a small HTTP server on 127.0.0.1 that
 * keeps its data in memory and answers the endpoints the app calls. The app reaches it through
 * its one setting, the system property xgkp.server (ServerConfig), which sends every *.example
 * URL here with the same path and query.
 * <p>
 * Endpoint families, whatever the host:
 * <ul>
 * <li>Java API {@code /api/v1/<method>[/...]}: {@link #api(String, Handler)}</li>
 * <li>ShopNC pages {@code /mobile/index.php?act=X&op=Y} and {@code /new/mobile/index.php?act=X&op=Y}:
 * {@link #shopnc(String, String, Handler)}</li>
 * <li>other paths (web pages): {@link #page(String, Handler)}</li>
 * <li>uploaded files, kept by {@link #keep(Upload)}: {@code /files/<id>/<name>}</li>
 * </ul>
 * Each area of the app registers its handlers in its own file.
 */
public class StandInServer {

    private static final String API = "/api/v1/";
    private static final String FILES = "/files/";

    private final Map<String, Handler> apis = new ConcurrentHashMap<>();
    private final Map<String, Handler> shopncs = new ConcurrentHashMap<>();
    private final Map<String, Handler> pages = new ConcurrentHashMap<>();
    private final Map<String, Upload> kept = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Users users = new Users(this);

    public final AccountArea account = new AccountArea();
    public final ShoppingArea shopping = new ShoppingArea();
    public final SellerArea seller = new SellerArea();
    public final CourierArea courier = new CourierArea();
    public final LegacyArea legacy = new LegacyArea();

    private HttpServer http;
    private ExecutorService executor;

    public StandInServer() {
        // uploads of every area (ApiManager.uploadImage / uploadImageQN, Qiniu style): the multipart
        // part "file" is kept; the answer names its key
        Handler upload = c -> {
            Upload file = c.file("file");
            if (file == null) {
                c.status(400);
                return "{\"error\":\"no file\"}";
            }
            com.google.gson.JsonObject answer = new com.google.gson.JsonObject();
            answer.addProperty("key", keep(file));
            return answer.toString();
        };
        api("uploadImage", upload);
        api("uploadImageQN", upload);
        account.register(this);
        shopping.register(this);
        seller.register(this);
        courier.register(this);
        legacy.register(this);
    }

    /** Starts on a free port of 127.0.0.1. */
    public synchronized StandInServer start() throws IOException {
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in server");
                t.setDaemon(true);
                return t;
            });
            http.setExecutor(executor);
            http.createContext("/", this::serve);
            http.start();
        }
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
            executor = null;
        }
    }

    /** The base URL, e.g. http://127.0.0.1:41234 (the value of the xgkp.server setting). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    // ---- registration --------------------------------------------------------------------

    /** A Java API method: {@code /api/v1/<method>} (any further path segments are the Call's). */
    public void api(String method, Handler handler) {
        add(apis, method, handler);
    }

    /** A ShopNC page: {@code [/new]/mobile/index.php?act=<act>&op=<op>} (op null: no op). */
    public void shopnc(String act, String op, Handler handler) {
        add(shopncs, act + "/" + (op == null ? "" : op), handler);
    }

    /** Any other path, e.g. a web page: {@code /new/new_shop/help_center.html}. */
    public void page(String path, Handler handler) {
        add(pages, path, handler);
    }

    /** One handler a name: two areas that serve the same endpoint must share one handler. */
    private static void add(Map<String, Handler> handlers, String name, Handler handler) {
        if (handlers.putIfAbsent(name, handler) != null) {
            throw new IllegalStateException("stand-in server: " + name + " registered twice");
        }
    }

    // ---- shared data ---------------------------------------------------------------------

    /** A new id, unique on this server. */
    public long nextId() {
        return ids.incrementAndGet();
    }

    public Users users() {
        return users;
    }

    /**
     * Keeps an uploaded file and returns its key, {@code files/<id>/<name>}; the server serves it
     * at {@code <url>/<key>} (also under any *.example host the app puts in front of the key).
     */
    public String keep(Upload upload) {
        String name = upload.fileName == null || upload.fileName.isEmpty() ? "file" : upload.fileName;
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = "files/" + nextId() + "/" + name;
        kept.put("/" + key, upload);
        return key;
    }

    /** The full URL of a kept file's key. */
    public String fileUrl(String key) {
        return url() + "/" + key;
    }

    // ---- dispatch ------------------------------------------------------------------------

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(FILES) && kept.containsKey(path)) {
                Upload file = kept.get(path);
                String type = URLConnection.guessContentTypeFromName(file.fileName);
                if (type == null) {
                    type = file.contentType;
                }
                send(exchange, 200, type == null ? "application/octet-stream" : type, file.bytes);
                return;
            }
            Call call = new Call(this, exchange);
            Handler handler = find(path, call);
            if (handler == null) {
                send(exchange, 404, "text/plain; charset=utf-8",
                        ("stand-in server: nothing at " + exchange.getRequestURI()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String answer = handler.handle(call);
            send(exchange, call.status(), call.contentType(),
                    (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8",
                    ("stand-in server: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Handler find(String path, Call call) {
        int api = path.indexOf(API);
        if (api >= 0) {
            String rest = path.substring(api + API.length());
            int slash = rest.indexOf('/');
            return apis.get(slash < 0 ? rest : rest.substring(0, slash));
        }
        if (path.endsWith("/mobile/index.php")) {
            String act = call.params().get("act");
            String op = call.params().get("op");
            return shopncs.get(act + "/" + (op == null ? "" : op));
        }
        return pages.get(path);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
