/*
 * Wraps the backend requests used by the farmer application screens. Each request method builds
 * its parameters, enqueues a Retrofit call through ApiService and returns a new MutableLiveData
 * that only the callback fills. Responses arrive as raw JSON strings, and a request counts as
 * successful when the "code" field reads as "200"; otherwise the "msg" field is shown as a toast.
 * The methods differ in what they publish: region rows parsed into ItemModel objects, the "msg"
 * text, the whole body, or the "data" field of an upload. No state is shared between calls, so a
 * caller must observe the LiveData returned by the call it made.
 */
package xa.telecom.revitalizationt.farmer.makers;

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

import app.api.ApiService;
import app.model.ItemModel;
import app.ui.base.BaseViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.utils.ToastUtils;

/**
 * Serves as the view model type of ProgressQueryActivity, which reaches it through its inherited
 * viewModel field.
 */
public class FarmerViewModel extends BaseViewModel {

    public FarmerViewModel(Application application) {
        super(application);
    }

    /**
     * Fetches the administrative units under parentId and publishes them as ItemModel objects; the
     * returned LiveData holds no value until the response is handled.
     */
    public MutableLiveData<List<ItemModel>> loadRegions(String parentId){
        MutableLiveData<List<ItemModel>> liveData = new MutableLiveData<>();
        // Created once per call and filled inside the callback before being published, so
        // observers receive a complete list.
        List<ItemModel> itemModels = new ArrayList<>();

        Map<String, String> map = new HashMap<>();
        map.put("parentId", parentId);

        // The call runs asynchronously, and on Android Retrofit delivers callbacks on the main
        // thread, which is what allows setValue to be used here.
        ApiService.ApiClient.createApiService().listDepts(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("行政区划", "====" + response.body());
                if (response.isSuccessful()){
                    try {
                        JSONObject jsonObject1 = new JSONObject(response.body());
                        // org.json's getString coerces numbers to text, so both "code": 200 and
                        // "code": "200" pass this check.
                        if ("200".equals(jsonObject1.getString("code"))){
                            JSONArray jsonArray = jsonObject1.getJSONArray("rows");
                            // Each row must carry every field read below; getString throws
                            // JSONException on a missing key, which ends the loop in the catch
                            // block, and no value is posted.
                            for (int i=0;i<jsonArray.length();i++){
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                ItemModel itemModel = new ItemModel();
                                itemModel.setDeptName(jsonObject.getString("deptName"));
                                itemModel.setDeptId(jsonObject.getString("deptId"));
                                itemModel.setRegion01(jsonObject.getString("region01"));
                                itemModel.setRegion02(jsonObject.getString("region02"));
                                itemModel.setRegion03(jsonObject.getString("region03"));
                                itemModel.setRegion04(jsonObject.getString("region04"));
                                itemModel.setRegion05(jsonObject.getString("region05"));
                                itemModel.setRegionCode01(jsonObject.getString("regionCode01"));
                                itemModel.setRegionCode02(jsonObject.getString("regionCode02"));
                                itemModel.setRegionCode03(jsonObject.getString("regionCode03"));
                                itemModel.setRegionCode04(jsonObject.getString("regionCode04"));
                                itemModel.setRegionCode05(jsonObject.getString("regionCode05"));
                                itemModel.setRegion06(jsonObject.getString("region06"));
                                itemModel.setRegionCode06(jsonObject.getString("regionCode06"));
                                itemModels.add(itemModel);
                            }
                            // Published once, after all rows are parsed; a "rows" array of length
                            // 0 posts an empty list.
                            liveData.setValue(itemModels);
                        }else{
                            // A non-"200" code still posts an empty list, so the observer runs and
                            // can treat size 0 as "nothing to pick".
                            liveData.setValue(new ArrayList<>());
                            ToastUtils.showToast(jsonObject1.getString("msg"));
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
     * 申报
     */
    public MutableLiveData<String> postDeclare(Map<String, String> map){
        // Sends the application fields as a JSON body and posts the server's "msg" on success. An
        // empty string is posted for a non-"200" code, an HTTP error, unparsable JSON or a
        // transport failure, so observers read "" as failure.
        MutableLiveData<String> liveData = new MutableLiveData<>();

        ApiService.ApiClient.createApiService().addLoginFarmerApply(ApiService.ApiClient.toJsonBody(map)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("添加申报工单", "====" + response.body());
                if (response.isSuccessful()){
                    try {
                        JSONObject jsonObject1 = new JSONObject(response.body());
                        if ("200".equals(jsonObject1.getString("code"))){
                            liveData.setValue(jsonObject1.getString("msg"));
                        }else{
                            liveData.setValue("");
                            ToastUtils.showToast(jsonObject1.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        liveData.setValue("");
                    }
                } else {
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

    /**
     * 撤回申报
     */
    public MutableLiveData<String> returnOrder(Map<String, String> map){
        // Follows the same pattern as postDeclare against the revoke endpoint: "msg" on success,
        // an empty string on any failure path.
        MutableLiveData<String> liveData = new MutableLiveData<>();

        ApiService.ApiClient.createApiService().revokeFarmerApply(ApiService.ApiClient.toJsonBody(map)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("撤回申报工单", "====" + response.body());
                if (response.isSuccessful()){
                    try {
                        JSONObject jsonObject1 = new JSONObject(response.body());
                        if ("200".equals(jsonObject1.getString("code"))){
                            liveData.setValue(jsonObject1.getString("msg"));
                        }else{
                            liveData.setValue("");
                            ToastUtils.showToast(jsonObject1.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        liveData.setValue("");
                    }
                } else {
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


    /**
     * 查询进度
     */
    public MutableLiveData<String> queryProgress(Map<String, String> map){
        // On success it posts the whole response body unchanged rather than one field, so the
        // caller can parse it again and forward it; every failure path posts "".
        MutableLiveData<String> liveData = new MutableLiveData<>();

        ApiService.ApiClient.createApiService().showLoginFarmerApplyList(ApiService.ApiClient.toJsonBody(map)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Logs only the HTTP status code, not the body.
                Log.e("查询所有申报工单", "====" + response.code());
                if (response.isSuccessful()){
                    try {
                        JSONObject jsonObject1 = new JSONObject(response.body());
                        if ("200".equals(jsonObject1.getString("code"))){
                            liveData.setValue(response.body());
                        }else{
                            liveData.setValue("");
                            ToastUtils.showToast(jsonObject1.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        liveData.setValue("");
                    }
                } else {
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

    /**
     * 查询申报工单
     */
    public MutableLiveData<String> getProgressDetails(Map<String, String> map){
        // Works like queryProgress against the order-detail endpoint, publishing the full body on
        // success and "" on failure.
        MutableLiveData<String> liveData = new MutableLiveData<>();

        ApiService.ApiClient.createApiService().showOrder(ApiService.ApiClient.toJsonBody(map)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("查询申报工单", "====" + response.code());
                if (response.isSuccessful()){
                    try {
                        JSONObject jsonObject1 = new JSONObject(response.body());
                        if ("200".equals(jsonObject1.getString("code"))){
                            liveData.setValue(response.body());
                        }else{
                            liveData.setValue("");
                            ToastUtils.showToast(jsonObject1.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        liveData.setValue("");
                    }
                } else {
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

    /**
     * 获取工作人员列表
     */
    public MutableLiveData<String> getPersonnel(Map map){
        // Failure here is signalled with null rather than an empty string, so observers must check
        // for null.
        MutableLiveData<String> liveData = new MutableLiveData<>();

        // The raw map is passed straight to the service instead of going through toJsonBody like
        // the declaration methods.
        ApiService.ApiClient.createApiService().listOnlineApps(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("获取工作人员列表", "====" + response.body());
                if (response.isSuccessful()){
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if ("200".equals(jsonObject.getString("code"))){
                            liveData.setValue(response.body());
                        }else{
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
     * 上传图片
     */
    public MutableLiveData<String> uploadFile(String filePath, String id, String bizCode){
        // Uploads one local file as multipart form data tagged with bizCode and bizId, and posts
        // the response's "data" field on success or null on any failure.
        MutableLiveData<String> liveData = new MutableLiveData<>();

        // Only a path reference is made here; the file's bytes are read when the request body is
        // written.
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is named "file" and carries the file's own name, e.g. a path ending in
        // photo.jpg is sent with filename photo.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        Map<String, String> map = new HashMap<>();
        map.put("bizCode", bizCode);
        map.put("bizId", id);
        // type is always sent as "1" for every upload made through this method.
        map.put("type", "1");

        ApiService.ApiClient.createApiService().uploadFiles(map, body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("上传图片返回", "=====" + response.body());
                if (response.isSuccessful()){
                    try {
                        JSONObject jsonObject1 = new JSONObject(response.body());
                        if ("200".equals(jsonObject1.getString("code"))){
                            liveData.setValue(jsonObject1.getString("data"));
                        }else{
                            liveData.setValue(null);
                            ToastUtils.showToast(jsonObject1.getString("msg"));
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
