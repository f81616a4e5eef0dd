package app.api;

import android.content.Intent;
import android.util.Log;

import j.a0;
import j.c0;
import j.d0;
import j.e0;
import j.x;
import j.y;
import j.z;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import m.v.a.h_2;
import m.x.j_2;
import m.x.o;
import m.x.p;
import m.x.q;
import m.x.r;
import m.x.s;

import xa.telecom.revitalizationt.app.App;
import xa.telecom.revitalizationt.app.UrlConfig;
import xa.telecom.revitalizationt.ui.common.LoginActivity;
import xa.telecom.revitalizationt.utils.PreferenceUtils;

/**
 * describe：API接口
 */

public interface ApiService {

    /**
     * Every endpoint returns the raw response body as a String, and callers parse the JSON
     * themselves, as PoorListViewModel does with code, rows and total.
     */
    @m.x.e_2("base/breakAwayPoorFamily/list")
    m.b<String> listBreakAwayPoorFamilies(@s() Map<String, String> map);

    @m.x.e_2("code")
    m.b<String> getCaptchaCode();

    @m.x.e_2("system/dept/list")
    m.b<String> listDepts(@s() Map<String, String> map);

    @m.x.e_2("system/settlementPoint/list")
    m.b<String> listSettlementPoints(@s() Map<String, String> map);

    @m.x.e_2("system/dict/data/type/{dictType}")
    m.b<String> getDictData(@q("dictType") String dictType);

    @m.x.e_2("system/user/getInfo")
    m.b<String> getUserInfo();

    @m.x.m_2("system/videoCallRY/userRegister")
    m.b<String> registerVideoCallUser();

    @m.x.e_2("app/farmer/getCollect/{poorId}")
    m.b<String> getFarmerCollect(@q("poorId") String poorId);

    @m.x.e_2("app/farmer/huList")
    m.b<String> listHu(@s() Map<String, String> map);

    @m.x.e_2("app/farmer/huQueryDetail/{huId}")
    m.b<String> getHuDetail(@q("huId") String huId);

    @m.x.m_2("app/farmer/huAdd")
    m.b<String> addHu(@m.x.a d0 body);

    @m.x.n_2("system/user/updateAppIdenti")
    m.b<String> updateAppIdentity(@m.x.a d0 body);

    @m.x.m_2("app/farmer/certify")
    m.b<String> certifyFarmer(@m.x.a d0 body);

    /**
     * This has the same path as requestOauthToken below; the two differ only in their method
     * annotation.
     */
    @m.x.e_2("auth/oauth/token")
    m.b<String> getOauthToken(@s() Map<String, String> map);

    @m.x.m_2("app/farmer/huEdit")
    m.b<String> editHu(@m.x.a d0 body);

    @m.x.e_2("app/farmer/memberList/{huId}")
    m.b<String> listHuMembers(@q("huId") String huId);

    @m.x.e_2("app/farmerMember/memberQuery/{memberId}")
    m.b<String> getMemberDetail(@q("memberId") String memberId);

    @m.x.m_2("app/farmerMember/memberAdd")
    m.b<String> addMember(@m.x.a d0 body);

    @m.x.m_2("app/farmerMember/memberEdit")
    m.b<String> editMember(@m.x.a d0 body);

    @m.x.e_2("app/house/{poorId}")
    m.b<String> getHouse(@q("poorId") String poorId);

    @m.x.n_2("app/house")
    m.b<String> updateHouse(@m.x.a d0 body);

    @m.x.e_2("app/farmer/getEvaluateDetail/{id}")
    m.b<String> getEvaluateDetail(@q("id") String id);

    @m.x.m_2("app/farmer/saveCy")
    m.b<String> saveFamilyMember(@m.x.a d0 body);

    @m.x.e_2("app/veryHard/huBaseInfo/{poorId}")
    m.b<String> getSeverelyPoorHuBaseInfo(@q("poorId") String poorId);

    @m.x.e_2("app/veryHard/knhList")
    m.b<String> listKnh(@s() Map<String, String> map);

    @m.x.e_2("app/veryHard/tpList")
    m.b<String> listTp(@s() Map<String, String> map);

    @m.x.e_2("app/veryHard/byList")
    m.b<String> getByList(@s() Map<String, String> map);

    @m.x.e_2("app/veryHard/twoHaveThreeGuarantees/{poorId}")
    m.b<String> getTwoHaveThreeGuarantees(@q("poorId") String poorId);

    @m.x.e_2("app/farmer/ybnhCylist")
    m.b<String> listYbnhMembers(@r("poorId") String poorId);

    @m.x.m_2("app/veryHard/getLnMeasures")
    m.b<String> getLnMeasures(@m.x.a d0 body);

    @m.x.m_2("app/veryHard/getLnMeasYears")
    m.b<String> getLnMeasYears(@m.x.a d0 body);

    @m.x.e_2("poor/normalFarmer/lightAnalysis")
    m.b<String> getLightAnalysis(@s() Map<String, String> map);

    @m.x.e_2("system/online/appList")
    m.b<String> listOnlineApps(@s() Map<String, String> map);

    @m.x.m_2("app/farmer/scshAdd")
    m.b<String> addScsh(@m.x.a d0 body);

    @m.x.e_2("app/farmer/villageInfo/{areaCode} ")
    m.b<String> getVillageInfo(@q("areaCode") String areaCode);

    @m.x.e_2("base/village/industrial/info/{areaCode}")
    m.b<String> getVillageIndustrialInfo(@q("areaCode") String areaCode);

    @m.x.e_2("base/village/dev/info/{areaCode}")
    m.b<String> getVillageDevInfo(@q("areaCode") String areaCode);

    @m.x.e_2("app/paymentCollection/detail/{poorId}")
    m.b<String> getPaymentCollectionDetail(@q("poorId") String poorId);

    @m.x.m_2("app/farmer/editIncome")
    m.b<String> editIncome(@m.x.a d0 body);

    @m.x.e_2("app/houseVisit/jzpcSwitch")
    m.b<String> getJzpcSwitch();

    @m.x.e_2("app/houseVisit/houseVisitRiskLx")
    m.b<String> getHouseVisitRiskTypes();

    @m.x.e_2("app/houseVisit/list")
    m.b<String> listHouseVisits(@s() Map<String, String> map);

    @m.x.e_2("app/houseVisit/history")
    m.b<String> listHouseVisitHistory(@s() Map<String, String> map);

    @m.x.e_2("app/houseVisit/{houseVisitId}")
    m.b<String> getHouseVisit(@q("houseVisitId") String houseVisitId);

    @m.x.m_2("app/houseVisit/add")
    m.b<String> addHouseVisit(@m.x.a d0 body);

    @m.x.e_2("app/houseVisit/poorInfo/{poorId}")
    m.b<String> getHouseVisitPoorInfo(@q("poorId") String poorId);

    @m.x.e_2("app/houseVisit/rhpcList")
    m.b<String> listRhpc(@s() Map<String, String> map);

    @m.x.e_2("app/houseVisit/rhpcBaseInfo")
    m.b<String> getRhpcBaseInfo(@s() Map<String, String> map);

    @m.x.e_2("app/houseVisit/rhpcHisInfo")
    m.b<String> getRhpcHistory(@s() Map<String, String> map);

    @m.x.e_2("app/houseVisit/rhpcAssistCsInfo")
    m.b<String> getRhpcAssistCsInfo(@s() Map<String, String> map);

    @m.x.e_2("app/houseVisit/rhpcAssistSzInfo")
    m.b<String> getRhpcAssistSzInfo(@s() Map<String, String> map);

    @m.x.m_2("app/houseVisit/rhpcAdd")
    m.b<String> addRhpcVisit(@m.x.a d0 body);

    @m.x.e_2("base/town/villageRkxxDetail")
    m.b<String> getVillageRegistrationDetail(@r("areaCode") String areaCode);

    @m.x.m_2("app/farmerApply/revoke")
    m.b<String> revokeFarmerApply(@m.x.a d0 body);

    @m.x.m_2("app/loginFarmerApply/add")
    m.b<String> addLoginFarmerApply(@m.x.a d0 body);

    @m.x.m_2("app/loginFarmerApply/showList")
    m.b<String> showLoginFarmerApplyList(@m.x.a d0 body);

    @m.x.m_2("app/farmerApply/showOrder")
    m.b<String> showOrder(@m.x.a d0 body);

    @m.x.e_2("app/veryHard/getZxMeasures")
    m.b<String> getZxMeasures(@r("poorId") String poorId);

    @m.x.m_2("file/sms/code")
    m.b<String> sendSmsCode(@r("phone") String phone);

    @m.x.m_2("auth/oauth/token")
    m.b<String> requestOauthToken(@s() Map<String, String> map);

    @m.x.b("auth/token/logout")
    m.b<String> logout();

    @m.x.e_2("ffp-app/appVersion/newest")
    m.b<String> getNewestAppVersion();

    @j_2
    @m.x.m_2("file/uploadFiles")
    m.b<String> uploadFiles(@p() Map<String, String> map, @o() z.c_2 file);

    @m.x.e_2("poor/nhxq/getInfo/{poorId}")
    m.b<String> getPoorInfo(@q("poorId") String poorId);

    @m.x.m_2("poor/nhxq/add")
    m.b<String> addPoorInfo(@m.x.a d0 body);
    /**
     * A class declared inside an interface is implicitly public and static, so it is reached as
     * ApiService.ApiClient without an instance.
     */
    public class ApiClient {

        /**
         * The token is read from preferences on every request, not when the client is built, so a
         * token saved after login also applies to clients created earlier. With no stored token
         * the header is still sent, holding only the "Bearer " prefix.
         */
        public static a0.a createAuthClient() {
            a0.a builder = new a0.a();
            // 设置超时
            builder.c(600, TimeUnit.SECONDS);//连接超时
            builder.G(600, TimeUnit.SECONDS);//读取超时
            builder.I(600, TimeUnit.SECONDS);//写入超时
            //设置请求头部
            builder.a(new x() {
                @Override
                public e0 a(x.a chain) {
                    c0.a requestBuilder = chain.b().h();
                    requestBuilder.a("Content-Type", "application/json; charset=UTF-8");
                    requestBuilder.a("Authorization", "Bearer " + PreferenceUtils.getString2("access_token", ""));
                    e0 response = chain.a(requestBuilder.b());
                    // On a 401 the response is still returned, so the caller's callback runs as
                    // well as the jump to login.
                    if (401 == response.g()) {
                        App.finishTempActivities();
                        Intent intent = new Intent(App.getInstance(), LoginActivity.class);
                        // The activity is started from the application context rather than an
                        // activity, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getInstance().startActivity(intent);
                    }
                    return response;
                }
            });
            return builder;
        }

        /**
         * This uses the same timeouts and 401 handling as createAuthClient, but adds no
         * Authorization header.
         */
        public static a0.a createPlainClient() {
            a0.a builder = new a0.a();
            // 设置超时
            builder.c(600, TimeUnit.SECONDS);//连接超时
            builder.G(600, TimeUnit.SECONDS);//读取超时
            builder.I(600, TimeUnit.SECONDS);//写入超时
            // 设置请求头部
            builder.a(new x() {
                @Override
                public e0 a(x.a chain) {
                    c0.a requestBuilder = chain.b().h();
                    requestBuilder.a("Content-Type", "application/json; charset=UTF-8");
                    e0 response = chain.a(requestBuilder.b());
                    if (401 == response.g()) {
                        App.finishTempActivities();
                        Intent intent = new Intent(App.getInstance(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getInstance().startActivity(intent);
                    }
                    return response;
                }
            });
            return builder;
        }

        /**
         * 创建ApiService
         */
        public static ApiService createApiService() {
            // Each call builds a new client and a new service; nothing is cached between calls,
            // and PoorListViewModel calls this once per request.
            m.s.b builder = new m.s.b();
            builder.b(m.w.b.k_2.f());
            builder.b(m.w.a.a.f());
            builder.c(UrlConfig.BASE_URL);
            builder.g(createAuthClient().b());
            builder.a(h_2.d());
            return builder.e().b(ApiService.class);
        }

        /**
         * 创建通用（无 token）的 ApiService
         */
        public static ApiService createPublicApiService() {
            // This differs from createApiService only in using the client without the
            // Authorization header, for calls made before a token exists.
            m.s.b builder = new m.s.b();
            builder.b(m.w.b.k_2.f());
            builder.b(m.w.a.a.f());
            builder.c(UrlConfig.BASE_URL);
            builder.g(createPlainClient().b());
            builder.a(h_2.d());
            return builder.e().b(ApiService.class);
        }

        /**
         * json转换
         */
        public static d0 toJsonBody(Map params) {
            d0 jsonBody;
            Log.e("参数", "========" + params.toString());
            //json转换
            f.f.b.e_2 gson = new f.f.b.e_2();
            String strEntity = gson.r(params);
            jsonBody = d0.d(y.f("application/json;charset=UTF-8"), strEntity);
            return jsonBody;
        }
    }
}
