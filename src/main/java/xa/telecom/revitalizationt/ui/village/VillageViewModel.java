/*
 * Loads four kinds of village data (development status, basic info, industry resources,
 * population) from the backend, each through its own asynchronous Retrofit call for the region
 * code stored in shared preferences. All four methods follow one pattern. Each creates a new
 * LiveData, enqueues the request, unwraps the JSON envelope, and publishes either the "data" field
 * as text or null. Callers must observe the LiveData returned by their own call, because every
 * call creates a fresh instance and the view model keeps none.
 */
package xa.telecom.revitalizationt.ui.village;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
    public MutableLiveData<String> getDevelopmentStatus() {
        // A fresh holder per call; it has no value until the request completes and then receives
        // either the data text or null.
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        // The region code is read from the key "regionCode05"; if it was never stored, the empty
        // string is sent.
        String regionCode = PreferenceUtils.getString("regionCode05", "");
        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, which is why setValue rather than postValue is used below.
        ApiClient.createApiService().getVillageDevInfo(regionCode).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The body is logged before the status is checked, so a non-2xx response logs null
                // here.
                Log.e("村-发展状况", "====" + response.body());
                // Only 2xx statuses reach envelope parsing; any other status yields null without a
                // toast.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // getString coerces a numeric 200 to the text "200", so both forms count
                        // as success; a missing code throws and lands in the catch.
                        if ("200".equals(jsonObject.getString("code"))) {
                            // data is passed on as raw text; a nested object or array arrives as
                            // its JSON string for the observer to parse.
                            liveData.setValue(jsonObject.getString("data"));
                        } else {
                            // Observers get null first, then the server's msg is toasted; an empty
                            // msg shows nothing.
                            liveData.setValue(null);
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing key also ends as null, so observers cannot
                        // tell this case from the others.
                        e.printStackTrace();
                        liveData.setValue(null);
                    }
                } else {
                    liveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors and cancellations publish null too, keeping null the single
                // failure signal on every path.
                liveData.setValue(null);
            }
        });
        // Returned at once, before the request finishes; the value arrives later through the
        // callback.
        return liveData;
    }

    /**
     * 获取乡村的基础信息
     */
    public MutableLiveData<String> getBasicInfo() {
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        String regionCode = PreferenceUtils.getString("regionCode05", "");
        // Same flow as getDevelopmentStatus, against the village basic-information endpoint.
        ApiClient.createApiService().getVillageInfo(regionCode).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("村-基础信息", "====" + response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if ("200".equals(jsonObject.getString("code"))) {
                            liveData.setValue(jsonObject.getString("data"));
                        } else {
                            liveData.setValue(null);
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        liveData.setValue(null);
                    }
                } else {
                    liveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                liveData.setValue(null);
            }
        });
        return liveData;
    }

    /**
     * 获取乡村的产业资源
     */
    public MutableLiveData<String> getIndustryResources() {
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        String regionCode = PreferenceUtils.getString("regionCode05", "");
        // Same flow, against the industrial-resources endpoint; only the endpoint and log tag
        // differ.
        ApiClient.createApiService().getVillageIndustrialInfo(regionCode).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("村-产业资源", "====" + response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if ("200".equals(jsonObject.getString("code"))) {
                            liveData.setValue(jsonObject.getString("data"));
                        } else {
                            liveData.setValue(null);
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        liveData.setValue(null);
                    }
                } else {
                    liveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                liveData.setValue(null);
            }
        });
        return liveData;
    }

    /**
     * 获取乡村的人口信息
     */
    public MutableLiveData<String> getPopulationInfo() {
        final MutableLiveData<String> liveData = new MutableLiveData<>();
        String regionCode = PreferenceUtils.getString("regionCode05", "");
        // Population details come from the registration-detail endpoint, handled like the other
        // three.
        ApiClient.createApiService().getVillageRegistrationDetail(regionCode).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("村-人口信息", "====" + response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if ("200".equals(jsonObject.getString("code"))) {
                            liveData.setValue(jsonObject.getString("data"));
                        } else {
                            liveData.setValue(null);
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        liveData.setValue(null);
                    }
                } else {
                    liveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                liveData.setValue(null);
            }
        });
        return liveData;
    }
}
