/*
 * Shows a searchable, filterable, paged list of screened households for the tableFlag in the
 * fragment arguments. onActivityCreated reads the flag, sets up the list, search box, filter
 * dialog and refresh layout, then loads page 1. Each later trigger (search, filter, pull refresh,
 * load-more, retry) updates keyword, the filter fields or pageNum and calls loadPoorList.
 * loadPoorList sends these to EnterAScreeningViewModel.getPoorList and merges the result into
 * poorList. Tapping a row opens TroubleshootDetailsActivity with that row's ids and the flag.
 */
package xa.telecom.revitalizationt.ui.enterascreen;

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

import app.databinding.RefreshListBinding;
import app.member.dialog.AdvancedFilterDialog;
import app.model.ItemModel;
import app.ui.adapter.ScreeningLogBinder;
import app.ui.base.BaseFragment;

import xa.telecom.revitalizationt.R;

/**
 * @describe : 入户排查-已排查日志
 */
public class ScreeningObjectFragment extends BaseFragment<EnterAScreeningViewModel, RefreshListBinding> {

    /**
     * Set in onActivityCreated before the first load. onVisible and onInvisible act only once it is true.
     */
    private boolean initialized;
    private boolean firstLoad = true;
    /**
     * Last submitted search text. Refresh, load-more, filter submit and retry reuse it, so text
     * typed without pressing search has no effect.
     */
    private String keyword = "";

    private String tableFlag = "";
    /**
     * Only the poorType and pcSituation codes go into requests. The two Value fields are kept only
     * to prefill the filter dialog.
     */
    private String filterPoorType = "";
    private String filterPoorTypeValue = "";
    private String filterPcSituation = "";
    private String filterPcSituationValue = "";

    /**
     * 1-based page. It resets to 1 on pull refresh, on a search and on a filter submit, and grows
     * by one per load-more.
     */
    private int pageNum = 1;

    /**
     * The same list object is handed to the adapter after every load.
     */
    private List<ItemModel> poorList;
    private ScreeningLogBinder adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_screening_object;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoading();
        initialized = true;

        // Arguments come from EnterAScreeningActivity. If there are none, getArguments returns
        // null and this line throws.
        tableFlag = getArguments().getString("tableFlag");
        initViews();
        loadPoorList(keyword, pageNum);
    }

    private void initViews() {
        poorList = new ArrayList<>();
        adapter = new ScreeningLogBinder();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Paging comes from refreshLayout's load-more listener, not from the recycler's own
        // load-more.
        binding.recyclerView.setLoadMoreEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View itemView, int position) {
                Intent intent = new Intent(getActivity(), TroubleshootDetailsActivity.class);
                // The position indexes the adapter's current data, which is poorList after the
                // latest load.
                intent.putExtra("poorId", adapter.getData().get(position).getId());
                intent.putExtra("rhpcId", adapter.getData().get(position).getRhpcId());
                intent.putExtra("tableFlag", tableFlag);
                startActivity(intent);
            }
        });
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = binding.searchInput.getText().toString();
                    // Both branches reset to page 1, show loading and reload; an empty box sends
                    // an empty poorName.
                    if (!TextUtils.isEmpty(keyword)) {
                        pageNum = 1;
                        showLoading();
                        loadPoorList(keyword, pageNum);
                    } else {
                        pageNum = 1;
                        showLoading();
                        loadPoorList("", pageNum);
                    }
                    // The keyboard is hidden only for the search action. Other actions return
                    // false and are left to default handling.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return true;
                }
                return false;
            }
        });

        binding.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens prefilled with the current filter.
                AdvancedFilterDialog dialog = new AdvancedFilterDialog(getActivity(), filterPoorType, filterPoorTypeValue, filterPcSituation, filterPcSituationValue);
                dialog.show();
                dialog.setOnSubmitListener(new AdvancedFilterDialog.OnFilterSubmitListener() {
                    @Override
                    public void onSubmit(String poorType, String poorTypeValue, String pcSituation, String pcSituationValue) {
                        filterPoorType = poorType;
                        filterPoorTypeValue = poorTypeValue;
                        filterPcSituation = pcSituation;
                        filterPcSituationValue = pcSituationValue;

                        pageNum = 1;
                        // Unlike search, a filter submit does not call showLoading, and it keeps
                        // the current keyword.
                        loadPoorList(keyword, pageNum);
                    }
                });
            }
        });

        binding.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // The refresh spinner is closed after a fixed delay on the next line, whether or
                // not this load has returned.
                loadPoorList(keyword, pageNum);
                (binding.refreshLayout).finishRefresh(2000);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request. If the request fails, pageNum stays
                // advanced and onRetry asks for that same page.
                pageNum++;
                loadPoorList(keyword, pageNum);
                (binding.refreshLayout).finishLoadMore(2000);
            }
        });
    }

    // 获取户列表
    private void loadPoorList(String keyword, final int page) {
        Map map = new HashMap<>();
        map.put("poorName", keyword);
        // pageNum goes in as an Integer while pageSize is the string "10"; the raw Map accepts
        // both. year, flag and pcNum are fixed strings sent with every request.
        map.put("pageNum", page);
        map.put("pageSize", "10");
        map.put("tableFlag", tableFlag);
        map.put("flag", "1");
        map.put("pcSituation", filterPcSituation);
        map.put("poorType", filterPoorType);
        map.put("year", "2021");
        map.put("month", "");
        map.put("pcNum", "1");

        // Each call observes a new LiveData with the activity as owner, so the observer can
        // outlive this fragment's view. Each observer hears only its own request's result.
        viewModel.getPoorList(map).observe(getActivity(), new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> itemModels) {
                if (itemModels != null) {
                    // Page 1 replaces the list and later pages append to it. If page 1 brings 10
                    // rows and page 2 brings 4, poorList holds 10 and then 14.
                    if (page == 1) {
                        poorList.clear();
                        for (int i = 0; i < itemModels.size(); i++) {
                            poorList.add(itemModels.get(i));
                        }
                    } else {
                        for (int i = 0; i < itemModels.size(); i++) {
                            poorList.add(itemModels.get(i));
                        }
                    }
                    adapter.setNewData(poorList);
                    binding.recyclerView.loadMoreComplete();
                    showContent();
                } else {
                    // null comes from a transport or parse error. An empty list from a non-200
                    // code still shows content.
                    showError();
                }
            }
        });
    }

    @Override
    protected void onVisible() {
        if (initialized) {
            // onResume and onPause are called by hand when the tab becomes visible or hidden, but
            // only after onActivityCreated has run.
            onResume();
        }
        if (isVisibleToUser && initialized && firstLoad) {
            firstLoad = false;
        }
    }

    @Override
    protected void onInvisible() {
        if (initialized) {
            onPause();
        }
    }

    @Override
    protected void onRetry() {
        // Repeats the last request with the current keyword, filter and page.
        loadPoorList(keyword, pageNum);
    }
}
