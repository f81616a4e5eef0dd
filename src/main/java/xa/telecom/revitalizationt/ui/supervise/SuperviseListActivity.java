/*
 * A fragment that shows a searchable, paged list of households from the view model's
 * loadHouseholds call, with pull-to-refresh and pull-up loading handled by the refresh layout.
 * loadPage builds the request map and observes the returned LiveData only until its first value
 * arrives. Page 1 replaces the shown rows, later pages are appended to households, and the total
 * count is read from the first row. The pageNum and keyword fields carry state between refresh,
 * load-more, search and retry, and a tapped row opens the details screen with its huId.
 */
package xa.telecom.revitalizationt.ui.supervise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jingbin.library.ByRecyclerView;

import app.databinding.GeneralListBaseBinding;
import app.model.ItemModel;
import app.ui.adapter.MarginListAdapter;
import app.ui.base.BaseFragment;

import xa.telecom.revitalizationt.R;

public class SuperviseListActivity extends BaseFragment<SuperviseViewModel, GeneralListBaseBinding> {

    private MarginListAdapter adapter;
    /**
     * Rows collected across pages; cleared when page 1 arrives and given to the adapter after a
     * later page is appended.
     */
    private List<ItemModel> households;
    /**
     * Last requested page; load-more increments it, refresh and search reset it to 1, and retry
     * reuses it as is.
     */
    private int pageNum = 1;
    private String keyword = "";

    private void loadPage(int pageNum, String keyword) {
        Map map = new HashMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("poorName", keyword);// 搜索关键词
        // Each call gets its own LiveData, later holding either the parsed rows or null.
        final LiveData<List<ItemModel>> liveData = viewModel.loadHouseholds(map);
        // Observing with the view lifecycle owner stops delivery once the fragment's view is
        // destroyed.
        liveData.observe(getViewLifecycleOwner(), new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> data) {
                // Removing the observer on the first value means each request updates the list at
                // most once.
                liveData.removeObserver(this);
                if (data != null) {
                    showContent();
                    // pageNum here is the method parameter, so the branch follows the page this
                    // request asked for even if the field has moved on.
                    if (pageNum == 1) {
                        households.clear();
                        for (int i = 0; i < data.size(); i++) {
                            households.add(data.get(i));
                        }
                        // The adapter receives the response list itself; households keeps a copy
                        // that later pages extend.
                        adapter.setNewData(data);
                    } else {
                        for (int i = 0; i < data.size(); i++) {
                            households.add(data.get(i));
                        }
                        adapter.setNewData(households);
                    }
                    binding.recyclerView.loadMoreComplete();
                    if (data.size() > 0) {
                        // The view model copies the response total into every row, so the first
                        // row carries it; an empty page writes 0.
                        binding.totalText.setText("共" + data.get(0).getTotal() + "户");
                    } else {
                        binding.totalText.setText("共0户");
                    }
                    showContent();
                } else {
                    showError();
                }
            }
        });
    }

    private void initViews() {
        households = new ArrayList<>();
        adapter = new MarginListAdapter("2");
        // The context comes from getActivity(), which is also used below to reach the keyboard
        // service.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLoadMoreEnabled(false);  // 是否开启加载更多
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getActivity(), SuperviseDetailsActivity.class);
                // position indexes the list returned by adapter.getData(), so the huId belongs to the
                // tapped row.
                intent.putExtra("huId", adapter.getData().get(position).getHuId());
                startActivity(intent);
            }
        });

        //  设置下拉刷新
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadPage(pageNum, keyword);
                // Closes the header after 2000 ms whether or not the response has arrived;
                // finishLoadMore below works the same way.
                binding.refreshLayout.finishRefresh(2000);
            }
        });
        // 设置上拉加载
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the call asks for the next page.
                pageNum++;
                loadPage(pageNum, keyword);
                binding.refreshLayout.finishLoadMore(2000);
            }
        });

        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = binding.searchEdit.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        pageNum = 1;
                        // The loading state stays up until the observer calls showContent or
                        // showError.
                        showLoading();
                        loadPage(pageNum, keyword);
                    } else {
                        showLoading();
                        // An empty search requests page 1 unfiltered and resets the pageNum field.
                        pageNum = 1;
                        loadPage(1, "");
                    }
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        // Retry re-requests the current pageNum; when that is above 1, the rows returned are
        // appended to households.
        loadPage(pageNum, keyword);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews runs first so the adapter and households exist before the first result
        // arrives.
        initViews();
        showLoading();
        loadPage(pageNum, keyword);
    }

    @Override
    public int getLayoutId() {
        // The fragment uses the same general list layout as the household list activity.
        return R.layout.activity_general_list;
    }
}
