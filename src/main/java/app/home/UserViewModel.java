package app.home;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.q;

import app.api.ApiService;
import app.ui.base.BaseViewModel;

import m.b;
import m.d_2;
import m.r;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.utils.PreferenceUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;

public class UserViewModel extends BaseViewModel {

    public UserViewModel(Application application) {
        super(application);
    }

    /**
     * Posts true only when the call succeeds and the body's code is "200". Any other code posts
     * false and toasts the server's msg. A failed call or a body that is not valid JSON posts
     * nothing.
     */
    public q<Boolean> logout() {
        q<Boolean> liveData = new q<>();
        ApiService.createApiService().logout().L(new d_2<String>() {
            @Override
            public void b(b<String> call, r<String> response) {
                if (response.d()) {
                    try {
                        Log.e("退出登录", "=====" + response.a());
                        JSONObject jsonObject = new JSONObject(response.a());
                        if ("200".equals(jsonObject.getString("code"))) {
                            liveData.m(true);
                        } else {
                            liveData.m(false);
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void c(b<String> call, Throwable t) {
            }
        });
        return liveData;
    }

    /**
     * Caches the profile into preferences, then posts "200". Any other code posts "" and toasts
     * msg. MineFragment compares the result against "200", so keep these two values in step.
     */
    public q<String> getUserInfo() {
        q<String> liveData = new q<>();
        ApiService.createApiService().getUserInfo().L(new d_2<String>() {
            @Override
            public void b(b<String> call, r<String> response) {
                if (response.d()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.a());
                        if ("200".equals(jsonObject.getString("code"))) {

                            // getJSONObject and getString throw when a key is missing. The writes
                            // then stop at that key: earlier keys are already saved, later ones
                            // keep their old values, and nothing is posted.
                            JSONObject user = jsonObject.getJSONObject("user");
                            // The preference key is lower-case "username" while the JSON field is
                            // "userName". Readers use the preference key.
                            PreferenceUtils.putString2("username", user.getString("userName"));
                            PreferenceUtils.putString2("nickName", user.getString("nickName"));
                            PreferenceUtils.putString2("userCard", user.getString("userCard"));
                            PreferenceUtils.putString2("appidentity", user.getString("appIdentity"));
                            JSONObject dept = user.getJSONObject("dept");
                            PreferenceUtils.putString2("region01", dept.getString("region01"));
                            PreferenceUtils.putString2("region02", dept.getString("region02"));
                            PreferenceUtils.putString2("region03", dept.getString("region03"));
                            PreferenceUtils.putString2("region04", dept.getString("region04"));
                            PreferenceUtils.putString2("region05", dept.getString("region05"));
                            PreferenceUtils.putString2("regionCode01", dept.getString("regionCode01"));
                            PreferenceUtils.putString2("regionCode02", dept.getString("regionCode02"));
                            PreferenceUtils.putString2("regionCode03", dept.getString("regionCode03"));
                            PreferenceUtils.putString2("regionCode04", dept.getString("regionCode04"));
                            PreferenceUtils.putString2("regionCode05", dept.getString("regionCode05"));
                            PreferenceUtils.putString2("deptName", dept.getString("deptName"));
                            PreferenceUtils.putString2("parentId", dept.getString("parentId"));

                            PreferenceUtils.putString2("phonenumber", user.getString("phonenumber"));
                            // hotlinePhone is read from the top-level object, not from user.
                            PreferenceUtils.putString2("hotlinePhone", jsonObject.getString("hotlinePhone"));
                            liveData.m("200");
                        } else {
                            liveData.m("");
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void c(b<String> call, Throwable t) {
            }
        });
        return liveData;
    }
}
