/*
 * Sends an SMS verification code to a mobile number and swaps the stored refresh token for a new
 * access token, both as asynchronous Retrofit requests. Each method builds a fresh
 * MutableLiveData, enqueues the call and returns the LiveData at once. The callback sets the
 * outcome later, so callers must observe the returned object rather than read its value right
 * away. Only refreshToken touches stored state: it reads refresh_token from PreferenceUtils and
 * writes access_token back.
 */
package xa.telecom.revitalizationt.ui.common;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import app.ui.base.BaseViewModel;
import app.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.utils.PreferenceUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;

public class AuthViewModel extends BaseViewModel {

    public AuthViewModel(Application application) {
        super(application);
    }

    /**
     * Resolves to the raw response body when the server's JSON has code "200". Every other outcome
     * resolves to null: a non-2xx status, a network failure, unparseable JSON or any other code.
     */
    public MutableLiveData<String> fetchSmsCode(String mobile) {
        final MutableLiveData<String> result = new MutableLiveData<>();
        ApiClient.createPublicApiService()
                .sendSmsCode(mobile)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // For a non-2xx response body() is null, so this log prints null in that
                        // case.
                        Log.e("农户获取短信验证码", "====" + response.body());
                        // The body is parsed only when response.isSuccessful() holds; otherwise, and on a
                        // JSONException, result gets null.
                        if (response.isSuccessful()) {
                            try {
                                JSONObject object = new JSONObject(response.body());
                                // Example: a body of {"code":"200",...} is passed through
                                // unchanged as the whole string. A body of
                                // {"code":"500","msg":"..."} sets null and toasts the msg text.
                                if ("200".equals(object.getString("code"))) {
                                    result.setValue(response.body());
                                } else {
                                    // Null is set before msg is read. If msg is missing, the
                                    // JSONException branch sets null a second time and no toast
                                    // appears.
                                    result.setValue(null);
                                    ToastUtils.showToast(object.getString("msg"));
                                }
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                                result.setValue(null);
                            }
                        } else {
                            result.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable throwable) {
                        // Transport or conversion failures also give null, so observers cannot
                        // tell them apart from a rejected request.
                        result.setValue(null);
                    }
                });
        // Returned before the request completes; its value stays unset until one of the callbacks
        // runs.
        return result;
    }


    /**
     * Resolves to true only after a 2xx response whose body is JSON with an access_token field.
     * Every other outcome resolves to false.
     */
    public MutableLiveData<Boolean> refreshToken() {//刷新token
        final MutableLiveData<Boolean> result = new MutableLiveData<>();
        Map<String, String> params = new HashMap<>();
        params.put("client_id", "app");
        params.put("client_secret", "CLIENT_SECRET");
        params.put("grant_type", "refresh_token");
        params.put("scope", "server");
        // When no refresh token has been stored, the request is still sent, with an empty string.
        params.put("refresh_token", PreferenceUtils.getString("refresh_token", ""));
        ApiClient.createApiService()
                .refreshToken(params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // the body carries the new access token, so only the outcome is logged
                        Log.e("刷新token", "====" + response.isSuccessful());
                        // Parsing comes after the response.isSuccessful() check; a successful body that
                        // isn't JSON ends in the catch and result gets false.
                        try {
                            if (response.isSuccessful()) {
                                JSONObject object = new JSONObject(response.body());
                                // Only access_token is written back; the refresh_token preference
                                // keeps its old value. A 2xx body without access_token throws here
                                // and yields false with preferences unchanged.
                                PreferenceUtils.putString("access_token", object.getString("access_token"));
                                result.setValue(true);
                            } else
                                result.setValue(false);
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                            result.setValue(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable throwable) {
                        // Transport failures resolve to false, the same as a rejected refresh.
                        result.setValue(false);
                    }
                });
        return result;
    }




}
