/*
 * Shows a paged, searchable list of households, 10 per page, with pull-to-refresh and load-more.
 * The pageNum and keyword fields are shared by refresh, load-more, search, retry and onResume.
 * Each of these sets pageNum and calls loadList, whose observer either replaces the list for page
 * 1 or appends to memberList and hands the whole list to the adapter. Tapping a row opens one of
 * three detail screens based on the row's flags, passing its id as "huId".
 */
package xa.telecom.revitalizationt.ui.general;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jingbin.library.ByRecyclerView;

import app.ui.adapter.GeneralListAdapter;
import app.databinding.GeneralListBaseBinding;
import app.model.ItemModel;
import app.ui.base.BaseActivity;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * @Description: 一般农户列表
 */
public class GeneralListActivity extends BaseActivity<PovertyRecordViewModel, GeneralListBaseBinding> {

    /**
     * The page used by load-more and by the onResume reload. Refresh and a search reset
     * it to 1.
     */
    private int pageNum = 1;
    // 搜索关键字
    private String keyword = "";
    /**
     * Its data is what the item click reads, so positions match the rows on screen.
     */
    private GeneralListAdapter adapter;
    // 返回的 数据集
    private List<ItemModel> memberList;

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        // Retries page 1 with the current keyword, and the pageNum field is reset to match.
        pageNum = 1;
        loadList(pageNum, keyword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_list);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.initWindow(this);
        setTitle("一般农户");
        initViews();
        // onResume follows onCreate in the lifecycle and loads page 1 again as well.
        loadList(pageNum, keyword);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading();
        // Reloads from page 1 with the current keyword each time the screen comes back to the
        // front, so the pages already shown are not appended again.
        pageNum = 1;
        loadList(pageNum, keyword);
    }

    /**
     * @param pageNum  页码
     * @param poorName 农户名字
     */
    private void loadList(int pageNum, String poorName) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNum);
        param.put("pageSize", "10");
        param.put("poorName", poorName);
        viewModel.loadMemberList(param).observe(GeneralListActivity.this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> m) {
                if (m != null) {
                    // Any non-null list shows content, an empty one too; only null shows the error
                    // view.
                    showContent();
                    if (m.size() > 0) {
                        // The total is read from the first item, for example getTotal() of 35
                        // shows "共35户"; an empty page shows "共0户".
                        binding.totalText.setText("共" + m.get(0).getTotal() + "户");
                    } else {
                        binding.totalText.setText("共0户");
                    }
                    // Inside the observer, pageNum is the method parameter, not the field, so the
                    // branch follows the page this request asked for even if the field has changed
                    // since.
                    if (pageNum == 1) {
                        // Page 1 rebuilds memberList from m so later pages can append to it, while
                        // the adapter is handed m itself.
                        memberList.clear();
                        for (int i = 0; i < m.size(); i++) {
                            memberList.add(m.get(i));
                        }
                        adapter.setNewData(m);
                        binding.recyclerView.loadMoreComplete();
                    } else {
                        // Later pages append and hand over the whole list; for example 10 rows
                        // from page 1 plus 10 from page 2 gives 20 rows.
                        for (int i = 0; i < m.size(); i++) {
                            memberList.add(m.get(i));
                        }
                        adapter.setNewData(memberList);
                        binding.recyclerView.loadMoreComplete();
                    }
                } else {
                    showError();
                }
            }
        });
    }

    private void initViews() {
        memberList = new ArrayList<>();
        adapter = new GeneralListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Paging comes from the refresh layout's load-more listener, not from the RecyclerView.
        binding.recyclerView.setLoadMoreEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent;
                // The empty-door flag is checked first. Otherwise status "1" or huType "2" leads
                // to TpJcHDetailsActivity, and any other row goes to GeneralDetailsActivity. For
                // example, flag "0" with status "1" opens TpJcHDetailsActivity.
                if ("1".equals(adapter.getData().get(position).getEmptyDoorFlag())) {
                    intent = new Intent(GeneralListActivity.this, EmptyDoorDetailsActivity.class);
                } else {
                    String status = adapter.getData().get(position).getStatus();
                    String huType = adapter.getData().get(position).getHuType();
                    if ("1".equals(status) || "2".equals(huType)) {
                        intent = new Intent(GeneralListActivity.this, TpJcHDetailsActivity.class);
                    } else {
                        intent = new Intent(GeneralListActivity.this, GeneralDetailsActivity.class);
                    }
                }
                // Every target screen gets the row id under the same "huId" key.
                intent.putExtra("huId", adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        //调用SmartRefreshLayout.setOnRefreshListener接口：“下拉刷新”
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadList(pageNum, keyword);
                // Ends the refresh animation after 2000 ms whether or not the response has arrived
                // yet.
                binding.refreshLayout.finishRefresh(2000);
            }
        });

        //上拉加载更多
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The field is raised before the request, so page N+1 is fetched.
                pageNum = pageNum + 1;
                loadList(pageNum, keyword);
                binding.refreshLayout.finishLoadMore(2000);
            }
        });

        // 关键字搜索
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是“查询”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Stored in the field so later refresh, load-more, retry and onResume calls
                    // keep the same filter.
                    keyword = binding.searchEdit.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        pageNum = 1;
                        showLoading();
                        loadList(pageNum, keyword);
                    } else {
                        // Blank input clears the filter; keyword is already "" here, so later
                        // loads also stay unfiltered.
                        pageNum = 1;
                        showLoading();
                        loadList(1, "");
                    }
                    //关闭软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Returning true consumes the search action; other actions return false and
                    // keep their default handling.
                    return true;
                }
                return false;
            }
        });

    }

}
