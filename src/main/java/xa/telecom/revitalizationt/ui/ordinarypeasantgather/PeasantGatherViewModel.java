/*
 * Fetches department lists and the ID-type dictionary, and creates households, through the shared
 * Retrofit service, turning each JSON string reply into LiveData for the activity. Each method
 * makes a new MutableLiveData, enqueues the call and returns at once. The value is set later from
 * the callback, which Retrofit delivers on the Android main thread, as setValue requires. A reply
 * is accepted only when HTTP succeeds and the body's code field is "200". Otherwise, depending on
 * the method, it posts an empty list or string, toasts the server message, or posts nothing.
 */
package xa.telecom.revitalizationt.ui.ordinarypeasantgather;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.base.BaseViewModel;
import app.model.ItemModel;
import app.api.ApiService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.utils.ToastUtils;

public class PeasantGatherViewModel extends BaseViewModel {

    public PeasantGatherViewModel(Application application) {
        super(application);
    }

    /**
     * Loads the child departments of deptId with their names, ids and region levels 01 to 05. An
     * empty list is posted for a non-200 code or a network failure. An unsuccessful HTTP status or
     * a missing field posts nothing, so the activity's observer does not run.
     */
    public MutableLiveData<List<ItemModel>> getVillageList(String deptId) {

        MutableLiveData<List<ItemModel>> liveData = new MutableLiveData<>();

        // Filled inside the callback and posted once, so no observer sees a half-built list.
        List<ItemModel> list = new ArrayList<>();

        Map<String, String> params = new HashMap<>();
        params.put("parentId", deptId);

        ApiService.ApiClient.createApiService().listDepts(params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // code is compared as a string. getString also converts a numeric
                                // 200, so both forms match.
                                if ("200".equals(jsonObject.getString("code"))) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("rows");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject subObject = jsonArray.getJSONObject(i);

                                        ItemModel subModel = new ItemModel();
                                        subModel.setName(subObject.getString("deptName"));
                                        subModel.setId(subObject.getString("deptId"));
                                        // getString throws if any key is absent, which aborts the
                                        // whole list, not just this row.
                                        subModel.setRegion01(subObject.getString("region01"));
                                        subModel.setRegion02(subObject.getString("region02"));
                                        subModel.setRegion03(subObject.getString("region03"));
                                        subModel.setRegion04(subObject.getString("region04"));
                                        subModel.setRegion05(subObject.getString("region05"));
                                        subModel.setRegionCode01(subObject.getString("regionCode01"));
                                        subModel.setRegionCode02(subObject.getString("regionCode02"));
                                        subModel.setRegionCode03(subObject.getString("regionCode03"));
                                        subModel.setRegionCode04(subObject.getString("regionCode04"));
                                        subModel.setRegionCode05(subObject.getString("regionCode05"));

                                        list.add(subModel);
                                    }

                                    liveData.setValue(list);
                                } else {
                                    liveData.setValue(new ArrayList<ItemModel>());
                                    // The toast shows the server's msg; the empty list lets the
                                    // picker code return without opening.
                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                // A parse error posts nothing, so the observer never fires for
                                // this request.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Posts an empty list so the observer ends its work without opening a
                        // picker.
                        liveData.setValue(new ArrayList<ItemModel>());
                    }
                });
        return liveData;
    }

    /**
     * Sends the same parentId request as getVillageList, but each row also carries region06,
     * region07 and regionCode06, which the grid picker stores. Every row must contain all fifteen
     * keys or the parse stops.
     */
    public MutableLiveData<List<ItemModel>> getGridList(String deptId) {

        MutableLiveData<List<ItemModel>> liveData = new MutableLiveData<>();

        List<ItemModel> list = new ArrayList<>();

        Map<String, String> params = new HashMap<>();
        params.put("parentId", deptId);
        ApiService.ApiClient.createApiService().listDepts(params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if ("200".equals(jsonObject.getString("code"))) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("rows");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject subObject = jsonArray.getJSONObject(i);

                                        ItemModel subModel = new ItemModel();
                                        subModel.setName(subObject.getString("deptName"));
                                        subModel.setId(subObject.getString("deptId"));
                                        subModel.setRegion01(subObject.getString("region01"));
                                        subModel.setRegion02(subObject.getString("region02"));
                                        subModel.setRegion03(subObject.getString("region03"));
                                        subModel.setRegion04(subObject.getString("region04"));
                                        subModel.setRegion05(subObject.getString("region05"));
                                        subModel.setRegionCode01(subObject.getString("regionCode01"));
                                        subModel.setRegionCode02(subObject.getString("regionCode02"));
                                        subModel.setRegionCode03(subObject.getString("regionCode03"));
                                        subModel.setRegionCode04(subObject.getString("regionCode04"));
                                        subModel.setRegionCode05(subObject.getString("regionCode05"));
                                        subModel.setRegion06(subObject.getString("region06"));
                                        subModel.setRegion07(subObject.getString("region07"));
                                        subModel.setRegionCode06(subObject.getString("regionCode06"));

                                        list.add(subModel);
                                    }

                                    liveData.setValue(list);
                                } else {
                                    liveData.setValue(new ArrayList<ItemModel>());
                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        liveData.setValue(new ArrayList<ItemModel>());
                    }
                });

        return liveData;
    }

    /**
     * Reads the dictionary named zj_type. Entries come from the data array, not rows, with
     * dictLabel as the shown name and dictValue as the id the activity compares with "01" and
     * "09". A network failure posts nothing, so tapping the row then shows no picker.
     */
    public MutableLiveData<List<ItemModel>> getCardTypeList() {

        MutableLiveData<List<ItemModel>> liveData = new MutableLiveData<>();

        List<ItemModel> list = new ArrayList<>();

        ApiService.ApiClient.createApiService().getDictData("zj_type")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if ("200".equals(jsonObject.getString("code"))) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject subObject = jsonArray.getJSONObject(i);

                                        ItemModel subModel = new ItemModel();
                                        subModel.setName(subObject.getString("dictLabel"));
                                        subModel.setId(subObject.getString("dictValue"));

                                        list.add(subModel);
                                    }

                                    liveData.setValue(list);
                                } else {
                                    liveData.setValue(new ArrayList<ItemModel>());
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

    /**
     * Posts the form map as a JSON body and emits a single string. On code "200" it is the reply's
     * msg, which the activity uses as the new household id; otherwise it is an empty string. Each
     * branch shown posts a value, so the activity's loading dialog is closed after every outcome.
     */
    public MutableLiveData<String> addPeasant(Map map) {

        MutableLiveData<String> liveData = new MutableLiveData<>();

        ApiService.ApiClient.createApiService().addHu(ApiService.ApiClient.toJsonBody(map))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if ("200".equals(jsonObject.getString("code"))) {
                                    liveData.setValue(jsonObject.getString("msg"));
                                } else {
                                    liveData.setValue("");
                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Unlike the list methods, a parse error still posts here, so the
                                // caller's dialog does not stay open.
                                liveData.setValue("");
                            }
                        } else {
                            // A non-2xx HTTP status counts as a failed add.
                            liveData.setValue("");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        liveData.setValue("");
                    }
                });
        return liveData;
    }

}
