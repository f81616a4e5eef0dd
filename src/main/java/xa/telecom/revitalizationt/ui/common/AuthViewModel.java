package xa.telecom.revitalizationt.ui.common;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.q;

import java.util.HashMap;
import java.util.Map;

import app.ui.base.BaseViewModel;
import app.api.ApiClient;

import m.b;
import m.d_2;
import m.r;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.utils.PreferenceUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;

public class AuthViewModel extends BaseViewModel {

    public AuthViewModel(Application application) {
        super(application);
    }

    /**
     * Returns result at once; the value arrives later from the callback.
     */
    public q<String> fetchSmsCode(String mobile) {
        final q<String> result = new q<>();
        ApiClient.createPublicApiService()
                .sendSmsCode(mobile)
                .L(new d_2<String>() {
                    @Override
                    public void b(b<String> call, r<String> response) {
                        Log.e("农户获取短信验证码", "====" + response.a());
                        // The body is parsed only when response.d() holds; otherwise, or on a
                        // JSONException, result gets no value.
                        if (response.d()) {
                            try {
                                JSONObject object = new JSONObject(response.a());
                                // getString turns a numeric code into text, so both 200 and "200"
                                // in the JSON match here.
                                if ("200".equals(object.getString("code"))) {
                                    result.m(response.a());
                                } else {
                                    // Any other code passes null on and shows the server's msg as
                                    // a toast.
                                    result.m(null);
                                    ToastUtils.showToast(object.getString("msg"));
                                }
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void c(b<String> call, Throwable throwable) {
                        // The Throwable path also passes null, so observers must treat null as
                        // failure.
                        result.m(null);
                    }
                });
        return result;
    }


    /**
     * Sends the stored refresh_token; if none is stored, "" is sent.
     */
    public q<Boolean> refreshToken() {//刷新token
        final q<Boolean> result = new q<>();
        Map<String, String> params = new HashMap<>();
        params.put("client_id", "app");
        params.put("client_secret", "CLIENT_SECRET");
        params.put("grant_type", "refresh_token");
        params.put("scope", "server");
        params.put("refresh_token", PreferenceUtils.getString("refresh_token", ""));
        ApiClient.createApiService()
                .refreshToken(params)
                .L(new d_2<String>() {
                    @Override
                    public void b(b<String> call, r<String> response) {
                        // the body carries the new access token, so only the outcome is logged
                        Log.e("刷新token", "====" + response.d());
                        // Parsing comes before the response.d() check, so a body that isn't JSON
                        // ends in the catch and result gets no value.
                        try {
                            JSONObject object = new JSONObject(response.a());
                            if (response.d()) {
                                // Only access_token is replaced; the stored refresh_token stays as
                                // it was.
                                PreferenceUtils.putString("access_token", object.getString("access_token"));
                                result.m(true);
                            } else
                                result.m(false);
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }

                    @Override
                    public void c(b<String> call, Throwable throwable) {

                    }
                });
        return result;
    }




}
