package xa.telecom.revitalizationt.ui.enter;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.q;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.ApiService;
import app.ui.base.BaseViewModel;
import app.model.ItemModel;

import m.d_2;
import m.r;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.utils.ToastUtils;

/**
 * Wraps the house-visit API calls. Each method returns its holder at once, and the result is
 * passed to data.m later from the network callback, so callers must wait for it rather than read
 * it right away.
 */
public class EnterViewModel extends BaseViewModel {

    public EnterViewModel(Application application) {
        super(application);
    }

    /**
     * 字典列表
     */
    public q<List<ItemModel>> getDictList(String type) {

        final q<List<ItemModel>> data = new q<>();
        final List<ItemModel> items = new ArrayList<>();
        // A fresh items list is made per call and filled only when the code is "200".
        ApiService.ApiClient.createApiService().getDictData(type).L(new d_2<String>() {
            @Override
            public void b(m.b<String> call, r<String> response) {
                Log.e("字典返回", "===="+response.a());
                if (response.d()) {
                    try {
                        JSONObject changeJson = new JSONObject(response.a());
                        // getString turns a numeric code into text, so both 200 and "200" match
                        // here.
                        if ("200".equals(changeJson.getString("code"))) {

                            JSONArray array = changeJson.getJSONArray("data");

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject itemJson = array.getJSONObject(i);

                                ItemModel item = new ItemModel();
                                // dictLabel, the text shown in the picker, goes into id. dictValue
                                // goes into name.
                                item.setId(itemJson.getString("dictLabel"));
                                item.setName(itemJson.getString("dictValue"));
                                items.add(item);
                            }

                            data.m(items);

                        } else {
                            // A non-"200" code yields an empty list, never null, and shows the
                            // server's msg as a toast.
                            data.m(new ArrayList<>());
                            ToastUtils.showToast(changeJson.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // On a failed call, and whenever response.d() is false, data gets no value at all.
            @Override
            public void c(m.b<String> call, Throwable t) {
            }
        });
        return data;
    }

    /**
     * 走访中生成新的走访记录
     */
    public q<Boolean> submitEntry(Map<String, String> params) {

        // params are sent as a JSON body. The result is true on "200" and false with a toast
        // otherwise. A failed call passes nothing.
        final q<Boolean> data = new q<>();
        ApiService.ApiClient.createApiService().addHouseVisit(ApiService.ApiClient.toJsonBody(params)).L(new d_2<String>() {
            @Override
            public void b(m.b<String> call, r<String> response) {
                Log.e("入户走访提交", "===="+response.a());
                if (response.d()) {
                    try {
                        JSONObject changeJson = new JSONObject(response.a());
                        if ("200".equals(changeJson.getString("code"))) {

                            data.m(true);

                        } else {
                            data.m(false);
                            ToastUtils.showToast(changeJson.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void c(m.b<String> call, Throwable t) {
            }
        });
        return data;
    }

    /**
     * 中心户入户走访详情
     */
    public q<String> getVisitDetail(String id) {

        final q<String> data = new q<>();
        ApiService.ApiClient.createApiService().getHouseVisit(id).L(new d_2<String>() {
            @Override
            public void b(m.b<String> call, r<String> response) {
                Log.e("入户走访详情", "===="+response.a());
                if (response.d()) {
                    try {
                        JSONObject changeJson = new JSONObject(response.a());
                        if ("200".equals(changeJson.getString("code"))) {

                            // getString on an object value returns its JSON text, so the caller
                            // receives the raw detail JSON and parses it itself.
                            data.m(changeJson.getString("data"));

                        } else {
                            // null marks a non-"200" code, and the failure callback sends null as
                            // well.
                            data.m(null);
                            ToastUtils.showToast(changeJson.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void c(m.b<String> call, Throwable t) {
                data.m(null);
            }
        });
        return data;
    }

    /**
     * 走访历史
     */
    public q<List<ItemModel>> getVisitHistory(Map<String, String> params) {

        final q<List<ItemModel>> data = new q<>();
        final List<ItemModel> list = new ArrayList<>();
        ApiService.ApiClient.createApiService().getHouseVisitHistory(params).L(new d_2<String>() {
            @Override
            public void b(m.b<String> call, r<String> response) {
                Log.e("入户走访历史数据", "===="+response.a());
                if (response.d()) {
                    try {
                        JSONObject changeJson = new JSONObject(response.a());
                        if ("200".equals(changeJson.getString("code"))) {

                            // History rows sit under "rows", not "data". Here id holds
                            // houseVisitId.
                            JSONArray array = changeJson.getJSONArray("rows");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                ItemModel item = new ItemModel();

                                item.setId(obj.getString("houseVisitId"));
                                item.setName(obj.getString("poorName"));
                                item.setCardId(obj.getString("poorCardid"));
                                item.setTypeName(obj.getString("poorTypeC"));
                                item.setType(obj.getString("poorType"));
                                // extra is built as "<year>年<month>月" from the two raw fields.
                                item.setExtra(obj.getString("year")+"年"+ obj.getString("month")+"月");
                                item.setVisitTime(obj.getString("visitTime"));
                                item.setCreatorId(obj.getString("createId"));
                                list.add(item);

                            }
                            data.m(list);
                        } else {
                            data.m(null);
                            ToastUtils.showToast(changeJson.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void c(m.b<String> call, Throwable t) {
                data.m(null);
            }
        });
        return data;
    }

    /**
     * 中心户列表
     */
    public q<List<ItemModel>> getHouseList(Map params) {

        final q<List<ItemModel>> data = new q<>();
        final List<ItemModel> list = new ArrayList<>();
        ApiService.ApiClient.createApiService().listHouseVisits(params).L(new d_2<String>() {
            @Override
            public void b(m.b<String> call, r<String> response) {
                Log.e("入户走访户列表", "===="+response.a());
                if (response.d()) {
                    try {
                        JSONObject changeJson = new JSONObject(response.a());
                        if ("200".equals(changeJson.getString("code"))) {

                            // Here id holds poorId and extra carries houseVisitId.
                            JSONArray array = changeJson.getJSONArray("rows");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                ItemModel item = new ItemModel();

                                item.setId(obj.getString("poorId"));
                                item.setName(obj.getString("poorName"));
                                item.setCardId(obj.getString("poorCardid"));
                                item.setTypeName(obj.getString("poorTypeC"));
                                item.setType(obj.getString("poorType"));
                                item.setExtra(obj.getString("houseVisitId"));
                                list.add(item);

                            }
                            data.m(list);
                        } else {
                            // Unlike the empty list in getDictList, null here is what the list
                            // screen turns into its error view.
                            data.m(null);
                            ToastUtils.showToast(changeJson.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void c(m.b<String> call, Throwable t) {
                data.m(null);
            }
        });
        return data;
    }

    /**
     * 入户走访详情
     */
    public q<String> getVisitSummary() {

        final q<String> data = new q<>();
        ApiService.ApiClient.createApiService().getHouseVisitRiskList().L(new d_2<String>() {
            @Override
            public void b(m.b<String> call, r<String> response) {
                Log.e("入户走访详情", "===="+response.a());
                if (response.d()) {
                    try {
                        JSONObject changeJson = new JSONObject(response.a());
                        if ("200".equals(changeJson.getString("code"))) {

                            // The raw JSON text of "data" is passed on, so the caller parses it.
                            data.m(changeJson.getString("data"));

                        } else {
                            data.m(null);
                            ToastUtils.showToast(changeJson.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void c(m.b<String> call, Throwable t) {
                data.m(null);
            }
        });
        return data;
    }

    /**
     * 获取入户走访户详情
     */
    public q<String> getVisitRecord(String houseVisitId) {

        final q<String> data = new q<>();
        ApiService.ApiClient.createApiService().getHouseVisitPoorInfo(houseVisitId).L(new d_2<String>() {
            @Override
            public void b(m.b<String> call, r<String> response) {
                Log.e("入户走访详情", "===="+response.a());
                if (response.d()) {
                    try {
                        JSONObject changeJson = new JSONObject(response.a());
                        if ("200".equals(changeJson.getString("code"))) {

                            // The raw JSON text of "data" is passed on unparsed. null follows a
                            // non-"200" code or a failed call.
                            data.m(changeJson.getString("data"));

                        } else {
                            data.m(null);
                            ToastUtils.showToast(changeJson.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void c(m.b<String> call, Throwable t) {
                data.m(null);
            }
        });
        return data;
    }
}
