/*
 * Declares the app's HTTP endpoints as Retrofit methods and builds the clients that serve them.
 * Every endpoint returns a Call<String>, so callers get the raw response body and parse it
 * themselves. Each request body is a RequestBody, usually made by toJsonBody from a map. ApiClient
 * builds each Retrofit instance from the base URL, an OkHttp client whose interceptor adds headers
 * and reacts to 401 responses, and a callback executor on the main thread. Each create call builds
 * a fresh Retrofit and OkHttp client, and nothing is cached between calls.
 */
package app.api;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import xa.telecom.revitalizationt.app.App;
import xa.telecom.revitalizationt.app.UrlConfig;
import xa.telecom.revitalizationt.ui.common.LoginActivity;
import xa.telecom.revitalizationt.utils.PreferenceUtils;

/**
 * describe：API接口
 */

public interface ApiService {

    @retrofit2.http.GET("base/breakAwayPoorFamily/list")
    retrofit2.Call<String> listBreakAwayPoorFamilies(@QueryMap() Map<String, String> map);

    @retrofit2.http.GET("code")
    retrofit2.Call<String> fetchCaptcha();

    @retrofit2.http.GET("system/dept/list")
    retrofit2.Call<String> listDepts(@QueryMap() Map<String, String> map);

    @retrofit2.http.GET("system/settlementPoint/list")
    retrofit2.Call<String> listSettlementPoints(@QueryMap() Map<String, String> map);

    /**
     * Retrofit URL-encodes dictType and puts it into the path, so getDictData("x") requests
     * system/dict/data/type/x.
     */
    @retrofit2.http.GET("system/dict/data/type/{dictType}")
    retrofit2.Call<String> getDictData(@Path("dictType") String dictType);

    @retrofit2.http.GET("system/user/getInfo")
    retrofit2.Call<String> getUserInfo();

    @retrofit2.http.POST("system/videoCallRY/userRegister")
    retrofit2.Call<String> registerVideoCallUser();

    @retrofit2.http.GET("app/farmer/getCollect/{poorId}")
    retrofit2.Call<String> getFarmerCollect(@Path("poorId") String poorId);

    @retrofit2.http.GET("app/farmer/huList")
    retrofit2.Call<String> listHu(@QueryMap() Map<String, String> map);

    @retrofit2.http.GET("app/farmer/huQueryDetail/{huId}")
    retrofit2.Call<String> getHuDetail(@Path("huId") String huId);

    @retrofit2.http.POST("app/farmer/huAdd")
    retrofit2.Call<String> addHu(@retrofit2.http.Body RequestBody body);

    @retrofit2.http.PUT("system/user/updateAppIdenti")
    retrofit2.Call<String> updateAppIdentity(@retrofit2.http.Body RequestBody body);

    @retrofit2.http.POST("app/farmer/certify")
    retrofit2.Call<String> certifyFarmer(@retrofit2.http.Body RequestBody body);

    /**
     * Uses the same path as requestOauthToken but is sent as GET, and the map's entries go into
     * the query string rather than a body.
     */
    @retrofit2.http.GET("auth/oauth/token")
    retrofit2.Call<String> refreshToken(@QueryMap() Map<String, String> map);

    @retrofit2.http.POST("app/farmer/huEdit")
    retrofit2.Call<String> editHu(@retrofit2.http.Body RequestBody body);

    @retrofit2.http.GET("app/farmer/memberList/{huId}")
    retrofit2.Call<String> listHuMembers(@Path("huId") String huId);

    @retrofit2.http.GET("app/farmerMember/memberQuery/{memberId}")
    retrofit2.Call<String> getMemberInfo(@Path("memberId") String memberId);

    @retrofit2.http.POST("app/farmerMember/memberAdd")
    retrofit2.Call<String> addMember(@retrofit2.http.Body RequestBody body);

    @retrofit2.http.POST("app/farmerMember/memberEdit")
    retrofit2.Call<String> editMember(@retrofit2.http.Body RequestBody body);

    @retrofit2.http.GET("app/house/{poorId}")
    retrofit2.Call<String> getHouse(@Path("poorId") String poorId);

    @retrofit2.http.PUT("app/house")
    retrofit2.Call<String> updateHouse(@retrofit2.http.Body RequestBody body);

    @retrofit2.http.GET("app/farmer/getEvaluateDetail/{id}")
    retrofit2.Call<String> getEvaluateDetail(@Path("id") String id);

    @retrofit2.http.POST("app/farmer/saveCy")
    retrofit2.Call<String> saveFamilyMember(@retrofit2.http.Body RequestBody body);

    @retrofit2.http.GET("app/veryHard/huBaseInfo/{poorId}")
    retrofit2.Call<String> getSeverelyPoorHuBaseInfo(@Path("poorId") String poorId);

    /**
     * PoorListViewModel calls this paged list, and the map supplies pageNum, pageSize and poorName
     * as query parameters.
     */
    @retrofit2.http.GET("app/veryHard/knhList")
    retrofit2.Call<String> listKnh(@QueryMap() Map<String, String> map);

    @retrofit2.http.GET("app/veryHard/tpList")
    retrofit2.Call<String> listTp(@QueryMap() Map<String, String> map);

    @retrofit2.http.GET("app/veryHard/byList")
    retrofit2.Call<String> listByPoor(@QueryMap() Map<String, String> map);

    @retrofit2.http.GET("app/veryHard/twoHaveThreeGuarantees/{poorId}")
    retrofit2.Call<String> getTwoHaveThreeGuarantees(@Path("poorId") String poorId);

    /**
     * If poorId is null, Retrofit leaves the parameter out of the URL.
     */
    @retrofit2.http.GET("app/farmer/ybnhCylist")
    retrofit2.Call<String> listYbnhMembers(@Query("poorId") String poorId);

    @retrofit2.http.POST("app/veryHard/getLnMeasures")
    retrofit2.Call<String> getLnMeasures(@retrofit2.http.Body RequestBody body);

    @retrofit2.http.POST("app/veryHard/getLnMeasYears")
    retrofit2.Call<String> getLnMeasYears(@retrofit2.http.Body RequestBody body);

    @retrofit2.http.GET("poor/normalFarmer/lightAnalysis")
    retrofit2.Call<String> getLightAnalysis(@QueryMap() Map<String, String> map);

    @retrofit2.http.GET("system/online/appList")
    retrofit2.Call<String> listOnlineApps(@QueryMap() Map<String, String> map);

    @retrofit2.http.POST("app/farmer/scshAdd")
    retrofit2.Call<String> addScsh(@retrofit2.http.Body RequestBody body);

    @retrofit2.http.GET("app/farmer/villageInfo/{areaCode} ")
    retrofit2.Call<String> getVillageInfo(@Path("areaCode") String areaCode);

    @retrofit2.http.GET("base/village/industrial/info/{areaCode}")
    retrofit2.Call<String> getVillageIndustrialInfo(@Path("areaCode") String areaCode);

    @retrofit2.http.GET("base/village/dev/info/{areaCode}")
    retrofit2.Call<String> getVillageDevInfo(@Path("areaCode") String areaCode);

    @retrofit2.http.GET("app/paymentCollection/detail/{poorId}")
    retrofit2.Call<String> getPaymentCollectionDetail(@Path("poorId") String poorId);

    @retrofit2.http.POST("app/farmer/editIncome")
    retrofit2.Call<String> editIncome(@retrofit2.http.Body RequestBody body);

    @retrofit2.http.GET("app/houseVisit/jzpcSwitch")
    retrofit2.Call<String> getJzpcSwitch();

    @retrofit2.http.GET("app/houseVisit/houseVisitRiskLx")
    retrofit2.Call<String> getHouseVisitRiskList();

    @retrofit2.http.GET("app/houseVisit/list")
    retrofit2.Call<String> listHouseVisits(@QueryMap() Map<String, String> map);

    @retrofit2.http.GET("app/houseVisit/history")
    retrofit2.Call<String> getHouseVisitHistory(@QueryMap() Map<String, String> map);

    @retrofit2.http.GET("app/houseVisit/{houseVisitId}")
    retrofit2.Call<String> getHouseVisit(@Path("houseVisitId") String houseVisitId);

    @retrofit2.http.POST("app/houseVisit/add")
    retrofit2.Call<String> addHouseVisit(@retrofit2.http.Body RequestBody body);

    @retrofit2.http.GET("app/houseVisit/poorInfo/{poorId}")
    retrofit2.Call<String> getHouseVisitPoorInfo(@Path("poorId") String poorId);

    @retrofit2.http.GET("app/houseVisit/rhpcList")
    retrofit2.Call<String> listRhpc(@QueryMap() Map<String, String> map);

    @retrofit2.http.GET("app/houseVisit/rhpcBaseInfo")
    retrofit2.Call<String> getRhpcBaseInfo(@QueryMap() Map<String, String> map);

    @retrofit2.http.GET("app/houseVisit/rhpcHisInfo")
    retrofit2.Call<String> getRhpcHistory(@QueryMap() Map<String, String> map);

    @retrofit2.http.GET("app/houseVisit/rhpcAssistCsInfo")
    retrofit2.Call<String> getRhpcAssistCsInfo(@QueryMap() Map<String, String> map);

    @retrofit2.http.GET("app/houseVisit/rhpcAssistSzInfo")
    retrofit2.Call<String> getRhpcAssistSzInfo(@QueryMap() Map<String, String> map);

    @retrofit2.http.POST("app/houseVisit/rhpcAdd")
    retrofit2.Call<String> addRhpcVisit(@retrofit2.http.Body RequestBody body);

    @retrofit2.http.GET("base/town/villageRkxxDetail")
    retrofit2.Call<String> getVillageRegistrationDetail(@Query("areaCode") String areaCode);

    @retrofit2.http.POST("app/farmerApply/revoke")
    retrofit2.Call<String> revokeFarmerApply(@retrofit2.http.Body RequestBody body);

    @retrofit2.http.POST("app/loginFarmerApply/add")
    retrofit2.Call<String> addLoginFarmerApply(@retrofit2.http.Body RequestBody body);

    @retrofit2.http.POST("app/loginFarmerApply/showList")
    retrofit2.Call<String> showLoginFarmerApplyList(@retrofit2.http.Body RequestBody body);

    @retrofit2.http.POST("app/farmerApply/showOrder")
    retrofit2.Call<String> showOrder(@retrofit2.http.Body RequestBody body);

    @retrofit2.http.GET("app/veryHard/getZxMeasures")
    retrofit2.Call<String> getZxMeasures(@Query("poorId") String poorId);

    /**
     * The phone number travels in the query string, and the POST carries no body of its own.
     */
    @retrofit2.http.POST("file/sms/code")
    retrofit2.Call<String> sendSmsCode(@Query("phone") String phone);

    @retrofit2.http.POST("auth/oauth/token")
    retrofit2.Call<String> requestOauthToken(@QueryMap() Map<String, String> map);

    /**
     * Goes through the token interceptor like every other method here, so the logout request
     * carries the stored token.
     */
    @retrofit2.http.DELETE("auth/token/logout")
    retrofit2.Call<String> logout();

    @retrofit2.http.GET("ffp-app/appVersion/newest")
    retrofit2.Call<String> getNewestAppVersion();

    @Multipart
    @retrofit2.http.POST("file/uploadFiles")
    retrofit2.Call<String> uploadFiles(@PartMap() Map<String, String> map, @Part() MultipartBody.Part file);

    @retrofit2.http.GET("poor/nhxq/getInfo/{poorId}")
    retrofit2.Call<String> getPoorInfo(@Path("poorId") String poorId);

    @retrofit2.http.POST("poor/nhxq/add")
    retrofit2.Call<String> addPoorInfo(@retrofit2.http.Body RequestBody body);

    /**
     * Both static shortcuts call ApiClient.createApiService, so each call builds a new Retrofit
     * and OkHttp client with the token interceptor.
     */
    static ApiService createApiService() { return ApiClient.createApiService(); }

    static ApiService getInstance() { return ApiClient.createApiService(); }
    /**
     * Because it is declared inside the interface, the class is implicitly public and static and
     * is reached as ApiService.ApiClient, as PoorListViewModel does.
     */
    public class ApiClient {

        /**
         * Returns an unbuilt builder so a caller could add settings before build();
         * createApiService builds it at once.
         */
        public static OkHttpClient.Builder createAuthClient() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // 设置超时
            builder.connectTimeout(600, TimeUnit.SECONDS);//连接超时
            // Each of the three timeouts is 600 seconds, so a stalled connect, read or write can
            // hold a call for up to ten minutes before onFailure runs.
            builder.readTimeout(600, TimeUnit.SECONDS);//读取超时
            builder.writeTimeout(600, TimeUnit.SECONDS);//写入超时
            //设置请求头部
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    // newBuilder keeps the original method, URL and body, so only the headers
                    // added below change.
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    requestBuilder.addHeader("Content-Type", "application/json; charset=UTF-8");
                    // The token is read from preferences on every request, not when the client is
                    // built, so a token saved later is used without a new client.
                    requestBuilder.addHeader("Authorization", "Bearer " + PreferenceUtils.getString("access_token", ""));
                    Response response = chain.proceed(requestBuilder.build());
                    // On 401 the login screen is opened, but the response is still returned. The
                    // caller's callback therefore also runs and sees an unsuccessful status.
                    if (401 == response.code()) {
                        App.finishTempActivities();
                        Intent intent = new Intent(App.getInstance(), LoginActivity.class);
                        // The Intent is started from the Application context, which has no task of
                        // its own, so FLAG_ACTIVITY_NEW_TASK is needed for startActivity to work.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getInstance().startActivity(intent);
                    }
                    return response;
                }
            });
            return builder;
        }

        /**
         * Has the same timeouts and 401 handling as createAuthClient but adds no Authorization
         * header, so requests through it carry no token.
         */
        public static OkHttpClient.Builder createPlainClient() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // 设置超时
            builder.connectTimeout(600, TimeUnit.SECONDS);//连接超时
            builder.readTimeout(600, TimeUnit.SECONDS);//读取超时
            builder.writeTimeout(600, TimeUnit.SECONDS);//写入超时
            // 设置请求头部
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    requestBuilder.addHeader("Content-Type", "application/json; charset=UTF-8");
                    Response response = chain.proceed(requestBuilder.build());
                    if (401 == response.code()) {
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
            retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
            // Order matters because Retrofit uses the first factory that accepts a type. The
            // scalars converter therefore handles String responses and String parts as plain text,
            // and Gson only gets types it does not.
            builder.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create());
            builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
            // Retrofit rejects a base URL whose path does not end in "/", and every relative
            // endpoint path above is resolved against it.
            builder.baseUrl(UrlConfig.BASE_URL);
            builder.client(createAuthClient().build());
            // Posting to a Handler on the main looper delivers every Callback on the UI thread,
            // which lets PoorListViewModel call setValue directly in onResponse and onFailure.
            builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            return builder.build().create(ApiService.class);
        }

        /**
         * 创建通用（无 token）的 ApiService
         */
        public static ApiService createPublicApiService() {
            // The same as createApiService except that it uses createPlainClient, so the 401
            // redirect to login still applies without a token header.
            retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
            builder.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create());
            builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
            builder.baseUrl(UrlConfig.BASE_URL);
            builder.client(createPlainClient().build());
            builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            return builder.build().create(ApiService.class);
        }

        /**
         * json转换
         */
        public static RequestBody toJsonBody(Map params) {
            // Takes a raw Map, so each value is written in its own Gson form: a String "12" stays
            // quoted, while an Integer 1 is written as 1.
            RequestBody jsonBody;
            // Logs the whole parameter map at error level before it is sent, and a null map throws
            // NullPointerException here.
            Log.e("参数", "========" + params.toString());
            //json转换
            com.google.gson.Gson gson = new com.google.gson.Gson();
            String strEntity = gson.toJson(params);
            // The JSON string is encoded in UTF-8, the charset named in the media type.
            jsonBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
            return jsonBody;
        }
    }
}
