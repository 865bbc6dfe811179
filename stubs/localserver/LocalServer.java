// Stand-in for the app's own server (switch check, dual-point check, mode request, failure reports,
// agreement records, public IP, policy pages) and for the two cloud APIs it calls (solve /qSlove,
// translate /translate/exec). JDK HttpServer on 127.0.0.1, at the port of the server_url resource.
package localserver;

import com.example.framework.manage.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.mlkit.vision.text.TextRecognizer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalServer {
    /** One published build: the app (package) and version it is for, and what the mode request answers. */
    public static final class Publish {
        public String appName;
        public String version;
        public String name;
        public String appId;
        public Integer advertModel;
        public List<Map<String, String>> slotList = new ArrayList<>();
    }

    /** The publish records, read by path relative to the project dir. */
    public static File dataFile = new File("stubs/localserver/publish.json");
    public static final List<Publish> records = new CopyOnWriteArrayList<>();
    /** deviceId -> the uuid given to it, kept for as long as the process runs. */
    public static final Map<String, String> uuids = new ConcurrentHashMap<>();
    public static final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    public static final List<Map<String, String>> agreements = new CopyOnWriteArrayList<>();
    /** Paths that answer 503 while listed. */
    public static final Set<String> failing = ConcurrentHashMap.newKeySet();

    static HttpServer server;
    static final Gson gson = new Gson();

    static {
        load();
    }

    /** (Re)reads the publish records from dataFile. */
    public static void load() {
        try {
            List<Publish> list = gson.fromJson(Files.readString(dataFile.toPath()), new TypeToken<List<Publish>>() {}.getType());
            records.clear();
            records.addAll(list);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            URI url = URI.create(MyApplication.serverUrl);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", url.getPort()), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", LocalServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (failing.contains(path)) {
                send(exchange, 503, "text/plain", "service unavailable");
                return;
            }
            switch (path) {
                case "/api/riskConfig":
                case "/api/dualCheck":
                    send(exchange, 200, "application/json", "{\"code\":200,\"message\":\"ok\"}");
                    break;
                case "/api/advertConfig":
                    send(exchange, 200, "application/json", advertConfig(gson.fromJson(body, JsonObject.class)));
                    break;
                case "/api/abnormalAppUser":
                    reports.add(gson.fromJson(body, new TypeToken<Map<String, String>>() {}.getType()));
                    send(exchange, 200, "application/json", "{\"code\":200,\"message\":\"ok\"}");
                    break;
                case "/api/setAppAgreement":
                    agreements.add(gson.fromJson(body, new TypeToken<Map<String, String>>() {}.getType()));
                    send(exchange, 200, "application/json", "{\"code\":200,\"message\":\"ok\"}");
                    break;
                case "/api/ip":
                    send(exchange, 200, "text/plain", exchange.getRemoteAddress().getAddress().getHostAddress());
                    break;
                case "/qSlove":
                    send(exchange, 200, "application/json", solve(form(body).get("image_base64")));
                    break;
                case "/translate/exec": {
                    Map<String, String> form = form(body);
                    send(exchange, 200, "application/json", translate(form.get("source"), form.get("text"), form.get("target")));
                    break;
                }
                case "/privacy_policy":
                    send(exchange, 200, "text/html; charset=utf-8", page("隐私政策", "我们只在提供搜题、批改、识字和翻译服务时处理您上传的图片，不会出售您的个人信息。"));
                    break;
                case "/user_agreement":
                    send(exchange, 200, "text/html; charset=utf-8", page("用户协议", "使用本应用即表示您同意按照本协议使用拍照搜题、作业批改、文字提取和拍照翻译功能。"));
                    break;
                default:
                    send(exchange, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /** The mode request: the one publish record for appName + version, with this device's uuid. */
    static String advertConfig(JsonObject request) {
        String appName = request.get("appName").getAsString();
        String version = request.get("version").getAsString();
        List<Publish> found = new ArrayList<>();
        for (Publish p : records) {
            if (p.appName.equals(appName) && p.version.equals(version)) {
                found.add(p);
            }
        }
        if (found.isEmpty()) {
            return "{\"code\":400,\"message\":\"未匹配到发布的apk包\"}";
        }
        if (found.size() > 1) {
            return "{\"code\":400,\"message\":\"One record is expected, but the query result is multiple records\"}";
        }
        Publish p = found.get(0);
        JsonObject data = new JsonObject();
        data.add("slotList", gson.toJsonTree(p.slotList));
        data.addProperty("appName", p.name);
        data.addProperty("appId", p.appId);
        data.addProperty("advertModel", p.advertModel);
        data.addProperty("uuid", uuids.computeIfAbsent(request.get("deviceId").getAsString(), k -> UUID.randomUUID().toString()));
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.add("data", data);
        return gson.toJson(reply);
    }

    static final Pattern SUM = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*([+＋\\-－×xX*÷/])\\s*(\\d+(?:\\.\\d+)?)");

    /** Reads the photo's text and answers the first arithmetic it finds in it. */
    static String solve(String imageBase64) {
        if (imageBase64 == null || imageBase64.isEmpty()) {
            return "{\"status\":400,\"msg\":\"image_base64不能为空\"}";
        }
        byte[] image = Base64.getMimeDecoder().decode(imageBase64.substring(imageBase64.indexOf(',') + 1));
        String text;
        try {
            text = TextRecognizer.readText(image);
        } catch (IOException e) {
            return "{\"status\":400,\"msg\":\"图片无法识别\"}";
        }
        if (text.isEmpty()) {
            return "{\"status\":400,\"msg\":\"未识别到题目\"}";
        }
        String answer = "题目：" + text;
        Matcher m = SUM.matcher(text);
        if (m.find()) {
            double a = Double.parseDouble(m.group(1));
            double b = Double.parseDouble(m.group(3));
            String op = m.group(2);
            double r = "+＋".contains(op) ? a + b : "-－".contains(op) ? a - b : "×xX*".contains(op) ? a * b : a / b;
            String value = r == Math.rint(r) && !Double.isInfinite(r) ? String.valueOf((long) r) : String.valueOf(r);
            answer += "\n答案：" + m.group(1) + " " + op + " " + m.group(3) + " = " + value;
        } else {
            answer += "\n答案：未找到可计算的算式，请拍摄完整的题目";
        }
        JsonObject data = new JsonObject();
        data.addProperty("answer", answer);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("msg", "成功");
        reply.add("data", data);
        return gson.toJson(reply);
    }

    /** No translation engine is served: the text comes back marked with its language pair. */
    static String translate(String source, String text, String target) {
        if (text == null || text.trim().isEmpty()) {
            return "{\"status\":400,\"msg\":\"text不能为空\"}";
        }
        if (source == null || source.isEmpty() || target == null || target.isEmpty()) {
            return "{\"status\":400,\"msg\":\"source和target不能为空\"}";
        }
        if (source.equals(target)) {
            return "{\"status\":400,\"msg\":\"源语言和目标语言不能相同\"}";
        }
        JsonObject data = new JsonObject();
        data.addProperty("text", "[" + source + "→" + target + "] " + text);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("msg", "成功");
        reply.add("data", data);
        return gson.toJson(reply);
    }

    static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static String page(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title + "</h2><p>" + text + "</p></body></html>";
    }

    static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
