package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's server (which cannot be had): one request to the stand-in server, with
 * its fields parsed (query, form, multipart and JSON bodies), the current user, and the answer
 * formats the app reads (AppPO for the Java API, {"code":200,"datas":...} for the ShopNC pages).
 */
public class Call {

    /** Header that carries the login token of the Java API. */
    public static final String TOKEN_HEADER = "token";

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final StandInServer server;
    private final HttpExchange exchange;
    private final long startTime = System.currentTimeMillis();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Upload> files = new ArrayList<>();
    private final byte[] body;
    private JsonElement json;
    private String contentType = "application/json; charset=utf-8";
    private int status = 200;

    Call(StandInServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.body = readAll(exchange.getRequestBody());
        parseQuery(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8));
        } else if (lower.startsWith("multipart/")) {
            parseMultipart(boundary(type));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (lower.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                try {
                    json = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    json = null;
                }
            }
        }
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String path() {
        return exchange.getRequestURI().getPath();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The raw body as text. */
    public String body() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /**
     * A field of the request: from the query, the form, a multipart field or the JSON body's
     * top-level object (objects and arrays as JSON text). Null when absent.
     */
    public String param(String name) {
        if (params.containsKey(name)) {
            return params.get(name);
        }
        JsonObject object = json();
        if (object.has(name)) {
            JsonElement e = object.get(name);
            if (e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    public String param(String name, String def) {
        String value = param(name);
        return value == null || value.isEmpty() ? def : value;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double doubleParam(String name, double def) {
        try {
            return Double.parseDouble(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The query, form and multipart fields (not the JSON body's). */
    public Map<String, String> params() {
        return params;
    }

    /** The JSON body when it is an object, else an empty object. */
    public JsonObject json() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The JSON body as sent (object, array or null). */
    public JsonElement jsonBody() {
        return json;
    }

    public Upload file(String field) {
        for (Upload f : files) {
            if (f.field.equals(field)) {
                return f;
            }
        }
        return null;
    }

    public List<Upload> files() {
        return files;
    }

    /**
     * The logged-in user: the login token from the {@link #TOKEN_HEADER} header, else from the
     * field "token" or (ShopNC pages) "key". Null when none matches.
     */
    public User user() {
        Users users = server.users();
        User user = users.byToken(header(TOKEN_HEADER));
        if (user == null) {
            user = users.byToken(param("token"));
        }
        if (user == null) {
            user = users.byToken(param("key"));
        }
        return user;
    }

    public void status(int status) {
        this.status = status;
    }

    public void contentType(String contentType) {
        this.contentType = contentType;
    }

    int status() {
        return status;
    }

    String contentType() {
        return contentType;
    }

    // ---- answers -------------------------------------------------------------------------

    /** AppPO answer of a call that worked: {succeeded:true, data, execTime}. */
    public String ok(Object data) {
        JsonObject po = new JsonObject();
        po.addProperty("succeeded", true);
        po.addProperty("execTime", System.currentTimeMillis() - startTime);
        po.add("data", GSON.toJsonTree(data));
        return po.toString();
    }

    /**
     * AppPO answer of a call that failed: {succeeded:false, error:{code, descript},
     * message:{descript}}.
     */
    public String fail(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("descript", message);
        JsonObject msg = new JsonObject();
        msg.addProperty("descript", message);
        JsonObject po = new JsonObject();
        po.addProperty("succeeded", false);
        po.addProperty("execTime", System.currentTimeMillis() - startTime);
        po.add("error", error);
        po.add("message", msg);
        return po.toString();
    }

    /** ShopNC answer: {"code":200,"datas":...}. */
    public String shopnc(Object datas) {
        return shopnc(200, datas);
    }

    public String shopnc(int code, Object datas) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.add("datas", GSON.toJsonTree(datas));
        return answer.toString();
    }

    /** ShopNC page of a list: {"code":200,"hasmore":..,"page_total":..,"datas":...}. */
    public String shopncPage(Object datas, boolean hasMore, int pageTotal) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("hasmore", hasMore);
        answer.addProperty("page_total", pageTotal);
        answer.add("datas", GSON.toJsonTree(datas));
        return answer.toString();
    }

    /** ShopNC error: {"code":400,"error":msg,"datas":{"error":msg}} (callers read either). */
    public String shopncError(String message) {
        JsonObject datas = new JsonObject();
        datas.addProperty("error", message);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 400);
        answer.addProperty("error", message);
        answer.add("datas", datas);
        return answer.toString();
    }

    /** A plain HTML page. */
    public String html(String title, String bodyHtml) {
        contentType("text/html; charset=utf-8");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + bodyHtml + "</body></html>";
    }

    // ---- parsing -------------------------------------------------------------------------

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void parseQuery(String query) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) {
                return part.substring(9).replace("\"", "");
            }
        }
        return "";
    }

    private void parseMultipart(String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            if (start < body.length && body[start] == '\r') {
                start += 2;
            } else if (start < body.length && body[start] == '\n') {
                start++;
            }
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            int headerEnd = indexOf(body, blank, start);
            if (headerEnd >= 0 && headerEnd <= end) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headerEnd + blank.length, Math.max(end, headerEnd + blank.length));
                String name = null;
                String fileName = null;
                String type = null;
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        name = attribute(line, "name");
                        fileName = attribute(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                if (name != null) {
                    if (fileName != null) {
                        files.add(new Upload(name, fileName, type, content));
                    } else {
                        params.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static String attribute(String header, String name) {
        for (String part : header.split(";")) {
            part = part.trim();
            if (part.startsWith(name + "=")) {
                return part.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
