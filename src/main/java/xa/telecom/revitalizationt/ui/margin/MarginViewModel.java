/*
 * Wraps the household list request. fetchPoorList sends the given paging and filter map through
 * the API service asynchronously and publishes the parsed rows on a new LiveData. A response with
 * code "200" becomes a list of ItemModel rows; any other outcome publishes null, which callers
 * treat as an error.
 */
package xa.telecom.revitalizationt.ui.margin;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.ui.base.BaseViewModel;
import app.model.ItemModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.utils.ToastUtils;

public class MarginViewModel extends BaseViewModel {

    public MarginViewModel(Application application) {
        super(application);
    }

    /**
     * 边缘易致贫户列表
     */
    public MutableLiveData<List<ItemModel>> fetchPoorList(Map param) {
        // A new LiveData is created for each call and returned before the request completes.
        // Callers observe it for the single result.
        MutableLiveData<List<ItemModel>> data = new MutableLiveData<>();
        List<ItemModel> items = new ArrayList<>();
        ApiClient.createApiService().listByPoor(param).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("边缘易致贫户列表","====" + response.code());
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        // HTTP success alone is not enough: the body's own code field must equal
                        // the string "200".
                        if("200".equals(object.getString("code"))){
                            JSONArray array = object.getJSONArray("rows");
                            for (int i = 0; i < array.length(); i++) {
                                // getString throws on any missing key, so one incomplete row sends
                                // the whole page to the catch block and publishes null.
                                JSONObject row = array.getJSONObject(i);
                                ItemModel item = new ItemModel();
                                item.setPoorId(row.getString("poorId"));
                                item.setPoorName(row.getString("poorName"));
                                item.setMemberNum(row.getString("memberNum"));
                                item.setPoorCardid(row.getString("poorCardid"));
                                item.setPoorXcjcsj(row.getString("poorXcjcsj"));
                                item.setAge(row.getString("age"));
                                // The top-level total is copied onto every row so the UI can read
                                // it from any item, such as the first.
                                item.setTotal(object.getString("total"));
                                item.setRegion(row.getString("region"));
                                item.setAllDeath(row.getString("allDeath"));
                                item.setPoorZpfxC(row.getString("poorZpfxC"));
                                items.add(item);
                            }
                            data.setValue(items);
                        }else{
                            // For a non-200 code, null is published and the server's msg is shown
                            // as a toast.
                            data.setValue(null);
                            ToastUtils.showToast(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A parse error sets null, reaching the same error view as a non-200 code.
                        e.printStackTrace();
                        data.setValue(null);
                    }
                } else {
                    data.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure also publishes null, so the caller shows the same error view.
                data.setValue(null);
            }
        });
        return data;
    }
}
