/*
 * Backend stand-in: a small HTTP server on the JDK's com.sun.net.httpserver that stands in for the
 * app's backend (the service that app.api.ApiService calls at R.string.url), which can't be had.
 * Data lives in memory, loaded at start from seed.json in this folder; each endpoint answers from
 * that store with the keys the app's code reads. Sign-in is a plain stand-in: it issues random
 * tokens for the seeded users and checks "Authorization: Bearer <token>" on the other endpoints
 * (HTTP 401 without a valid one). Tests start it in-process; main() runs it by hand.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {

    /** Default seed file, relative to the project folder (the working folder of the tests). */
    public static final String SEED = "stubs/backend/backend/seed.json";

    /** The key and IV LoginActivity and AesUtils encrypt the password with. */
    private static final String AES_KEY = "YOUR_AES_KEY_16B";
    private static final String AES_IV = "IV_PLACEHOLDER16";

    /** The income amounts editIncome stores and getCollect returns. */
    private static final String[] INCOME_KEYS = {"incomeGz", "incomeJy", "incomeCc", "incomeZy", "spendJy"};

    /** The in-memory data, as loaded from the seed files and changed by the endpoints. */
    JsonObject store() {
        return store;
    }

    interface Handler {
        JsonObject handle(Call call) throws Exception;
    }

    /** One request: path parameters, query parameters, body text and the signed-in user. */
    static class Call {
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        String body = "";
        /** The body's bytes as sent (uploads); body is their UTF-8 text. */
        byte[] bytes = new byte[0];
        JsonObject user;
        int status = 200;
        /** Set by a handler that answers with a file instead of JSON. */
        byte[] file;
        String fileType;

        JsonObject json() {
            return new JsonParser().parse(body).getAsJsonObject();
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String template, boolean open, Handler handler) {
            this.method = method;
            this.parts = template.split("/");
            this.open = open;
            this.handler = handler;
        }

        boolean matches(String method, String[] segments, Call call) {
            call.path.clear();
            if (!this.method.equals(method) || segments.length != parts.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    call.path.put(parts[i].substring(1, parts[i].length() - 1), segments[i]);
                } else if (!parts[i].equals(segments[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private final HttpServer server;
    private final JsonObject store;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public BackendServer(int port) throws IOException {
        this(port, new File(SEED));
    }

    public BackendServer(int port, File seed) throws IOException {
        store = new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        // Each area's data sits in its own seed-<area>.json beside the main seed; their keys join the store.
        File[] areaSeeds = seed.getAbsoluteFile().getParentFile().listFiles((dir, name) -> name.matches("seed-.+\\.json"));
        for (File areaSeed : areaSeeds == null ? new File[0] : areaSeeds) {
            JsonObject area = new JsonParser().parse(new String(Files.readAllBytes(areaSeed.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : area.entrySet()) {
                store.add(entry.getKey(), entry.getValue());
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);

        route("GET", "code", true, this::captcha);
        route("POST", "auth/oauth/token", true, this::signIn);
        route("GET", "auth/oauth/token", true, this::refresh);
        route("GET", "app/farmer/getCollect/{poorId}", false, this::getCollect);
        route("POST", "app/farmer/editIncome", false, this::editIncome);
        SystemRoutes.register(this);
        RecordRoutes.register(this);
        VisitRoutes.register(this);
        FarmerRoutes.register(this);
    }

    void route(String method, String template, boolean open, Handler handler) {
        routes.add(new Route(method, template, open, handler));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The port listened on (useful when started on port 0). */
    public int port() {
        return server.getAddress().getPort();
    }

    /** The SMS code last sent to this phone number, for tests that type it; null once used. */
    public synchronized String smsCode(String phone) {
        JsonObject codes = store.getAsJsonObject("smsCodes");
        return codes == null || !codes.has(phone) ? null : codes.get(phone).getAsString();
    }

    /** The code the captcha with this uuid shows, for tests that type it; null once used. */
    public synchronized String captchaCode(String uuid) {
        return captchas.get(uuid);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        Call call = new Call();
        JsonObject reply;
        try {
            String raw = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
            String[] segments = raw.split("/", -1);
            for (int i = 0; i < segments.length; i++) {
                segments[i] = decode(segments[i]);
            }
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    call.query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            call.bytes = read(exchange.getRequestBody());
            call.body = new String(call.bytes, StandardCharsets.UTF_8);
            Route found = null;
            for (Route route : routes) {
                if (route.matches(exchange.getRequestMethod(), segments, call)) {
                    found = route;
                    break;
                }
            }
            if (found == null) {
                call.status = 404;
                reply = fail(404, "请求地址不存在：" + raw);
            } else if (!found.open && (call.user = userOfToken(exchange.getRequestHeaders().getFirst("Authorization"))) == null) {
                call.status = 401;
                reply = fail(401, "认证失败，无法访问系统资源");
            } else {
                reply = found.handler.handle(call);
            }
        } catch (Exception e) {
            call.status = 500;
            reply = fail(500, e.toString());
        }
        byte[] bytes = call.file != null ? call.file : new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", call.file != null ? call.fileType : "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(call.status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "操作成功");
        return reply;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The first element of the seed array whose key holds the value, or null. */
    JsonObject find(String array, String key, String value) {
        for (JsonElement element : store.getAsJsonArray(array)) {
            if (text(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject userOfToken(String header) {
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        String username = accessTokens.get(header.substring(7).trim());
        return username == null ? null : find("users", "username", username);
    }

    /** Signs the user out everywhere: none of the user's access tokens works any more. */
    synchronized void revokeTokens(String username) {
        accessTokens.values().removeIf(username::equals);
    }

    // ---- sign-in ----

    /** GET code: a new numeric captcha, remembered under a new uuid until a sign-in uses it. */
    private JsonObject captcha(Call call) throws IOException {
        String code = CaptchaImage.newCode(random, 4);
        String uuid = UUID.randomUUID().toString().replace("-", "");
        captchas.put(uuid, code);
        JsonObject reply = ok();
        reply.addProperty("img", Base64.getEncoder().encodeToString(CaptchaImage.png(code, random)));
        reply.addProperty("uuid", uuid);
        return reply;
    }

    /** POST auth/oauth/token, password grant: the captcha and the AES-encrypted password, or (auth_type sms) the SMS code. */
    private JsonObject signIn(Call call) throws Exception {
        if (!"password".equals(call.query.get("grant_type"))) {
            return fail(400, "不支持的授权类型");
        }
        JsonObject user = find("users", "username", String.valueOf(call.query.get("username")));
        if ("sms".equals(call.query.get("auth_type"))) {
            // SMS sign-in: the code that file/sms/code kept for this number, used once.
            JsonObject codes = store.has("smsCodes") ? store.getAsJsonObject("smsCodes") : new JsonObject();
            JsonElement expected = codes.remove(String.valueOf(call.query.get("username")));
            if (expected == null || !expected.getAsString().equals(call.query.get("code"))) {
                return fail(500, "短信验证码错误");
            }
            if (user == null) {
                return fail(500, "用户不存在");
            }
        } else {
            String expected = captchas.remove(String.valueOf(call.query.get("uuid")));
            if (expected == null) {
                return fail(500, "验证码已失效");
            }
            if (!expected.equalsIgnoreCase(String.valueOf(call.query.get("code")))) {
                return fail(500, "验证码错误");
            }
            if (user == null || !text(user, "password").equals(decrypt(call.query.get("password")))) {
                return fail(500, "用户不存在或密码错误");
            }
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, text(user, "username"));
        refreshTokens.put(refresh, text(user, "username"));
        JsonObject dept = user.getAsJsonObject("dept");
        JsonObject userdept = new JsonObject();
        for (String key : new String[]{"region01", "region02", "region03", "region04", "region05", "regionCode01",
                "regionCode02", "regionCode03", "regionCode04", "regionCode05", "deptId", "parentId", "deptName"}) {
            userdept.addProperty(key, text(dept, key));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("user_id", text(user, "userId"));
        reply.addProperty("access_token", access);
        reply.addProperty("refresh_token", refresh);
        reply.addProperty("username", text(user, "username"));
        reply.addProperty("nickName", text(user, "nickName"));
        reply.addProperty("cardId", text(user, "cardId"));
        reply.addProperty("appidentity", text(user, "appIdentity"));
        reply.addProperty("phonenumber", text(user, "phonenumber"));
        reply.add("userdept", userdept);
        return reply;
    }

    /**
     * The plain text of a field the app sends AES-encrypted in hex (the password, the phone number of an SMS
     * code), or null when the hex does not decrypt.
     */
    static String decrypt(String hex) {
        try {
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(AES_IV.getBytes("UTF-8")));
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** GET auth/oauth/token, refresh grant: a new access token for a refresh token this server issued. */
    private JsonObject refresh(Call call) {
        String username = refreshTokens.get(String.valueOf(call.query.get("refresh_token")));
        if (!"refresh_token".equals(call.query.get("grant_type")) || username == null) {
            call.status = 401;
            return fail(401, "无效的刷新令牌");
        }
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, username);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", access);
        return reply;
    }

    // ---- household income ----

    /** GET app/farmer/getCollect/{poorId}: the stored amounts with the totals worked out from them. */
    private JsonObject getCollect(Call call) {
        JsonObject hu = find("households", "poorId", call.path.get("poorId"));
        if (hu == null) {
            return fail(500, "未找到该户");
        }
        JsonObject data = new JsonObject();
        BigDecimal income = BigDecimal.ZERO;
        int filled = 0;
        for (String key : INCOME_KEYS) {
            String value = text(hu, key);
            data.addProperty(key, value);
            if (!value.isEmpty()) {
                filled++;
                if (!key.equals("spendJy")) {
                    income = income.add(new BigDecimal(value));
                }
            }
        }
        String spend = text(hu, "spendJy");
        BigDecimal net = income.subtract(spend.isEmpty() ? BigDecimal.ZERO : new BigDecimal(spend));
        int members = Math.max(1, Integer.parseInt(text(hu, "memberNum")));
        data.addProperty("incomeAnnual", income.toPlainString());
        data.addProperty("netIncome", net.toPlainString());
        data.addProperty("rjIncome", net.divide(new BigDecimal(members), 2, RoundingMode.HALF_UP).toPlainString());
        data.addProperty("incomeCompletion", String.valueOf(filled * 100 / INCOME_KEYS.length));
        return ok(data);
    }

    /** POST app/farmer/editIncome: stores the posted amounts (and year) on the household. */
    private JsonObject editIncome(Call call) {
        JsonObject body = call.json();
        JsonObject hu = find("households", "poorId", text(body, "poorId"));
        if (hu == null) {
            return fail(500, "未找到该户");
        }
        for (String key : INCOME_KEYS) {
            if (!text(body, key).matches("-?\\d+(\\.\\d+)?")) {
                return fail(500, "金额格式不正确：" + key);
            }
        }
        for (String key : INCOME_KEYS) {
            hu.addProperty(key, text(body, key));
        }
        if (body.has("year")) {
            hu.addProperty("year", text(body, "year"));
        }
        return ok();
    }

    /** Runs by hand: java backend.BackendServer [port] [seed.json]; the port defaults to R.string.url's. */
    public static void main(String[] args) throws IOException {
        int port;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else {
            String strings = new String(Files.readAllBytes(new File("src/main/res/values/strings.xml").toPath()),
                    StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"url\">https?://[^:/<]+:(\\d+)").matcher(strings);
            if (!m.find()) {
                throw new IllegalStateException("no port in the url string resource; pass one");
            }
            port = Integer.parseInt(m.group(1));
        }
        BackendServer backend = new BackendServer(port, new File(args.length > 1 ? args[1] : SEED));
        backend.start();
        System.out.println("backend stand-in on http://127.0.0.1:" + backend.port() + "/");
    }
}
