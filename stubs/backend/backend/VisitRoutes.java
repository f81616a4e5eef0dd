/*
 * Backend stand-in, part of BackendServer: stands in for the backend's visit endpoints (household
 * visits, app/houseVisit/*; risk screening, rhpc*; monitored households, app/veryHard/* and
 * app/paymentCollection/detail; the village overview). Data sits in seed-visits.json:
 * visitHouseholds (visit fields of the seeded households), visitRiskTypes, visitRisks, houseVisits,
 * screeningSwitch, screenings, monitoredHouseholds and villages (by area code); a screening's photos
 * and voice notes are the uploads kept for it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class VisitRoutes {

    private VisitRoutes() {
    }

    static void register(BackendServer server) {
        // ---- household visits (the fixed paths before app/houseVisit/{houseVisitId}) ----
        server.route("GET", "app/houseVisit/list", false, call -> houseList(server, call));
        server.route("GET", "app/houseVisit/history", false, call -> page(call, visitRows(server, call)));
        server.route("GET", "app/houseVisit/houseVisitRiskLx", false, call -> BackendServer.ok(server.store().get("visitRiskTypes")));
        server.route("GET", "app/houseVisit/poorInfo/{poorId}", false, call -> poorInfo(server, call.path.get("poorId")));
        server.route("POST", "app/houseVisit/add", false, call -> addVisit(server, call));
        server.route("GET", "app/houseVisit/jzpcSwitch", false, call -> {
            JsonObject data = new JsonObject();
            data.addProperty("switch", BackendServer.text(server.store(), "screeningSwitch"));
            return BackendServer.ok(data);
        });
        server.route("GET", "app/houseVisit/rhpcList", false, call -> page(call, screeningRows(server, call)));
        server.route("GET", "app/houseVisit/rhpcBaseInfo", false, call -> screeningBase(server, call));
        server.route("GET", "app/houseVisit/rhpcHisInfo", false, call -> screeningHistory(server, call));
        server.route("GET", "app/houseVisit/rhpcAssistCsInfo", false, call -> assistRecord(server, call));
        server.route("GET", "app/houseVisit/rhpcAssistSzInfo", false, call -> assistIncome(server, call));
        server.route("POST", "app/houseVisit/rhpcAdd", false, call -> addScreening(server, call));
        server.route("GET", "app/houseVisit/{houseVisitId}", false, call -> visitDetail(server, call.path.get("houseVisitId")));

        // ---- monitored households ----
        server.route("GET", "app/veryHard/knhList", false, call -> page(call, monitored(server, call, "knh")));
        server.route("GET", "app/veryHard/tpList", false, call -> page(call, monitored(server, call, "tp")));
        server.route("GET", "app/veryHard/byList", false, call -> page(call, monitored(server, call, "by")));
        server.route("GET", "app/veryHard/huBaseInfo/{poorId}", false, call -> monitoredPart(server, call.path.get("poorId"), null));
        server.route("GET", "app/veryHard/twoHaveThreeGuarantees/{poorId}", false,
                call -> monitoredPart(server, call.path.get("poorId"), "guarantees"));
        server.route("GET", "app/veryHard/getZxMeasures", false, call -> monitoredPart(server, call.query.get("poorId"), "zxMeasures"));
        server.route("GET", "app/paymentCollection/detail/{poorId}", false, call -> monitoredPart(server, call.path.get("poorId"), "payments"));
        server.route("POST", "app/veryHard/getLnMeasYears", false, call -> measureYears(server, call));
        server.route("POST", "app/veryHard/getLnMeasures", false, call -> measuresOfYear(server, call));

        // ---- village (villageInfo's path ends in an encoded space, hence the trim) ----
        server.route("GET", "app/farmer/villageInfo/{areaCode}", false, call -> village(server, call.path.get("areaCode"), "info", false));
        server.route("GET", "base/village/industrial/info/{areaCode}", false, call -> village(server, call.path.get("areaCode"), "industrial", false));
        server.route("GET", "base/village/dev/info/{areaCode}", false, call -> village(server, call.path.get("areaCode"), "dev", true));
        server.route("GET", "base/town/villageRkxxDetail", false, call -> village(server, call.query.get("areaCode"), "population", true));
    }

    // ---- helpers ----

    private static String query(BackendServer.Call call, String key) {
        String value = call.query.get(key);
        return value == null ? "" : value.trim();
    }

    private static List<JsonObject> list(BackendServer server, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : server.store().getAsJsonArray(key)) {
            out.add(element.getAsJsonObject());
        }
        return out;
    }

    /** rows of the asked page (pageNum from 1, pageSize default 10) and the total. */
    private static JsonObject page(BackendServer.Call call, List<JsonObject> all) {
        int num = query(call, "pageNum").isEmpty() ? 1 : Integer.parseInt(query(call, "pageNum"));
        int size = query(call, "pageSize").isEmpty() ? 10 : Integer.parseInt(query(call, "pageSize"));
        JsonArray rows = new JsonArray();
        for (int i = (num - 1) * size; i >= 0 && i < all.size() && i < num * size; i++) {
            rows.add(all.get(i));
        }
        JsonObject reply = BackendServer.ok();
        reply.add("rows", rows);
        reply.addProperty("total", all.size());
        return reply;
    }

    /** A seeded household with its visit fields, or null. */
    private static JsonObject household(BackendServer server, String poorId) {
        JsonObject hu = server.find("households", "poorId", String.valueOf(poorId));
        JsonObject extra = server.find("visitHouseholds", "poorId", String.valueOf(poorId));
        if (hu == null || extra == null) {
            return null;
        }
        JsonObject out = extra.deepCopy();
        for (String key : new String[]{"poorName", "poorCardid", "memberNum"}) {
            out.addProperty(key, BackendServer.text(hu, key));
        }
        // The risk answer of the household's latest screening, and when a screening last found one.
        for (JsonObject pc : list(server, "screenings")) {
            if (BackendServer.text(pc, "poorId").equals(poorId)) {
                boolean risk = "1".equals(BackendServer.text(pc, "whetherFx"));
                out.addProperty("whetherFx", risk ? "是" : "否");
                if (risk) {
                    out.addProperty("fxTime", BackendServer.text(pc, "pcTime"));
                }
            }
        }
        return out;
    }

    /** A monitored household or a household out of poverty, or null. */
    private static JsonObject monitoredHousehold(BackendServer server, String poorId) {
        JsonObject hu = server.find("monitoredHouseholds", "poorId", String.valueOf(poorId));
        return hu != null ? hu : server.find("breakAwayFamilies", "poorId", String.valueOf(poorId));
    }

    /** The files uploaded for a screening (bizId its houseVisitId) of one kind: bizCode "1" photos, "voice" notes. */
    private static JsonArray files(BackendServer server, String bizId, String bizCode) {
        JsonArray out = new JsonArray();
        for (JsonElement element : server.store().has("uploads") ? server.store().getAsJsonArray("uploads") : new JsonArray()) {
            JsonObject upload = element.getAsJsonObject();
            if (!bizId.isEmpty() && bizId.equals(BackendServer.text(upload, "bizId"))
                    && bizCode.equals(BackendServer.text(upload, "bizCode"))) {
                JsonObject file = new JsonObject();
                file.addProperty("fileName", BackendServer.text(upload, "fileName"));
                file.addProperty("fileUrl", BackendServer.text(upload, "fileUrl"));
                out.add(file);
            }
        }
        return out;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String labels(BackendServer server, String key, JsonObject flags) {
        List<String> out = new ArrayList<>();
        for (JsonElement element : server.store().getAsJsonArray(key)) {
            JsonObject option = element.getAsJsonObject();
            if ("1".equals(BackendServer.text(flags, BackendServer.text(option, "value")))) {
                out.add(BackendServer.text(option, "label"));
            }
            if (option.has("children")) {
                for (JsonElement child : option.getAsJsonArray("children")) {
                    if ("1".equals(BackendServer.text(flags, BackendServer.text(child.getAsJsonObject(), "value")))) {
                        out.add(BackendServer.text(child.getAsJsonObject(), "label"));
                    }
                }
            }
        }
        return String.join(",", out);
    }

    // ---- household visits ----

    /** The household list to visit; without pageNum (the home screen) the counts per household type. */
    private static JsonObject houseList(BackendServer server, BackendServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject extra : list(server, "visitHouseholds")) {
            JsonObject hu = household(server, BackendServer.text(extra, "poorId"));
            if (hu == null || !BackendServer.text(hu, "poorName").contains(query(call, "poorName"))
                    || !BackendServer.text(hu, "poorCardid").contains(query(call, "cardId"))
                    || (!query(call, "poorType").isEmpty() && !query(call, "poorType").equals(BackendServer.text(hu, "poorType")))) {
                continue;
            }
            String last = "";
            for (JsonObject visit : list(server, "houseVisits")) {
                if (BackendServer.text(visit, "poorId").equals(BackendServer.text(hu, "poorId"))) {
                    last = BackendServer.text(visit, "houseVisitId");
                }
            }
            hu.addProperty("houseVisitId", last);
            rows.add(hu);
        }
        if (call.query.containsKey("pageNum")) {
            return page(call, rows);
        }
        JsonObject counts = new JsonObject();
        for (JsonObject hu : rows) {
            String type = BackendServer.text(hu, "poorType");
            counts.addProperty(type, counts.has(type) ? counts.get(type).getAsInt() + 1 : 1);
        }
        JsonArray data = new JsonArray();
        for (String type : counts.keySet()) {
            JsonObject count = new JsonObject();
            count.addProperty("poor_type", type);
            count.addProperty("countT", counts.get(type).getAsString());
            data.add(count);
        }
        return BackendServer.ok(data);
    }

    /** Past visits, newest first, with the household's name, card and type. */
    private static List<JsonObject> visitRows(BackendServer server, BackendServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject visit : list(server, "houseVisits")) {
            JsonObject hu = household(server, BackendServer.text(visit, "poorId"));
            if (hu == null || !BackendServer.text(hu, "poorName").contains(query(call, "poorName"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"houseVisitId", "year", "month", "visitTime", "createId"}) {
                row.addProperty(key, BackendServer.text(visit, key));
            }
            for (String key : new String[]{"poorName", "poorCardid", "poorTypeC", "poorType"}) {
                row.addProperty(key, BackendServer.text(hu, key));
            }
            rows.add(0, row);
        }
        return rows;
    }

    private static JsonObject poorInfo(BackendServer server, String poorId) {
        JsonObject hu = household(server, poorId);
        return hu == null ? BackendServer.fail(500, "未找到该户") : BackendServer.ok(hu);
    }

    /** Stores the posted visit (every flag as sent) under a new id; the household must exist. */
    private static JsonObject addVisit(BackendServer server, BackendServer.Call call) {
        JsonObject visit = call.json();
        if (household(server, BackendServer.text(visit, "poorId")) == null) {
            return BackendServer.fail(500, "未找到该户");
        }
        String time = BackendServer.text(visit, "visitTime").matches("\\d{4}-\\d{2}-\\d{2}")
                ? BackendServer.text(visit, "visitTime") : today();
        JsonArray visits = server.store().getAsJsonArray("houseVisits");
        int id = 801;
        for (JsonElement element : visits) {
            id = Math.max(id, Integer.parseInt(BackendServer.text(element.getAsJsonObject(), "houseVisitId")) + 1);
        }
        visit.addProperty("houseVisitId", String.valueOf(id));
        visit.addProperty("year", time.substring(0, 4));
        visit.addProperty("month", time.substring(5, 7));
        visit.addProperty("createId", BackendServer.text(call.user, "userId"));
        visits.add(visit);
        return BackendServer.ok();
    }

    private static JsonObject visitDetail(BackendServer server, String houseVisitId) {
        JsonObject visit = server.find("houseVisits", "houseVisitId", houseVisitId);
        if (visit == null) {
            return BackendServer.fail(500, "未找到该走访记录");
        }
        JsonObject data = household(server, BackendServer.text(visit, "poorId"));
        for (String key : new String[]{"houseVisitId", "visitTime", "visitType", "riskMs"}) {
            data.addProperty(key, BackendServer.text(visit, key));
        }
        data.addProperty("fpRiskType", labels(server, "visitRiskTypes", visit));
        data.addProperty("riskType", labels(server, "visitRisks", visit));
        return BackendServer.ok(data);
    }

    // ---- risk screening ----

    /** flag "1": the screenings of the campaign; flag "0": the households it has not screened yet. */
    private static List<JsonObject> screeningRows(BackendServer server, BackendServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject extra : list(server, "visitHouseholds")) {
            JsonObject hu = household(server, BackendServer.text(extra, "poorId"));
            if (hu == null || !BackendServer.text(hu, "poorName").contains(query(call, "poorName"))
                    || (!query(call, "poorType").isEmpty() && !query(call, "poorType").equals(BackendServer.text(hu, "poorType")))) {
                continue;
            }
            List<JsonObject> done = new ArrayList<>();
            int count = 0;
            for (JsonObject pc : list(server, "screenings")) {
                if (BackendServer.text(pc, "poorId").equals(BackendServer.text(hu, "poorId"))) {
                    count++;
                    if (BackendServer.text(pc, "tableFlag").equals(query(call, "tableFlag"))) {
                        done.add(pc);
                    }
                }
            }
            List<JsonObject> found = new ArrayList<>();
            if ("1".equals(query(call, "flag"))) {
                found.addAll(done);
            } else if (done.isEmpty()) {
                JsonObject none = new JsonObject();
                none.addProperty("whetherFx", "");
                found.add(none);
            }
            for (JsonObject pc : found) {
                if (!query(call, "pcSituation").isEmpty() && !query(call, "pcSituation").equals(BackendServer.text(pc, "whetherFx"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String key : new String[]{"poorId", "poorName", "poorTypeValue", "poorCardid", "poorPhone", "poorType"}) {
                    row.addProperty(key, BackendServer.text(hu, key));
                }
                row.addProperty("rhpcId", BackendServer.text(pc, "rhpcId"));
                row.addProperty("pcSituation", BackendServer.text(pc, "whetherFx"));
                row.addProperty("pcTime", BackendServer.text(pc, "pcTime"));
                row.addProperty("pcCount", String.valueOf(count));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The household's header and, with an rhpcId, that screening (tblGridRhpc) with its files. */
    private static JsonObject screeningBase(BackendServer server, BackendServer.Call call) {
        JsonObject data = household(server, query(call, "poorId"));
        if (data == null) {
            return BackendServer.fail(500, "未找到该户");
        }
        // The screening screens show poorType and test the code in poorTypeValue.
        data.addProperty("poorType", BackendServer.text(data, "poorTypeC"));
        JsonObject pc = query(call, "rhpcId").isEmpty() ? null : server.find("screenings", "rhpcId", query(call, "rhpcId"));
        if (pc == null) {
            data.addProperty("tblGridRhpc", "");
        } else {
            JsonObject grid = pc.deepCopy();
            grid.add("photoList", files(server, BackendServer.text(pc, "houseVisitId"), "1"));
            grid.add("voiceList", files(server, BackendServer.text(pc, "houseVisitId"), "voice"));
            data.add("tblGridRhpc", grid);
        }
        return BackendServer.ok(data);
    }

    private static JsonObject screeningHistory(BackendServer server, BackendServer.Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject pc : list(server, "screenings")) {
            if (BackendServer.text(pc, "poorId").equals(query(call, "poorId"))
                    && BackendServer.text(pc, "tableFlag").equals(query(call, "tableFlag"))) {
                JsonObject step = new JsonObject();
                step.addProperty("whetherFx", "1".equals(BackendServer.text(pc, "whetherFx")) ? "是" : "否");
                step.addProperty("pcTime", BackendServer.text(pc, "pcTime"));
                data.add(step);
            }
        }
        return BackendServer.ok(data);
    }

    private static JsonObject assistRecord(BackendServer server, BackendServer.Call call) {
        JsonObject hu = household(server, query(call, "poorId"));
        if (hu == null) {
            return BackendServer.fail(500, "未找到该户");
        }
        JsonArray data = new JsonArray();
        for (JsonObject pc : list(server, "screenings")) {
            if (BackendServer.text(pc, "poorId").equals(query(call, "poorId"))) {
                JsonObject row = hu.deepCopy();
                row.addProperty("rhpcId", BackendServer.text(pc, "rhpcId"));
                data.add(row);
            }
        }
        return BackendServer.ok(data);
    }

    /** The household's amounts of the asked year (blank for another year) with the sums worked out. */
    private static JsonObject assistIncome(BackendServer server, BackendServer.Call call) {
        JsonObject hu = server.find("households", "poorId", query(call, "poorId"));
        if (hu == null) {
            return BackendServer.fail(500, "未找到该户");
        }
        boolean thisYear = BackendServer.text(hu, "year").equals(query(call, "year"));
        JsonObject data = new JsonObject();
        BigDecimal income = BigDecimal.ZERO;
        for (String key : new String[]{"incomeGz", "incomeJy", "incomeCc", "incomeZy", "spendJy"}) {
            String value = thisYear ? BackendServer.text(hu, key) : "";
            data.addProperty(key, value);
            if (!value.isEmpty() && !key.equals("spendJy")) {
                income = income.add(new BigDecimal(value));
            }
        }
        String spend = BackendServer.text(data, "spendJy");
        BigDecimal net = income.subtract(spend.isEmpty() ? BigDecimal.ZERO : new BigDecimal(spend));
        BigDecimal members = new BigDecimal(Math.max(1, Integer.parseInt(BackendServer.text(hu, "memberNum"))));
        data.addProperty("nsr", income.toPlainString());
        data.addProperty("csr", net.toPlainString());
        data.addProperty("rjsr", income.divide(members, 2, RoundingMode.HALF_UP).toPlainString());
        data.addProperty("rjcsr", net.divide(members, 2, RoundingMode.HALF_UP).toPlainString());
        data.add("children", new JsonArray());
        return BackendServer.ok(data);
    }

    /** Stores a screening of a known household in a known campaign under a new rhpcId, dated today. */
    private static JsonObject addScreening(BackendServer server, BackendServer.Call call) {
        JsonObject body = call.json();
        if (household(server, BackendServer.text(body, "poorId")) == null) {
            return BackendServer.fail(500, "未找到该户");
        }
        if (!BackendServer.text(body, "tableFlag").matches("dqpc|jzpc|rcpc")
                || !BackendServer.text(body, "whetherFx").matches("[01]")) {
            return BackendServer.fail(500, "排查类型或有无风险不正确");
        }
        JsonArray screenings = server.store().getAsJsonArray("screenings");
        int id = 901;
        for (JsonElement element : screenings) {
            id = Math.max(id, Integer.parseInt(BackendServer.text(element.getAsJsonObject(), "rhpcId")) + 1);
        }
        JsonObject pc = new JsonObject();
        pc.addProperty("rhpcId", String.valueOf(id));
        for (String key : new String[]{"poorId", "tableFlag", "whetherFx", "visitType", "houseVisitId"}) {
            pc.addProperty(key, BackendServer.text(body, key));
        }
        pc.addProperty("pcTime", today());
        pc.add("tblCollectHouseVisit", body.has("tblCollectHouseVisit") ? body.get("tblCollectHouseVisit") : new JsonPrimitive(""));
        screenings.add(pc);
        return BackendServer.ok();
    }

    // ---- monitored households ----

    private static List<JsonObject> monitored(BackendServer server, BackendServer.Call call, String kind) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject hu : list(server, "monitoredHouseholds")) {
            if (kind.equals(BackendServer.text(hu, "list")) && BackendServer.text(hu, "poorName").contains(query(call, "poorName"))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"poorId", "poorName", "memberNum", "poorCardid", "poorXcjcsj", "age",
                        "region", "allDeath", "poorZpfxC"}) {
                    row.addProperty(key, BackendServer.text(hu, key));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** A monitored household's basic fields (part null) or one of its parts. */
    private static JsonObject monitoredPart(BackendServer server, String poorId, String part) {
        JsonObject hu = monitoredHousehold(server, poorId);
        if (hu == null) {
            return BackendServer.fail(500, "未找到该户");
        }
        if (part != null) {
            JsonElement data = hu.get(part).deepCopy();
            if (part.equals("payments")) {
                // hasChildren as the app reads it: true for a year with quarter rows.
                for (JsonElement year : data.getAsJsonArray()) {
                    JsonObject row = year.getAsJsonObject();
                    row.addProperty("hasChildren", row.getAsJsonArray("children").size() > 0);
                }
            }
            return BackendServer.ok(data);
        }
        JsonObject data = new JsonObject();
        for (String key : hu.keySet()) {
            if (hu.get(key).isJsonPrimitive()) {
                data.add(key, hu.get(key));
            }
        }
        // The base info's poorZpfx is shown as it comes (致贫原因): the label, as the list shows it.
        data.add("poorZpfx", hu.get("poorZpfxC"));
        return BackendServer.ok(data);
    }

    private static JsonObject measureYears(BackendServer server, BackendServer.Call call) {
        JsonObject hu = monitoredHousehold(server, BackendServer.text(call.json(), "poorId"));
        if (hu == null) {
            return BackendServer.fail(500, "未找到该户");
        }
        JsonArray years = new JsonArray();
        for (JsonElement element : hu.getAsJsonArray("lnMeasures")) {
            JsonPrimitive year = element.getAsJsonObject().getAsJsonPrimitive("dataYear");
            if (!years.contains(year)) {
                years.add(year);
            }
        }
        return BackendServer.ok(years);
    }

    private static JsonObject measuresOfYear(BackendServer server, BackendServer.Call call) {
        JsonObject body = call.json();
        JsonObject hu = monitoredHousehold(server, BackendServer.text(body, "poorId"));
        if (hu == null) {
            return BackendServer.fail(500, "未找到该户");
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : hu.getAsJsonArray("lnMeasures")) {
            if (BackendServer.text(element.getAsJsonObject(), "dataYear").equals(BackendServer.text(body, "dataYear"))) {
                data.add(element);
            }
        }
        return BackendServer.ok(data);
    }

    // ---- village ----

    /** One part of the village of the area code; dev and population come as a one-element array. */
    private static JsonObject village(BackendServer server, String areaCode, String part, boolean inArray) {
        JsonObject villages = server.store().getAsJsonObject("villages");
        String code = areaCode == null ? "" : areaCode.trim();
        if (!villages.has(code)) {
            return BackendServer.fail(500, "未找到该村：" + code);
        }
        JsonElement data = villages.getAsJsonObject(code).get(part).deepCopy();
        if (data.isJsonObject() && data.getAsJsonObject().has("villageInformation")) {
            // The page shows it with no base URL, so its images' stored paths become this server's absolute URLs.
            JsonObject info = data.getAsJsonObject();
            info.addProperty("villageInformation", BackendServer.text(info, "villageInformation")
                    .replace("src=\"files/", "src=\"http://127.0.0.1:" + server.port() + "/files/"));
        }
        if (inArray) {
            JsonArray array = new JsonArray();
            array.add(data);
            data = array;
        }
        return BackendServer.ok(data);
    }
}
