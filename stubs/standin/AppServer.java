// Stand-in for the app's PHP app server (mobile.php / index.php, routed on "s="), which can't be had here.
// In-memory state, TLS on :443 and plain HTTP on :80 of the address that the hosts file (stubs/hosts: 127.0.0.1)
// gives the server names.
// Each area's routes live in their own *Routes class. Answers are computed from the request and the state.
package standin;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class AppServer {

    /** One answer for one request. */
    public interface Route {
        String handle(Request request) throws Exception;
    }

    /** A user of the app; fields hold what the routes store for it (all values are strings). */
    public static final class User {
        public final String id;
        public final Map<String, String> fields = new ConcurrentHashMap<>();

        User(String id) {
            this.id = id;
        }

        public String get(String key) {
            String v = fields.get(key);
            return v == null ? "" : v;
        }

        public User set(String key, String value) {
            fields.put(key, value == null ? "" : value);
            return this;
        }
    }

    private static AppServer instance;

    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** Last SMS code "sent" to each mobile number. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Uploaded files, by the path handed out. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(10000);

    private AppServer() {
        AccountRoutes.register(this);
        SettingRoutes.register(this);
        MessageRoutes.register(this);
        WalletRoutes.register(this);
        SellerRoutes.register(this);
        FriendRoutes.register(this);
    }

    /** Starts the server once per JVM (ports 443 and 80) and returns it. */
    public static synchronized AppServer start() throws Exception {
        if (instance == null) {
            AppServer server = new AppServer();
            server.listen();
            instance = server;
        }
        return instance;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in app server on " + address() + ":443 (TLS) and :80");
    }

    /** Adds a route; the name is the "s=" value without its leading '/', e.g. "Indextwo/apiLogin". */
    public void route(String name, Route route) {
        routes.put(name, route);
    }

    public int newId() {
        return nextId.incrementAndGet();
    }

    public User newUser() {
        User user = new User(String.valueOf(newId()));
        users.put(user.id, user);
        return user;
    }

    /** The user with this field value ("mobile", "username", "mmtoken", ...), or null. */
    public User findUser(String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (User user : users.values()) {
            if (value.equals(user.fields.get(key))) {
                return user;
            }
        }
        return null;
    }

    /** Stores a file and returns the path it is served back under. */
    public String saveFile(String name, byte[] data) {
        String path = "/uploads/" + newId() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, data);
        return path;
    }

    /** Makes an SMS code for the number, prints it as the stand-in SMS gateway, and keeps it for checking. */
    public String sendSms(String mobile) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        smsCodes.put(mobile, code);
        System.out.println("[stand-in SMS] code for " + mobile + ": " + code);
        return code;
    }

    public boolean checkSms(String mobile, String code) {
        return code != null && !code.isEmpty() && code.equals(smsCodes.get(mobile));
    }

    // ---- answers ----

    public static String ok(Object... keyValues) {
        return answer(200, "成功", keyValues);
    }

    public static String fail(String msg) {
        return answer(100, msg);
    }

    /** {"code":code,"msg":msg,key:value,...}; values may be maps, lists or strings. */
    public static String answer(int code, String msg, Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return JSON.toJSONString(map);
    }

    // ---- transport ----

    private void listen() throws Exception {
        String keystore = System.getProperty("stub.keystore", "target/stub-server.jks");
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(address(), 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::serve);
        https.start();
        HttpServer http = HttpServer.create(new InetSocketAddress(address(), 80), 50);
        http.createContext("/", this::serve);
        http.start();
    }

    /** The loopback address that the server names resolve to. */
    private static java.net.InetAddress address() throws IOException {
        return java.net.InetAddress.getByName("app-server.example");
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Request request = new Request(this, exchange);
            String path = exchange.getRequestURI().getPath();
            byte[] file = files.get(path);
            if (file != null) {
                body = file;
                type = "application/octet-stream";
            } else {
                String s = request.param("s");
                while (s.startsWith("/")) {
                    s = s.substring(1);
                }
                Route route = routes.get(s);
                if (route == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                body = route.handle(request).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            body = fail("服务器错误: " + e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A parsed request: query and form (url-encoded or multipart) parameters, and uploaded files. */
    public static final class Request {
        private final AppServer server;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, String> uploads = new LinkedHashMap<>();
        public final String host;

        Request(AppServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            this.host = hostHeader == null ? "" : hostHeader;
            parseUrlEncoded(exchange.getRequestURI().getRawQuery());
            byte[] data = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/")) {
                parseMultipart(data, contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (data.length > 0) {
                parseUrlEncoded(new String(data, StandardCharsets.UTF_8));
            }
        }

        /** The parameter's value, "" when absent. */
        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public boolean has(String name) {
            return params.containsKey(name);
        }

        public Map<String, String> params() {
            return params;
        }

        /** The served path of the file uploaded under this part name, or "" when none came. */
        public String upload(String name) {
            String v = uploads.get(name);
            return v == null ? "" : v;
        }

        /** The user whose token the request carries ("mmtoken" or "token"), or null. */
        public User user() {
            User u = server.findUser("mmtoken", param("mmtoken"));
            return u != null ? u : server.findUser("mmtoken", param("token"));
        }

        private void parseUrlEncoded(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] data, String boundary) {
            String text = new String(data, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = attribute(head, "name");
                String filename = attribute(head, "filename");
                if (name == null) {
                    continue;
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (filename != null) {
                    uploads.put(name, server.saveFile(filename, bytes));
                } else {
                    params.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static String attribute(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A page of a list: items [page*size, page*size+size). */
    public static <T> List<T> page(List<T> all, int page, int size) {
        List<T> out = new ArrayList<>();
        for (int i = page * size; i < all.size() && i < page * size + size; i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
