// Stand-in for the game-center servers (api, iva, market, gapp, newapi, openid, h5 hosts of GCHosts, the event tracker's
// log servers and the SDK update server): one HttpServer on 127.0.0.1 and a free port. A run makes it the JVM's HTTP proxy
// (useAsProxy), so every plain-http request reaches it whatever its host. The https hosts (GCHosts, the update server)
// reach the same handler through a CONNECT tunnel, the JVM's HTTPS proxy, to an HttpsServer whose key and certificate for
// *.gcenter.example are the run's trust store (javax.net.ssl.trustStore, made by keytool in the build; see pom.xml).
// API answers are {"code":0,"message":"","data":{...}}
// with data computed from the request: market token from market_open_id+access_token, g_token from the token (or the
// tuid for a visitor), ticket from the g_token, orders created unpaid, the user-label questions read from
// gcenter/user_label_questions.json and the answers kept. Any POST with a JSON body (the tracker) is recorded and
// answered code 0; any other GET (the web pages) gets a small HTML page.
package com.sdk.gcenter.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.conscrypt.Conscrypt;

public class GameCenterServer {

    private static final String QUESTIONS = "gcenter/user_label_questions.json";
    private static final String CONFIG_VERSION = "3";
    private static final String DOWNLOAD_PATH = "/x/sdk/hotfix/download/";

    private final HttpServer server;
    private final HttpsServer tlsServer;
    private final ServerSocket tunnel;
    private final Map<String, List<Map<String, String>>> calls = new HashMap<>();
    private final Map<String, JsonObject> failures = new HashMap<>();
    private final Map<String, String> answers = new HashMap<>();       // g_token -> answers joined by commas
    private final JsonObject questions = loadQuestions();
    private int orderSeq;
    private int sdkVersionCode;
    private byte[] sdkJar;

    private GameCenterServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        tlsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        tlsServer.createContext("/", this::handle);
        tlsServer.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::acceptTunnels);
    }

    public static GameCenterServer start() {
        try {
            return new GameCenterServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // the key of the https hosts, from the run's trust store
    private static SSLContext sslContext() throws IOException {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            KeyStore store = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType", "PKCS12"));
            store.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            // Conscrypt, as Robolectric's clients use: the JDK's own TLS fails once Robolectric has put Conscrypt first
            SSLContext context = SSLContext.getInstance("TLS", Conscrypt.newProvider());
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    // each CONNECT to the tunnel is answered 200 and its bytes joined to the HttpsServer
    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                daemon(() -> join(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void join(Socket client) {
        try (Socket c = client; Socket target = new Socket(InetAddress.getLoopbackAddress(), tlsServer.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            for (int b, previous = 0, ends = 0; ends < 2 && (b = in.read()) != -1; previous = b) {
                ends = b == '\n' && previous == '\r' ? ends + 1 : b == '\r' ? ends : 0;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> pump(target, c));
            pump(c, target);
        } catch (IOException ignored) {
            // the client or the server closed the connection
        }
    }

    private static void pump(Socket from, Socket to) {
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = from.getInputStream().read(buf)) > 0; ) {
                to.getOutputStream().write(buf, 0, n);
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // the other side closed first
        }
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "gcenter-server-tunnel");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
    }

    public void stop() {
        for (String key : new String[]{"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
            System.clearProperty(key);
        }
        server.stop(0);
        tlsServer.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** The params of each call to this path so far: query and form body, or a JSON body under "_body"; "_tls" is "1" over https. */
    public synchronized List<Map<String, String>> calls(String path) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> params : calls.getOrDefault(path, new ArrayList<Map<String, String>>())) {
            list.add(new LinkedHashMap<>(params));
        }
        return list;
    }

    /** From now on this path answers {"code":code,"message":message}. */
    public synchronized void failWith(String path, int code, String message) {
        failures.put(path, result(code, message, null));
    }

    /** This path answers normally again. */
    public synchronized void recover(String path) {
        failures.remove(path);
    }

    /** The SDK jar the update check offers to clients running an older version. */
    public synchronized void setSdkJar(int versionCode, byte[] jar) {
        sdkVersionCode = versionCode;
        sdkJar = jar;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            boolean json = type != null && type.contains("json");
            if (json) {
                params.put("_body", body);
            } else {
                parseForm(body, params);
            }
            if (exchange instanceof HttpsExchange) {
                params.put("_tls", "1");
            }
            synchronized (this) {
                calls.computeIfAbsent(path, k -> new ArrayList<>()).add(params);
                if (failures.containsKey(path)) {
                    send(exchange, 200, "application/json; charset=utf-8", failures.get(path).toString());
                    return;
                }
                if (path.startsWith(DOWNLOAD_PATH) && "GET".equals(exchange.getRequestMethod())) {
                    if (sdkJar == null || !path.equals(DOWNLOAD_PATH + "sdk-" + sdkVersionCode + ".jar")) {
                        send(exchange, 404, "text/plain", "no such jar");
                    } else {
                        send(exchange, 200, "application/java-archive", sdkJar);
                    }
                    return;
                }
                JsonObject answer = json && "POST".equals(exchange.getRequestMethod()) ? result(0, "", new JsonObject()) : api(path, params);
                if (answer != null) {
                    send(exchange, 200, "application/json; charset=utf-8", answer.toString());
                } else if ("GET".equals(exchange.getRequestMethod())) {
                    String page = exchange.getRequestHeaders().getFirst("Host") + path;
                    send(exchange, 200, "text/html; charset=utf-8", "<html><head><title>" + page + "</title></head><body><h1>"
                            + page + "</h1><p>" + params + "</p></body></html>");
                } else {
                    send(exchange, 404, "application/json; charset=utf-8", result(404, "unknown path " + path, null).toString());
                }
            }
        } finally {
            exchange.close();
        }
    }

    // The answer of an API path, or null when the path is none of them.
    private JsonObject api(String path, Map<String, String> p) {
        String gToken = p.getOrDefault("g_token", "");
        boolean visitor = gToken.startsWith("gv_");
        String appId = p.getOrDefault("app_id", "");
        switch (path) {
            case "/x/gapp/config/info": {
                JsonObject configs = new JsonObject();
                if (!CONFIG_VERSION.equals(p.get("version"))) {
                    configs.addProperty("APP_PLATFORM", "gapp");
                    configs.addProperty("GAME_APP_ID", appId);
                    configs.addProperty("GAME_SOURCE", "gc_" + appId);
                }
                return ok(obj("version", CONFIG_VERSION, "configs", configs));
            }
            case "/x/v1/heartbeat":
                return ok(obj("cert_anti", obj("is_anti", visitor)));
            case "/x/market/login":
                return ok(obj("token", hash("mt_", p.get("market") + "|" + p.get("market_open_id") + "|" + p.get("access_token"))));
            case "/x/user/token":
                return ok(obj("g_token", "visitor".equals(p.get("user_mode")) ? hash("gv_", p.getOrDefault("tuid", ""))
                        : hash("gt_", p.getOrDefault("token", ""))));
            case "/x/open/game":
                return ok(obj("ticket", hash("tk_", gToken + "|" + appId), "platform", p.getOrDefault("platform", "")));
            case "/x/home-page/gapp/user-info":
                // a market user has WeChat bound; a visitor has nothing bound
                return ok(obj("weixin_nickname", visitor ? "" : "wx_" + gToken.substring(Math.max(0, gToken.length() - 4)),
                        "weixin_avatar", "", "open_id", hash("op_", gToken)));
            case "/x/v1/app/config":
                return ok(obj("ad_category", "cpc", "ad_video_slot_id", "rv_" + appId, "ad_gdt_slot_id", "gdt_" + appId,
                        "extra_slot_config", obj("interaction", "it_" + appId, "splash", "sp_" + appId)));
            case "/v1/market/order/create":
                return ok(obj("inner_trade_no", "GC" + System.currentTimeMillis() + String.format("%04d", ++orderSeq)));
            case "/v1/market/order/sync-notice":
            case "/x/laxin/report":
            case "/x/anti_addiction/cert/save":
            case "/x/cp-hot-release/report":
                return ok(new JsonObject());
            case "/x/anti_addiction/teen_mode":
                return ok(obj("title", "青少年模式", "content", "青少年模式未开启，开启后将限制游戏时长和充值"));
            case "/x/guide/collect/v2/query":
                return ok(obj("is_student", isStudent(answers.get(gToken)), "needshow", !answers.containsKey(gToken), "way", 2));
            case "/x/guide/collect/info": {
                JsonObject data = questions.deepCopy();
                data.addProperty("student_flag", isStudent(answers.get(gToken)));
                data.addProperty("answer_flag", answers.containsKey(gToken));
                return ok(data);
            }
            case "/x/guide/collect/set":
                answers.put(gToken, p.getOrDefault("answer", ""));
                return ok(new JsonObject());
            case "/x/sdk/hotfix/check": {
                if (sdkJar == null || sdkVersionCode <= toInt(p.get("version_code"))) {
                    return ok(obj("update", 0));
                }
                return ok(obj("update", 1, "version_code", sdkVersionCode, "sha256", hex("SHA-256", sdkJar),
                        "url", "https://sdk-update.gcenter.example" + DOWNLOAD_PATH + "sdk-" + sdkVersionCode + ".jar"));
            }
            default:
                return null;
        }
    }

    // a student is whoever chose an option marked "student" in the questions file
    private boolean isStudent(String csv) {
        JsonArray topics = questions.getAsJsonArray("topic_list");
        String[] parts = csv == null ? new String[0] : csv.split(",");
        for (int i = 0; i < parts.length && i < topics.size(); i++) {
            for (JsonElement option : topics.get(i).getAsJsonObject().getAsJsonArray("subject_list")) {
                JsonObject o = option.getAsJsonObject();
                if (o.get("answer").getAsString().equals(parts[i]) && o.has("student")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject loadQuestions() {
        try (InputStream in = GameCenterServer.class.getClassLoader().getResourceAsStream(QUESTIONS)) {
            return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject ok(JsonObject data) {
        return result(0, "", data);
    }

    private static JsonObject result(int code, String message, JsonObject data) {
        JsonObject result = obj("code", code, "message", message);
        if (data != null) {
            result.add("data", data);
        }
        return result;
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String key = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value instanceof JsonElement) {
                obj.add(key, (JsonElement) value);
            } else if (value instanceof Number) {
                obj.addProperty(key, (Number) value);
            } else if (value instanceof Boolean) {
                obj.addProperty(key, (Boolean) value);
            } else {
                obj.addProperty(key, (String) value);
            }
        }
        return obj;
    }

    private static String hash(String prefix, String text) {
        return prefix + hex("SHA-1", text.getBytes(StandardCharsets.UTF_8)).substring(0, 24);
    }

    // the digest of these bytes in lower-case hex
    private static String hex(String algorithm, byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (!key.isEmpty()) {
                into.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
