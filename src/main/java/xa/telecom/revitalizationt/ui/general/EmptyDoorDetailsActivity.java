/*
 * Shows one household's header details and its member list, keyed by the "huId" intent extra, with
 * two tabs that switch between the basic-info panel and the member panel. loadDoorDetails fills
 * the header from a JSON string and decides whether the content or the error view is shown.
 * loadMembers feeds the adapter and runs again after a member is added. Both loads run on every
 * onResume and on retry, so coming back from the member editing screen refreshes the data. Tapping
 * a member opens EmptyPerfectDatumActivity with that member's id and the household id.
 */
package xa.telecom.revitalizationt.ui.general;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import me.jingbin.library.ByRecyclerView;

import app.ui.adapter.FamilyDetailsAdapter;
import app.databinding.ContentPanelBaseBinding;
import app.model.ItemModel;
import app.member.dialog.AddMemberDialog;
import app.ui.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * @Description: 空挂户详细信息页面
 */
public class EmptyDoorDetailsActivity extends BaseActivity<PovertyRecordViewModel, ContentPanelBaseBinding> {
    /**
     * Created in initViews, which onCreate calls before onResume starts the first member load, so
     * the member observer always finds it set.
     */
    private FamilyDetailsAdapter adapter;
    /**
     * Set from the intent in onCreate; getStringExtra returns null when the extra is absent, so
     * the "" default does not survive a missing extra.
     */
    private String huId = "";

    @Override
    protected void onRetry() {
        super.onRetry();
        loadDoorDetails();
        // 加载成员列表
        loadMembers();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_door);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.initWindow(this);
        setTitle("详细信息");
        huId = getIntent().getStringExtra("huId");
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only loadDoorDetails calls showContent or showError, so the household request alone
        // decides when loading ends; the member list never changes the page state.
        showLoading();
        loadDoorDetails();
        // 加载成员列表
        loadMembers();
    }

    /**
     * 加载户详情
     */
    private void loadDoorDetails() {
        // The observer is bound to this activity's lifecycle, so LiveData stops delivering once
        // the activity is destroyed.
        viewModel.loadHouseholdDetail(huId).observe(EmptyDoorDetailsActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String response) {
                // A null or empty response goes straight to the error view, and any header text
                // set earlier is left in place.
                if (!StringUtils.isEmptyOrNull(response)) {
                    try {
                        // getString throws JSONException when a key is missing, so one absent
                        // field sends the whole parse to showError, even after earlier fields were
                        // already written.
                        JSONObject jsonObject = new JSONObject(response);
                        binding.headerPanel.nameText.setText(jsonObject.getString("poorName"));
                        binding.headerPanel.cardText.setText(jsonObject.getString("poorCardid"));
                        String region01 = jsonObject.getString("region01");
                        String region02 = jsonObject.getString("region02");
                        String region03 = jsonObject.getString("region03");
                        String region04 = jsonObject.getString("region04");
                        String region05 = jsonObject.getString("region05");
                        // Joins the five region levels with hyphens, for example "A", "B", "C",
                        // "D", "E" gives "A-B-C-D-E"; an empty level leaves two hyphens side by
                        // side, as in "A--C-D-E".
                        binding.headerPanel.regionText.setText(region01+"-"+region02+"-" +
                                region03+"-"+region04+"-"+region05);
                        binding.headerPanel.statusText.setText(jsonObject.getString("familyStatusC"));

                        // 数据加载完成
                        showContent();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError();
                    }
                } else {
                    showError();
                }
            }
        });

    }

    /**
     * 加载成员列表
     */
    private void loadMembers() {
        viewModel.loadHouseholdMembers(huId).observe(EmptyDoorDetailsActivity.this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> itemModels) {
                // Replaces the adapter's whole list on each emission, so a reload after adding a
                // member shows the full new list instead of appending to the old one.
                adapter.setNewData(itemModels);
            }
        });
    }

    private void initViews() {
        binding.titleView.setOnClickListener(tabClickListener);
        binding.subtitleView.setOnClickListener(tabClickListener);
        // The basic-info panel is the one shown when the screen opens.
        binding.headerPanel.infoLayout.setVisibility(View.VISIBLE);

        adapter = new FamilyDetailsAdapter("2");
        binding.footerPanel.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.footerPanel.recyclerView.setNestedScrollingEnabled(false);
        // All members come back in one unpaged response, so there is nothing more to load.
        binding.footerPanel.recyclerView.setLoadMoreEnabled(false);
        binding.footerPanel.recyclerView.setHasFixedSize(true);
        binding.footerPanel.recyclerView.setAdapter(adapter);

        binding.footerPanel.titleText.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The dialog is given huId so the new member is tied to this household; its
                // callback reloads only the member list, not the header.
                AddMemberDialog dialog = new AddMemberDialog(EmptyDoorDetailsActivity.this, huId);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setAddCallback(new AddMemberDialog.AddCallback() {
                    @Override
                    public void onAdded() {
                        loadMembers();
                    }
                });
            }
        });

        binding.footerPanel.recyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(EmptyDoorDetailsActivity.this, EmptyPerfectDatumActivity.class);
                // position indexes adapter.getData(), which holds whatever list loadMembers last
                // passed to setNewData.
                intent.putExtra("memberId", adapter.getData().get(position).getId());
                intent.putExtra("huId", huId);
                startActivity(intent);
            }
        });
    }

    /**
     * Routes clicks by view id: ed_tv_jcxx selects the basic-info tab and ed_tv_jtcy the members
     * tab; any other id is ignored.
     */
    private SingleClickListener tabClickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.ed_tv_jcxx:
                    switchTab(binding.titleView, binding.headerPanel.infoLayout);
                    break;
                case R.id.ed_tv_jtcy:
                    switchTab(binding.subtitleView, binding.footerPanel.contentLayout);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Resets both tabs to the unselected colour and background and hides both panels, then
     * highlights the given tab and shows the given panel, so exactly one panel is visible after
     * each call.
     */
    private void switchTab(TextView textView, LinearLayout linearLayout) {
        binding.titleView.setTextColor(Color.parseColor("#333333"));
        binding.subtitleView.setTextColor(Color.parseColor("#333333"));
        binding.titleView.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.subtitleView.setBackgroundResource(R.drawable.general_details_text_bg);
        textView.setTextColor(Color.parseColor("#EA433A"));
        textView.setBackgroundResource(R.drawable.general_details_text_bgxz);
        binding.headerPanel.infoLayout.setVisibility(View.GONE);
        binding.footerPanel.contentLayout.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
    }

}
