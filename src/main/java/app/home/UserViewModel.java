/*
 * Wraps two account calls, logout and getUserInfo. Each starts a Retrofit request and at once
 * returns a new MutableLiveData that the callback fills later. getUserInfo copies the user and
 * dept fields into PreferenceUtils before it sets "200", so observers can read the stored values
 * as soon as the change arrives. Both methods report a non-200 code with false or an empty string
 * plus a toast. They set no value on HTTP errors, network failures or malformed JSON.
 */
package app.home;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiService;
import app.ui.base.BaseViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.utils.PreferenceUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;

public class UserViewModel extends BaseViewModel {

    public UserViewModel(Application application) {
        super(application);
    }

    /**
     * Returns before the request finishes. setValue in the callback works because Retrofit on
     * Android delivers callbacks on the main thread.
     */
    public MutableLiveData<Boolean> logout() {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        ApiService.createApiService().logout().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        // The raw body is logged before parsing, so malformed responses can still
                        // be seen in the log.
                        Log.e("退出登录", "=====" + response.body());
                        JSONObject jsonObject = new JSONObject(response.body());
                        if ("200".equals(jsonObject.getString("code"))) {
                            // Only this true value leads MineFragment to clear user_id and go to
                            // the login screen.
                            liveData.setValue(true);
                        } else {
                            liveData.setValue(false);
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A parse failure leaves the LiveData without a value, so the observer
                        // never fires and the user stays signed in.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
        return liveData;
    }

    public MutableLiveData<String> getUserInfo() {
        // Like logout, this returns a new LiveData per call, so each caller observes only its own
        // request.
        MutableLiveData<String> liveData = new MutableLiveData<>();
        ApiService.createApiService().getUserInfo().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if ("200".equals(jsonObject.getString("code"))) {

                            // Every key read below must be present. getString throws JSONException
                            // on a missing key, and any preferences already written before that
                            // point stay saved while the LiveData gets no value.
                            JSONObject user = jsonObject.getJSONObject("user");
                            PreferenceUtils.putString("username", user.getString("userName"));
                            PreferenceUtils.putString("nickName", user.getString("nickName"));
                            PreferenceUtils.putString("userCard", user.getString("userCard"));
                            PreferenceUtils.putString("appidentity", user.getString("appIdentity"));
                            // The region names and codes come from the nested dept object inside
                            // user, not from the top level.
                            JSONObject dept = user.getJSONObject("dept");
                            PreferenceUtils.putString("region01", dept.getString("region01"));
                            PreferenceUtils.putString("region02", dept.getString("region02"));
                            PreferenceUtils.putString("region03", dept.getString("region03"));
                            PreferenceUtils.putString("region04", dept.getString("region04"));
                            PreferenceUtils.putString("region05", dept.getString("region05"));
                            PreferenceUtils.putString("regionCode01", dept.getString("regionCode01"));
                            PreferenceUtils.putString("regionCode02", dept.getString("regionCode02"));
                            PreferenceUtils.putString("regionCode03", dept.getString("regionCode03"));
                            PreferenceUtils.putString("regionCode04", dept.getString("regionCode04"));
                            PreferenceUtils.putString("regionCode05", dept.getString("regionCode05"));
                            PreferenceUtils.putString("deptName", dept.getString("deptName"));
                            PreferenceUtils.putString("parentId", dept.getString("parentId"));

                            PreferenceUtils.putString("phonenumber", user.getString("phonenumber"));
                            // hotlinePhone is read from the top-level response object rather than
                            // from user.
                            PreferenceUtils.putString("hotlinePhone", jsonObject.getString("hotlinePhone"));
                            // Set only after every preference write above, so an observer reading
                            // preferences on "200" sees the new values.
                            liveData.setValue("200");
                        } else {
                            // An empty string marks a non-200 code, which MineFragment's
                            // isEmptyOrNull check treats as no update.
                            liveData.setValue("");
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
        return liveData;
    }
}
