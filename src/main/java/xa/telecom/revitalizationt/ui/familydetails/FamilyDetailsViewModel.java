/*
 * Wraps household server calls so screens can observe their results: each public method builds a
 * request through ApiClient, enqueues it, and returns a new MutableLiveData that the callback
 * fills later. Every response body is read as a JSON envelope whose "code" must equal "200", and
 * for any other code the server "msg" is shown as a toast. Some lookups turn the "data" array into
 * ItemModel or IndustryBean lists. Other lookups hand back JSON text for the caller to parse, and
 * submissions post a Boolean. No state is kept between calls, so each call sends its own request
 * and returns a separate LiveData that must be observed to see that result.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiClient;
import app.model.ItemModel;
import app.ui.base.BaseViewModel;
import common.mvvm.app.bean.IndustryBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.utils.ToastUtils;

/**
 * Holds no fields of its own; the Application is handed straight to BaseViewModel.
 */
public class FamilyDetailsViewModel extends BaseViewModel {

    public FamilyDetailsViewModel(Application application) {
        super(application);
    }

    /**
     * 获取字典
     */
    public MutableLiveData<List<ItemModel>> getDictList(String dictType) {
        // A fresh LiveData per call, with no value until the callback sets one; the caller must
        // observe this very instance.
        MutableLiveData<List<ItemModel>> data = new MutableLiveData<>();
        // Created per call and filled inside the callback, so the results of two calls never mix.
        List<ItemModel> list = new ArrayList<>();
        // enqueue returns at once and the callback runs later, so this method returns data before
        // any value has been set.
        ApiClient.createApiService().getDictData(dictType)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The tag includes the requested dict type, which tells apart several
                        // dictionary lookups in the log.
                        Log.e("字典返回"+dictType, "====" + response.body());
                        // An HTTP error status skips parsing and posts nothing, so observers
                        // receive no value for that call.
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // Android's getString coerces a numeric value, so both "code":200
                                // and "code":"200" pass the "200" check below.
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    // Each element maps dictLabel to title and dictValue to
                                    // content; for example {"dictLabel":"A","dictValue":"1"}
                                    // becomes an item titled A with content 1.
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        ItemModel itemModel = new ItemModel();
                                        itemModel.setTitle(jsonObject1.getString("dictLabel"));
                                        itemModel.setContent(jsonObject1.getString("dictValue"));
                                        list.add(itemModel);
                                    }
                                    // Posted only after the loop, so a missing key in any element
                                    // throws before the list is posted.
                                    data.setValue(list);
                                } else {
                                    // A non-200 code still posts an empty list so observers can
                                    // clear their view, and then the server message is toasted.
                                    data.setValue(new ArrayList<>());
                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                // A malformed body or a missing key ends here without posting any
                                // value.
                                e.printStackTrace();
                            }
                        }
                    }

                    // A request failure posts nothing; observers get no result for this call.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
        return data;
    }
    /**
     * 收入采集提交
     */
    public MutableLiveData<Boolean> saveIncome(Map map) {
        // Posts true only for code 200, and false for any other code while the server "msg" is
        // toasted. A JSON error, an HTTP error and a request failure post false.
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        ApiClient.createApiService().editIncome(ApiClient.toJsonBody(map))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.e("收入采集", "====" + response.body());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    // setValue must run on the main thread, and every callback
                                    // here calls it directly.
                                    data.setValue(true);
                                } else {
                                    data.setValue(false);
                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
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
     * 其他住房提交
     */
    public MutableLiveData<Boolean> saveOtherHousing(Map map) {
        // Same result rule as saveIncome: true on 200, false otherwise.
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        ApiClient.createApiService().updateHouse(ApiClient.toJsonBody(map))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                // Unlike saveIncome, the body is logged only when the HTTP status
                                // is successful.
                                Log.e("其他住房", "====" + response.body());
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    data.setValue(true);
                                } else {
                                    data.setValue(false);
                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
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
     * 户成员编辑提交
     */
    public MutableLiveData<Boolean> saveMemberEdit(Map<String,String> map) {
        // Same result rule as saveIncome.
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        // The map is typed Map<String,String> here, unlike the raw Map taken by saveIncome, so
        // only string values can be passed.
        ApiClient.createApiService().editMember(ApiClient.toJsonBody(map))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.e("户成员编辑提交", "====" + response.body());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    data.setValue(true);
                                } else {
                                    data.setValue(false);
                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                data.setValue(false);
                            }
                        } else {
                            data.setValue(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // The failure branch posts false, so
                        // observers here can leave a waiting state even when the request itself
                        // fails. The message is only logged.
                        data.setValue(false);
                        Log.e("完善信息onFailure", "====="+t.getMessage());
                    }
                });
        return data;
    }

    /**
     * 户成员信息查询
     */
    public MutableLiveData<List<ItemModel>> getMembers(String household) {
        MutableLiveData<List<ItemModel>> data = new MutableLiveData<>();
        List<ItemModel> list = new ArrayList<>();
        ApiClient.createApiService().listHuMembers(household)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Logs only the HTTP status code, not the body.
                        Log.e("户成员信息", "====" + response.code());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    // Each element becomes one ItemModel: memberId goes to title,
                                    // memberName to content, relationPoor to subtitle,
                                    // memberidType to extra, memberCardid to detail and completion
                                    // to status. Callers therefore read the member id through
                                    // getTitle.
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        ItemModel itemModel = new ItemModel();
                                        itemModel.setTitle(jsonObject1.getString("memberId"));
                                        itemModel.setContent(jsonObject1.getString("memberName"));
                                        itemModel.setSubtitle(jsonObject1.getString("relationPoor"));
                                        itemModel.setExtra(jsonObject1.getString("memberidType"));
                                        itemModel.setDetail(jsonObject1.getString("memberCardid"));
                                        itemModel.setStatus(jsonObject1.getString("completion"));
                                        list.add(itemModel);
                                    }
                                    data.setValue(list);
                                } else {
                                    // As in getDictList, a non-200 code posts an empty list while
                                    // a JSON error, an HTTP error or a request failure posts
                                    // nothing.
                                    data.setValue(new ArrayList<>());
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
        return data;
    }

    /**
     * 户成员信息详情
     */
    public MutableLiveData<String> getMemberDetail(String memberId) {
        // Posts the "data" member as text, or "" for a non-200 code or a request failure.
        MutableLiveData<String> data = new MutableLiveData<>();
        ApiClient.createApiService().getMemberInfo(memberId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.e("户成员详情信息", "====" + response.code());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    // getString on an object value returns its JSON text, so
                                    // observers get the nested "data" object as a string such as
                                    // {"memberName":"A"} and must parse it themselves.
                                    data.setValue(jsonObject.getString("data"));
                                } else {
                                    data.setValue("");
                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Every failure path here posts "" rather than null, so observers
                                // can rely on an empty-string check.
                                data.setValue("");
                            }
                        } else {
                            data.setValue("");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        data.setValue("");
                    }
                });
        return data;
    }

    /**
     * 农户需求新增
     */
    public MutableLiveData<Boolean> addFarmerDemand(Map map) {
        // Same result rule as saveIncome: true on 200, false otherwise.
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        ApiClient.createApiService().addPoorInfo(ApiClient.toJsonBody(map))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                // As in saveOtherHousing, the body is logged only for a successful
                                // HTTP status.
                                Log.e("农户需求新增", "====" + response.body());
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    data.setValue(true);
                                } else {
                                    data.setValue(false);
                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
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
     * 农户需求详情
     */
    public MutableLiveData<String> getFarmerDemandDetail(String id) {
        // Unlike getMemberDetail, this LiveData carries null on every failure path, not "".
        MutableLiveData<String> data = new MutableLiveData<>();
        ApiClient.createApiService().getPoorInfo(id)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.e("农户需求详情", "====" + response.body());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    // Posts the whole response body, envelope included, not just
                                    // "data"; observers must read "data" out of it themselves.
                                    data.setValue(response.body());
                                } else {
                                    data.setValue(null);
                                    ToastUtils.showToast(jsonObject.getString("msg"));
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
     * Same result rule as saveIncome: true on 200, false otherwise.
     */
    public MutableLiveData<Boolean> saveRecord(Map<String,String> map) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        // Sent through addScsh with the caller's map; this callback logs nothing.
        ApiClient.createApiService().addScsh(ApiClient.toJsonBody(map))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    data.setValue(true);
                                } else {
                                    data.setValue(false);
                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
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
     * Fetches one household's detail by huId and posts the "data" member as JSON text, or null for
     * a non-200 code, a JSON error, an HTTP error or a request failure.
     */
    public MutableLiveData<String> getProductionLifeDetail(String huId) {
        MutableLiveData<String> data = new MutableLiveData<>();
        ApiClient.createApiService().getHuDetail(huId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.e("生产生活详情", "====" + response.body());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    // The nested "data" value is coerced to its JSON text, as in
                                    // getMemberDetail.
                                    data.setValue(jsonObject.getString("data"));
                                } else {
                                    data.setValue(null);
                                    ToastUtils.showToast(jsonObject.getString("msg"));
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
     * 户产业查询
     */
    public MutableLiveData<List<IndustryBean>> getIndustries(String huId) {
        // Each item needs all six keys, or the catch posts null instead of the list.
        MutableLiveData<List<IndustryBean>> data = new MutableLiveData<>();
        // Filled in the callback and posted only after every element has been read.
        List<IndustryBean> list = new ArrayList<>();
        ApiClient.createApiService().listYbnhMembers(huId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.e("户产业查询", "====" + response.body());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        IndustryBean industryBean = new IndustryBean();
                                        // All six fields are read with getString, so a numeric
                                        // scale or expectIncome arrives as text, for example 2.5
                                        // becomes "2.5".
                                        industryBean.setId(jsonObject1.getString("id"));
                                        industryBean.setCyName(jsonObject1.getString("cyName"));
                                        industryBean.setCyTypeC(jsonObject1.getString("cyTypeC"));
                                        industryBean.setScale(jsonObject1.getString("scale"));
                                        industryBean.setExpectIncome(jsonObject1.getString("expectIncome"));
                                        industryBean.setCyType(jsonObject1.getString("cyType"));
                                        list.add(industryBean);
                                    }
                                    data.setValue(list);
                                } else {
                                    // A non-200 code posts null here, not an empty list as in
                                    // getMembers, so observers must check for null.
                                    data.setValue(null);
                                    ToastUtils.showToast(jsonObject.getString("msg"));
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
     * Sends a JSON array as the body instead of a map, so several records go in one request; the
     * Boolean result follows the same rule as saveIncome.
     */
    public MutableLiveData<Boolean> submitJsonArray(JSONArray jsonArray) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        // The body is built here from the array's text, with a media type that marks it as UTF-8
        // JSON.
        MediaType mediaTypeJson = MediaType.parse("application/json;charset=UTF-8");
        // toString gives compact JSON text, for example [{"a":"1"}]; an empty array sends [] and
        // still goes through the usual result handling.
        RequestBody requestBody = RequestBody.create(mediaTypeJson, jsonArray.toString());
        ApiClient.createApiService().saveFamilyMember(requestBody)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                if ("200".equals(code)) {
                                    data.setValue(true);
                                } else {
                                    data.setValue(false);
                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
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
}
