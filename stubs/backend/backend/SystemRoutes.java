/*
 * Backend stand-in, part of BackendServer: stands in for the backend's system endpoints (department
 * and settlement-point trees, dictionaries, the signed-in user's profile and identity, the video-call
 * sign-up and who is online, SMS codes, sign-out, the newest app version and file uploads). Data from
 * seed-system.json ("depts", "settlementPoints", "dicts", "hotlinePhones", "onlineUsers", "appVersion",
 * "uploads"); uploads go to "uploads" and are served back at files/{name}.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import imserver.ImServer;

import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SystemRoutes {

    /** The keys every department row carries (the app reads each with getString). */
    private static final String[] DEPT_KEYS = {"deptId", "parentId", "deptName", "region01", "region02", "region03",
            "region04", "region05", "regionCode01", "regionCode02", "regionCode03", "regionCode04", "regionCode05",
            "region06", "region07", "regionCode06"};

    private SystemRoutes() {
    }

    static void register(BackendServer server) {
        server.route("GET", "system/dept/list", false, call -> children(server, "depts", call));
        server.route("GET", "system/settlementPoint/list", false, call -> children(server, "settlementPoints", call));
        server.route("GET", "system/dict/data/type/{dictType}", false, call -> dict(server, call));
        server.route("GET", "system/user/getInfo", false, call -> userInfo(server, call));
        server.route("PUT", "system/user/updateAppIdenti", false, call -> updateAppIdentity(server, call));
        server.route("POST", "system/videoCallRY/userRegister", false, call -> videoCallRegister(server, call));
        server.route("GET", "system/online/appList", false, call -> online(server, call));
        server.route("POST", "file/sms/code", true, call -> smsCode(server, call));
        server.route("DELETE", "auth/token/logout", false, call -> logout(server, call));
        server.route("GET", "ffp-app/appVersion/newest", false, call -> newestVersion(server));
        server.route("POST", "file/uploadFiles", false, call -> upload(server, call));
        server.route("GET", "files/{name}", true, call -> file(server, call));
    }

    private static List<JsonObject> list(BackendServer server, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement array = server.store().get(key);
        if (array != null && array.isJsonArray()) {
            for (JsonElement element : array.getAsJsonArray()) {
                out.add(element.getAsJsonObject());
            }
        }
        return out;
    }

    /** The rows whose parentId is the one asked for, each with all the region keys. */
    private static JsonObject children(BackendServer server, String key, BackendServer.Call call) {
        String parentId = call.query.getOrDefault("parentId", "");
        JsonArray rows = new JsonArray();
        for (JsonObject dept : list(server, key)) {
            if (text(dept, "parentId").equals(parentId)) {
                JsonObject row = new JsonObject();
                for (String k : DEPT_KEYS) {
                    row.addProperty(k, text(dept, k));
                }
                rows.add(row);
            }
        }
        JsonObject reply = ok();
        reply.addProperty("total", rows.size());
        reply.add("rows", rows);
        return reply;
    }

    private static JsonObject dict(BackendServer server, BackendServer.Call call) {
        JsonElement data = server.store().getAsJsonObject("dicts").get(call.path.get("dictType"));
        return ok(data == null ? new JsonArray() : data);
    }

    /** The caller's profile as getInfo gives it, with the service hotline of the caller's village. */
    private static JsonObject userInfo(BackendServer server, BackendServer.Call call) {
        JsonObject user = call.user;
        JsonObject info = new JsonObject();
        info.addProperty("userId", text(user, "userId"));
        info.addProperty("userName", text(user, "username"));
        info.addProperty("nickName", text(user, "nickName"));
        info.addProperty("userCard", text(user, "cardId"));
        info.addProperty("appIdentity", text(user, "appIdentity"));
        info.addProperty("phonenumber", text(user, "phonenumber"));
        info.add("dept", user.getAsJsonObject("dept").deepCopy());
        String hotline = text(server.store().getAsJsonObject("hotlinePhones"), text(user.getAsJsonObject("dept"), "regionCode05"));
        JsonObject reply = ok();
        reply.add("user", info);
        reply.addProperty("hotlinePhone", hotline.isEmpty() ? "暂无服务电话" : hotline);
        return reply;
    }

    /** Stores the identity ("1" staff, "2" farmer) the main screen reports for the signed-in user. */
    private static JsonObject updateAppIdentity(BackendServer server, BackendServer.Call call) {
        JsonObject body = call.json();
        String identity = text(body, "appIdentity");
        if (!text(body, "userId").equals(text(call.user, "userId"))) {
            return fail(500, "只能修改本人的身份");
        }
        if (!identity.equals("1") && !identity.equals("2")) {
            return fail(500, "身份类型不正确");
        }
        call.user.addProperty("appIdentity", identity);
        return ok();
    }

    /** A video-call token for the caller (the same one on each call), who then counts as online. */
    private static JsonObject videoCallRegister(BackendServer server, BackendServer.Call call) throws IOException {
        JsonObject user = call.user;
        String userId = text(user, "userId");
        if (server.find("onlineUsers", "userId", userId) == null) {
            JsonObject online = new JsonObject();
            online.addProperty("userId", userId);
            online.addProperty("nickName", text(user, "nickName"));
            online.addProperty("appIdentity", text(user, "appIdentity"));
            online.addProperty("regionCode", text(user.getAsJsonObject("dept"), "regionCode05"));
            server.store().getAsJsonArray("onlineUsers").add(online);
        }
        JsonObject data = new JsonObject();
        // The IM server stand-in registers the user under its IM id (videoTag + user id) and issues the token.
        data.addProperty("token", ImServer.register(videoTag() + userId));
        return ok(data);
    }

    /** The app's string resource videoTag, the prefix of a user's IM id. */
    private static String videoTag() throws IOException {
        String values = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings_ui.xml")), StandardCharsets.UTF_8);
        Matcher matcher = Pattern.compile("<string name=\"videoTag\">([^<]*)</string>").matcher(values);
        return matcher.find() ? matcher.group(1) : "";
    }

    /** Online users of one identity in the area (a region code, its trailing zeros cut), paged. */
    private static JsonObject online(BackendServer server, BackendServer.Call call) {
        String identity = call.query.getOrDefault("appIdentity", "");
        String area = call.query.getOrDefault("areaCode", "").replaceAll("0+$", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : list(server, "onlineUsers")) {
            if (text(user, "appIdentity").equals(identity) && text(user, "regionCode").startsWith(area)) {
                found.add(user);
            }
        }
        int size = Integer.parseInt(call.query.getOrDefault("pageSize", "10"));
        int from = (Integer.parseInt(call.query.getOrDefault("pageNum", "1")) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(found.size(), from + size); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", text(found.get(i), "userId"));
            row.addProperty("nickName", text(found.get(i), "nickName"));
            rows.add(row);
        }
        JsonObject reply = ok();
        reply.addProperty("total", found.size());
        reply.add("rows", rows);
        return reply;
    }

    /** The newest version; its path, a file kept under "uploads", as an absolute URL on this server. */
    private static JsonObject newestVersion(BackendServer server) {
        JsonObject version = server.store().getAsJsonObject("appVersion").deepCopy();
        version.addProperty("path", "http://127.0.0.1:" + server.port() + "/" + text(version, "path"));
        return ok(version);
    }

    /** Keeps a new six-digit code for the (encrypted) phone number; no message is sent from here. */
    private static JsonObject smsCode(BackendServer server, BackendServer.Call call) {
        String phone = call.query.getOrDefault("phone", "");
        if (!phone.matches("([0-9a-fA-F]{32})+")) {
            return fail(500, "手机号不正确");
        }
        if (!server.store().has("smsCodes")) {
            server.store().add("smsCodes", new JsonObject());
        }
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        // Kept under the plain number, which the SMS sign-in sends as username.
        server.store().getAsJsonObject("smsCodes").addProperty(BackendServer.decrypt(phone), code);
        return ok();
    }

    /**
     * Signs the caller out: every access token of the user stops working and the user is no longer
     * online.
     */
    private static JsonObject logout(BackendServer server, BackendServer.Call call) {
        server.revokeTokens(text(call.user, "username"));
        JsonObject online = server.find("onlineUsers", "userId", text(call.user, "userId"));
        if (online != null) {
            server.store().getAsJsonArray("onlineUsers").remove(online);
        }
        return ok();
    }

    /**
     * A multipart upload: the "file" part and its text fields (bizCode, bizId, type, ...) are kept
     * under "uploads" with a new id and the path files/{id}-{name} as fileUrl.
     */
    private static JsonObject upload(BackendServer server, BackendServer.Call call) {
        // One char per byte, so the file part's bytes come back unchanged.
        String body = new String(call.bytes, StandardCharsets.ISO_8859_1);
        int lineEnd = body.indexOf("\r\n");
        if (!body.startsWith("--") || lineEnd < 0) {
            return fail(500, "不是文件上传请求");
        }
        String boundary = body.substring(0, lineEnd);
        JsonObject upload = new JsonObject();
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find()) {
                continue;
            }
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            if (fileName.find()) {
                upload.addProperty("fileName", utf8(fileName.group(1)));
                upload.addProperty("content", Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                upload.addProperty(name.group(1), utf8(value));
            }
        }
        if (!upload.has("fileName")) {
            return fail(500, "未收到文件");
        }
        if (!server.store().has("uploads")) {
            server.store().add("uploads", new JsonArray());
        }
        String id = String.valueOf(server.store().getAsJsonArray("uploads").size() + 1);
        upload.addProperty("fileId", id);
        upload.addProperty("fileUrl", "files/" + id + "-" + text(upload, "fileName"));
        server.store().getAsJsonArray("uploads").add(upload);
        JsonObject data = new JsonObject();
        for (String key : new String[]{"fileId", "fileName", "fileUrl"}) {
            data.addProperty(key, text(upload, key));
        }
        return ok(data);
    }

    /** GET files/{name}: an uploaded file, served back as it was sent. */
    private static JsonObject file(BackendServer server, BackendServer.Call call) {
        for (JsonElement element : server.store().has("uploads") ? server.store().getAsJsonArray("uploads") : new JsonArray()) {
            JsonObject upload = element.getAsJsonObject();
            if (text(upload, "fileUrl").equals("files/" + call.path.get("name"))) {
                call.file = Base64.getDecoder().decode(text(upload, "content"));
                String type = URLConnection.guessContentTypeFromName(text(upload, "fileName"));
                call.fileType = type == null ? "application/octet-stream" : type;
                return ok();
            }
        }
        call.status = 404;
        return fail(404, "文件不存在");
    }

    private static String utf8(String isoText) {
        return new String(isoText.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
