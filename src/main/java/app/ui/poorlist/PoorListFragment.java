/*
 * Shows a searchable, paged list of household rows from PoorListViewModel.loadPoorList in a
 * pull-to-refresh list. loadPage asks for one page of ten rows and observes the LiveData returned
 * for that request. A first page replaces the list, while later pages are added to poorList, which
 * the adapter then shows. pageNum and poorName carry the current page and search text between
 * refresh, load-more and search. initViews must run before the first load, because the observer
 * uses the adapter and poorList that it creates.
 */
package app.ui.poorlist;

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
import xa.telecom.revitalizationt.ui.supervise.SuperviseDetailsActivity;

/**
 * describe：严重困难户列表
 */
public class PoorListFragment extends
        BaseFragment<PoorListViewModel,
                GeneralListBaseBinding> {
    /**
     * The 1-based number of the last requested page. Refresh and search reset it to 1, and
     * load-more increments it.
     */
    private int pageNum = 1;

    private MarginListAdapter adapter;
    /**
     * Holds the rows of every page loaded since the last first-page result, and is handed whole to
     * the adapter after each later page.
     */
    private List<ItemModel> poorList;
    /**
     * The current search text, which refresh and load-more reuse so that they stay within the last
     * search.
     */
    private String poorName = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_general_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        showLoading();
        loadPage(pageNum,poorName);
    }

    private void loadPage(int page, String poorName) {
        Map params = new HashMap<String, String>();
        // The raw Map lets the int page sit beside String values, and Retrofit sends each value as
        // text, e.g. pageNum=2&pageSize=10.
        params.put("pageNum", page);
        params.put("pageSize", "10");
        params.put("poorName", poorName);
        // Each call observes a new LiveData with the fragment as owner. Each of these gets one
        // value, so every observer handles only its own request's result.
        viewModel.loadPoorList(params).observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> list) {
                if (list != null) {
                    showContent();
                    if (page == 1) {
                        poorList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            poorList.add(list.get(i));
                        }
                        // The adapter gets the fresh page list here while poorList keeps its own
                        // copy, and later pages switch the adapter to poorList. Example: page 1
                        // with 10 rows, then page 2 with 10 rows, shows 20 rows.
                        adapter.setNewData(list);
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            poorList.add(list.get(i));
                        }
                        adapter.setNewData(poorList);
                    }
                    binding.recyclerView.loadMoreComplete();
                    // Every row carries the same total, so the first row is read; an empty first
                    // page shows 0.
                    if(list.size()>0)
                    binding.totalText.setText("共"+list.get(0).getTotal()+"户");
                    else if (page == 1)
                        binding.totalText.setText("共0户");
                    showContent();
                } else {
                    // The pageNum == page check keeps a failed older load-more from undoing a
                    // refresh or search that already reset pageNum to 1. Example: a failed page 3
                    // sets pageNum back to 2, so the next load-more asks for page 3 again.
                    if (page > 1 && pageNum == page) {
                        pageNum = page - 1;
                    }
                    showError();
                }
            }
        });
    }

    private void initViews() {
        poorList = new ArrayList<>();
        adapter = new MarginListAdapter(
                "2");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setNestedScrollingEnabled(false);
        // The list's own load-more stays off, and paging comes from the refresh layout's load-more
        // listener below.
        binding.recyclerView.setLoadMoreEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View viewItem, int position) {
                Intent intent = new Intent(getActivity(),
                        SuperviseDetailsActivity.class);
                // Reads the row from the adapter's current data, which matches the positions on
                // screen.
                intent.putExtra("huId", adapter.getData().get(position).getHuId());
                startActivity(intent);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadPage(pageNum,poorName);
                // finishRefresh(2000) ends the refresh animation after 2000 ms whatever the
                // request's outcome, and the result arrives separately through the observer.
                binding.refreshLayout.finishRefresh(2000);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number advances before the request and steps back if the request
                // fails.
                pageNum++;
                loadPage(pageNum,poorName);
                binding.refreshLayout.finishLoadMore(2000);
            }
        });
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is stored even when empty, so an empty search also clears the
                    // filter for later refreshes and load-mores.
                    poorName = binding.searchEdit.getText().toString();
                    if (!TextUtils.isEmpty(poorName)){
                        pageNum = 1;
                        showLoading();
                        loadPage(pageNum, poorName);
                    } else {
                        pageNum = 1;
                        showLoading();
                        loadPage(1,"");
                    }
                    InputMethodManager imm = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Returning true consumes the search action, while other actions return false
                    // and keep their default handling.
                    return true;
                }
                return false;
            }
        });
    }
}
