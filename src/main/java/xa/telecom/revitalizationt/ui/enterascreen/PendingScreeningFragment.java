/*
 * Lists households awaiting screening in pages of ten, with name search, a filter dialog,
 * pull-to-refresh and load-more. Every trigger sets the shared page counter and then calls
 * loadPage, which sends the keyword, tableFlag and filter values to the view model. Its observer
 * replaces the items list on page 1 and appends to it on later pages. onActivityCreated must read
 * tableFlag and build the views before the first request, because both the request and the item
 * click use it.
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

import app.ui.adapter.ScreeningObjectBinder;
import app.ui.base.BaseFragment;
import app.databinding.RefreshListBinding;
import app.member.dialog.AdvancedFilterDialog;
import app.model.ItemModel;

import xa.telecom.revitalizationt.R;

public class PendingScreeningFragment extends BaseFragment<EnterAScreeningViewModel, RefreshListBinding> {
    /**
     * Backing list handed to the adapter; cleared only when a page-1 result arrives.
     */
    private List<ItemModel> items;
    private ScreeningObjectBinder adapter;

    /**
     * One-based page index; search, filter submit and refresh reset it to 1, and load-more
     * increments it before requesting.
     */
    private int page = 1;
    private String tableFlag = "";

    /**
     * The page parameter hides the field, so the observer's page == 1 check uses the value passed
     * in, not whatever the field holds when the data arrives.
     */
    private void loadPage(String name, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("poorName", name);
        params.put("pageNum", page);
        params.put("pageSize", "10");
        params.put("tableFlag", tableFlag);
        params.put("flag", "0");
        params.put("pcSituation", pcSituation);
        params.put("poorType", poorType);
        // Year, month and pcNum are fixed strings sent with every request, not tied to any field.
        params.put("year", "2021");
        params.put("month", "09");
        params.put("pcNum", "1");

        mViewModel.getPoorList(params).observe(getActivity(), new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> itemModels) {
                // A null result shows the error state and leaves the list as it was; a non-null
                // empty list on page 1 just empties the list.
                if (itemModels != null) {
                    if (page == 1) {
                        items.clear();
                        for (int index = 0; index < itemModels.size(); index++) {
                            items.add(itemModels.get(index));
                        }
                    } else {
                        for (int index = 0; index < itemModels.size(); index++) {
                            items.add(itemModels.get(index));
                        }
                    }
                    // The same items instance is passed each time, so the adapter always shows the
                    // whole accumulated list, e.g. 10 rows after page 1 and up to 20 after page 2.
                    adapter.setNewData(items);
                    binding.recyclerView.loadMoreComplete();
                    showContent();
                } else {
                    showError();
                }
            }
        });
    }

    private String keyword = "";

    private void initView() {
        items = new ArrayList<>();
        adapter = new ScreeningObjectBinder();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLoadMoreEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(getActivity(), AddTroubleshootActivity.class);
                // Ids come from the adapter's data at the tapped position, so they match what is
                // on screen.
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
                    // The keyword is stored even when empty, so later refresh, load-more, filter
                    // and retry requests reuse the last searched text.
                    keyword = binding.searchInput.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        page = 1;
                        showLoading();
                        loadPage(keyword, page);
                    } else {
                        page = 1;
                        showLoading();
                        loadPage("", page);
                    }
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Returning true consumes the search action; other IME actions fall through to
                    // default handling.
                    return true;
                }
                return false;
            }
        });

        binding.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Receives all four current filter values, though only poorType and pcSituation go
                // into the request; householdType and poorLevel are kept to pass back here next
                // time.
                AdvancedFilterDialog dialog = new AdvancedFilterDialog(
                        getActivity(),
                        poorType,
                        householdType,
                        pcSituation,
                        poorLevel);
                dialog.show();
                dialog.setOnSubmitListener(new AdvancedFilterDialog.OnFilterSubmitListener() {
                    @Override
                    public void onSubmit(String poorType, String householdType, String pcSituation, String poorLevel) {
                        PendingScreeningFragment.this.poorType = poorType;
                        PendingScreeningFragment.this.householdType = householdType;
                        PendingScreeningFragment.this.pcSituation = pcSituation;
                        PendingScreeningFragment.this.poorLevel = poorLevel;
                        page = 1;
                        // New filters restart from page 1 with the current keyword and do not call
                        // showLoading.
                        loadPage(keyword, page);
                    }
                });
            }
        });

        binding.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadPage(keyword, page);
                // Ends the refresh indicator after a fixed 2000 ms delay, whether or not the
                // request has finished.
                binding.refreshLayout.finishRefresh(2000);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this page comes back null, page stays incremented, so onRetry asks for the
                // same page again rather than the last good one.
                page++;
                loadPage(keyword, page);
                binding.refreshLayout.finishLoadMore(2000);
            }
        });
    }

    /**
     * Set in onActivityCreated; until then visibility changes do not forward resume or pause.
     */
    private boolean prepared;
    private boolean firstLoad = true;

    @Override
    protected void onVisible() {
        if (prepared) {
            onResume();
        }
        if (isVisibleToUser && prepared && firstLoad) {
            firstLoad = false;
        }
    }

    @Override
    protected void onInvisible() {
        if (prepared) {
            onPause();
        }
    }

    @Override
    protected void onRetry() {
        // Repeats the last request with the current keyword and page number.
        loadPage(keyword, page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_screening_object;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoading();
        prepared = true;
        // getArguments() must be non-null here, and tableFlag is read before initView and the
        // first load because both use it.
        tableFlag = getArguments().getString("tableFlag");
        initView();
        loadPage(keyword, page);
    }

    private String poorType = "";
    private String householdType = "";
    private String pcSituation = "";
    private String poorLevel = "";
}
