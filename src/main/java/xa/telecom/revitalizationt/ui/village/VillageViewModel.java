package xa.telecom.revitalizationt.ui.village;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.q;

import m.b;
import m.d_2;
import m.r;

import app.ui.base.BaseViewModel;
import app.api.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.utils.PreferenceUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;

/**
 * 乡村
 */

public class VillageViewModel extends BaseViewModel {

    public VillageViewModel(Application application) {
        super(application);
    }

    /**
     * 获取乡村的发展状况
     */
    public q<String> getDevelopmentStatus() {
        final q<String> liveData = new q<>();
        String regionCode = PreferenceUtils.getString2("regionCode05", "");
        ApiClient.createApiService().getVillageDevInfo(regionCode).L(new d_2<String>() {
            @Override
            public void b(b<String> call, r<String> response) {
                Log.e("村-发展状况", "====" + response.a());
                if (response.d()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.a());
                        if ("200".equals(jsonObject.getString("code"))) {
                            liveData.m(jsonObject.getString("data"));
                        } else {
                            liveData.m(null);
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void c(b<String> call, Throwable t) {
                liveData.m(null);
            }
        });
        return liveData;
    }

    /**
     * 获取乡村的基础信息
     */
    public q<String> getBasicInfo() {
        final q<String> liveData = new q<>();
        String regionCode = PreferenceUtils.getString2("regionCode05", "");
        ApiClient.createApiService().getVillageInfo(regionCode).L(new d_2<String>() {
            @Override
            public void b(b<String> call, r<String> response) {
                Log.e("村-基础信息", "====" + response.a());
                if (response.d()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.a());
                        if ("200".equals(jsonObject.getString("code"))) {
                            liveData.m(jsonObject.getString("data"));
                        } else {
                            liveData.m(null);
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void c(b<String> call, Throwable t) {
                liveData.m(null);
            }
        });
        return liveData;
    }

    /**
     * 获取乡村的产业资源
     */
    public q<String> getIndustryResources() {
        final q<String> liveData = new q<>();
        String regionCode = PreferenceUtils.getString2("regionCode05", "");
        ApiClient.createApiService().getVillageIndustrialInfo(regionCode).L(new d_2<String>() {
            @Override
            public void b(b<String> call, r<String> response) {
                Log.e("村-产业资源", "====" + response.a());
                if (response.d()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.a());
                        if ("200".equals(jsonObject.getString("code"))) {
                            liveData.m(jsonObject.getString("data"));
                        } else {
                            liveData.m(null);
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void c(b<String> call, Throwable t) {
                liveData.m(null);
            }
        });
        return liveData;
    }

    /**
     * 获取乡村的人口信息
     */
    public q<String> getPopulationInfo() {
        final q<String> liveData = new q<>();
        String regionCode = PreferenceUtils.getString2("regionCode05", "");
        ApiClient.createApiService().getVillageRegistrationDetail(regionCode).L(new d_2<String>() {
            @Override
            public void b(b<String> call, r<String> response) {
                Log.e("村-人口信息", "====" + response.a());
                if (response.d()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.a());
                        if ("200".equals(jsonObject.getString("code"))) {
                            liveData.m(jsonObject.getString("data"));
                        } else {
                            liveData.m(null);
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void c(b<String> call, Throwable t) {
                liveData.m(null);
            }
        });
        return liveData;
    }
}
