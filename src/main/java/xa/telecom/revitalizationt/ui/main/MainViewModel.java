package xa.telecom.revitalizationt.ui.main;

import android.app.Application;

import androidx.lifecycle.q;

import java.util.HashMap;
import java.util.Map;

import m.b;
import m.d_2;
import m.r;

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
     * Sends the stored user id with the given identity. The returned holder starts empty and only
     * the callback fills it.
     */
    public q<Boolean> checkIdentity(String appIdentity) {
        q<Boolean> result = new q<>();
        String userId = PreferenceUtils.getString2("user_id", "");
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("appIdentity", appIdentity);

        ApiClient.createApiService().updateAppIdentity(ApiClient.toJsonBody(params))
                .L(new d_2<String>() {
                    @Override
                    public void b(b<String> call, r<String> response) {
                        // An unsuccessful response, an unparsable body or a failed call leaves the
                        // holder without any value.
                        if (response.d()) {
                            try {
                                JSONObject json = new JSONObject(response.a());
                                // getString turns a numeric 200 into "200", so both forms count as
                                // success.
                                if ("200".equals(json.getString("code"))) {
                                    result.m(true);
                                } else {
                                    result.m(false);
                                    // If msg is absent, the exception is caught after false was
                                    // already set, and no toast shows.
                                    ToastUtils.showToast(json.getString("msg"));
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
        return result;
    }
}
