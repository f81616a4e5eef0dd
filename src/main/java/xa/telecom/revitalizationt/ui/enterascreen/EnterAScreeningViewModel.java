/*
 * Wraps the screening API calls. Each public method creates a fresh MutableLiveData, enqueues one
 * Retrofit call, returns the LiveData at once and sets its value later in the callback, so a
 * caller must observe the returned object and each call yields its own. Every reply is parsed as
 * JSON, and only a "code" of "200" counts as success; otherwise the "msg" text is toasted. What
 * reaches the observer on failure differs by method: null, an empty list, or no value at all.
 */
package xa.telecom.revitalizationt.ui.enterascreen;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiService;
import app.model.ItemModel;
import app.ui.base.BaseViewModel;

import xa.telecom.revitalizationt.utils.ToastUtils;

/**
 * @describe : 入户排查-viewModel
 */
public class EnterAScreeningViewModel extends BaseViewModel {

    public EnterAScreeningViewModel(Application application) {
        super(application);
    }

    // 获取户列表
    public MutableLiveData<List<ItemModel>> getPoorList(Map map) {
        // Holds no value until the callback runs, so observers attached right after the return see
        // nothing until then.
        final MutableLiveData<List<ItemModel>> data = new MutableLiveData();
        // Collects this call's parsed rows only; they are emitted together after the loop.
        final List<ItemModel> rows = new ArrayList<>();

        // createApiService is called for every request, and this view model keeps no service
        // instance of its own.
        ApiService.ApiClient.createApiService().listRhpc(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Logs only the HTTP status code, not the body.
                Log.e("列表-包含日常、定期、集中排查6列表", "====" + response.code());
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        // Compared as text through getString. Android's org.json getString also
                        // returns a number as its text, so a numeric 200 matches as well.
                        if ("200".equals(object.getString("code"))) {
                            JSONArray array = object.getJSONArray("rows");
                            // Rows come from the top-level "rows" array. For example, three rows
                            // give a list of three ItemModels in server order, and an empty array
                            // gives an empty list.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                ItemModel itemModel = new ItemModel();
                                // Every field is read with getString. One row missing a key throws,
                                // and null is emitted instead of the list.
                                itemModel.setId(jsonObject.getString("poorId"));
                                itemModel.setName(jsonObject.getString("poorName"));
                                itemModel.setPoorTypeValue(jsonObject.getString("poorTypeValue"));
                                itemModel.setPoorCardid(jsonObject.getString("poorCardid"));
                                itemModel.setPoorPhone(jsonObject.getString("poorPhone"));
                                itemModel.setPoorType(jsonObject.getString("poorType"));
                                itemModel.setRhpcId(jsonObject.getString("rhpcId"));
                                itemModel.setPcSituation(jsonObject.getString("pcSituation"));
                                itemModel.setPcTime(jsonObject.getString("pcTime"));
                                itemModel.setPcCount(jsonObject.getString("pcCount"));
                                rows.add(itemModel);
                            }
                            // setValue, not postValue, is used, so this callback must run on the
                            // main thread.
                            data.setValue(rows);
                        } else {
                            // A non-200 code yields an empty list, which observers can tell apart
                            // from the null of parse and network errors.
                            data.setValue(new ArrayList<>());
                            // If "msg" is missing, getString throws into the catch. Observers then
                            // first receive the empty list just set, then null.
                            ToastUtils.showToast(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse error drops any rows already parsed and emits null.
                        data.setValue(null);
                    }
                } else {
                    // A status outside 200-299 emits null without reading the body.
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


    // 排查提交
    public MutableLiveData<String> submitScreening(Map map) {
        final MutableLiveData<String> data = new MutableLiveData<>();

        // The map is passed through toJsonBody before sending, while the other requests here take
        // the map directly.
        ApiService.ApiClient.createApiService().addRhpcVisit(ApiService.ApiClient.toJsonBody(map)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("排查提交", "====" + response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        if ("200".equals(object.getString("code"))) {
                            // Success emits the whole response body, not just one field. Every
                            // other path emits null.
                            data.setValue(response.body());
                        } else {
                            data.setValue(null);
                            ToastUtils.showToast(object.getString("msg"));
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


    // 户详情-基本信息
    public MutableLiveData<String> getPoorBasicInfo(Map map) {
        final MutableLiveData<String> data = new MutableLiveData<>();

        ApiService.ApiClient.createApiService().getRhpcBaseInfo(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("户详情-基本信息", "====" + response.code());
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        if ("200".equals(object.getString("code"))) {
                            // The result is unused. The call still throws, and null is emitted,
                            // when "data" is missing or is not an object.
                            object.getJSONObject("data");

                            // Emits the text of the "data" object, which the caller must parse
                            // again.
                            data.setValue(object.getString("data"));
                        } else {
                            data.setValue(null);
                            ToastUtils.showToast(object.getString("msg"));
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


    // 户详情-辅助信息-措施
    public MutableLiveData<List<ItemModel>> getAssistMeasures(Map map) {
        final MutableLiveData<List<ItemModel>> data = new MutableLiveData();
        final List<ItemModel> rows = new ArrayList<>();

        ApiService.ApiClient.createApiService().getRhpcAssistCsInfo(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("户详情-辅助信息-措施", "====" + response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        if ("200".equals(object.getString("code"))) {
                            // Reads the "data" array rather than "rows" and fills seven fields, so
                            // pcSituation, pcTime and pcCount are left unset on these items.
                            JSONArray array = object.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                ItemModel itemModel = new ItemModel();
                                itemModel.setId(jsonObject.getString("poorId"));
                                itemModel.setName(jsonObject.getString("poorName"));
                                itemModel.setPoorTypeValue(jsonObject.getString("poorTypeValue"));
                                itemModel.setPoorCardid(jsonObject.getString("poorCardid"));
                                itemModel.setPoorPhone(jsonObject.getString("poorPhone"));
                                itemModel.setPoorType(jsonObject.getString("poorType"));
                                itemModel.setRhpcId(jsonObject.getString("rhpcId"));
                                rows.add(itemModel);
                            }
                            data.setValue(rows);
                        } else {
                            data.setValue(new ArrayList<>());
                            // A missing "msg" here throws into a catch that sets nothing, so the
                            // empty list just set stands.
                            ToastUtils.showToast(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A parse error sets no value, and neither does an unsuccessful HTTP
                        // status, so observers are not called then. Only a non-200 code or a
                        // network failure gives an empty list.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure emits an empty list here, not null.
                data.setValue(new ArrayList<>());
            }
        });

        return data;
    }


    // 户详情-辅助信息-收支
    public MutableLiveData<String> getAssistIncome(Map map) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        ApiService.ApiClient.createApiService().getRhpcAssistSzInfo(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("户详情-辅助信息-收支", "====" + response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        if ("200".equals(object.getString("code"))) {
                            // Success emits the full body; a non-200 code emits null.
                            data.setValue(response.body());
                        } else {
                            data.setValue(null);
                            ToastUtils.showToast(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // Parse errors, unsuccessful statuses and network failures set no value.
                        // An observer therefore hears only about success (the body) or a non-200
                        // code (null).
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

        return data;
    }


    // 入户排查历史
    public MutableLiveData<String> getHistoryScreening(Map map) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        ApiService.ApiClient.createApiService().getRhpcHistory(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("历史排查信息", "====" + response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        if ("200".equals(object.getString("code"))) {
                            // Emits the full body on success. Every failure path emits null, as in
                            // submitScreening.
                            data.setValue(response.body());
                        } else {
                            data.setValue(null);
                            ToastUtils.showToast(object.getString("msg"));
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


    // 字典查询
    public MutableLiveData<List<ItemModel>> getDictByType(String dictType) {
        final MutableLiveData<List<ItemModel>> data = new MutableLiveData();
        final List<ItemModel> rows = new ArrayList<>();

        ApiService.ApiClient.createApiService().getDictData(dictType).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("字典返回", "====" + response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        if ("200".equals(object.getString("code"))) {
                            // Each entry's dictLabel goes into id and its dictValue into name. For
                            // example, {"dictLabel":"A","dictValue":"1"} gives id "A" and name
                            // "1".
                            JSONArray array = object.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                ItemModel itemModel = new ItemModel();
                                itemModel.setId(jsonObject.getString("dictLabel"));
                                itemModel.setName(jsonObject.getString("dictValue"));
                                rows.add(itemModel);
                            }
                            data.setValue(rows);
                        } else {
                            data.setValue(new ArrayList<>());
                            ToastUtils.showToast(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // As in getAssistMeasures, a parse error or an unsuccessful status sets no
                        // value. Only a non-200 code or a network failure gives an empty list.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                data.setValue(new ArrayList<>());
            }
        });

        return data;
    }

    // 上传图片
    public MutableLiveData<String> uploadImage(String path, String bizId, String bizCode) {
        final MutableLiveData<String> data = new MutableLiveData<>();

        // The path is not checked here; OkHttp reads the file's bytes when the request body is
        // written.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is named "file" and carries the file's own name as its filename.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // Sent to uploadFiles together with the part; type is always "1".
        Map<String, String> map = new HashMap<>();
        map.put("bizCode", bizCode);
        map.put("bizId", bizId);
        map.put("type", "1");

        ApiService.ApiClient.createApiService().uploadFiles(map, photo).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("上传图片返回", "=====" + response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        if ("200".equals(object.getString("code"))) {
                            // Emits only the text of the "data" field on success. Every failure
                            // path emits null.
                            data.setValue(object.getString("data"));
                        } else {
                            data.setValue(null);
                            ToastUtils.showToast(object.getString("msg"));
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

    // 获取集中排查开关
    public MutableLiveData<String> getScreeningSwitch() {
        final MutableLiveData<String> data = new MutableLiveData<>();
        ApiService.ApiClient.createApiService().getJzpcSwitch().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("集中排查-开关", "====" + response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        if ("200".equals(object.getString("code"))) {
                            // Emits the "data" field as text. EnterAScreeningHomeActivity parses
                            // it again as a JSON object and reads its "switch" key.
                            data.setValue(object.getString("data"));
                        } else {
                            data.setValue(null);
                            ToastUtils.showToast(object.getString("msg"));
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
