/*
 * Shows a paged, searchable list of households inside a fragment, with data fetched through
 * MarginViewModel. onActivityCreated builds the views and loads page 1. Pull-to-refresh,
 * load-more, the search key and retry each reset or advance the shared pageNum and call
 * loadPoorList with the shared searchKeyword. Each result either rebuilds or extends the items
 * list that the adapter shows, and tapping a row opens MarginDetailsActivity with that row's
 * poorId.
 */
package xa.telecom.revitalizationt.ui.margin;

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

import app.ui.adapter.MarginListAdapter;
import app.ui.base.BaseFragment;
import app.databinding.GeneralListBaseBinding;
import app.model.ItemModel;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import xa.telecom.revitalizationt.R;

/**
 * 边缘易致贫户列表
 */
public class MarginListActivity extends BaseFragment<MarginViewModel, GeneralListBaseBinding> {

    /**
     * Page to request next. 1 means the list is rebuilt and higher values append. Refresh, search
     * and retry reset it to 1, and load-more increments it.
     */
    private int pageNum = 1;
    /**
     * Rows gathered across pages. They are rebuilt on page 1 and handed to the adapter whole when
     * a later page arrives.
     */
    private List<ItemModel> items;
    private MarginListAdapter adapter;
    /**
     * Last submitted search text, reused by refresh, load-more and retry so paging keeps the same
     * filter. An empty value means no name filter.
     */
    private String searchKeyword = "";

    /**
     * The pageNum parameter shadows the field, so the page checked inside the observer is the one
     * this call requested.
     */
    private void loadPoorList(int pageNum, String poorName) {
        /**
         * 边缘户列表
         */
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNum);
        // Each page holds 10 rows. The size is sent as a string while the page number is an int.
        param.put("pageSize", "10");
        param.put("poorName", poorName);

        // Each call gets a fresh LiveData from the view model and observes it with the host
        // activity as lifecycle owner. A null value means the request or its parsing failed, and
        // it switches the screen to the error view.
        viewModel.fetchPoorList(param).observe(getActivity(), new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> data) {
                if (data != null) {
                    showContent();
                    // Page 1 clears and refills items, while the adapter receives the response
                    // list itself. For example, if a search returns 3 rows, both hold those 3.
                    if (pageNum == 1) {
                        items.clear();
                        for (int i = 0; i < data.size(); i++) {
                            items.add(data.get(i));
                        }
                        adapter.setNewData(data);
                        binding.recyclerView.loadMoreComplete();
                    } else {
                        for (int i = 0; i < data.size(); i++) {
                            items.add(data.get(i));
                        }
                        adapter.setNewData(items);
                        binding.recyclerView.loadMoreComplete();
                    }
                    // The count comes from the first row because the view model copies the
                    // response-wide total onto every item. An empty page shows zero.
                    if (data.size() > 0) {
                        binding.totalText.setText("共" + data.get(0).getTotal()  + "户");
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
        items = new ArrayList<>();
        adapter = new MarginListAdapter("1");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Load-more on the recycler view itself is off. Paging is driven by refreshLayout's
        // load-more listener below.
        binding.recyclerView.setLoadMoreEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getActivity(), MarginDetailsActivity.class);
                // The position indexes the adapter's current data, which is the list the last
                // onChanged handed over.
                intent.putExtra("huId", adapter.getData().get(position).getPoorId());
                startActivity(intent);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // finishRefresh(2000) ends the spinner after a fixed delay, not when the response
                // arrives.
                loadPoorList(pageNum, searchKeyword);
                binding.refreshLayout.finishRefresh(2000);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before it is requested and keeps the current keyword.
                // loadPoorList then appends the result.
                pageNum = pageNum + 1;
                loadPoorList(pageNum, searchKeyword);
                binding.refreshLayout.finishLoadMore(2000);
            }
        });

        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Other actions return false so the default
                // handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword = binding.searchEdit.getText().toString();
                    if (!TextUtils.isEmpty(searchKeyword)) {
                        pageNum = 1;
                        showLoading();
                        loadPoorList(pageNum, searchKeyword);
                    } else {
                        // Empty text clears the filter. Page 1 loads with no name, and
                        // searchKeyword is already empty for later paging.
                        pageNum = 1;
                        showLoading();
                        loadPoorList(1, "");
                    }
                    // The keyboard is hidden after either branch, using the token of the edited
                    // view.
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
        // Retry reloads from page 1 with the current keyword, showing the loading view first.
        pageNum = 1;
        showLoading();
        loadPoorList(1, searchKeyword);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_general_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run before the first load, since loadPoorList's observer uses the items
        // list and adapter it creates.
        initViews();
        showLoading();
        loadPoorList(pageNum, searchKeyword);
    }
}
