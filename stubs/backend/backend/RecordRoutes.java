/*
 * Backend stand-in, part of BackendServer: stands in for the backend's household-record endpoints
 * (the household list and details, adding and editing households and members, production and living
 * conditions, other housing, needs, industries, scores and the list of households out of poverty).
 * Household names and id numbers live in the main seed's "households"; everything else this area
 * keeps lives under its own keys (seed-records.json): "recordDetails" (per household id), "members",
 * "houses" and "needs" (per household id), "evaluations" (per household id), "industries",
 * "breakAwayFamilies". Details and members of the visit area's monitored households are kept here too.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves household records by reading and changing JSON held in the server's store, and answers
 * each call through BackendServer.ok or BackendServer.fail. register first derives sex, birthday
 * and age from the id number of every seeded member, then binds each path to its handler. A
 * household's extra fields live in a details object that details() creates empty the first time it
 * is asked for. Coded fields get their labels from the "dicts" dictionaries through labels(),
 * which keeps the label stored beside a code when that code is unchanged. The list routes page
 * their rows by pageNum and pageSize, and collectProgress adds 20 for each of five collected
 * parts.
 */
final class RecordRoutes {

    /** The keys of a household's details that huQueryDetail always answers (empty when not known). */
    private static final String[] DETAIL_KEYS = {"telPhone", "region01", "region02", "region03", "region04",
            "region05", "regionCode05", "familyStatus", "familyStatusC", "clng", "clat", "region06", "regionCode06",
            "azdregion03", "azdregion04", "azdregion05", "azdregionCode03", "azdregionCode04", "azdregionCode05",
            "whetherSzh", "gridName", "gridPhone", "whetherKgh", "isYtph", "createTime", "memberidType",
            "poorRhllxC", "poorWfjbC", "poorZyrllxC", "sourceFzyzfC", "houseBuildC", "csTypeC", "pwTypeC", "cyTypeC"};

    /** What scshAdd stores: the production and living conditions. */
    private static final String[] SCSH_KEYS = {"poorDistance", "poorGdmj", "poorLd", "poorLg", "poorMcd",
            "poorRhllx", "poorSmmj", "poorTghl", "poorZfmj", "poorZyrllx", "whetherAqyys", "whetherCyzfdt",
            "whetherLtqydd", "whetherNmzyhzs", "whetherTgbds", "whetherTshyd", "whetherWfh", "whetherWscs", "poorWssl",
            "poorWfjb", "isOnlyHousing", "whetherTzls", "isHashouse", "isTdlyd", "isTwlkd", "cyType", "sourceFzyzf",
            "houseBuild", "baseLand", "csType", "pwType", "whetherHfc"};

    /** Coded fields and the dictionary that names their codes: field, dictionary type. */
    private static final String[][] SCSH_LABELS = {{"poorRhllx", "poor_member_rhl"}, {"poorWfjb", "sys_wfdj"},
            {"poorZyrllx", "poor_member_rl"}, {"sourceFzyzf", "housing_from"}, {"houseBuild", "poor_house_bulid"},
            {"csType", "poor_cs_type"}, {"pwType", "poor_pw_type"}, {"cyType", "ybnh_cy_type"}};

    private static final String[] HU_EDIT_KEYS = {"regionCode06", "region06", "azdregionCode03", "azdregionCode04",
            "azdregionCode05", "azdregion03", "azdregion04", "azdregion05"};

    /** A member's coded fields with their dictionaries; memberQuery answers each with a "...C" label. */
    private static final String[][] MEMBER_LABELS = {{"memberidType", "zj_type"},
            {"relationPoor", "poor_member_connect"}, {"memberStatus", "member_status"},
            {"memberNation", "poor_member_mz"}, {"memberPolitic", "poor_member_zzmm"},
            {"memberHealth", "poor_member_health_status"}, {"memberZxs", "sys_zxs"}, {"memberWhcd", "poor_member_whcd"},
            {"memberSxcx", "sys_sxcxyy"}, {"gyxGw", "poor_gyxgw"}, {"memberLdjn", "sys_ldllx"},
            {"wcjjbylylbxYy", "tbl_member_wcjyldb"}, {"memberWgzk", "poor_wcwg"}, {"memberWgsj", "gygw_time"},
            {"jyqd", "poor_member_jyqd"}, {"industryType", "poor_member_sscy"}, {"gygwTime", "gygw_time"},
            {"cjLevel", "poor_member_cjdj"}, {"cjType", "poor_member_cjlx"}};

    /** A member's plain fields memberQuery always answers. */
    private static final String[] MEMBER_KEYS = {"memberName", "sex", "age", "memberBirthday", "memberCardid",
            "whetherSybc", "whetherJbylbx", "whetherDbbx", "whetherJkfp", "whetherQtylbx", "whetherShbz", "whetherTkgy",
            "whetherYlbx", "whetherYljz", "whetherPth", "memberPhone", "companyName", "wgSheng", "wgShi", "wgXian",
            "cyChangeFlagC"};

    /** What memberEdit stores. */
    private static final String[] MEMBER_EDIT_KEYS = {"memberCardid", "memberNation", "memberPolitic", "memberHealth",
            "relationPoor", "gyxGw", "memberZxs", "memberWhcd", "memberSxcx", "memberLdjn", "whetherPth", "whetherSybc",
            "whetherJbylbx", "whetherDbbx", "whetherJkfp", "wgSheng", "wgShi", "wgXian", "whetherQtylbx", "jyqd", "memberWgsj",
            "memberWgzk", "industryType", "gygwTime", "memberStatus", "companyName", "memberPhone", "wcjjbylylbxYy",
            "cjLevel", "cjType", "whetherTkgy", "whetherShbz", "whetherYljz", "whetherYlbx", "whetherKgh"};

    /** The fields completion counts: those the member form asks of everyone. */
    private static final String[] MEMBER_REQUIRED = {"memberName", "memberidType", "memberCardid", "relationPoor",
            "memberStatus", "memberNation", "memberPolitic", "memberHealth", "memberWhcd", "memberLdjn", "whetherSybc",
            "whetherJbylbx", "whetherJkfp", "memberPhone"};

    private static final String[][] HOUSE_LABELS = {{"poorZfjg", "poor_house_bulid"}, {"poorZfdj", "sys_wfdj"},
            {"sourceFzyzf", "housing_from"}};

    private static final String[] HOUSE_KEYS = {"poorZfjg", "poorZfmj", "whetherYzyzf", "sourceFzyzf", "poorWssl",
            "poorZfdj", "whetherWf"};

    private static final String[] NEED_TYPES = {"cyfz", "jycy", "zhbz", "jkbf", "jybf", "stjs", "tjgs"};

    /** The industry kinds saveCy posts as cyType "1".."4", as the industry screens name them. */
    private static final String[] INDUSTRY_KINDS = {"种植业", "养殖业", "渔业", "林业"};

    private RecordRoutes() {
    }

    static void register(BackendServer server) {
        // Seeded members get the sex, birthday and age their id numbers give, as added ones do.
        for (JsonElement member : server.store().getAsJsonArray("members")) {
            fillFromCard(member.getAsJsonObject());
        }
        server.route("GET", "base/breakAwayPoorFamily/list", false, call -> breakAwayList(server, call));
        server.route("GET", "app/farmer/huList", false, call -> huList(server, call));
        server.route("GET", "app/farmer/huQueryDetail/{huId}", false, call -> huDetail(server, call));
        server.route("POST", "app/farmer/huAdd", false, call -> huAdd(server, call));
        server.route("POST", "app/farmer/huEdit", false, call -> huEdit(server, call));
        server.route("GET", "app/farmer/memberList/{huId}", false, call -> memberList(server, call));
        server.route("GET", "app/farmerMember/memberQuery/{memberId}", false, call -> memberQuery(server, call));
        server.route("POST", "app/farmerMember/memberAdd", false, call -> memberAdd(server, call));
        server.route("POST", "app/farmerMember/memberEdit", false, call -> memberEdit(server, call));
        server.route("GET", "app/house/{poorId}", false, call -> houseList(server, call));
        server.route("PUT", "app/house", false, call -> houseSave(server, call));
        server.route("GET", "app/farmer/getEvaluateDetail/{id}", false, call -> evaluation(server, call));
        server.route("POST", "app/farmer/saveCy", false, call -> saveIndustries(server, call));
        server.route("GET", "app/farmer/ybnhCylist", false, call -> industryList(server, call));
        server.route("POST", "app/farmer/scshAdd", false, call -> scshAdd(server, call));
        server.route("GET", "poor/nhxq/getInfo/{poorId}", false, call -> needs(server, call));
        server.route("POST", "poor/nhxq/add", false, call -> needsAdd(server, call));
    }

    // ---- lists ----

    /** GET base/breakAwayPoorFamily/list: households out of poverty, by name, paged. */
    private static JsonObject breakAwayList(BackendServer server, BackendServer.Call call) {
        JsonArray matching = new JsonArray();
        for (JsonElement row : server.store().getAsJsonArray("breakAwayFamilies")) {
            if (BackendServer.text(row.getAsJsonObject(), "poorName").contains(query(call, "poorName", ""))) {
                matching.add(row);
            }
        }
        return page(call, matching);
    }

    /** GET app/farmer/huList: the households, by name, paged, with the fields the list rows show. */
    private static JsonObject huList(BackendServer server, BackendServer.Call call) {
        JsonArray matching = new JsonArray();
        for (JsonElement element : server.store().getAsJsonArray("households")) {
            JsonObject hu = element.getAsJsonObject();
            if (!BackendServer.text(hu, "poorName").contains(query(call, "poorName", ""))) {
                continue;
            }
            JsonObject details = details(server, BackendServer.text(hu, "poorId"));
            JsonObject row = new JsonObject();
            row.addProperty("poorId", BackendServer.text(hu, "poorId"));
            row.addProperty("poorName", BackendServer.text(hu, "poorName"));
            row.addProperty("memberNum", String.valueOf(members(server, BackendServer.text(hu, "poorId")).size()));
            row.addProperty("poorCardId", BackendServer.text(hu, "poorCardid"));
            row.addProperty("createTime", BackendServer.text(details, "createTime"));
            row.addProperty("age", age(BackendServer.text(hu, "poorCardid")));
            row.addProperty("whetherKgh", BackendServer.text(details, "whetherKgh"));
            row.addProperty("isYtph", BackendServer.text(details, "isYtph"));
            row.addProperty("familyStatus", BackendServer.text(details, "familyStatus"));
            row.addProperty("xxComplete", collectProgress(server, hu));
            matching.add(row);
        }
        return page(call, matching);
    }

    // ---- one household ----

    /** GET app/farmer/huQueryDetail/{huId}: the household with every detail key and its progress. */
    private static JsonObject huDetail(BackendServer server, BackendServer.Call call) {
        JsonObject hu = null;
        // A household of the records, else a monitored household or one out of poverty.
        for (String list : new String[]{"households", "monitoredHouseholds", "breakAwayFamilies"}) {
            hu = hu != null ? hu : server.find(list, "poorId", call.path.get("huId"));
        }
        if (hu == null) {
            return BackendServer.fail(500, "未找到该户");
        }
        JsonObject details = details(server, BackendServer.text(hu, "poorId"));
        JsonObject data = new JsonObject();
        data.addProperty("poorId", BackendServer.text(hu, "poorId"));
        data.addProperty("poorName", BackendServer.text(hu, "poorName"));
        data.addProperty("poorCardid", BackendServer.text(hu, "poorCardid"));
        for (String key : DETAIL_KEYS) {
            data.addProperty(key, BackendServer.text(details, key));
        }
        for (String key : SCSH_KEYS) {
            data.addProperty(key, BackendServer.text(details, key));
        }
        data.addProperty("scshCompletion", scshCompletion(details));
        data.addProperty("poorCollectProgress", collectProgress(server, hu));
        return BackendServer.ok(data);
    }

    /** POST app/farmer/huAdd: a new household in the signed-in user's village; msg is its new id. */
    private static JsonObject huAdd(BackendServer server, BackendServer.Call call) {
        JsonObject body = call.json();
        String name = BackendServer.text(body, "poorName").trim();
        String card = BackendServer.text(body, "poorCardid").trim();
        if (name.isEmpty() || card.isEmpty()) {
            return BackendServer.fail(500, "户主姓名和证件号码不能为空");
        }
        if (server.find("households", "poorCardid", card) != null) {
            return BackendServer.fail(500, "该证件号码已登记");
        }
        String id = newId(server.store().getAsJsonArray("households"), "poorId");
        JsonObject hu = new JsonObject();
        hu.addProperty("poorId", id);
        hu.addProperty("poorName", name);
        hu.addProperty("poorCardid", card);
        hu.addProperty("memberNum", "1");
        for (String key : new String[]{"incomeGz", "incomeJy", "incomeCc", "incomeZy", "spendJy", "year"}) {
            hu.addProperty(key, "");
        }
        server.store().getAsJsonArray("households").add(hu);

        JsonObject details = details(server, id);
        JsonObject dept = call.user.getAsJsonObject("dept");
        for (String key : new String[]{"region01", "region02", "region03", "region04", "region05", "regionCode05"}) {
            details.addProperty(key, BackendServer.text(dept, key));
        }
        for (String key : new String[]{"memberidType", "whetherKgh", "clng", "clat"}) {
            details.addProperty(key, BackendServer.text(body, key));
        }
        for (String key : HU_EDIT_KEYS) {
            details.addProperty(key, BackendServer.text(body, key));
        }
        details.addProperty("createTime", LocalDate.now().toString());
        // A household added here is a general one, as the seeded ones.
        details.addProperty("familyStatus", "1");
        details.addProperty("familyStatusC", "一般农户");

        // The householder is the household's first member.
        JsonObject head = new JsonObject();
        head.addProperty("poorId", id);
        head.addProperty("memberName", name);
        head.addProperty("memberidType", BackendServer.text(body, "memberidType"));
        head.addProperty("memberCardid", card);
        head.addProperty("relationPoor", "1");
        head.addProperty("memberStatus", "1");
        addMember(server, head);

        JsonObject reply = BackendServer.ok();
        reply.addProperty("msg", id);
        return reply;
    }

    /** POST app/farmer/huEdit: stores the household's grid and settlement. */
    private static JsonObject huEdit(BackendServer server, BackendServer.Call call) {
        JsonObject body = call.json();
        if (server.find("households", "poorId", BackendServer.text(body, "poorId")) == null) {
            return BackendServer.fail(500, "未找到该户");
        }
        JsonObject details = details(server, BackendServer.text(body, "poorId"));
        for (String key : HU_EDIT_KEYS) {
            if (body.has(key)) {
                details.addProperty(key, BackendServer.text(body, key));
            }
        }
        return BackendServer.ok();
    }

    /** POST app/farmer/scshAdd: stores the production and living conditions, naming their codes. */
    private static JsonObject scshAdd(BackendServer server, BackendServer.Call call) {
        JsonObject body = call.json();
        if (server.find("households", "poorId", BackendServer.text(body, "poorId")) == null) {
            return BackendServer.fail(500, "未找到该户");
        }
        JsonObject details = details(server, BackendServer.text(body, "poorId"));
        for (String[] coded : SCSH_LABELS) {
            if (body.has(coded[0])) {
                details.addProperty(coded[0] + "C", labels(server, coded[1], BackendServer.text(body, coded[0]), details, coded[0]));
            }
        }
        for (String key : SCSH_KEYS) {
            if (body.has(key)) {
                details.addProperty(key, BackendServer.text(body, key));
            }
        }
        return BackendServer.ok();
    }

    // ---- members ----

    /**
     * GET app/farmer/memberList/{huId}: the household's members with how complete each is; the
     * relation and id type as the list shows them, by their labels.
     */
    private static JsonObject memberList(BackendServer server, BackendServer.Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject member : members(server, call.path.get("huId"))) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"memberId", "memberName", "memberCardid"}) {
                row.addProperty(key, BackendServer.text(member, key));
            }
            row.addProperty("relationPoor", labels(server, "poor_member_connect", BackendServer.text(member, "relationPoor"),
                    member, "relationPoor"));
            row.addProperty("memberidType", labels(server, "zj_type", BackendServer.text(member, "memberidType"),
                    member, "memberidType"));
            row.addProperty("completion", completion(member));
            data.add(row);
        }
        return BackendServer.ok(data);
    }

    /** GET app/farmerMember/memberQuery/{memberId}: one member, every coded field with its label. */
    private static JsonObject memberQuery(BackendServer server, BackendServer.Call call) {
        JsonObject member = server.find("members", "memberId", call.path.get("memberId"));
        if (member == null) {
            return BackendServer.fail(500, "未找到该成员");
        }
        JsonObject data = new JsonObject();
        data.addProperty("memberId", BackendServer.text(member, "memberId"));
        data.addProperty("poorId", BackendServer.text(member, "poorId"));
        for (String key : MEMBER_KEYS) {
            data.addProperty(key, BackendServer.text(member, key));
        }
        for (String[] coded : MEMBER_LABELS) {
            data.addProperty(coded[0], BackendServer.text(member, coded[0]));
            data.addProperty(coded[0] + "C", labels(server, coded[1], BackendServer.text(member, coded[0]), member, coded[0]));
        }
        return BackendServer.ok(data);
    }

    /** POST app/farmerMember/memberAdd: a new member of a household; an id number joins once. */
    private static JsonObject memberAdd(BackendServer server, BackendServer.Call call) {
        JsonObject body = call.json();
        String poorId = BackendServer.text(body, "poorId");
        if (server.find("households", "poorId", poorId) == null) {
            return BackendServer.fail(500, "未找到该户");
        }
        if (BackendServer.text(body, "memberName").trim().isEmpty() || BackendServer.text(body, "memberCardid").trim().isEmpty()) {
            return BackendServer.fail(500, "成员姓名和证件号码不能为空");
        }
        for (JsonObject member : members(server, poorId)) {
            if (BackendServer.text(member, "memberCardid").equals(BackendServer.text(body, "memberCardid"))) {
                return BackendServer.fail(500, "该成员已存在");
            }
        }
        JsonObject member = new JsonObject();
        for (String key : new String[]{"poorId", "memberName", "memberidType", "memberCardid", "relationPoor", "memberStatus"}) {
            member.addProperty(key, BackendServer.text(body, key).trim());
        }
        addMember(server, member);
        return BackendServer.ok();
    }

    /** POST app/farmerMember/memberEdit: stores the posted fields on the member. */
    private static JsonObject memberEdit(BackendServer server, BackendServer.Call call) {
        JsonObject body = call.json();
        JsonObject member = server.find("members", "memberId", BackendServer.text(body, "memberId"));
        if (member == null) {
            return BackendServer.fail(500, "未找到该成员");
        }
        for (String[] coded : MEMBER_LABELS) {
            if (body.has(coded[0])) {
                member.addProperty(coded[0] + "C", labels(server, coded[1], BackendServer.text(body, coded[0]), member, coded[0]));
            }
        }
        for (String key : MEMBER_EDIT_KEYS) {
            if (body.has(key)) {
                member.addProperty(key, BackendServer.text(body, key));
            }
        }
        fillFromCard(member);
        return BackendServer.ok();
    }

    // ---- other housing ----

    /** GET app/house/{poorId}: the household's other houses, codes with their labels. */
    private static JsonObject houseList(BackendServer server, BackendServer.Call call) {
        JsonElement houses = server.store().getAsJsonObject("houses").get(call.path.get("poorId"));
        return BackendServer.ok(houses == null ? new JsonArray() : houses);
    }

    /** PUT app/house: the posted list replaces the household's other houses. */
    private static JsonObject houseSave(BackendServer server, BackendServer.Call call) {
        JsonObject body = call.json();
        String poorId = BackendServer.text(body, "poorId");
        if (server.find("households", "poorId", poorId) == null) {
            return BackendServer.fail(500, "未找到该户");
        }
        JsonElement before = server.store().getAsJsonObject("houses").get(poorId);
        JsonArray houses = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("houseList")) {
            JsonObject posted = element.getAsJsonObject();
            JsonObject house = new JsonObject();
            for (String key : HOUSE_KEYS) {
                house.addProperty(key, BackendServer.text(posted, key));
            }
            for (String[] coded : HOUSE_LABELS) {
                JsonObject same = new JsonObject();
                for (JsonElement old : before == null ? new JsonArray() : before.getAsJsonArray()) {
                    if (BackendServer.text(old.getAsJsonObject(), coded[0]).equals(BackendServer.text(posted, coded[0]))) {
                        same = old.getAsJsonObject();
                    }
                }
                house.addProperty(coded[0] + "C", labels(server, coded[1], BackendServer.text(posted, coded[0]), same, coded[0]));
            }
            houses.add(house);
        }
        server.store().getAsJsonObject("houses").add(poorId, houses);
        return BackendServer.ok();
    }

    // ---- score, industries, needs ----

    /** GET app/farmer/getEvaluateDetail/{id}: the household's monitoring score and its items. */
    private static JsonObject evaluation(BackendServer server, BackendServer.Call call) {
        JsonElement score = server.store().getAsJsonObject("evaluations").get(call.path.get("id"));
        if (score == null) {
            JsonObject none = new JsonObject();
            none.addProperty("defen", "");
            none.add("list", new JsonArray());
            return BackendServer.ok(none);
        }
        return BackendServer.ok(score);
    }

    /** GET app/farmer/ybnhCylist?poorId=: the household's industries. */
    private static JsonObject industryList(BackendServer server, BackendServer.Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : server.store().getAsJsonArray("industries")) {
            if (BackendServer.text(element.getAsJsonObject(), "poorId").equals(query(call, "poorId", ""))) {
                data.add(element);
            }
        }
        return BackendServer.ok(data);
    }

    /** POST app/farmer/saveCy: the posted industries replace the household's. */
    private static JsonObject saveIndustries(BackendServer server, BackendServer.Call call) {
        JsonArray posted = new JsonParser().parse(call.body).getAsJsonArray();
        JsonArray industries = server.store().getAsJsonArray("industries");
        for (JsonElement element : posted) {
            String poorId = BackendServer.text(element.getAsJsonObject(), "poorId");
            if (server.find("households", "poorId", poorId) == null) {
                return BackendServer.fail(500, "未找到该户");
            }
            for (int i = industries.size() - 1; i >= 0; i--) {
                if (BackendServer.text(industries.get(i).getAsJsonObject(), "poorId").equals(poorId)) {
                    industries.remove(i);
                }
            }
        }
        for (JsonElement element : posted) {
            JsonObject row = element.getAsJsonObject();
            JsonObject industry = new JsonObject();
            industry.addProperty("id", newId(industries, "id"));
            for (String key : new String[]{"poorId", "cyName", "scale", "expectIncome", "cyType"}) {
                industry.addProperty(key, BackendServer.text(row, key));
            }
            String kind = BackendServer.text(row, "cyType");
            industry.addProperty("cyTypeC", kind.matches("[1-4]") ? INDUSTRY_KINDS[Integer.parseInt(kind) - 1] : "");
            industries.add(industry);
        }
        return BackendServer.ok();
    }

    /** GET poor/nhxq/getInfo/{poorId}: the household's needs with their labels; no data when none are kept. */
    private static JsonObject needs(BackendServer server, BackendServer.Call call) {
        JsonObject kept = server.store().getAsJsonObject("needs").getAsJsonObject(call.path.get("poorId"));
        if (kept == null) {
            return BackendServer.ok();
        }
        JsonObject data = new JsonObject();
        for (String type : NEED_TYPES) {
            data.addProperty(type, BackendServer.text(kept, type));
            data.addProperty(type + "Value", labels(server, "nhxq_" + type, BackendServer.text(kept, type), kept, type));
            data.addProperty(type + "Xqms", BackendServer.text(kept, type + "Xqms"));
        }
        data.addProperty("qt", BackendServer.text(kept, "qt"));
        return BackendServer.ok(data);
    }

    /** POST poor/nhxq/add: stores the household's needs. */
    private static JsonObject needsAdd(BackendServer server, BackendServer.Call call) {
        JsonObject body = call.json();
        String poorId = BackendServer.text(body, "poorId");
        if (server.find("households", "poorId", poorId) == null) {
            return BackendServer.fail(500, "未找到该户");
        }
        JsonObject before = server.store().getAsJsonObject("needs").getAsJsonObject(poorId);
        JsonObject kept = new JsonObject();
        for (String type : NEED_TYPES) {
            kept.addProperty(type + "C", labels(server, "nhxq_" + type, BackendServer.text(body, type),
                    before == null ? new JsonObject() : before, type));
            kept.addProperty(type, BackendServer.text(body, type));
            kept.addProperty(type + "Xqms", BackendServer.text(body, type + "Xqms"));
        }
        kept.addProperty("qt", BackendServer.text(body, "qt"));
        server.store().getAsJsonObject("needs").add(poorId, kept);
        return BackendServer.ok();
    }

    // ---- helpers ----

    private static String query(BackendServer.Call call, String key, String otherwise) {
        String value = call.query.get(key);
        return value == null ? otherwise : value;
    }

    /** A page of the rows as the app's lists read it: rows and total, by pageNum and pageSize. */
    private static JsonObject page(BackendServer.Call call, JsonArray all) {
        int pageNum = Math.max(1, Integer.parseInt(query(call, "pageNum", "1")));
        int pageSize = Math.max(1, Integer.parseInt(query(call, "pageSize", "10")));
        JsonArray rows = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < all.size() && i < pageNum * pageSize; i++) {
            rows.add(all.get(i));
        }
        JsonObject reply = BackendServer.ok();
        reply.add("rows", rows);
        reply.addProperty("total", all.size());
        return reply;
    }

    /** The household's own details object, made (empty) the first time it is needed. */
    private static JsonObject details(BackendServer server, String poorId) {
        JsonObject all = server.store().getAsJsonObject("recordDetails");
        if (!all.has(poorId)) {
            all.add(poorId, new JsonObject());
        }
        return all.getAsJsonObject(poorId);
    }

    private static List<JsonObject> members(BackendServer server, String poorId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.store().getAsJsonArray("members")) {
            if (BackendServer.text(element.getAsJsonObject(), "poorId").equals(poorId)) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    /** Adds the member with a new id and counts it in the household's memberNum. */
    private static void addMember(BackendServer server, JsonObject member) {
        JsonArray all = server.store().getAsJsonArray("members");
        member.addProperty("memberId", newId(all, "memberId"));
        fillFromCard(member);
        all.add(member);
        String poorId = BackendServer.text(member, "poorId");
        server.find("households", "poorId", poorId).addProperty("memberNum", String.valueOf(members(server, poorId).size()));
    }

    /** Sex, birthday and age as an 18-character id number gives them. */
    private static void fillFromCard(JsonObject member) {
        String card = BackendServer.text(member, "memberCardid");
        if (card.length() == 18 && card.substring(6, 17).matches("\\d+")) {
            member.addProperty("sex", (card.charAt(16) - '0') % 2 == 1 ? "1" : "2");
            member.addProperty("memberBirthday", card.substring(6, 10) + "-" + card.substring(10, 12) + "-" + card.substring(12, 14));
            member.addProperty("age", age(card));
        }
    }

    /** Whole years since the birthday in an 18-character id number; "" for other numbers. */
    private static String age(String card) {
        if (card.length() != 18 || !card.substring(6, 14).matches("\\d+")) {
            return "";
        }
        LocalDate birthday = LocalDate.of(Integer.parseInt(card.substring(6, 10)), Integer.parseInt(card.substring(10, 12)),
                Integer.parseInt(card.substring(12, 14)));
        return String.valueOf(java.time.Period.between(birthday, LocalDate.now()).getYears());
    }

    private static String completion(JsonObject member) {
        int filled = 0;
        for (String key : MEMBER_REQUIRED) {
            if (!BackendServer.text(member, key).isEmpty()) {
                filled++;
            }
        }
        return String.valueOf(filled * 100 / MEMBER_REQUIRED.length);
    }

    private static String scshCompletion(JsonObject details) {
        int filled = 0;
        // The source of a non-own house is asked only of those without their own house.
        boolean owner = "1".equals(BackendServer.text(details, "isHashouse"));
        for (String key : SCSH_KEYS) {
            if (!BackendServer.text(details, key).isEmpty() || (owner && key.equals("sourceFzyzf"))) {
                filled++;
            }
        }
        return String.valueOf(filled * 100 / SCSH_KEYS.length);
    }

    /** A fifth for each part collected: members, conditions, other housing, income and needs. */
    private static String collectProgress(BackendServer server, JsonObject hu) {
        String poorId = BackendServer.text(hu, "poorId");
        int parts = 0;
        List<JsonObject> members = members(server, poorId);
        boolean membersDone = !members.isEmpty();
        for (JsonObject member : members) {
            membersDone &= completion(member).equals("100");
        }
        parts += membersDone ? 1 : 0;
        parts += scshCompletion(details(server, poorId)).equals("100") ? 1 : 0;
        parts += server.store().getAsJsonObject("houses").has(poorId) ? 1 : 0;
        parts += BackendServer.text(hu, "incomeGz").isEmpty() ? 0 : 1;
        parts += server.store().getAsJsonObject("needs").has(poorId) ? 1 : 0;
        return String.valueOf(parts * 20);
    }

    /** The next id: one more than the largest numeric id in the array. */
    private static String newId(JsonArray array, String key) {
        long max = 0;
        for (JsonElement element : array) {
            String id = BackendServer.text(element.getAsJsonObject(), key);
            if (id.matches("\\d+")) {
                max = Math.max(max, Long.parseLong(id));
            }
        }
        return String.valueOf(max + 1);
    }

    /**
     * The labels of comma-separated codes, from the dictionaries the System area keeps (its seed's
     * "dicts": type to rows of dictLabel and dictValue). Where the dictionary names none of them,
     * the label kept beside the same code stays; a changed code then has none.
     */
    private static String labels(BackendServer server, String type, String codes, JsonObject holder, String key) {
        JsonElement dicts = server.store().get("dicts");
        if (dicts == null || !dicts.getAsJsonObject().has(type)) {
            return BackendServer.text(holder, key).equals(codes) ? BackendServer.text(holder, key + "C") : "";
        }
        List<String> found = new ArrayList<>();
        for (String code : codes.split(",")) {
            for (JsonElement row : dicts.getAsJsonObject().getAsJsonArray(type)) {
                if (BackendServer.text(row.getAsJsonObject(), "dictValue").equals(code)) {
                    found.add(BackendServer.text(row.getAsJsonObject(), "dictLabel"));
                }
            }
        }
        if (found.isEmpty() && BackendServer.text(holder, key).equals(codes)) {
            return BackendServer.text(holder, key + "C");
        }
        return String.join(",", found);
    }
}
