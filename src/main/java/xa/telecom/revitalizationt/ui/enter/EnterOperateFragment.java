/*
 * Shows a paged, filterable list of households and opens a detail screen when a row is tapped. The
 * household name typed in the search box and the type chosen in a dictionary picker are kept in
 * searchName and poorType, and every trigger reuses them. Search, picker choice, pull-to-refresh
 * and retry set pageNum to 1 so that loadVisitList replaces the list; load-more increments pageNum
 * so the next page is appended. initViews must run before any load because loadVisitList writes
 * into the items list and adapter it creates, and onActivityCreated keeps that order.
 */
package xa.telecom.revitalizationt.ui.enter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.adapter.EnterOperateAdapter;
import app.ui.base.BaseFragment;
import app.databinding.EnterListBaseBinding;
import app.model.ItemModel;

import me.jingbin.library.ByRecyclerView;

import xa.telecom.revitalizationt.R;

public class EnterOperateFragment extends BaseFragment<EnterViewModel, EnterListBaseBinding> {

    /**
     * Rows gathered across all loaded pages; the same list object is handed to the adapter on
     * every load.
     */
    private List<ItemModel> items;
    private EnterOperateAdapter adapter;
    private boolean firstLoad = true;//标记，是否第一次加载数据
    private boolean viewCreated; // view 是否已创建
    /**
     * Current filters, sent as-is in every request; both start empty, so the first load sends
     * empty strings.
     */
    private String searchName = "";
    private String poorType = "";
    /**
     * 1-based page index shared by all triggers; reset to 1 for a fresh list, incremented for
     * load-more.
     */
    private int pageNum = 1;

    /**
     * Rebuilt on every dictionary delivery; the cancel and confirm buttons of the custom layout
     * reach the picker through this field, so it must be assigned before show().
     */
    private OptionsPickerView optionPicker;
    /**
     * Asks getDictList for the "poor_huType" dictionary and builds and shows the picker only when
     * that data arrives, so each tap sends a new request and builds a new picker.
     */
    private void showTypePicker(){
        final List<String> titles=new ArrayList<>();

        // The fragment is the lifecycle owner, so delivery stops once the fragment is destroyed;
        // if getDictList never sets a value, the picker never appears.
        viewModel.getDictList("poor_huType").observe(EnterOperateFragment.this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(final List<ItemModel> list) {

                // Titles are the ids of the dictionary entries, which getDictList fills from
                // dictLabel; an empty list gives a picker with no options.
                for (int i = 0; i < list.size(); i++){
                    titles.add(list.get(i).getId());
                }

                final EnterOperateFragment fragment = EnterOperateFragment.this;

                //条件选择器
                OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        // options1 indexes the same list the titles were built from, so the label
                        // shown matches the chosen row.
                        binding.tvHuType.setText(list.get(options1).getId());
                        poorType = list.get(options1).getType();
                        // Going back to page 1 makes loadVisitList clear the list instead of
                        // appending to it.
                        fragment.pageNum = 1;
                        fragment.loadVisitList(fragment.searchName, fragment.poorType, fragment.pageNum);
                    }
                });
                pickerBuilder.setDecorView(binding.rlRoot);
                pickerBuilder.setDividerColor(Color.parseColor("#F1F1F1"));
                pickerBuilder.setTextColorCenter(Color.parseColor("#0C0C0C"));
                pickerBuilder.setContentTextSize(15);
                pickerBuilder.setLineSpacingMultiplier(3.0f);
                // The custom title bar replaces the default one; the confirm button calls
                // returnData first so onOptionsSelect above fires before the picker closes.
                pickerBuilder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView view = v.findViewById(R.id.select_option_cancel);
                        TextView tvnext = v.findViewById(R.id.select_option_next);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionPicker.dismiss();
                            }
                        });
                        tvnext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionPicker.returnData();
                                optionPicker.dismiss();
                            }
                        });
                    }
                });
                optionPicker = pickerBuilder.build();
                optionPicker.setPicker(titles);//一级选择器
                optionPicker.show();
            }
        });

    }

    /**
     * 获取走访中心户列表
     * */
    private void loadVisitList(String poorName, String poorType, final int pageNum) {

        // pageNum is sent as an int and pageSize as the string "10".
        Map<String, Object> params = new HashMap<>();
        params.put("poorName", poorName);
        params.put("poorType", poorType);
        params.put("pageNum", pageNum);
        params.put("pageSize", "10");

        // getHouseList returns a new LiveData on every call, and the observer removes itself on
        // its first value, so each request is handled exactly once.
        final LiveData<List<ItemModel>> houseList = viewModel.getHouseList(params);
        houseList.observe(getActivity(), new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> list) {
                houseList.removeObserver(this);

                if (list != null) {

                    // Branches on the final parameter, not the field, so the page that was
                    // requested decides replace or append even if pageNum has changed since: page
                    // 1 clears and refills, page 2 adds its rows after those of page 1.
                    if (pageNum == 1) {
                        items.clear();
                        for (int i = 0; i < list.size(); i++) {
                            items.add(list.get(i));
                        }
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            items.add(list.get(i));
                        }
                    }

                    adapter.setNewData(items);
                    binding.recyclerView.loadMoreComplete();
                    showContent();

                } else {
                    // getHouseList delivers null for every failure, so the error view is shown and
                    // the rows already loaded stay in items.
                    showError();
                }
            }
        });
    }


    private void initViews() {

        items = new ArrayList<>();
        adapter = new EnterOperateAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Load-more on the list itself is off; paging is driven by the refresh layout's load-more
        // listener below.
        binding.recyclerView.setLoadMoreEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {

                Intent intent = new Intent(getActivity(), EnterListDetailsActivity.class);
                // Passes the id that getHouseList stored for that row, looked up through the
                // adapter's current data.
                intent.putExtra("houseVisitId", adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled; returning false for other actions leaves them to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // The text is stored in searchName so that later refresh and load-more
                    // requests keep the same name filter.
                    searchName = binding.etSearch.getText().toString();

                    if (!TextUtils.isEmpty(searchName)){

                        pageNum = 1;

                        showLoading();
                        loadVisitList(searchName, poorType, pageNum);

                    } else {

                        pageNum = 1;

                        showLoading();
                        // An empty box sends an empty name, which clears the name filter.
                        loadVisitList("", poorType, pageNum);
                    }

                    // Hides the soft keyboard once the search has been sent.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return true;
                }
                return false;
            }
        });

        binding.tvHuType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showTypePicker();
            }
        });

        binding.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                pageNum = 1;

                loadVisitList(searchName, poorType, pageNum);

                // Ends the refresh animation after 2000 ms, whether or not the load has finished
                // by then.
                binding.refreshLayout.finishRefresh(2000);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Incremented before the request, so after the first page a load-more asks for
                // page 2 and its rows are appended.
                pageNum++;

                loadVisitList(searchName, poorType, pageNum);

                // Like the refresh, the load-more indicator is closed after a fixed 2000 ms delay.
                binding.refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enter_operate;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        showLoading();
        // Set before the first load so the visibility hooks below call onResume and onPause only once the
        // view exists.
        viewCreated = true;
        initViews();
        // First load uses the initial filters: empty name, empty type, page 1.
        loadVisitList(searchName, poorType, pageNum);
    }

    @Override
    protected void onVisible() {
        // Forwards visibility changes to onResume only once the view exists.
        if (viewCreated) {
            onResume();
        }
        // firstLoad is cleared the first time the fragment is visible after its view was created.
        if (isVisibleToUser && viewCreated && firstLoad) {
            firstLoad = false;
        }
    }

    @Override
    protected void onInvisible() {
        if (viewCreated) {
            onPause();
        }
    }

    @Override
    protected void onRetry() {

        // Starts again from page 1 with the current filters, so the result replaces the list.
        pageNum = 1;
        loadVisitList(searchName, poorType, 1);
    }
}
