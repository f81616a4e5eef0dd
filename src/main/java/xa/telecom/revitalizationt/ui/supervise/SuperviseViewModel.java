/*
 * Fetches one page of household rows over Retrofit and turns the JSON reply into ItemModel
 * objects. loadHouseholds returns a new LiveData at once and fills it later in the callback. It
 * holds the row list when the reply's code is "200", and null on an HTTP error, a JSON error,
 * another code or a network failure. The list screens tell success from failure by that null.
 */
package xa.telecom.revitalizationt.ui.supervise;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.model.ItemModel;
import app.ui.base.BaseViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.utils.ToastUtils;

public class SuperviseViewModel extends BaseViewModel {

    public SuperviseViewModel(Application application) {
        super(application);
    }

    // 分页加载户列表
    public MutableLiveData<List<ItemModel>> loadHouseholds(Map map) {
        // A new LiveData per call, so values from one request never reach the observer of another.
        MutableLiveData<List<ItemModel>> result = new MutableLiveData<>();
        List<ItemModel> households = new ArrayList<>();
        ApiClient.createApiService()
                .listTp(map)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.e("脱贫不稳定户列表", "====" + response.code());
                        // If this check fails, null is posted so the observer still fires.
                        if (response.isSuccessful()) {
                            try {
                                // The body is the raw JSON text; malformed JSON throws and is
                                // handled by the catch below.
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                // Only code "200" counts as success; any other code posts null and
                                // shows the reply's msg as a toast.
                                if ("200".equals(code)) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("rows");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        ItemModel item = new ItemModel();
                                        item.setPoorId(jsonObject1.getString("poorId"));
                                        item.setPoorName(jsonObject1.getString("poorName"));
                                        item.setMemberNum(jsonObject1.getString("memberNum"));
                                        item.setPoorCardId(jsonObject1.getString("poorCardid"));
                                        item.setPoorXcjcsj(jsonObject1.getString("poorXcjcsj"));
                                        item.setAge(jsonObject1.getString("age"));
                                        // total is read from the top-level object, not the row, so
                                        // every row carries the same overall count.
                                        item.setTotal(jsonObject.getString("total"));
                                        item.setRegion(jsonObject1.getString("region"));
                                        households.add(item);
                                    }
                                    // setValue is called directly because Retrofit on Android runs
                                    // its callbacks on the main thread.
                                    result.setValue(households);
                                } else {
                                    // Null is posted before msg is read, so a reply without msg
                                    // makes the catch post null a second time.
                                    result.setValue(null);
                                    String msg = jsonObject.getString("msg");
                                    ToastUtils.showToast(msg);
                                }
                            } catch (JSONException e) {
                                // getString throws when any key is missing, so one bad row drops
                                // the whole page and posts null.
                                e.printStackTrace();
                                result.setValue(null);
                            }
                        } else {
                            result.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Network or conversion failures post null without a toast.
                        result.setValue(null);
                    }
                });
        return result;
    }

}
