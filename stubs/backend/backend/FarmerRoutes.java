/*
 * Backend stand-in, part of BackendServer: stands in for the backend's endpoints of the farmer's own
 * (identity certification, hardship declarations: add, list, details, revoke). Data sits under
 * "farmerCertifications", "farmerApplies" and "farmerRiskTypes" (seed-farmer.json); the files of a
 * declaration are read from the uploads store when there is one.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class FarmerRoutes {

    /** The declaration keys the app posts and stores as sent. */
    private static final String[] APPLY_KEYS = {"region01", "region02", "region03", "region04", "region05",
            "regionCode01", "regionCode02", "regionCode03", "regionCode04", "regionCode05", "poorName", "poorCardId",
            "phone", "riskLx", "additionalPictures", "knsq", "qksm"};

    /** The keys of a row of the declaration list. */
    private static final String[] ROW_KEYS = {"id", "orderId", "poorName", "poorCardId", "region01", "region02",
            "region03", "region04", "region05", "createTime", "orderStatus"};

    private static final String PENDING = "待受理";
    private static final String REVOKED = "已撤回";

    private FarmerRoutes() {
    }

    static void register(BackendServer server) {
        server.route("POST", "app/farmer/certify", false, call -> certify(server, call));
        server.route("POST", "app/loginFarmerApply/add", false, call -> addApply(server, call));
        server.route("POST", "app/loginFarmerApply/showList", false, call -> listApplies(server, call));
        server.route("POST", "app/farmerApply/showOrder", false, call -> showApply(server, call));
        server.route("POST", "app/farmerApply/revoke", false, call -> revokeApply(server, call));
    }

    /**
     * Binds a name and ID number to the signed-in account. A number bound to another account gives
     * data "-1" unless validStatus is "1", which moves the binding to this account.
     */
    private static JsonObject certify(BackendServer server, BackendServer.Call call) {
        JsonObject body = call.json();
        String userId = text(call.user, "userId");
        if (text(body, "poorName").isEmpty() || text(body, "poorCardId").isEmpty()) {
            return fail(500, "姓名和证件号码不能为空");
        }
        if (!text(body, "id").equals(userId)) {
            return fail(500, "用户信息不一致");
        }
        JsonArray bindings = server.store().getAsJsonArray("farmerCertifications");
        JsonObject other = null;
        for (JsonElement element : bindings) {
            JsonObject binding = element.getAsJsonObject();
            if (text(binding, "poorCardId").equals(text(body, "poorCardId")) && !text(binding, "userId").equals(userId)) {
                other = binding;
            }
        }
        if (other != null && !"1".equals(text(body, "validStatus"))) {
            JsonObject reply = ok(new JsonPrimitive("-1"));
            reply.addProperty("msg", "该证件号码已被其他账号认证");
            return reply;
        }
        bindings.remove(other);
        if (other != null && server.find("users", "userId", text(other, "userId")) != null) {
            server.find("users", "userId", text(other, "userId")).addProperty("cardId", "");
        }
        // The profile (system/user/getInfo) shows the certified number from now on.
        call.user.addProperty("cardId", text(body, "poorCardId"));
        for (Iterator<JsonElement> it = bindings.iterator(); it.hasNext(); ) {
            if (text(it.next().getAsJsonObject(), "userId").equals(userId)) {
                it.remove();
            }
        }
        JsonObject binding = new JsonObject();
        binding.addProperty("userId", userId);
        binding.addProperty("poorName", text(body, "poorName"));
        binding.addProperty("poorCardId", text(body, "poorCardId"));
        bindings.add(binding);
        return ok(new JsonPrimitive(userId));
    }

    /** Stores a declaration of the signed-in user with a new id and order number; msg tells the number. */
    private static JsonObject addApply(BackendServer server, BackendServer.Call call) {
        JsonObject body = call.json();
        for (String key : new String[]{"poorName", "poorCardId", "phone", "regionCode05"}) {
            if (text(body, key).isEmpty()) {
                return fail(500, "申报信息不完整：" + key);
            }
        }
        JsonArray applies = server.store().getAsJsonArray("farmerApplies");
        long id = 0;
        for (JsonElement element : applies) {
            id = Math.max(id, Long.parseLong(text(element.getAsJsonObject(), "id")));
        }
        id++;
        Date now = new Date();
        JsonObject apply = new JsonObject();
        apply.addProperty("id", String.valueOf(id));
        apply.addProperty("orderId", "SB" + new SimpleDateFormat("yyyyMMdd").format(now) + id);
        apply.addProperty("userId", text(call.user, "userId"));
        for (String key : APPLY_KEYS) {
            apply.addProperty(key, text(body, key));
        }
        apply.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        apply.addProperty("orderStatus", PENDING);
        applies.add(apply);
        JsonObject reply = ok();
        reply.addProperty("msg", "申报已提交，工单编号" + text(apply, "orderId") + "，请等待工作人员处理");
        return reply;
    }

    /**
     * An empty query lists the signed-in user's declarations; otherwise those matching the given ID
     * number, name and area (a region code of any level). Newest first, paged when asked.
     */
    private static JsonObject listApplies(BackendServer server, BackendServer.Call call) {
        JsonObject body = call.body.trim().isEmpty() ? new JsonObject() : call.json();
        String card = text(body, "poorCardId");
        String name = text(body, "poorName");
        String area = text(body, "areaCode");
        boolean own = card.isEmpty() && name.isEmpty() && area.isEmpty();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.store().getAsJsonArray("farmerApplies")) {
            JsonObject apply = element.getAsJsonObject();
            boolean match = own ? text(apply, "userId").equals(text(call.user, "userId"))
                    : (card.isEmpty() || card.equals(text(apply, "poorCardId")))
                    && (name.isEmpty() || name.equals(text(apply, "poorName")))
                    && (area.isEmpty() || inArea(server, apply, area));
            if (match) {
                JsonObject row = new JsonObject();
                for (String key : ROW_KEYS) {
                    row.addProperty(key, text(apply, key));
                }
                found.add(row);
            }
        }
        found.sort(Comparator.comparing((JsonObject row) -> text(row, "createTime")).reversed());
        int pageSize = Integer.parseInt(call.query.getOrDefault("pageSize", String.valueOf(Math.max(1, found.size()))));
        int from = (Integer.parseInt(call.query.getOrDefault("pageNum", "1")) - 1) * pageSize;
        JsonArray rows = new JsonArray();
        for (int i = from; i < found.size() && i < from + pageSize; i++) {
            rows.add(found.get(i));
        }
        JsonObject reply = ok();
        reply.add("rows", rows);
        reply.addProperty("total", found.size());
        return reply;
    }

    /**
     * Whether the declaration lies in the area: one of its region codes is the area's code or, for a
     * department below village level (a group), the code of the village it belongs to.
     */
    private static boolean inArea(BackendServer server, JsonObject apply, String area) {
        String code = area;
        JsonObject dept = server.store().has("depts") ? server.find("depts", "deptId", area) : null;
        if (dept != null) {
            for (int level = 1; level <= 5; level++) {
                if (!text(dept, "regionCode0" + level).isEmpty()) {
                    code = text(dept, "regionCode0" + level);
                }
            }
        }
        for (int level = 1; level <= 5; level++) {
            if (code.equals(text(apply, "regionCode0" + level))) {
                return true;
            }
        }
        return false;
    }

    /** One declaration by order number and ID number, with its risk types and files. */
    private static JsonObject showApply(BackendServer server, BackendServer.Call call) {
        JsonObject body = call.json();
        JsonObject apply = server.find("farmerApplies", "orderId", text(body, "orderId"));
        if (apply == null || !text(apply, "poorCardId").equals(text(body, "poorCardId"))) {
            return fail(500, "未找到该申报工单");
        }
        JsonObject data = new JsonObject();
        for (String key : ROW_KEYS) {
            data.addProperty(key, text(apply, key));
        }
        data.addProperty("knsq", text(apply, "knsq"));
        data.addProperty("qksm", text(apply, "qksm"));
        data.add("riskLxList", riskTypes(server, text(apply, "riskLx")));
        String bizId = text(apply, "additionalPictures");
        JsonArray photos = files(server, bizId, "1");
        data.add("fileList", photos.size() == 0 ? new JsonPrimitive("") : photos);
        JsonArray qksm = files(server, bizId, "3");
        data.add("qksmFile", qksm.size() == 0 ? new JsonPrimitive("") : qksm.get(0));
        JsonArray knsb = files(server, bizId, "4");
        data.add("knsbFile", knsb.size() == 0 ? new JsonPrimitive("") : knsb.get(0));
        return ok(data);
    }

    /** The seeded risk types named in the comma list, each with its named children. */
    private static JsonArray riskTypes(BackendServer server, String riskLx) {
        Set<String> chosen = new HashSet<>(Arrays.asList(riskLx.split(",")));
        JsonArray list = new JsonArray();
        for (JsonElement element : server.store().getAsJsonArray("farmerRiskTypes")) {
            JsonObject type = element.getAsJsonObject();
            if (chosen.contains(text(type, "value"))) {
                JsonArray children = new JsonArray();
                if (type.has("children")) {
                    for (JsonElement child : type.getAsJsonArray("children")) {
                        if (chosen.contains(text(child.getAsJsonObject(), "value"))) {
                            children.add(child);
                        }
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("label", text(type, "label"));
                item.addProperty("value", text(type, "value"));
                item.add("children", children);
                list.add(item);
            }
        }
        return list;
    }

    /** The uploaded files of one upload code and kind, as {fileUrl, fileName}; none without uploads. */
    private static JsonArray files(BackendServer server, String bizId, String bizCode) {
        JsonArray files = new JsonArray();
        JsonElement uploads = server.store().get("uploads");
        if (bizId.isEmpty() || uploads == null || !uploads.isJsonArray()) {
            return files;
        }
        for (JsonElement element : uploads.getAsJsonArray()) {
            JsonObject upload = element.getAsJsonObject();
            if (bizId.equals(text(upload, "bizId")) && bizCode.equals(text(upload, "bizCode"))) {
                JsonObject file = new JsonObject();
                file.addProperty("fileUrl", text(upload, "fileUrl"));
                file.addProperty("fileName", text(upload, "fileName"));
                files.add(file);
            }
        }
        return files;
    }

    /** Withdraws a pending declaration of the signed-in user. */
    private static JsonObject revokeApply(BackendServer server, BackendServer.Call call) {
        JsonObject apply = server.find("farmerApplies", "id", text(call.json(), "id"));
        if (apply == null || !text(apply, "userId").equals(text(call.user, "userId"))) {
            return fail(500, "未找到该申报工单");
        }
        if (!PENDING.equals(text(apply, "orderStatus"))) {
            return fail(500, "该申报" + text(apply, "orderStatus") + "，不能撤回");
        }
        apply.addProperty("orderStatus", REVOKED);
        JsonObject reply = ok();
        reply.addProperty("msg", "撤回成功");
        return reply;
    }
}
