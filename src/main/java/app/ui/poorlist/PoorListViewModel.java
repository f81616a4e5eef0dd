/*
 * Fetches one page of the list through ApiService.listKnh and turns the JSON reply into ItemModel
 * rows for PoorListFragment. The reply arrives as a raw string. Each element of its rows array
 * becomes one ItemModel, and the top-level total is copied into every row.
 */
package app.ui.poorlist;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiService;
import app.model.ItemModel;
import app.ui.base.BaseViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.utils.ToastUtils;

/**
 * describe：严重困难户列表
 */
public class PoorListViewModel extends BaseViewModel {

    public PoorListViewModel(Application application) {
        super(application);
    }

    /**
     * Returns a new LiveData for each call, which gets one value when the request ends: the parsed
     * rows, or null on a network failure or a code other than "200". If the HTTP status is
     * unsuccessful or the JSON cannot be parsed, the value is null as well.
     */
    public MutableLiveData<List<ItemModel>> loadPoorList(Map<String, String> params) {
        MutableLiveData<List<ItemModel>> listModelMutableLiveData =
                new MutableLiveData<>();
        // Filled only inside onResponse and posted only after every row has parsed, so a partial
        // page is never delivered.
        List<ItemModel> list = new ArrayList<>();
        // Uses the client that carries the token, and its callbacks run on the main thread, which
        // is why setValue is called directly here.
        ApiService.ApiClient.createApiService()
                .listKnh(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                Log.e("严重困难户列表", "====" + response.code());
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body());
                        // getString turns a numeric code into text, so both 200 and "200" pass
                        // this check.
                        if ("200".equals(json.getString("code"))) {
                            JSONArray array = json.getJSONArray("rows");
                            for (int aa = 0; aa < array.length(); aa++) {
                                JSONObject jsonObject = array.getJSONObject(aa);
                                ItemModel household =
                                        new ItemModel();
                                // getString throws JSONException when a key is missing, which
                                // turns the whole page into null in the catch below.
                                household.setPoorId(jsonObject.getString("poorId"));
                                household.setPoorName(jsonObject.getString("poorName"));
                                household.setMemberNum(jsonObject.getString("memberNum"));
                                household.setPoorCardId(jsonObject.getString("poorCardid"));
                                household.setPoorXcjcsj(jsonObject.getString("poorXcjcsj"));
                                household.setAge(jsonObject.getString("age"));
                                // The total is read from the page level, so every row carries the
                                // same value; e.g. a total of 37 makes each row report 37.
                                String total = json.getString("total");
                                household.setTotal(total);
                                household.setRegion(jsonObject.getString("region"));
                                list.add(household);
                            }
                            listModelMutableLiveData.setValue(list);
                        } else {
                            listModelMutableLiveData.setValue(null);
                            // The server's msg is shown after null is posted, and a missing msg
                            // throws JSONException, which the catch handles.
                            ToastUtils.showToast(json.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listModelMutableLiveData.setValue(null);
                    }
                } else {
                    listModelMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                listModelMutableLiveData.setValue(null);
            }
        });
        return listModelMutableLiveData;
    }
}
