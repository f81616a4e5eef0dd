/*
 * Sends the stored user id together with a given app identity to the server and reports the
 * outcome through LiveData. checkIdentity builds a two-entry map, posts it as a JSON body through
 * the Retrofit service and returns its LiveData at once. The asynchronous callback later sets true
 * when the reply's "code" is "200". Otherwise it sets false and shows the server's "msg" as a
 * toast.
 */
package xa.telecom.revitalizationt.ui.main;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.ui.base.BaseViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.utils.PreferenceUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;

public class MainViewModel extends BaseViewModel {

    public MainViewModel(Application application) {
        super(application);
    }

    /**
     * Observers get a value only after a successful HTTP response with a readable JSON body. If
     * the request fails, the LiveData stays without any value.
     */
    public MutableLiveData<Boolean> checkIdentity(String appIdentity) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        // When no user id has been saved, the empty default is still sent as userId.
        String userId = PreferenceUtils.getString("user_id", "");
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("appIdentity", appIdentity);

        ApiClient.createApiService().updateAppIdentity(ApiClient.toJsonBody(params))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                JSONObject json = new JSONObject(response.body());
                                if ("200".equals(json.getString("code"))) {
                                    result.setValue(true);
                                } else {
                                    result.setValue(false);
                                    ToastUtils.showToast(json.getString("msg"));
                                }
                            } catch (JSONException e) {
                                // A body that is not JSON, or that lacks "code" or "msg", ends
                                // here and leaves the result unset.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
        return result;
    }
}
