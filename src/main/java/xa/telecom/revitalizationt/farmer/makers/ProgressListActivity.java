/*
 * Lists progress-query orders in a ByRecyclerView and opens ProgressDetailsActivity for a tapped
 * row, passing its orderId and poorCardId. initRecyclerView runs once in onCreate and creates
 * orderList and the adapter. onResume then shows loading, clears orderList and calls loadOrders,
 * so the list is rebuilt on every return to the page. loadOrders uses the reply passed in the
 * "json" extra when it is present, otherwise it queries the view model, and it turns each row of a
 * "200" reply into an ItemModel.
 */
package xa.telecom.revitalizationt.farmer.makers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import app.databinding.RecyclerBinding;
import app.model.ItemModel;
import app.ui.adapter.ProgressListAdapter;
import app.ui.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * 进度查询结果列表
 */
public class ProgressListActivity extends BaseActivity<FarmerViewModel, RecyclerBinding> {

    //列表
    private List<ItemModel> orderList;
    //列表适配器
    private ProgressListAdapter listAdapter;

    /**
     *订单数据
     */
    private void loadOrders(){
        // Left empty and sent only when no json extra is present.
        HashMap<String, String> params = new HashMap<>();
        // A query from ProgressQueryActivity hands its reply on as "json"; without it the request
        // is sent with an empty parameter map.
        String json = getIntent().getStringExtra("json");
        (json != null ? new MutableLiveData<>(json) : mViewModel.queryProgress(params)).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                if (!StringUtils.isEmptyOrNull(result)) {
                    try {
                        JSONObject object=new JSONObject(result);
                        // Rows are added only for a "200" code. For any other code, neither the
                        // adapter nor showContent is called.
                        if ("200".equals(object.getString("code"))) {
                            JSONArray jsonArray=object.getJSONArray("rows");
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject jsonObject=jsonArray.getJSONObject(i);
                                ItemModel itemModel=new ItemModel();
                                itemModel.setOrderId(jsonObject.getString("orderId"));
                                itemModel.setPoorName(jsonObject.getString("poorName"));
                                itemModel.setPoorCardId(jsonObject.getString("poorCardId"));
                                // The five region parts are joined without separators, as on the
                                // details page.
                                String address=jsonObject.getString("region01")+jsonObject.getString("region02")+jsonObject.getString("region03")+jsonObject.getString("region04")+jsonObject.getString("region05");
                                itemModel.setAddress(address);
                                itemModel.setCreateTime(jsonObject.getString("createTime"));
                                itemModel.setOrderStatus(jsonObject.getString("orderStatus"));
                                itemModel.setId(jsonObject.getString("id"));
                                orderList.add(itemModel);
                            }
                            // The adapter receives orderList itself. onResume cleared it before
                            // this load, so rows do not pile up across resumes.
                            listAdapter.setNewData(orderList);
                            //页面显示
                            showContent();
                        }
                    } catch (JSONException e) {
                        // A parse error partway through keeps the rows parsed before it, and these
                        // are still handed to the adapter.
                        e.printStackTrace();
                        listAdapter.setNewData(orderList);
                        //页面显示
                        showContent();
                    }
                }else {
                    //页面显示
                    showContent();
                    // An empty reply shows the page with orderList as it stands, which is empty
                    // after onResume cleared it.
                    listAdapter.setNewData(orderList);
                }
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView(){
        orderList=new ArrayList<>();
        listAdapter=new ProgressListAdapter();
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setNestedScrollingEnabled(false);
        // Load-more is off, so the list holds only the rows of a single reply.
        binding.mRecyclerView.setLoadMoreEnabled(false);
        binding.mRecyclerView.setHasFixedSize(true);
        binding.mRecyclerView.setAdapter(listAdapter);
        //列表的点击事件
        binding.mRecyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent=new Intent(ProgressListActivity.this,ProgressDetailsActivity.class);
                // Reads from the adapter's data, which is orderList after setNewData, at the
                // tapped position.
                intent.putExtra("orderId",listAdapter.getData().get(position).getOrderId());
                intent.putExtra("poorCardId",listAdapter.getData().get(position).getPoorCardId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_list);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setup(ProgressListActivity.this);
        setTitle("查询结果");
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        // Clearing here relies on initRecyclerView having created orderList in onCreate, which
        // runs before the first onResume.
        orderList.clear();
        loadOrders();
    }
}
