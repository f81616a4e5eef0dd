/*
 * Wraps the house-visit service calls made through ApiService and turns each string response into
 * a LiveData value. Each callback parses the JSON envelope and checks code against "200"; because
 * org.json's getString turns a number into its text, this works whether the server sends 200 or
 * "200". On success a method either builds ItemModel rows or passes the "data" field on as a raw
 * string; for any other code it shows "msg" as a toast. The failure value differs by method:
 * getDictList sets an empty list for a non-200 code and nothing on HTTP or parse failure,
 * submitEntry sets false, and every other method sets null.
 */
package xa.telecom.revitalizationt.ui.enter;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.ApiService;
import app.ui.base.BaseViewModel;
import app.model.ItemModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.utils.ToastUtils;

/**
 * Wraps the house-visit API calls. Each method returns its holder at once, and the result is
 * passed to data.setValue later from the network callback, so callers must wait for it rather than read
 * it right away.
 */
public class EnterViewModel extends BaseViewModel {

    public EnterViewModel(Application application) {
        super(application);
    }

    /**
     * 字典列表
     */
    public MutableLiveData<List<ItemModel>> getDictList(String type) {

        final MutableLiveData<List<ItemModel>> data = new MutableLiveData<>();
        // Created before the call and filled only inside the callback, once per request.
        final List<ItemModel> items = new ArrayList<>();
        ApiService.ApiClient.createApiService().getDictData(type).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Logs the raw body of every response, successful or not.
                Log.e("字典返回", "===="+response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject changeJson = new JSONObject(response.body());
                        // If the envelope has no "code" key, getString throws and the catch below
                        // leaves data without a value.
                        if ("200".equals(changeJson.getString("code"))) {

                            JSONArray array = changeJson.getJSONArray("data");

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject itemJson = array.getJSONObject(i);

                                ItemModel item = new ItemModel();
                                // A missing dictLabel or dictValue in any entry throws, so no
                                // value is set for the whole list: with three entries where the
                                // second lacks dictValue, observers never fire.
                                item.setId(itemJson.getString("dictLabel"));
                                item.setName(itemJson.getString("dictValue"));
                                items.add(item);
                            }

                            data.setValue(items);

                        } else {
                            // A non-200 code yields an empty list rather than null, so observers
                            // still run and the picker opens with no options.
                            data.setValue(new ArrayList<>());
                            ToastUtils.showToast(changeJson.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A parse error only prints the stack trace; observers of data are never
                        // called.
                        e.printStackTrace();
                    }
                }
            }

            // On a failed call, and whenever response.isSuccessful() is false, data gets no value at all.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
        return data;
    }

    /**
     * 走访中生成新的走访记录
     */
    public MutableLiveData<Boolean> submitEntry(Map<String, String> params) {

        // params are sent as a JSON body. The result is true on "200" and false with a toast
        // otherwise. A failed call passes false.
        final MutableLiveData<Boolean> data = new MutableLiveData<>();
        // The params map is turned into a JSON request body by ApiService.ApiClient.toJsonBody.
        ApiService.ApiClient.createApiService().addHouseVisit(ApiService.ApiClient.toJsonBody(params)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("入户走访提交", "===="+response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject changeJson = new JSONObject(response.body());
                        if ("200".equals(changeJson.getString("code"))) {

                            data.setValue(true);

                        } else {
                            data.setValue(false);
                            ToastUtils.showToast(changeJson.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A body that is not JSON, or that lacks "code", also gives false; a
                        // non-200 reply without "msg" sets false twice, once before the toast and
                        // again here.
                        data.setValue(false);
                    }
                } else {
                    data.setValue(false);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                data.setValue(false);
            }
        });
        return data;
    }

    /**
     * 中心户入户走访详情
     */
    public MutableLiveData<String> getVisitDetail(String id) {

        final MutableLiveData<String> data = new MutableLiveData<>();
        ApiService.ApiClient.createApiService().getHouseVisit(id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("入户走访详情", "===="+response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject changeJson = new JSONObject(response.body());
                        if ("200".equals(changeJson.getString("code"))) {

                            // Only a "200" reply yields a non-null string; a non-200 code, an HTTP
                            // error, a parse error and a network failure all give null.
                            data.setValue(changeJson.getString("data"));

                        } else {
                            data.setValue(null);
                            ToastUtils.showToast(changeJson.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        data.setValue(null);
                    }
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * 走访历史
     */
    public MutableLiveData<List<ItemModel>> getVisitHistory(Map<String, String> params) {

        final MutableLiveData<List<ItemModel>> data = new MutableLiveData<>();
        final List<ItemModel> list = new ArrayList<>();
        ApiService.ApiClient.createApiService().getHouseVisitHistory(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("入户走访历史数据", "===="+response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject changeJson = new JSONObject(response.body());
                        if ("200".equals(changeJson.getString("code"))) {

                            JSONArray array = changeJson.getJSONArray("rows");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject visit = array.getJSONObject(i);
                                ItemModel item = new ItemModel();

                                // Here id holds the visit's houseVisitId, while in getHouseList it
                                // holds poorId.
                                item.setId(visit.getString("houseVisitId"));
                                item.setName(visit.getString("poorName"));
                                item.setCardId(visit.getString("poorCardid"));
                                item.setTypeName(visit.getString("poorTypeC"));
                                item.setType(visit.getString("poorType"));
                                // Joins the year and month fields with the 年 and 月 suffixes into
                                // one display string.
                                item.setExtra(visit.getString("year")+"年"+ visit.getString("month")+"月");
                                item.setVisitTime(visit.getString("visitTime"));
                                item.setCreatorId(visit.getString("createId"));
                                list.add(item);

                            }
                            // An empty "rows" array gives an empty list; a missing field in any
                            // record throws and gives null for the whole page.
                            data.setValue(list);
                        } else {
                            data.setValue(null);
                            ToastUtils.showToast(changeJson.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        data.setValue(null);
                    }
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * 中心户列表
     */
    public MutableLiveData<List<ItemModel>> getHouseList(Map params) {

        final MutableLiveData<List<ItemModel>> data = new MutableLiveData<>();
        final List<ItemModel> list = new ArrayList<>();
        ApiService.ApiClient.createApiService().listHouseVisits(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Logs only the HTTP status code, not the body.
                Log.e("入户走访户列表", "===="+response.code());
                if (response.isSuccessful()) {
                    try {
                        JSONObject changeJson = new JSONObject(response.body());
                        if ("200".equals(changeJson.getString("code"))) {

                            JSONArray array = changeJson.getJSONArray("rows");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject household = array.getJSONObject(i);
                                ItemModel item = new ItemModel();

                                // id holds poorId and extra holds houseVisitId, so callers read
                                // the household through getId and the visit through getExtra.
                                item.setId(household.getString("poorId"));
                                item.setName(household.getString("poorName"));
                                item.setCardId(household.getString("poorCardid"));
                                item.setTypeName(household.getString("poorTypeC"));
                                item.setType(household.getString("poorType"));
                                item.setExtra(household.getString("houseVisitId"));
                                list.add(item);

                            }
                            // Each call builds its own list, so pages are never merged here;
                            // appending across pages is left to the caller.
                            data.setValue(list);
                        } else {
                            // Every failure path sets null, which EnterOperateFragment treats as a
                            // signal to show its error view.
                            data.setValue(null);
                            ToastUtils.showToast(changeJson.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        data.setValue(null);
                    }
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * 入户走访详情
     */
    public MutableLiveData<String> getVisitSummary() {

        final MutableLiveData<String> data = new MutableLiveData<>();
        ApiService.ApiClient.createApiService().getHouseVisitRiskList().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("入户走访详情", "===="+response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject changeJson = new JSONObject(response.body());
                        if ("200".equals(changeJson.getString("code"))) {

                            data.setValue(changeJson.getString("data"));

                        } else {
                            data.setValue(null);
                            ToastUtils.showToast(changeJson.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        data.setValue(null);
                    }
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * 获取入户走访户详情
     */
    public MutableLiveData<String> getVisitRecord(String houseVisitId) {

        final MutableLiveData<String> data = new MutableLiveData<>();
        ApiService.ApiClient.createApiService().getHouseVisitPoorInfo(houseVisitId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("入户走访详情", "===="+response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject changeJson = new JSONObject(response.body());
                        if ("200".equals(changeJson.getString("code"))) {

                            data.setValue(changeJson.getString("data"));

                        } else {
                            data.setValue(null);
                            ToastUtils.showToast(changeJson.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        data.setValue(null);
                    }
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                data.setValue(null);
            }
        });
        return data;
    }
}
