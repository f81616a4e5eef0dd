/*
 * Shows a searchable, paged list of households in an activity. Paging comes from pull-to-refresh
 * and pull-up on the refresh layout, not from the recycler's own load-more. Every load goes
 * through loadPage, which sends pageNum, a page size of 10 and the keyword to the view model and
 * observes the LiveData it returns. The pageNum and keyword fields hold the last request, so
 * refresh, load-more, search and retry each set pageNum before calling loadPage. Page 1 replaces
 * the shown rows and later pages are appended to households, and a tap opens the details screen
 * with that row's huId.
 */
package xa.telecom.revitalizationt.ui.poverty;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jingbin.library.ByRecyclerView;

import app.databinding.GeneralListBaseBinding;
import app.model.ItemModel;
import app.ui.adapter.PovertyListAdapter;
import app.ui.base.BaseActivity;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.general.PovertyRecordViewModel;
import xa.telecom.revitalizationt.ui.supervise.SuperviseDetailsActivity;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * 脱贫户
 */
public class PovertyListActivity extends BaseActivity<PovertyRecordViewModel, GeneralListBaseBinding> {

    private PovertyListAdapter adapter;
    /**
     * Rows gathered across pages; cleared when page 1 arrives and handed to the adapter once a
     * later page has been appended.
     */
    private List<ItemModel> households;
    /**
     * Last requested page; load-more increments it, while refresh, search and retry set it back to
     * 1.
     */
    private int pageNum = 1;
    /**
     * Last submitted search text, reused by refresh and load-more so paging stays within the same
     * filter.
     */
    private String keyword = "";

    // 分页加载数据
    private void loadPage(int pageNum, String keyword) {
        Map map = new HashMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("poorName", keyword);// 搜索关键词
        // Each call observes a fresh LiveData from the view model, which later holds either the
        // parsed rows or null.
        viewModel.loadPovertyHouseholds(map).observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> data) {
                if (data != null) {
                    showContent();
                    if (data.size() > 0) {
                        // The count is read from the first row because the view model copies the
                        // response's total into every row.
                        binding.totalText.setText("共" + data.get(0).getTotal() + "户");
                    } else {
                        binding.totalText.setText("共0户");
                    }
                    // This pageNum is the method parameter, not the field, so the branch follows
                    // the page this request asked for. Example: a 10-row page 2 after a 10-row
                    // page 1 leaves households at 20, and the adapter shows all 20.
                    if (pageNum == 1) {
                        households.clear();
                        for (int i = 0; i < data.size(); i++) {
                            households.add(data.get(i));
                        }
                        // The adapter gets the response list itself here, while households holds a
                        // separate copy that later pages extend.
                        adapter.setNewData(data);
                    } else {
                        for (int i = 0; i < data.size(); i++) {
                            households.add(data.get(i));
                        }
                        adapter.setNewData(households);
                    }
                    binding.recyclerView.loadMoreComplete();
                } else {
                    // Null means the HTTP call, the JSON parsing or the response code did not
                    // succeed.
                    showError();
                }
            }
        });
    }

    private void initViews() {
        households = new ArrayList<>();
        adapter = new PovertyListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Paging is driven by the refresh layout's load-more listener instead.
        binding.recyclerView.setLoadMoreEnabled(false);  // 是否开启加载更多
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(PovertyListActivity.this, SuperviseDetailsActivity.class);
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
                // Closes the header after a 2000 ms delay, whether or not the response has arrived
                // by then.
                binding.refreshLayout.finishRefresh(2000);
            }
        });
        // 设置上拉加载
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The field is raised before the request, so the call asks for the page after the
                // last one.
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
                        loadPage(pageNum, keyword);
                    } else {
                        // An empty search always requests page 1, which replaces the list, and the
                        // pageNum field is reset to match.
                        pageNum = 1;
                        loadPage(1, "");
                    }
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Returning true consumes the search action; any other editor action returns
                    // false and is left to the default handling.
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
        // Retry always reloads page 1 with the current keyword, and the pageNum field is reset
        // to match.
        pageNum = 1;
        loadPage(pageNum, keyword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_list);
        StatusBarUtils.setStatusBarColor(this, androidx.core.content.ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setLightStatusBar(this);
        setTitle("脱贫户");
        // Views, adapter and households must exist before the first load, since the observer
        // writes to them.
        initViews();
        loadPage(pageNum, keyword);
    }
}
