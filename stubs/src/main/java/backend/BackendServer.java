// Stands in for the app's backend (http://m.service.example/ and the live SDK's REST API): serves it from memory over loopback.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in server. Requests reach it through the JVM proxy settings (http.proxyHost /
 * http.proxyPort), so they arrive in absolute form ("POST http://m.service.example/xczh/... HTTP/1.1");
 * routing uses the path of that URL and ignores the host. Answers are the backend's envelope
 * {"success","code","errorMessage","resultObject"}: code 200 on success, 1000 for a refused request,
 * 1002 when the token is missing or expired.
 */
public class BackendServer {

    /** A handler answers with the resultObject (or a whole body when {@link Req#raw} is set). */
    public interface Handler {
        JsonElement handle(Req r);
    }

    /** Thrown by handlers to answer success=false with a code. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Held so the level set on MockWebServer's per-request logger is not lost. */
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    final Store store;

    public BackendServer(Store store) {
        this.store = store;
        AccountApi.register(this);
        CourseApi.register(this);
        DoctorApi.register(this);
        AnchorApi.register(this);
    }

    /** Starts a server with the seed data on a free loopback port. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        QUIET.setLevel(Level.WARNING);
        BackendServer b = new BackendServer(Store.fromSeed());
        b.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return b.answer(request);
            }
        });
        b.server.start(InetAddress.getByName("127.0.0.1"), port);
        return b;
    }

    /** Points this JVM's HTTP traffic at the server (what a run or test does before the app starts). */
    public BackendServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
        System.setProperty("pelvador.api", "http://e.pelvador.com");
        return this;
    }

    public int getPort() {
        return server.getPort();
    }

    public Store getStore() {
        return store;
    }

    /** The last SMS code sent to this phone (register, reset, phone change, withdrawal), or null. */
    public String getLastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSms(phone);
        }
    }

    /** Completes an Alipay/WeChat payment as the payment provider's notice would (order or recharge number). */
    public boolean completePayment(String orderNo) {
        synchronized (store) {
            return CourseApi.completePayment(store, orderNo);
        }
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public static void main(String[] args) throws Exception {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in listening on 127.0.0.1:" + b.getPort());
        System.out.println("run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + b.getPort() + " -Dpelvador.api=http://e.pelvador.com");
    }

    /** Registers a route; "doctor/posts/{postsId}/like/{flag}" puts the {names} into the params. */
    void on(String methodAndPath, Handler h) {
        routes.put(methodAndPath, h);
    }

    MockResponse answer(RecordedRequest rr) {
        Req r;
        try {
            r = parse(rr);
        } catch (RuntimeException e) {
            return json(400, error(1000, "bad request: " + e.getMessage()));
        }
        Handler h = route(r);
        if (h == null && "GET".equals(r.method) && r.path.matches(".+\\.(png|jpg)")) {
            synchronized (store) {
                // Pictures the data names (//img.example/d301.png, uploads) are served as a small PNG.
                if (store.db.toString().contains("/" + r.path + "\"")) {
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(picture()));
                }
            }
        }
        if (h == null && "GET".equals(r.method) && r.path.matches(".+\\.html|.*/page/.+")) {
            // Web pages the screens open (agreements, articles, rich course and host pages) are served as a plain page.
            return new MockResponse().setHeader("Content-Type", "text/html;charset=UTF-8").setBody("<html><body>" + r.path + "</body></html>");
        }
        if (h == null) {
            return json(404, error(1000, "no such endpoint: " + r.method + " " + r.path));
        }
        JsonObject body;
        synchronized (store) {
            try {
                JsonElement result = h.handle(r);
                if (r.download != null) {
                    return new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new okio.Buffer().write(r.download));
                }
                if (r.raw) {
                    body = result.getAsJsonObject();
                } else {
                    body = new JsonObject();
                    body.addProperty("success", true);
                    body.addProperty("code", r.code);
                    body.addProperty("errorMessage", r.msg);
                    body.add("resultObject", result == null ? JsonNull.INSTANCE : result);
                }
            } catch (Fail f) {
                body = error(f.code, f.getMessage());
            }
        }
        return json(200, body);
    }

    private static byte[] picture() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("code", code);
        o.addProperty("errorMessage", msg);
        o.add("resultObject", JsonNull.INSTANCE);
        return o;
    }

    private static MockResponse json(int status, JsonObject body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(body.toString());
    }

    private Handler route(Req r) {
        String[] segs = r.path.split("/");
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String key = e.getKey();
            int sp = key.indexOf(' ');
            String m = key.substring(0, sp);
            if (!m.equals("*") && !m.equals(r.method)) continue;
            String[] pat = key.substring(sp + 1).split("/");
            if (pat.length != segs.length) continue;
            Map<String, String> vars = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) {
                if (pat[i].startsWith("{")) vars.put(pat[i].substring(1, pat[i].length() - 1), segs[i]);
                else ok = pat[i].equals(segs[i]);
            }
            if (ok) {
                r.params.putAll(vars);
                return e.getValue();
            }
        }
        return null;
    }

    private Req parse(RecordedRequest rr) {
        String line = rr.getRequestLine();
        String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' '));
        if (target.startsWith("/")) target = "http://" + rr.getHeader("Host") + target;
        HttpUrl url = HttpUrl.parse(target);
        Req r = new Req(store);
        r.method = rr.getMethod();
        // Empty segments (".../v2//report/track") are dropped so both spellings match.
        List<String> segs = new ArrayList<>();
        for (String s : url.pathSegments()) if (!s.isEmpty()) segs.add(s);
        r.path = String.join("/", segs);
        for (String n : url.queryParameterNames()) r.params.put(n, url.queryParameter(n));
        String type = rr.getHeader("Content-Type");
        byte[] body = rr.getBody().readByteArray();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (kv.isEmpty()) continue;
                int eq = kv.indexOf('=');
                r.params.put(decode(eq < 0 ? kv : kv.substring(0, eq)), eq < 0 ? "" : decode(kv.substring(eq + 1)));
            }
        } else if (type != null && type.startsWith("multipart/")) {
            parseMultipart(r, type, body);
        }
        String token = rr.getHeader("token");
        if (token != null && !r.params.containsKey("token")) r.params.put("token", token);
        return r;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Text parts become params; file parts are kept as name -> "filename (size bytes)". */
    private static void parseMultipart(Req r, String type, byte[] body) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) r.files.put(name.group(1), file.group(1) + " (" + content.length() + " bytes)");
            else r.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** One request: its params (query, form, multipart text parts, path variables) and the caller. */
    public static class Req {
        final Store st;
        String method;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> files = new LinkedHashMap<>();
        int code = 200;
        String msg = "";
        boolean raw;
        /** Bytes answered as they are (a file download) instead of the JSON envelope. */
        byte[] download;

        Req(Store st) {
            this.st = st;
        }

        /** The first non-empty value among the given names, or null. */
        String p(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty() && !v.equals("null")) return v.trim();
            }
            return null;
        }

        /** Like {@link #p} but refuses the request (code 1000) when all are missing. */
        String need(String what, String... names) {
            String v = p(names);
            if (v == null) throw new Fail(1000, what + "不能为空");
            return v;
        }

        int i(int def, String... names) {
            String v = p(names);
            if (v == null) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int pageNumber() {
            return Math.max(1, i(1, "pageNumber", "pageIndex", "page", "current", "pager", "currentPage"));
        }

        int pageSize() {
            return Math.max(1, i(10, "pageSize", "limit", "rowCount", "size", "perpage", "count"));
        }

        /** The caller if its token is valid, else null. */
        JsonObject user() {
            return st.userByToken(p("token", "ticket", "liveToken"));
        }

        /** The caller, or code 1002 (token expired) when there is none. */
        JsonObject me() {
            JsonObject u = user();
            if (u == null) throw new Fail(1002, "登录已失效，请重新登录");
            return u;
        }

        JsonElement ok(String message) {
            msg = message;
            return new JsonPrimitive(message);
        }
    }
}
