/*
 * Fetches and saves poverty-relief household records over HTTP and turns each JSON reply into a
 * LiveData value for the screens. Every method follows the same path. It builds the request from a
 * plain id, a map passed as it is, or a map turned into a request body by toJsonBody, then
 * enqueues it. In onResponse it parses the body as an envelope whose "code" must read "200". On
 * success it hands on the "data" text, the whole body, a list of ItemModel whose numbered fields
 * are copied from fixed keys, or true; otherwise it shows the "msg" text as a toast. No state is
 * shared between methods: each call owns its LiveData and its list, so replies to overlapping
 * calls never mix.
 */
package xa.telecom.revitalizationt.ui.general;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiService;
import app.api.ApiService.ApiClient;
import app.model.ItemModel;

import app.ui.base.BaseViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.utils.ToastUtils;

/**
 * Each method starts one request through a service from createApiService and returns a fresh MutableLiveData
 * that the onResponse or onFailure callback fills later. Callers must observe it rather than read it at once. The
 * value sent on failure differs by method (null, an empty list, "" or false), as noted at each
 * one.
 */
public class PovertyRecordViewModel extends BaseViewModel {
    /**
     * Only hands the Application to BaseViewModel. The class has no fields of its own, so no other
     * setup is needed before any method is called.
     */
    public PovertyRecordViewModel(Application application) {
        super(application);
    }

    /**
     * 读取户详情信息
     */
    public MutableLiveData<String> loadHouseholdDetail(String id) {
        // A new LiveData is made on every call, so two calls for different ids each get their own
        // value, and a late reply to the first call can't overwrite the second's.
        final MutableLiveData<String> result = new MutableLiveData<>();
        // enqueue returns at once and the method returns the empty LiveData. setValue inside the
        // callbacks may only be called on the main thread, which is where Retrofit on Android
        // delivers callbacks by default.
        ApiService.ApiClient.createApiService().getHuDetail(id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Log.e traces every reply here, not only errors. This one records just the HTTP
                // status code, not the body.
                Log.e("户详情信息", "====" + response.code());
                // When response.isSuccessful() is false result gets null, as on a failed call.
                if (response.isSuccessful()) {
                    try {
                        // The body is parsed only for a 2xx reply, because Retrofit's body() is
                        // null for any other status. The body is the raw JSON text that the
                        // service declares as String.
                        JSONObject jo = new JSONObject(response.body());
                        // getString turns the value into text, so a numeric 200 and a string "200"
                        // both match. A missing "code" key throws, and the catch then sends null.
                        if ("200".equals(jo.getString("code"))) {
                            // getString on an object or array value returns its JSON text, so
                            // observers get a string they must parse again. For example, a data
                            // value of {"a":1} arrives as the text {"a":1}.
                            result.setValue(jo.getString("data"));
                        } else {
                            // null is set before the toast reads "msg". If "msg" is missing,
                            // getString throws and the catch sets null a second time, so observers
                            // may see null twice but do see it.
                            result.setValue(null);
                            ToastUtils.showToast(jo.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // The exception is only printed to the log. Observers get the same null as
                        // for any other failure and can't tell a parse error apart from a refused
                        // request.
                        e.printStackTrace();
                        result.setValue(null);
                    }
                } else {
                    // Reached for any non-2xx status. No toast is shown, so the screen gets null
                    // without a message.
                    result.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Called when no usable reply arrives, for example on a network error. Unlike the
                // refused-request branch, it shows no toast.
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * 读取4种户基本信息
     */
    public MutableLiveData<String> loadBasicInfo(String huId) {
        // Handles the envelope exactly as loadHouseholdDetail does, but uses a different service
        // method keyed by huId. The "data" text is handed on unparsed.
        final MutableLiveData<String> result = new MutableLiveData<>();
        ApiService.ApiClient.createApiService()
                .getSeverelyPoorHuBaseInfo(huId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.e("4种户基本信息", "====" + response.code());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    result.setValue(jo.getString("data"));
                                } else {
                                    result.setValue(null);
                                    ToastUtils.showToast(jo.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                result.setValue(null);
                            }
                        } else {
                            result.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        result.setValue(null);
                    }
                });
        return result;
    }

    /**
     * 户基础信息编辑-保存
     */
    public MutableLiveData<String> saveBasicInfoEdit(Map map) {
        final MutableLiveData<String> result = new MutableLiveData<>();
        // The untyped Map goes to toJsonBody unchanged, and this method adds no keys of its own.
        // Whatever the server needs must already be in the caller's map.
        ApiClient.createApiService()
                .editHu(ApiClient.toJsonBody(map))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The body is logged before the success check. For a non-2xx reply body()
                        // is null, and the log line then reads "====null".
                        Log.e("户基础信息编辑", "====" + response.body());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    // Unlike the load methods, this sends the whole body, not its
                                    // "data" member. Observers receive the full envelope, with
                                    // "code" and "msg", and must parse it themselves.
                                    result.setValue(response.body());
                                } else {
                                    result.setValue(null);
                                    ToastUtils.showToast(jo.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                result.setValue(null);
                            }
                        } else {
                            result.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        result.setValue(null);
                    }
                });
        return result;
    }

    /**
     * 其他住房
     */
    public MutableLiveData<List<ItemModel>> loadHousingDetail(String poorId) {
        final MutableLiveData<List<ItemModel>> result = new MutableLiveData<>();
        // Declared outside the callback so the anonymous class can fill it. Each call gets its own
        // list, and it reaches observers only through the single setValue after the loop.
        final List<ItemModel> list = new ArrayList<>();
        ApiClient.createApiService()
                .getHouse(poorId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.e("住房详情", "====" + response.body());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    // getJSONArray throws if "data" is missing or is not an array
                                    // (for example an object). The catch then sends null.
                                    JSONArray ja = jo.getJSONArray("data");
                                    for (int i = 0; i < ja.length(); i++) {
                                        JSONObject object = ja.getJSONObject(i);
                                        ItemModel model = new ItemModel();
                                        // getString throws on any missing key, so one incomplete
                                        // row drops the whole list and result gets null. Every
                                        // row must carry all ten keys.
                                        model.setField1(object.getString("poorZfjgC"));
                                        model.setField2(object.getString("poorZfjg"));
                                        model.setField3(object.getString("poorZfmj"));
                                        model.setField4(object.getString("whetherYzyzf"));
                                        model.setField5(object.getString("sourceFzyzfC"));
                                        model.setField6(object.getString("sourceFzyzf"));
                                        model.setField7(object.getString("poorWssl"));
                                        model.setField8(object.getString("poorZfdjC"));
                                        model.setField9(object.getString("poorZfdj"));
                                        model.setField10(object.getString("whetherWf"));
                                        list.add(model);
                                    }
                                    // An empty "data" array still gives an empty list, not null,
                                    // so null means a refused request, an unreadable answer or a
                                    // failed call.
                                    result.setValue(list);
                                } else {
                                    // As in the other branches, null goes out before "msg" is
                                    // read. A reply without "msg" still ends in null, once from
                                    // here and once from the catch.
                                    result.setValue(null);
                                    ToastUtils.showToast(jo.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                result.setValue(null);
                            }
                        } else {
                            // A non-2xx status sends null with no toast, the same value as a
                            // refused request or a parse error.
                            result.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A failed call also sends null, so null is the only failure signal this
                        // method gives.
                        result.setValue(null);
                    }
                });
        return result;
    }

    /**
     * 其他住房，保存
     */
    public MutableLiveData<Boolean> saveOtherHousing(Map options) {
        // Reports only success or failure. false covers a refused request, an unreadable answer, a
        // non-2xx status and a failed call alike; only a refused request also shows a toast.
        final MutableLiveData<Boolean> result = new MutableLiveData<>();
        ApiClient.createApiService().updateHouse(ApiClient.toJsonBody(options)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        // Unlike most methods, this logs inside the try after the success check,
                        // so a non-2xx reply leaves no log line at all.
                        Log.e("其他住房", "====" + response.body());
                        JSONObject jo = new JSONObject(response.body());
                        if ("200".equals(jo.getString("code"))) {
                            result.setValue(true);
                        } else {
                            // false is set before "msg" is read. A missing "msg" throws, and the
                            // catch sets false again.
                            result.setValue(false);
                            ToastUtils.showToast(jo.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        result.setValue(false);
                    }
                } else {
                    result.setValue(false);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                result.setValue(false);
            }
        });
        return result;
    }

    /**
     * 获取户成员信息列表
     */
    public MutableLiveData<List<ItemModel>> loadMemberList(Map param) {
        final MutableLiveData<List<ItemModel>> result = new MutableLiveData<>();
        final List<ItemModel> list = new ArrayList<>();
        ApiClient.createApiService()
                .listHu(param)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.e("户成员列表", "====" + response.code());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    // Reads "rows", not "data". This endpoint puts its rows beside
                                    // a "total" count in the same envelope.
                                    JSONArray ja = jo.getJSONArray("rows");
                                    for (int i = 0; i < ja.length(); i++) {
                                        JSONObject josn = ja.getJSONObject(i);
                                        ItemModel model = new ItemModel();
                                        model.setField1(josn.getString("poorId"));
                                        model.setField2(josn.getString("poorName"));
                                        model.setField3(josn.getString("memberNum"));
                                        model.setField4(josn.getString("poorCardId"));
                                        model.setField5(josn.getString("createTime"));
                                        model.setField6(josn.getString("age"));
                                        // Reads "total" from the envelope jo, not from the row, so
                                        // every model carries the same overall count. For example,
                                        // 3 rows with total 57 give field7 "57" on all three. An
                                        // empty "rows" array gives no models, so the count can't
                                        // be read from the list.
                                        model.setField7(jo.getString("total"));
                                        model.setField8(josn.getString("whetherKgh"));
                                        model.setField9(josn.getString("isYtph"));
                                        model.setField10(josn.getString("familyStatus"));
                                        // Every row needs all eleven keys read here. One missing
                                        // key throws, and the whole list is replaced by null.
                                        model.setField11(josn.getString("xxComplete"));
                                        list.add(model);
                                    }
                                    result.setValue(list);
                                } else {
                                    result.setValue(null);
                                    ToastUtils.showToast(jo.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                result.setValue(null);
                            }
                        } else {
                            result.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        result.setValue(null);
                    }
                });
        return result;
    }

    /**
     * 获取地区树
     */
    public MutableLiveData<List<ItemModel>> loadRegionTree(String city) {
        final MutableLiveData<List<ItemModel>> result = new MutableLiveData<>();
        final List<ItemModel> list = new ArrayList<>();
        final Map<String, String> param = new HashMap<>();
        // The query holds one entry, parentId, set from the city argument. HashMap accepts a null
        // city, and it goes into the map as a null value.
        param.put("parentId", city);
        ApiClient.createApiService()
                .listDepts(param)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    // Each row must carry all fifteen keys read below, or
                                    // getString throws and the catch sends nothing.
                                    JSONArray ja = jo.getJSONArray("rows");
                                    for (int i = 0; i < ja.length(); i++) {
                                        JSONObject object = ja.getJSONObject(i);
                                        ItemModel model = new ItemModel();
                                        // Field numbers don't follow the key suffixes. field3 to
                                        // field7 take region01 to region05, field8 to field12 take
                                        // regionCode01 to regionCode05, then field13 and field14
                                        // take region06 and region07, and field15 takes
                                        // regionCode06.
                                        model.setField1(object.getString("deptName"));
                                        model.setField2(object.getString("deptId"));
                                        model.setField3(object.getString("region01"));
                                        model.setField4(object.getString("region02"));
                                        model.setField5(object.getString("region03"));
                                        model.setField6(object.getString("region04"));
                                        model.setField7(object.getString("region05"));
                                        model.setField8(object.getString("regionCode01"));
                                        model.setField9(object.getString("regionCode02"));
                                        model.setField10(object.getString("regionCode03"));
                                        model.setField11(object.getString("regionCode04"));
                                        model.setField12(object.getString("regionCode05"));
                                        model.setField13(object.getString("region06"));
                                        model.setField14(object.getString("region07"));
                                        model.setField15(object.getString("regionCode06"));
                                        list.add(model);
                                    }
                                    result.setValue(list);
                                } else {
                                    // A refused request sends an empty list, not null, before the
                                    // toast. Observers see the same value as for a reply with no
                                    // rows, and only the toast tells them apart.
                                    result.setValue(new ArrayList<ItemModel>());
                                    ToastUtils.showToast(jo.getString("msg"));
                                }
                            } catch (JSONException e) {
                                // No value is set here. After a parse error or a missing key in
                                // any row, the LiveData keeps no value. The same happens for a
                                // non-2xx status, because the success check has no else branch. If
                                // "msg" is missing after a refusal, the empty list has already
                                // gone out.
                                e.printStackTrace();
                            }

                        }
                    }

                    // Nothing is set on a failed call, so the LiveData stays without a value and
                    // observers are not called.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
        return result;
    }

    /**
     * 获取脱贫户列表
     */
    public MutableLiveData<List<ItemModel>> loadPovertyHouseholds(Map param) {
        final MutableLiveData<List<ItemModel>> result = new MutableLiveData<>();
        final List<ItemModel> list = new ArrayList<>();
        ApiClient.createApiService()
                .listBreakAwayPoorFamilies(param)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.e("脱贫户列表", "====" + response.code());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    // Like loadMemberList, this reads its rows from "rows", with
                                    // the overall count under "total" beside them.
                                    JSONArray ja = jo.getJSONArray("rows");
                                    for (int i = 0; i < ja.length(); i++) {
                                        JSONObject object = ja.getJSONObject(i);
                                        ItemModel model = new ItemModel();
                                        model.setField1(object.getString("poorId"));
                                        // getString throws if any row lacks one of these keys, and
                                        // then null is sent instead of a list.
                                        model.setField2(object.getString("poorName"));
                                        model.setField3(object.getString("memberNum"));
                                        // The key here is "poorCardid", while loadMemberList reads
                                        // "poorCardId". JSON keys are case-sensitive, so each
                                        // endpoint's own spelling must be kept.
                                        model.setField4(object.getString("poorCardid"));
                                        model.setField5(object.getString("tpYear"));
                                        model.setField6(object.getString("poorType"));
                                        // Every model gets the same envelope-level total, as in
                                        // loadMemberList. An empty page carries no models, so the
                                        // count is not available from the list.
                                        model.setField7(jo.getString("total"));//总共条数
                                        list.add(model);
                                    }
                                    result.setValue(list);
                                } else {
                                    result.setValue(null);
                                    ToastUtils.showToast(jo.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                result.setValue(null);
                            }
                        } else {
                            // A non-2xx status sends null, matching the refused-request and
                            // parse-error branches, so null means no list for any reason.
                            result.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        result.setValue(null);
                    }
                });
        return result;
    }

    /**
     * 根据上级ID获取地区列表
     */
    public MutableLiveData<List<ItemModel>> loadRegionsByParent(String zjxjh) {
        final MutableLiveData<List<ItemModel>> result = new MutableLiveData<>();
        final List<ItemModel> list = new ArrayList<>();
        final Map<String, String> param = new HashMap<>();
        // Same query shape as loadRegionTree, with parentId set from zjxjh, but sent to a
        // different service method.
        param.put("parentId", zjxjh);
        ApiClient.createApiService()
                .listSettlementPoints(param)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    JSONArray ja = jo.getJSONArray("rows");
                                    for (int i = 0; i < ja.length(); i++) {
                                        JSONObject object = ja.getJSONObject(i);
                                        ItemModel model = new ItemModel();
                                        // Only twelve keys are read here, without region06,
                                        // region07 or regionCode06. field13 to field15 stay at
                                        // ItemModel's initial values, so code that handles rows
                                        // from both region methods must allow for that.
                                        model.setField1(object.getString("deptName"));
                                        model.setField2(object.getString("deptId"));
                                        model.setField3(object.getString("region01"));
                                        model.setField4(object.getString("region02"));
                                        model.setField5(object.getString("region03"));
                                        model.setField6(object.getString("region04"));
                                        model.setField7(object.getString("region05"));
                                        model.setField8(object.getString("regionCode01"));
                                        model.setField9(object.getString("regionCode02"));
                                        model.setField10(object.getString("regionCode03"));
                                        model.setField11(object.getString("regionCode04"));
                                        model.setField12(object.getString("regionCode05"));
                                        list.add(model);
                                    }
                                    result.setValue(list);
                                } else {
                                    // A refused request sends an empty list before the toast, as
                                    // in loadRegionTree.
                                    result.setValue(new ArrayList<ItemModel>());
                                    ToastUtils.showToast(jo.getString("msg"));
                                }
                            } catch (JSONException e) {
                                // Nothing is set after a parse error, and nothing for a non-2xx
                                // status either. The LiveData keeps no value.
                                e.printStackTrace();
                            }

                        }
                    }

                    // A failed call sets nothing, so observers are never called for it.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
        return result;
    }

    /**
     * 两不愁三保障
     */
    public MutableLiveData<String> loadTwoNoWorryDetail(String poorId) {
        final MutableLiveData<String> result = new MutableLiveData<>();
        ApiClient.createApiService()
                .getTwoHaveThreeGuarantees(poorId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The full body is logged, so the whole reply, including "data", appears
                        // in the log.
                        Log.e("两不愁三保障", "====" + response.body());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    result.setValue(jo.getString("data"));
                                } else {
                                    result.setValue(null);
                                    ToastUtils.showToast(jo.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                result.setValue(null);
                            }
                        } else {
                            result.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        result.setValue(null);
                    }
                });
        return result;
    }

    /**
     * 生产生活详情
     */
    public MutableLiveData<String> loadProductionLifeDetail(String id) {
        final MutableLiveData<String> result = new MutableLiveData<>();
        ApiClient.createApiService()
                .getHuDetail(id)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.e("生产生活详情", "====" + response.body());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    result.setValue(jo.getString("data"));
                                } else {
                                    result.setValue(null);
                                    ToastUtils.showToast(jo.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                result.setValue(null);
                            }
                        } else {
                            result.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        result.setValue(null);
                    }
                });
        return result;
    }

    /**
     * 收入管理-详情-get
     */
    public MutableLiveData<String> loadIncomeDetail(String id) {
        final MutableLiveData<String> result = new MutableLiveData<>();
        ApiClient.createApiService()
                .getFarmerCollect(id)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.e("查询收入详情", "====" + response.body());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    result.setValue(jo.getString("data"));
                                } else {
                                    result.setValue(null);
                                    ToastUtils.showToast(jo.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                result.setValue(null);
                            }
                        } else {
                            result.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        result.setValue(null);
                    }
                });
        return result;
    }

    /**
     * 收入管理-修改-保存
     */
    public MutableLiveData<Boolean> submitForm(Map map) {
        final MutableLiveData<Boolean> result = new MutableLiveData<>();
        ApiClient.createApiService()
                .editIncome(ApiClient.toJsonBody(map))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    result.setValue(true);
                                } else {
                                    result.setValue(false);
                                    // false goes out before "msg" is read, so a missing "msg"
                                    // leads to false a second time from the catch.
                                    ToastUtils.showToast(jo.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                result.setValue(false);
                            }
                        } else {
                            result.setValue(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        result.setValue(false);
                    }
                });
        return result;
    }

    /**
     * 获取字典项
     */
    public MutableLiveData<List<ItemModel>> loadDictionary(final String dictRequest) {
        final MutableLiveData<List<ItemModel>> result = new MutableLiveData<>();
        final List<ItemModel> list = new ArrayList<>();
        ApiClient.createApiService()
                .getDictData(dictRequest)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.e("字典返回", "====" + response.body());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    JSONArray ja = jo.getJSONArray("data");
                                    for (int i = 0; i < ja.length(); i++) {
                                        JSONObject object = ja.getJSONObject(i);
                                        ItemModel model = new ItemModel();
                                        // Only dictLabel (field1) and dictValue (field2) are read.
                                        // Any other keys in a row are ignored, but both of these
                                        // must be present or the list is lost.
                                        model.setField1(object.getString("dictLabel"));
                                        model.setField2(object.getString("dictValue"));
                                        list.add(model);
                                    }
                                    result.setValue(list);
                                } else {
                                    // A refused request gives an empty list, the same value as a
                                    // dictionary with no entries.
                                    result.setValue(new ArrayList<ItemModel>());
                                    ToastUtils.showToast(jo.getString("msg"));
                                }
                            } catch (JSONException e) {
                                // Nothing is set after a parse error, and nothing for a non-2xx
                                // status, which has no else branch.
                                e.printStackTrace();
                            }

                        }
                    }

                    // A failed call leaves the LiveData without a value.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });
        return result;
    }

    /**
     * 查询非一般户收支详情
     */
    public MutableLiveData<String> loadNonGeneralIncomeDetail(String id) {
        // Uses "" instead of null for every failure, so observers must test for an empty string. A
        // "data" value that is itself an empty string looks the same as a failure.
        final MutableLiveData<String> result = new MutableLiveData<>();
        ApiClient.createApiService()
                .getPaymentCollectionDetail(id)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.e("非一般农户收支详情", "====" + response.body());
                        if (response.isSuccessful()) {
                            try {
                                JSONObject jo = new JSONObject(response.body());
                                if ("200".equals(jo.getString("code"))) {
                                    result.setValue(jo.getString("data"));
                                } else {
                                    // "" goes out before "msg" is read. A missing "msg" makes the
                                    // catch send "" a second time.
                                    result.setValue("");
                                    ToastUtils.showToast(jo.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                result.setValue("");
                            }
                        } else {
                            result.setValue("");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        result.setValue("");
                    }
                });
        return result;
    }

    /**
     * 脱贫户监测评分
     */
    public MutableLiveData<String> loadMonitorScore(String id) {
        final MutableLiveData<String> result = new MutableLiveData<>();
        // Keyed by id through getEvaluateDetail. The "data" text is handed on unparsed, with null
        // on every failure.
        ApiClient.createApiService().getEvaluateDetail(id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("获取监测评分", "====" + response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jo = new JSONObject(response.body());
                        if ("200".equals(jo.getString("code"))) {
                            result.setValue(jo.getString("data"));
                        } else {
                            result.setValue(null);
                            ToastUtils.showToast(jo.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        result.setValue(null);
                    }
                } else {
                    result.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                result.setValue(null);
            }
        });
        return result;
    }

    /**
     * 农户需求详情
     */
    public MutableLiveData<String> loadFarmerDemand(String poorId) {
        final MutableLiveData<String> result = new MutableLiveData<>();
        ApiClient.createApiService()
            .getPoorInfo(poorId)
            .enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Log.e("农户需求详情", "====" + response.body());
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jo = new JSONObject(response.body());
                            if ("200".equals(jo.getString("code"))) {
                                // As in saveBasicInfoEdit, observers get the whole envelope, not
                                // "data", and must parse "code" and "msg" past it.
                                result.setValue(response.body());
                            } else {
                                result.setValue(null);
                                ToastUtils.showToast(jo.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            result.setValue(null);
                        }
                    } else {
                        result.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    result.setValue(null);
                }
            });
            return result;
    }

    /**
     * 历史措施年份列表
     */
    public MutableLiveData<String> loadMeasureYears(String poorId) {
        final MutableLiveData<String> result = new MutableLiveData<>();
        // poorId is wrapped in a one-entry map and sent through toJsonBody. loadTwoNoWorryDetail
        // and loadFarmerDemand instead pass poorId to their service methods directly.
        Map<String, String> map = new HashMap<>();
        map.put("poorId", poorId);
        ApiClient.createApiService()
            .getLnMeasYears(ApiClient.toJsonBody(map))
            .enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Log.e("历史措施-有措施年份列表", "====" + response.body());
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jo = new JSONObject(response.body());
                            if ("200".equals(jo.getString("code"))) {
                                // The years arrive as the "data" text. Observers parse it to build
                                // their list, and null marks every failure.
                                result.setValue(jo.getString("data"));
                            } else {
                                result.setValue(null);
                                ToastUtils.showToast(jo.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            result.setValue(null);
                        }
                    } else {
                        result.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    result.setValue(null);
                }
            });
        return result;
    }

    /**
     * 历史措施列表
     */
    public MutableLiveData<List<ItemModel>> loadHistoricalMeasures(String poorId, String year) {
        final MutableLiveData<List<ItemModel>> result = new MutableLiveData<>();
        final List<ItemModel> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("poorId", poorId);
        // The body carries two keys, poorId and dataYear. year is sent as given, and a null year
        // goes into the map as null.
        map.put("dataYear", year);
        ApiClient.createApiService()
            .getLnMeasures(ApiClient.toJsonBody(map))
            .enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Log.e("历史措施列表", "====" + response.body());
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jo = new JSONObject(response.body());
                            if ("200".equals(jo.getString("code"))) {
                                // An empty "data" array gives an empty list; null comes from a
                                // refused request, an unreadable answer or a failed call.
                                JSONArray ja = jo.getJSONArray("data");
                                for (int i = 0; i < ja.length(); i++) {
                                    JSONObject jso = ja.getJSONObject(i);
                                    ItemModel model = new ItemModel();
                                    model.setField1(jso.getString("fpxmType"));
                                    // field2 is the dataYear text with the 年 suffix added, so it
                                    // is ready to show rather than kept as a bare year to compare.
                                    model.setField2(jso.getString("dataYear") + "年");
                                    // field3 is set to an empty string, not read from any key, so
                                    // it never keeps ItemModel's initial value.
                                    model.setField3("");
                                    list.add(model);
                                }
                                result.setValue(list);
                            } else {
                                result.setValue(null);
                                ToastUtils.showToast(jo.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            result.setValue(null);
                        }
                    } else {
                        result.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    result.setValue(null);
                }
            });
        return result;
    }

    /**
     * 专项措施列表
     */
    public MutableLiveData<String> loadSpecialMeasure(String huId) {
        final MutableLiveData<String> result = new MutableLiveData<>();
        ApiClient.createApiService()
            .getZxMeasures(huId)
            .enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Log.e("专项措施", "====" + response.body());
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jo = new JSONObject(response.body());
                            if ("200".equals(jo.getString("code"))) {
                                result.setValue(jo.getString("data"));
                            } else {
                                result.setValue(null);
                                ToastUtils.showToast(jo.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            result.setValue(null);
                        }
                    } else {
                        result.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    result.setValue(null);
                }
            });
        return result;
    }

    /**
     * 户成员列表
     */
    public MutableLiveData<List<ItemModel>> loadHouseholdMembers(String huId) {
        // Failure values differ from loadMemberList. A refused request and a failed call both send
        // an empty list, while a non-2xx status or a parse error sends nothing.
        final MutableLiveData<List<ItemModel>> result = new MutableLiveData<>();
        final List<ItemModel> list = new ArrayList<>();
        ApiClient.createApiService()
            .listHuMembers(huId)
            .enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Log.e("户成员信息", "====" + response.code());
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jo = new JSONObject(response.body());
                            if ("200".equals(jo.getString("code"))) {
                                // Reads "data", not "rows", and has no total count. Each row needs
                                // all six keys below, or the catch runs and no list is sent.
                                JSONArray ja = jo.getJSONArray("data");
                                for (int i = 0; i < ja.length(); i++) {
                                    JSONObject jso = ja.getJSONObject(i);
                                    ItemModel model = new ItemModel();
                                    model.setField1(jso.getString("memberId"));
                                    model.setField2(jso.getString("memberName"));
                                    model.setField3(jso.getString("relationPoor"));
                                    model.setField4(jso.getString("memberidType"));
                                    model.setField5(jso.getString("memberCardid"));
                                    model.setField6(jso.getString("completion"));
                                    list.add(model);
                                }
                                result.setValue(list);
                            } else {
                                // An empty list goes out before "msg" is read. If "msg" is
                                // missing, observers still have that empty list, because the catch
                                // sets nothing.
                                result.setValue(new ArrayList<ItemModel>());
                                ToastUtils.showToast(jo.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // Nothing is set here, so after a bad row observers never receive the
                            // rows that did parse.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A failed call sends an empty list, so observers can't tell it apart from a
                    // household with no members.
                    result.setValue(new ArrayList<ItemModel>());
                }
            });
        return result;
    }

}
