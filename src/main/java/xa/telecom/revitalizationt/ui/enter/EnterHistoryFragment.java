/*
 * Shows a paged, searchable list of visit records and opens a detail screen when a row is tapped.
 * Search, pull-to-refresh, load-more and retry all set pageNum and then call loadPage with the
 * current keyword. loadPage observes the view model's result and either replaces or extends
 * poorList before handing it to the adapter. onActivityCreated has to build the views before the
 * first load, because the load callback writes into poorList and historyAdapter.
 */
package xa.telecom.revitalizationt.ui.enter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jingbin.library.ByRecyclerView;

import app.databinding.FragmentEnterHistoryBinding;
import app.model.ItemModel;
import app.ui.adapter.EnterHistoryAdapter;
import app.ui.base.BaseFragment;

import xa.telecom.revitalizationt.R;

/**
 * 入户记录列表
 */
public class EnterHistoryFragment extends BaseFragment<EnterViewModel, FragmentEnterHistoryBinding> {

    //列表适配器
    private EnterHistoryAdapter historyAdapter;
    //定义列表集合
    private List<ItemModel> poorList;
    //界面是否已加载
    private boolean viewReady;
    /**
     * 判断是否是第一次加载数据
     */
    private boolean firstLoad = true;
    //关键字
    private String keyword = "";
    //当前页数
    private int pageNum = 1;

    /**
     * Asks the view model for one page of 10 records filtered by poorName; page 1 replaces the
     * list and any later page is appended to it.
     */
    private void loadPage(String keyword, final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("poorName", keyword);
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", "10");
        // The activity is the lifecycle owner, so the callback only runs while the host activity
        // is alive.
        viewModel.getVisitHistory(params).observe(EnterHistoryFragment.this.getActivity(), new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> itemModels) {
                if (itemModels != null) {
                    //设置列表数据
                    if (page == 1) {
                        // For example, after two pages the list holds 20 items; a refresh that
                        // returns 10 brings it back to 10 instead of 30.
                        poorList.clear();
                        for (int i = 0; i < itemModels.size(); i++) {
                            poorList.add(itemModels.get(i));
                        }
                    } else {
                        for (int i = 0; i < itemModels.size(); i++) {
                            poorList.add(itemModels.get(i));
                        }
                    }
                    // The same poorList instance is passed on every update, so the adapter always
                    // shows the full accumulated list.
                    EnterHistoryFragment.this.historyAdapter.setNewData(poorList);
                    binding.mRefreshList.loadMoreComplete();
                    showContent();
                } else {
                    // A null result is treated as a failed load, and the error view takes the
                    // place of the list.
                    showError();
                }
            }
        });
    }

    private void initViews() {
        poorList = new ArrayList<>();
        historyAdapter = new EnterHistoryAdapter();
        binding.mRefreshList.setLayoutManager(new LinearLayoutManager(EnterHistoryFragment.this.getActivity()));
        binding.mRefreshList.setNestedScrollingEnabled(false);
        // The recycler's own load-more is off; paging comes only from the refresh layout's
        // load-more listener below.
        binding.mRefreshList.setLoadMoreEnabled(false);
        binding.mRefreshList.setHasFixedSize(true);
        binding.mRefreshList.setAdapter(historyAdapter);

        //输入搜索内容
        binding.mSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both branches reset to page 1. An empty search box sends an empty poorName,
                // which loads the unfiltered list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = binding.mSearchInput.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        showLoading();
                        pageNum = 1;
                        loadPage(keyword, pageNum);
                    } else {
                        showLoading();
                        pageNum = 1;
                        loadPage("", pageNum);
                    }
                    //获取InputMethodManager
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        //隐藏软键盘
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Returning true consumes the search action, so the keyboard's default
                    // handling does not run.
                    return true;
                }
                return false;
            }
        });

        binding.mRefreshList.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent detailsIntent = new Intent(EnterHistoryFragment.this.getActivity(), EnterHistoryDetailsActivity.class);
                // In this list, ItemModel's id holds the record id, which is passed on as
                // houseVisitId.
                detailsIntent.putExtra("houseVisitId", EnterHistoryFragment.this.historyAdapter.getData().get(position).getId());
                startActivity(detailsIntent);
            }
        });

        //设置刷新
        binding.mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Keeps the last searched keyword. The header closes after 2000 ms whether or not
                // the data has arrived.
                pageNum = 1;
                loadPage(keyword, pageNum);
                binding.mRefreshLayout.finishRefresh(2000);
            }
        });

        //设置加载更多
        binding.mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request. A refresh or search later resets
                // it to 1.
                pageNum++;
                loadPage(keyword, pageNum);
                binding.mRefreshLayout.finishLoadMore(2000);
            }
        });
    }


    @Override
    protected void onVisible() {
        // Visibility changes are passed on as onResume and onPause calls, but only after
        // onActivityCreated has set viewReady.
        if (viewReady) {
            onResume();
        }
        if (isVisibleToUser && viewReady && firstLoad) {
            firstLoad = false;
        }

    }

    @Override
    protected void onInvisible() {
        if (viewReady) {
            onPause();
        }
    }

    @Override
    protected void onRetry() {
        showLoading();
        pageNum = 1;
        loadPage(keyword, pageNum);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enter_history;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first load uses the defaults: an empty keyword and page 1.
        showLoading();
        //设置界面已加载
        viewReady = true;
        //初始化列表
        initViews();
        //获取默认列表数据
        loadPage(keyword, pageNum);

    }

}
