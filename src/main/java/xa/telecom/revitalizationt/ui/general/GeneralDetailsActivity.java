/*
 * Shows one household's record in seven tabbed sections, all keyed by the household id taken from
 * the launching intent. onResume, and onRetry, start six view-model loads. Each load observes its
 * result with this activity as owner, then writes text into one section's bound views or passes a
 * list to a recycler adapter. Only the basic-info load moves the page out of its loading state,
 * into content or error. Three completion percentages arrive as strings, are kept in fields, and
 * are pushed into read-only seek bars on each pre-draw pass. Edit buttons open separate editing
 * screens, and because loading runs in onResume, returning from them reloads every section.
 */
package xa.telecom.revitalizationt.ui.general;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import app.databinding.GeneralDetailBinding;
import app.member.dialog.AddMemberStatusDialog;
import app.model.ItemModel;
import app.ui.adapter.FamilyDetailsAdapter;
import app.ui.adapter.HouseInfoBinder;
import app.ui.adapter.RiskStatusAdapter;
import app.ui.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.familydetails.PerfectDatumActivity;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;
import xa.telecom.revitalizationt.view.WordWrapView;

public class GeneralDetailsActivity extends BaseActivity<PovertyRecordViewModel, GeneralDetailBinding> {

    /**
     * Set from the "huId" extra in onCreate, replacing this default, so it is null when the extra
     * is absent. Every loader and every edit screen receives this value.
     */
    private String houseId = "";
    /**
     * Filled by loadPoorInfo. When empty, the region edit button is hidden. Otherwise the value is
     * forwarded to the region edit screen on click.
     */
    private String regionCode05 = "";
    /**
     * The three adapters are created in initViews during onCreate, so they exist before onResume's
     * loaders call setNewData on them.
     */
    private FamilyDetailsAdapter memberAdapter;
    private RiskStatusAdapter scoreAdapter;
    private HouseInfoBinder measureAdapter;

    /**
     * The loaders write these three strings and the pre-draw listeners in initViews read them.
     * Those listeners parse them with Integer.valueOf, so a non-empty value must be a plain
     * decimal integer, such as "75", or drawing throws NumberFormatException.
     */
    private String scshCompletion = "";
    private String poorCollectProgress = "";
    private String incomeCompletion = "";

    /**
     * 处理 Tab 点击和 Section 切换
     */
    private SingleClickListener clickListener = new SingleClickListener() {
        // Maps the clicked view's id to a tab and section pair. The member tab pairs with the
        // section's contentLayout rather than a root view, and selectTab hides that same view, so
        // the two must stay matched.
        @Override
        protected void onSingleClick(View v) {
            TextView targetTab;
            LinearLayout targetSection;

            int id = v.getId();
            if (id == R.id.gd_tv_jcxx) {
                targetTab = binding.tvBasicTab;
                targetSection = binding.basicSection.root;
            } else if (id == R.id.gd_tv_jtcy) {
                targetTab = binding.tvMemberTab;
                targetSection = binding.memberSection.contentLayout;
            } else if (id == R.id.gd_tv_scshtj) {
                targetTab = binding.tvScshTab;
                targetSection = binding.scshSection.root;
            } else if (id == R.id.gd_tv_qtzf) {
                targetTab = binding.tvQtzfTab;
                targetSection = binding.qtzfSection.root;
            } else if (id == R.id.gd_tv_szxx) {
                targetTab = binding.tvIncomeTab;
                targetSection = binding.incomeSection.root;
            } else if (id == R.id.gd_tv_nhxq) {
                targetTab = binding.tvNhxqTab;
                targetSection = binding.nhxqSection.root;
            } else if (id == R.id.gd_tv_jcpf) {
                targetTab = binding.tvScoreTab;
                targetSection = binding.scoreSection.root;
            } else {
                // An unmatched id returns here, leaving the current tab and section unchanged.
                return;
            }
            selectTab(targetTab, targetSection);
        }
    };

    /**
     * 切换选中的 Tab 和显示的 Section
     */
    private void selectTab(TextView selectedTab, LinearLayout selectedSection) {
        // 重置所有 Tab 样式
        binding.tvBasicTab.setTextColor(Color.parseColor("#333333"));
        // All seven tabs are reset before the chosen one is styled, so exactly one tab looks
        // selected after each call.
        binding.tvMemberTab.setTextColor(Color.parseColor("#333333"));
        binding.tvScshTab.setTextColor(Color.parseColor("#333333"));
        binding.tvIncomeTab.setTextColor(Color.parseColor("#333333"));
        binding.tvQtzfTab.setTextColor(Color.parseColor("#333333"));
        binding.tvNhxqTab.setTextColor(Color.parseColor("#333333"));
        binding.tvScoreTab.setTextColor(Color.parseColor("#333333"));
        binding.tvBasicTab.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.tvMemberTab.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.tvScshTab.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.tvIncomeTab.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.tvQtzfTab.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.tvNhxqTab.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.tvScoreTab.setBackgroundResource(R.drawable.general_details_text_bg);

        // 设置选中 Tab 样式
        selectedTab.setTextColor(Color.parseColor("#EA433A"));
        // The highlight comes after the reset pass. In the opposite order the reset would
        // overwrite it.
        selectedTab.setBackgroundResource(R.drawable.general_details_text_bgxz);

        // 隐藏所有 Section，显示目标 Section
        binding.basicSection.root.setVisibility(View.GONE);
        binding.memberSection.contentLayout.setVisibility(View.GONE);
        binding.scshSection.root.setVisibility(View.GONE);
        binding.qtzfSection.root.setVisibility(View.GONE);
        binding.incomeSection.root.setVisibility(View.GONE);
        binding.nhxqSection.root.setVisibility(View.GONE);
        binding.scoreSection.root.setVisibility(View.GONE);
        // The target is one of the seven views hidden just above, so setting it visible last
        // leaves exactly that one section showing.
        selectedSection.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onRetry() {
        // Reissues the same six loads as onResume, but without showLoading, so the page stays in
        // whatever state the base class gives it until loadPoorInfo calls showContent or
        // showError.
        super.onRetry();
        loadPoorInfo();
        loadMembers();
        loadMeasures();
        loadIncomeInfo();
        loadDevelopmentNeeds();
        loadScores();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_details);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setFullscreen(this);
        setTitle("详细信息");
        // The id must be read before onResume runs the loaders, which all pass it to the view
        // model.
        houseId = getIntent().getStringExtra("huId");
        // Creates the adapters and listeners that the loaders and seek bars depend on. It runs
        // here, before the first onResume.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Of the six loads below, only loadPoorInfo calls showContent or showError. So basic info
        // alone decides when the loading state ends; the other sections fill in silently.
        showLoading();
        loadPoorInfo();
        loadMembers();
        loadMeasures();
        loadIncomeInfo();
        loadDevelopmentNeeds();
        loadScores();
    }

    /**
     * 加载基础信息
     */
    private void loadPoorInfo() {
        // The observer parses one JSON object and fills both the basic section and the
        // production-conditions section. org.json's getString throws when a key is missing, so one
        // absent key stops the bind partway. Fields set before it keep their new text and the page
        // shows the error state.
        viewModel.loadHouseholdDetail(houseId)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String json) {
                        if (!StringUtils.isEmptyOrNull(json)) {
                            try {
                                JSONObject data = new JSONObject(json);
                                // ---- 基础信息 ----
                                binding.basicSection.tvPoorName.setText(data.getString("poorName"));
                                binding.basicSection.tvPoorCardId.setText(data.getString("poorCardid"));
                                binding.basicSection.tvTelPhone.setText(data.getString("telPhone"));
                                String region01 = data.getString("region01");
                                String region02 = data.getString("region02");
                                String region03 = data.getString("region03");
                                String region04 = data.getString("region04");
                                String region05 = data.getString("region05");
                                regionCode05 = data.getString("regionCode05");
                                // With no fifth-level region code, the region edit entry is
                                // hidden, so the edit screen is never opened without one.
                                if (StringUtils.isEmptyOrNull(regionCode05)) {
                                    binding.basicSection.tvEditRegion.setVisibility(View.GONE);
                                } else {
                                    binding.basicSection.tvEditRegion.setVisibility(View.VISIBLE);
                                }
                                // Joins the five region names with dashes. Names A to E give
                                // "A-B-C-D-E"; empty names leave runs of dashes, such as "A-B---".
                                binding.basicSection.tvRegionPath.setText(region01 + "-" + region02 + "-" + region03 + "-" + region04 + "-" + region05);
                                binding.basicSection.tvFamilyStatus.setText(data.getString("familyStatusC"));
                                binding.basicSection.tvLng.setText(data.getString("clng"));
                                binding.basicSection.tvLat.setText(data.getString("clat"));
                                binding.basicSection.tvRegion06.setText(data.getString("region06"));
                                binding.basicSection.tvAzdRegion05.setText(data.getString("azdregion05"));
                                // Each yes/no field maps three ways. An empty value gives blank
                                // text, "1" gives 是, and any other value, "0" or "2" alike, gives
                                // 否. The same pattern repeats for every whether/is field below.
                                binding.basicSection.tvWhetherSzh.setText(data.getString("whetherSzh").isEmpty() ? "" : "1".equals(data.getString("whetherSzh")) ? "是" : "否");
                                binding.basicSection.tvGridName.setText(data.getString("gridName"));
                                binding.basicSection.tvGridPhone.setText(data.getString("gridPhone"));

                                // ---- 农户生产条件 ----
                                poorCollectProgress = data.getString("poorCollectProgress");
                                scshCompletion = data.getString("scshCompletion");
                                // Units are appended to the raw value without checks: "3.5" shows
                                // "3.5亩", and an empty value shows just "亩".
                                binding.scshSection.tvBaseLand.setText(data.getString("baseLand") + "亩");
                                binding.scshSection.tvPoorGdmj.setText(data.getString("poorGdmj") + "亩");
                                binding.scshSection.tvPoorLd.setText(data.getString("poorLd") + "亩");
                                binding.scshSection.tvPoorTghl.setText(data.getString("poorTghl") + "亩");
                                binding.scshSection.tvPoorLg.setText(data.getString("poorLg") + "亩");
                                binding.scshSection.tvPoorMcd.setText(data.getString("poorMcd") + "亩");
                                binding.scshSection.tvPoorSmmj.setText(data.getString("poorSmmj") + "亩");
                                binding.scshSection.tvCyType.setText(data.getString("cyTypeC"));
                                binding.scshSection.tvWhetherNmzyhzs.setText(data.getString("whetherNmzyhzs").isEmpty() ? "" : "1".equals(data.getString("whetherNmzyhzs")) ? "是" : "否");
                                binding.scshSection.tvWhetherLtqydd.setText(data.getString("whetherLtqydd").isEmpty() ? "" : "1".equals(data.getString("whetherLtqydd")) ? "是" : "否");
                                binding.scshSection.tvWhetherCyzfdt.setText(data.getString("whetherCyzfdt").isEmpty() ? "" : "1".equals(data.getString("whetherCyzfdt")) ? "是" : "否");
                                binding.scshSection.tvPoorDistance.setText(data.getString("poorDistance") + "公里");
                                binding.scshSection.tvPoorRhllx.setText(data.getString("poorRhllxC"));
                                binding.scshSection.tvPoorZfmj.setText(data.getString("poorZfmj") + "平方米");
                                binding.scshSection.tvIsOnlyHousing.setText(data.getString("isOnlyHousing").isEmpty() ? "" : "1".equals(data.getString("isOnlyHousing")) ? "是" : "否");
                                binding.scshSection.tvWhetherTshyd.setText(data.getString("whetherTshyd").isEmpty() ? "" : "1".equals(data.getString("whetherTshyd")) ? "是" : "否");
                                binding.scshSection.tvWhetherTgbds.setText(data.getString("whetherTgbds").isEmpty() ? "" : "1".equals(data.getString("whetherTgbds")) ? "是" : "否");
                                binding.scshSection.tvWhetherAqyys.setText(data.getString("whetherAqyys").isEmpty() ? "" : "1".equals(data.getString("whetherAqyys")) ? "是" : "否");
                                binding.scshSection.tvWhetherWfh.setText(data.getString("whetherWfh").isEmpty() ? "" : "1".equals(data.getString("whetherWfh")) ? "是" : "否");
                                binding.scshSection.tvWhetherWscs.setText(data.getString("whetherWscs").isEmpty() ? "" : "1".equals(data.getString("whetherWscs")) ? "是" : "否");
                                // The sanitation group is shown only when whetherWscs is "1". Its
                                // three keys are read only inside this branch, so they may be
                                // absent otherwise. When hidden, those views keep whatever text an
                                // earlier bind left.
                                if ("1".equals(data.getString("whetherWscs"))) {
                                    binding.scshSection.groupCs.setVisibility(View.VISIBLE);
                                    binding.scshSection.tvCsType.setText(data.getString("csTypeC"));
                                    binding.scshSection.tvPwType.setText(data.getString("pwTypeC"));
                                    binding.scshSection.tvWhetherHfc.setText(data.getString("whetherHfc").isEmpty() ? "" : "1".equals(data.getString("whetherHfc")) ? "是" : "否");
                                } else {
                                    binding.scshSection.groupCs.setVisibility(View.GONE);
                                }
                                binding.scshSection.tvIsTdlyd.setText(data.getString("isTdlyd").isEmpty() ? "" : "1".equals(data.getString("isTdlyd")) ? "是" : "否");
                                binding.scshSection.tvIsTwlkd.setText(data.getString("isTwlkd").isEmpty() ? "" : "1".equals(data.getString("isTwlkd")) ? "是" : "否");
                                binding.scshSection.tvIsHashouse.setText(data.getString("isHashouse").isEmpty() ? "" : "1".equals(data.getString("isHashouse")) ? "是" : "否");
                                binding.scshSection.tvWhetherTzls.setText(data.getString("whetherTzls").isEmpty() ? "" : "1".equals(data.getString("whetherTzls")) ? "是" : "否");
                                binding.scshSection.tvPoorWfjb.setText(data.getString("poorWfjbC"));
                                binding.scshSection.tvPoorZyrllx.setText(data.getString("poorZyrllxC"));
                                binding.scshSection.tvPoorWssl.setText(data.getString("poorWssl") + "间");
                                binding.scshSection.tvHouseBuild.setText(data.getString("houseBuildC"));
                                // This rule is the inverse of the one above: the house-source
                                // group hides when isHashouse is "1". sourceFzyzfC is still read
                                // and set below in both cases, so that key must always be present.
                                if ("1".equals(data.getString("isHashouse"))) {
                                    binding.scshSection.groupHouseSource.setVisibility(View.GONE);
                                    binding.scshSection.dividerHouse.setVisibility(View.GONE);
                                } else {
                                    binding.scshSection.groupHouseSource.setVisibility(View.VISIBLE);
                                    binding.scshSection.dividerHouse.setVisibility(View.VISIBLE);
                                }
                                binding.scshSection.tvSourceFzyzf.setText(data.getString("sourceFzyzfC"));

                                // 显示页面内容
                                showContent();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A parse failure also ends the loading state, as the error page,
                                // which lets the base class offer onRetry.
                                showError();
                            }
                        } else {
                            // A null or empty response counts as a failure, the same as bad JSON.
                            showError();
                        }
                    }
                });
    }

    /**
     * 加载收入与支出信息
     */
    private void loadIncomeInfo() {
        // Unlike the basic-info load, this one never changes the page state. On empty input or a
        // parse failure it only logs, and the income views keep their previous text.
        viewModel.loadIncomeDetail(houseId)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String jsonStr) {
                        if (!StringUtils.isEmptyOrNull(jsonStr)) {
                            try {
                                JSONObject data = new JSONObject(jsonStr);
                                binding.incomeSection.tvIncomeGz.setText(data.getString("incomeGz"));
                                binding.incomeSection.tvIncomeJy.setText(data.getString("incomeJy"));
                                binding.incomeSection.tvIncomeCc.setText(data.getString("incomeCc"));
                                binding.incomeSection.tvIncomeZy.setText(data.getString("incomeZy"));
                                binding.incomeSection.tvSpendJy.setText(data.getString("spendJy"));
                                binding.incomeSection.tvIncomeAnnual.setText(data.getString("incomeAnnual"));
                                binding.incomeSection.tvNetIncome.setText(data.getString("netIncome"));
                                binding.incomeSection.tvRjIncome.setText(data.getString("rjIncome"));
                                // Read last, so when any earlier key is missing the exception
                                // skips it and the income seek bar keeps its previous percentage.
                                incomeCompletion = data.getString("incomeCompletion");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 加载风险状态信息
     */
    private void loadScores() {
        // The entries are collected here and given to the adapter in one call once the whole array
        // has parsed.
        List<ItemModel> models = new ArrayList<>();
        viewModel.loadMonitorScore(houseId)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String jsonStr) {
                        if (!StringUtils.isEmptyOrNull(jsonStr)) {
                            try {
                                JSONObject data = new JSONObject(jsonStr);
                                // The top-level "defen" is the overall score shown in the header.
                                // Each entry in "list" carries its own "defen" as that item's
                                // score.
                                binding.scoreSection.tvScoreValue.setText(data.getString("defen"));
                                JSONArray list = data.getJSONArray("list");
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject object = list.getJSONObject(i);
                                    ItemModel itemModel = new ItemModel();
                                    itemModel.setId(object.getString("id"));
                                    itemModel.setName(object.getString("zbmc"));
                                    itemModel.setScore(object.getString("defen"));
                                    itemModel.setRiskType(object.getString("fxlx"));
                                    itemModel.setRiskDescription(object.getString("fxms"));
                                    models.add(itemModel);
                                }
                                // Reached only when every entry parsed. A bad entry throws first,
                                // so the adapter keeps its old rows rather than a partial list.
                                scoreAdapter.setNewData(models);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 加载家庭成员信息
     */
    private void loadMembers() {
        viewModel.loadHouseholdMembers(houseId)
                .observe(this, new Observer<List<ItemModel>>() {
                    @Override
                    public void onChanged(List<ItemModel> itemModels) {
                        // The list replaces the adapter data as given. The item click handler
                        // later indexes this same data by position.
                        memberAdapter.setNewData(itemModels);
                    }
                });
    }

    /**
     * 加载发展诉求信息
     */
    private void loadDevelopmentNeeds() {
        // Reads the needs record from a "data" object inside the response. Without that key
        // nothing is bound, and no error state is shown either.
        viewModel.loadFarmerDemand(houseId)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String jsonStr) {
                        if (!StringUtils.isEmptyOrNull(jsonStr)) {
                            try {
                                JSONObject result = new JSONObject(jsonStr);
                                if (result.has("data")) {
                                    JSONObject d = result.getJSONObject("data");
                                    // Each of the seven categories pairs a comma-separated tag
                                    // string (the …Value key) with a description (the …Xqms key).
                                    // bindNeedsSection hides a category only when both are empty.
                                    bindNeedsSection(d.getString("cyfzValue"), d.getString("cyfzXqms"),
                                            binding.nhxqSection.cyfzLayout, binding.nhxqSection.cyfzTags, binding.nhxqSection.cyfzDesc);
                                    bindNeedsSection(d.getString("jycyValue"), d.getString("jycyXqms"),
                                            binding.nhxqSection.jycyLayout, binding.nhxqSection.jycyTags, binding.nhxqSection.jycyDesc);
                                    bindNeedsSection(d.getString("zhbzValue"), d.getString("zhbzXqms"),
                                            binding.nhxqSection.zhbzLayout, binding.nhxqSection.zhbzTags, binding.nhxqSection.zhbzDesc);
                                    bindNeedsSection(d.getString("jkbfValue"), d.getString("jkbfXqms"),
                                            binding.nhxqSection.jkbfLayout, binding.nhxqSection.jkbfTags, binding.nhxqSection.jkbfDesc);
                                    bindNeedsSection(d.getString("jybfValue"), d.getString("jybfXqms"),
                                            binding.nhxqSection.jybfLayout, binding.nhxqSection.jybfTags, binding.nhxqSection.jybfDesc);
                                    bindNeedsSection(d.getString("stjsValue"), d.getString("stjsXqms"),
                                            binding.nhxqSection.stjsLayout, binding.nhxqSection.stjsTags, binding.nhxqSection.stjsDesc);
                                    bindNeedsSection(d.getString("tjgsValue"), d.getString("tjgsXqms"),
                                            binding.nhxqSection.tjgsLayout, binding.nhxqSection.tjgsTags, binding.nhxqSection.tjgsDesc);
                                    // The "qt" entry is free text only, with no tags, so it gets
                                    // its own show-or-hide check instead of bindNeedsSection.
                                    if (StringUtils.isEmptyOrNull(d.getString("qt"))) {
                                        binding.nhxqSection.qtLayout.setVisibility(View.GONE);
                                    } else {
                                        binding.nhxqSection.qtLayout.setVisibility(View.VISIBLE);
                                        binding.nhxqSection.qtDesc.setText(d.getString("qt"));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 加载其他帮扶措施信息
     */
    private void loadMeasures() {
        viewModel.loadHousingDetail(houseId)
                .observe(this, new Observer<List<ItemModel>>() {
                    @Override
                    public void onChanged(List<ItemModel> itemModels) {
                        // Replaces the measures list wholesale, the same way as the member list.
                        measureAdapter.setNewData(itemModels);
                    }
                });
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Tab 点击事件
        binding.tvBasicTab.setOnClickListener(clickListener);
        // All tabs share one listener, which tells them apart by view id.
        binding.tvMemberTab.setOnClickListener(clickListener);
        binding.tvScshTab.setOnClickListener(clickListener);
        binding.tvQtzfTab.setOnClickListener(clickListener);
        binding.tvIncomeTab.setOnClickListener(clickListener);
        binding.tvOtherTab.setOnClickListener(clickListener);
        binding.tvNhxqTab.setOnClickListener(clickListener);
        binding.tvScoreTab.setOnClickListener(clickListener);

        // 默认显示基础信息 Section
        binding.basicSection.root.setVisibility(View.VISIBLE);

        // ---- 基础信息 Section 事件 ----
        binding.basicSection.tvEditRegion.setOnClickListener(new View.OnClickListener() {
            // Sends the regionCode05 value from the most recent basic-info bind at click time. The
            // button is only visible when that value is non-empty.
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GeneralDetailsActivity.this, BasicsInformationEditActivity.class);
                intent.putExtra("huId", houseId);
                intent.putExtra("regionCode05", regionCode05);
                startActivity(intent);
            }
        });

        // IndicatorSeekBar replaces ${PROGRESS} with the current value, so a progress of 60 shows
        // "60 %".
        binding.basicSection.seekBarCollect.setIndicatorTextFormat("${PROGRESS} %");
        // Consuming every touch event stops the user from dragging the bar, making it a
        // display-only progress indicator.
        binding.basicSection.seekBarCollect.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The pre-draw listener runs before each draw of the view tree and stays registered. So
        // once loadPoorInfo stores a new value, the bar follows on the next frame. Returning true
        // lets that draw go ahead.
        binding.basicSection.seekBarCollect.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // An empty or null value shows 0; "60" shows 60. Integer.valueOf throws on
                // non-numeric text such as "60.5".
                if (!StringUtils.isEmptyOrNull(poorCollectProgress)) {
                    binding.basicSection.seekBarCollect.setProgress(Integer.valueOf(poorCollectProgress).intValue());
                } else {
                    binding.basicSection.seekBarCollect.setProgress(0);
                }
                return true;
            }
        });

        // ---- 农户生产条件 Section 事件 ----
        binding.scshSection.seekBarScsh.setIndicatorTextFormat("${PROGRESS} %");
        // Blocks touch for the same reason as the collection bar: this bar only displays
        // scshCompletion.
        binding.scshSection.seekBarScsh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Same per-frame sync as the collection bar, reading scshCompletion, which loadPoorInfo
        // fills along with poorCollectProgress.
        binding.scshSection.seekBarScsh.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!StringUtils.isEmptyOrNull(scshCompletion)) {
                    binding.scshSection.seekBarScsh.setProgress(Integer.valueOf(scshCompletion).intValue());
                } else {
                    binding.scshSection.seekBarScsh.setProgress(0);
                }
                return true;
            }
        });
        binding.scshSection.btnEditProduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The production edit screen gets only the household id. Changes show up because
                // onResume reloads every section on return.
                Intent intent = new Intent(GeneralDetailsActivity.this, ProductionOfFifeEditActivity.class);
                intent.putExtra("huId", houseId);
                startActivity(intent);
            }
        });

        // ---- 家庭成员 Section 事件 ----
        memberAdapter = new FamilyDetailsAdapter("2");
        binding.memberSection.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more is disabled below, so the list shows exactly what loadMembers supplies, with
        // no paging.
        binding.memberSection.recyclerView.setNestedScrollingEnabled(false);
        binding.memberSection.recyclerView.setLoadMoreEnabled(false);
        binding.memberSection.recyclerView.setHasFixedSize(true);
        binding.memberSection.recyclerView.setAdapter(memberAdapter);
        binding.memberSection.titleText.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Outside touches cannot dismiss the dialog. Its add callback reruns loadMembers
                // so a new member appears without leaving the screen.
                AddMemberStatusDialog dialog = new AddMemberStatusDialog(GeneralDetailsActivity.this, houseId);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setAddCallback(new AddMemberStatusDialog.AddCallback() {
                    @Override
                    public void onAdded() {
                        loadMembers();
                    }
                });
            }
        });
        binding.memberSection.recyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int i) {
                Intent intent = new Intent(GeneralDetailsActivity.this, PerfectDatumActivity.class);
                // Position i indexes the adapter's current data, which is the list last set by
                // loadMembers.
                intent.putExtra("memberId", memberAdapter.getData().get(i).getId());
                intent.putExtra("huId", houseId);
                startActivity(intent);
            }
        });

        // ---- 其他帮扶措施 Section 事件 ----
        binding.qtzfSection.btnEditQtzf.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The other-measures edit screen receives only the household id. Its result is
                // seen through the onResume reload.
                Intent intent = new Intent(GeneralDetailsActivity.this, QtzfEditActivity.class);
                intent.putExtra("huId", houseId);
                startActivity(intent);
            }
        });

        // ---- 收入与支出 Section 事件 ----
        binding.incomeSection.seekBarIncome.setIndicatorTextFormat("${PROGRESS} %");
        // Blocks touch so this bar only displays incomeCompletion.
        binding.incomeSection.seekBarIncome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Follows incomeCompletion, which only loadIncomeInfo sets, with the same empty-to-zero
        // and integer-parsing rules as the other two bars.
        binding.incomeSection.seekBarIncome.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!StringUtils.isEmptyOrNull(incomeCompletion)) {
                    binding.incomeSection.seekBarIncome.setProgress(Integer.valueOf(incomeCompletion).intValue());
                } else {
                    binding.incomeSection.seekBarIncome.setProgress(0);
                }
                return true;
            }
        });
        binding.incomeSection.btnEditIncome.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Opens the income and expenses editor for this household. The income section
                // refreshes through onResume on return.
                Intent intent = new Intent(GeneralDetailsActivity.this, IncomeAndExpensesEditActivity.class);
                intent.putExtra("huId", houseId);
                startActivity(intent);
            }
        });

        // ---- 农户需求 Section 事件 ----
        binding.nhxqSection.btnEditNhxq.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Opens the needs editor. On return, loadDevelopmentNeeds rebuilds the tag views
                // from fresh data.
                Intent intent = new Intent(GeneralDetailsActivity.this, NhxqEditActivity.class);
                intent.putExtra("huId", houseId);
                startActivity(intent);
            }
        });

        // ---- 风险状态 Section 事件 ----
        scoreAdapter = new RiskStatusAdapter();
        // The score list is configured like the member list: vertical, no nested scrolling, no
        // load-more, fixed size.
        binding.scoreSection.rvScores.setLayoutManager(new LinearLayoutManager(this));
        binding.scoreSection.rvScores.setNestedScrollingEnabled(false);
        binding.scoreSection.rvScores.setLoadMoreEnabled(false);
        binding.scoreSection.rvScores.setHasFixedSize(true);
        binding.scoreSection.rvScores.setAdapter(scoreAdapter);

        // ---- 其他帮扶措施 Section RecyclerView ----
        measureAdapter = new HouseInfoBinder();
        // The measures adapter must exist before loadMeasures first delivers, which is guaranteed
        // because this runs in onCreate.
        binding.qtzfSection.rvMeasures.setLayoutManager(new LinearLayoutManager(this));
        binding.qtzfSection.rvMeasures.setNestedScrollingEnabled(false);
        binding.qtzfSection.rvMeasures.setLoadMoreEnabled(false);
        binding.qtzfSection.rvMeasures.setHasFixedSize(true);
        binding.qtzfSection.rvMeasures.setAdapter(measureAdapter);
    }

    /**
     * 绑定农户需求 Section 的数据
     */
    private void bindNeedsSection(String tagsStr, String desc, LinearLayout layout, WordWrapView tagsView, TextView descView) {
        // Old tags are cleared first, because this runs again on every resume and would otherwise
        // stack duplicate tag views.
        tagsView.removeAllViews();
        // The category is hidden only when both the tags and the description are empty. Either one
        // alone keeps it visible.
        if (StringUtils.isEmptyOrNull(tagsStr) && StringUtils.isEmptyOrNull(desc)) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            // Splits on commas: "a,b,c" gives three tags, and "a,,b" gives a middle tag with empty
            // text. With tags empty but a description present, no tags are added and only the
            // description shows.
            String[] tags = StringUtils.isEmptyOrNull(tagsStr) ? new String[0] : tagsStr.split(",");
            for (int i = 0; i < tags.length; i++) {
                TextView tag = new TextView(this);
                tag.setTextSize(12);
                tag.setTextColor(Color.parseColor("#EA433A"));
                tag.setText(tags[i]);
                tag.setBackgroundResource(R.drawable.ffeded_bg13);
                tagsView.addView(tag);
            }
            // The description is set whenever the category is visible, so an empty one clears the
            // text left by a previous bind.
            descView.setText(desc);
        }
    }
}
