/*
 * Shows one household's details as a read-only tabbed screen, keyed by the "huId" intent extra,
 * with editing controls hidden. Each time the screen resumes or retries, six loaders each observe
 * a query from the view model. They fill the basic, production, members, measures, income, needs
 * and score sections. Parsed progress strings are kept in fields, and pre-draw listeners copy them
 * into display-only seek bars. Tab clicks go through one listener into selectTab, which shows
 * exactly one section at a time.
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

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import app.model.ItemModel;
import app.ui.adapter.FamilyDetailsAdapter;
import app.ui.adapter.HouseInfoBinder;
import app.ui.adapter.RiskStatusAdapter;
import app.ui.base.BaseActivity;
import app.databinding.GeneralDetailBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.WindowUtils;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.view.WordWrapView;

/**
 * The view model and the generated binding come from BaseActivity's type parameters. The
 * `viewModel` and `binding` fields used throughout are inherited from it, as are the showLoading,
 * showContent and showError page-state calls.
 */
public class ScanDetailsActivity extends BaseActivity<PovertyRecordViewModel, GeneralDetailBinding> {

    /**
     * Household key passed to every view-model query and forwarded to the member screen. It is
     * replaced in onCreate by the intent extra, which is null if the extra is absent.
     */
    private String huId = "";

    /**
     * Completion strings written by the loaders and read by the seek bars' pre-draw listeners. An
     * empty value is drawn as 0 progress.
     */
    private String scshCompletion = "";
    private String poorCollectProgress = "";
    private String incomeCompletion = "";

    /**
     * Adapters are created in setupViews, which onCreate runs before onResume starts any loader,
     * so observers never see them null.
     */
    private FamilyDetailsAdapter memberAdapter;
    private RiskStatusAdapter scoreAdapter;
    private HouseInfoBinder riskAdapter;

    /**
     * Fills the income section from a JSON string. Every key is read with getString, so one
     * missing key throws and stops the remaining setText calls. The error is only printed and the
     * page state is not changed.
     */
    private void loadIncome() {
        viewModel.loadIncomeDetail(huId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!StringUtils.isEmptyOrNull(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        binding.incomeSection.tvIncomeGz.setText(object.getString("incomeGz"));
                        binding.incomeSection.tvIncomeJy.setText(object.getString("incomeJy"));
                        binding.incomeSection.tvIncomeCc.setText(object.getString("incomeCc"));
                        binding.incomeSection.tvIncomeZy.setText(object.getString("incomeZy"));
                        binding.incomeSection.tvSpendJy.setText(object.getString("spendJy"));
                        binding.incomeSection.tvIncomeAnnual.setText(object.getString("incomeAnnual"));
                        binding.incomeSection.tvNetIncome.setText(object.getString("netIncome"));
                        binding.incomeSection.tvRjIncome.setText(object.getString("rjIncome"));
                        // Stored rather than drawn here; the income seek bar picks it up on its
                        // next pre-draw pass.
                        incomeCompletion = object.getString("incomeCompletion");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Reads the total score and a "list" array of indicators, mapping each entry to an ItemModel.
     * The keys are id to id, zbmc to name, defen to score, fxlx to risk type and fxms to risk
     * description.
     */
    private void loadScore() {
        // Created once per loadScore call and captured by the observer, so it is not cleared
        // between emissions of the same observation.
        List<ItemModel> data = new ArrayList<>();
        viewModel.loadMonitorScore(huId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!StringUtils.isEmptyOrNull(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        binding.scoreSection.tvScoreValue.setText(object.getString("defen"));
                        JSONArray array = object.getJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            ItemModel itemModel = new ItemModel();
                            itemModel.setId(obj.getString("id"));
                            itemModel.setName(obj.getString("zbmc"));
                            itemModel.setScore(obj.getString("defen"));
                            itemModel.setRiskType(obj.getString("fxlx"));
                            itemModel.setRiskDesc(obj.getString("fxms"));
                            data.add(itemModel);
                        }
                        // Called only after the whole array parsed. A missing key in any entry
                        // throws before this, leaving the adapter's previous rows in place.
                        scoreAdapter.setNewData(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Members arrive already as ItemModel objects and replace the adapter's rows wholesale.
     */
    private void loadMembers() {
        viewModel.loadHouseholdMembers(huId).observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> list) {
                memberAdapter.setNewData(list);
            }
        });
    }

    /**
     * Fills the farmer-needs section, handling nothing unless the response has a "data" object.
     * Seven needs categories each pass a comma-separated value and a description into fillTags,
     * and the "qt" entry is plain text only.
     */
    private void loadFamilyInfo() {
        viewModel.loadFarmerDemand(huId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!StringUtils.isEmptyOrNull(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        if (object.has("data")) {
                            JSONObject obj = object.getJSONObject("data");
                            // Each category reads keys named <prefix>Value and <prefix>Xqms and
                            // targets the matching layout, tag container and description view.
                            fillTags(obj.getString("cyfzValue"), obj.getString("cyfzXqms"), binding.nhxqSection.cyfzLayout, binding.nhxqSection.cyfzTags, binding.nhxqSection.cyfzDesc);
                            fillTags(obj.getString("jycyValue"), obj.getString("jycyXqms"), binding.nhxqSection.jycyLayout, binding.nhxqSection.jycyTags, binding.nhxqSection.jycyDesc);
                            fillTags(obj.getString("zhbzValue"), obj.getString("zhbzXqms"), binding.nhxqSection.zhbzLayout, binding.nhxqSection.zhbzTags, binding.nhxqSection.zhbzDesc);
                            fillTags(obj.getString("jkbfValue"), obj.getString("jkbfXqms"), binding.nhxqSection.jkbfLayout, binding.nhxqSection.jkbfTags, binding.nhxqSection.jkbfDesc);
                            fillTags(obj.getString("jybfValue"), obj.getString("jybfXqms"), binding.nhxqSection.jybfLayout, binding.nhxqSection.jybfTags, binding.nhxqSection.jybfDesc);
                            fillTags(obj.getString("stjsValue"), obj.getString("stjsXqms"), binding.nhxqSection.stjsLayout, binding.nhxqSection.stjsTags, binding.nhxqSection.stjsDesc);
                            fillTags(obj.getString("tjgsValue"), obj.getString("tjgsXqms"), binding.nhxqSection.tjgsLayout, binding.nhxqSection.tjgsTags, binding.nhxqSection.tjgsDesc);

                            // The "qt" block has no tags: it is hidden when the text is empty and
                            // otherwise shows the text alone.
                            if (StringUtils.isEmptyOrNull(obj.getString("qt"))) {
                                binding.nhxqSection.qtLayout.setVisibility(View.GONE);
                            } else {
                                binding.nhxqSection.qtLayout.setVisibility(View.VISIBLE);
                                binding.nhxqSection.qtDesc.setText(obj.getString("qt"));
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
     * The housing-detail list is displayed in the qtzf section's measures list through
     * HouseInfoBinder.
     */
    private void loadRisks() {
        viewModel.loadHousingDetail(huId).observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> risks) {
                riskAdapter.setNewData(risks);
            }
        });
    }

    /**
     * Re-runs the same six loaders as onResume, but without calling showLoading here.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        loadPoorDetails();
        loadMembers();
        loadRisks();
        loadIncome();
        loadFamilyInfo();
        loadScore();
    }

    /**
     * Reloading on every resume means returning from ScanPerfectDatumActivity re-fetches
     * everything, including edits made to a member there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Shown before the loaders start; only loadPoorDetails later replaces it with content or
        // an error.
        showLoading();
        loadPoorDetails();
        loadMembers();
        loadRisks();
        loadIncome();
        loadFamilyInfo();
        loadScore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_details);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setFullScreen(this);
        setTitle("详细信息");

        // Must be read before the first onResume, since every loader uses it.
        huId = getIntent().getStringExtra("huId");
        // Wires listeners and adapters once. The loaders run later from onResume, after the
        // adapters and seek-bar listeners are in place.
        setupViews();
    }

    /**
     * Configures all sections for viewing only. Edit buttons are hidden, the three seek bars are
     * made untouchable and their progress is driven from fields, and the three lists get adapters
     * and item handling.
     */
    private void setupViews() {
        binding.tvBasicTab.setOnClickListener(clickListener);
        binding.tvMemberTab.setOnClickListener(clickListener);
        binding.tvScshTab.setOnClickListener(clickListener);
        binding.tvQtzfTab.setOnClickListener(clickListener);
        binding.tvIncomeTab.setOnClickListener(clickListener);
        binding.tvOtherTab.setOnClickListener(clickListener);
        binding.tvNhxqTab.setOnClickListener(clickListener);
        binding.tvScoreTab.setOnClickListener(clickListener);

        // The basic section is the one shown on entry; selectTab switches visibility after that.
        binding.basicSection.root.setVisibility(View.VISIBLE);
        binding.basicSection.seekBarCollect.setIndicatorTextFormat("${PROGRESS} %");
        // Returning true consumes every touch event, so the bar cannot be dragged and only shows
        // the stored value.
        binding.basicSection.seekBarCollect.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The listener runs before every draw of the view tree, so the bar follows
        // poorCollectProgress whenever loadPoorDetails changes it, with no explicit refresh.
        // Returning true lets each draw proceed.
        binding.basicSection.seekBarCollect.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                float progress = 0;
                // The stored value must be an integer string: "75" gives 75, and Integer.valueOf
                // rejects "75.5" with NumberFormatException.
                if (!StringUtils.isEmptyOrNull(poorCollectProgress))
                    progress = Integer.valueOf(poorCollectProgress);
                binding.basicSection.seekBarCollect.setProgress(progress);
                return true;
            }
        });
        // Hidden to keep this screen read-only, like the other edit buttons in setupViews.
        binding.basicSection.tvEditRegion.setVisibility(View.GONE);

        binding.scshSection.seekBarScsh.setIndicatorTextFormat("${PROGRESS} %");
        binding.scshSection.seekBarScsh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Same per-draw sync as the collection bar, reading scshCompletion, which loadPoorDetails
        // also sets.
        binding.scshSection.seekBarScsh.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                float progress = 0;
                if (!StringUtils.isEmptyOrNull(scshCompletion))
                    progress = Integer.valueOf(scshCompletion);
                binding.scshSection.seekBarScsh.setProgress(progress);
                return true;
            }
        });
        binding.scshSection.btnEditProduction.setVisibility(View.GONE);

        // The constructor argument is passed as the literal "2".
        memberAdapter = new FamilyDetailsAdapter("2");
        binding.memberSection.recyclerView.setLayoutManager(new LinearLayoutManager(ScanDetailsActivity.this));
        // Nested scrolling is turned off and load-more is disabled because the list shows a
        // complete, non-paged set inside the page's own scrolling.
        binding.memberSection.recyclerView.setNestedScrollingEnabled(false);
        binding.memberSection.recyclerView.setLoadMoreEnabled(false);
        binding.memberSection.recyclerView.setHasFixedSize(true);
        binding.memberSection.recyclerView.setAdapter(memberAdapter);

        binding.memberSection.titleText.setVisibility(View.GONE);
        // Opens the member detail screen for the tapped row, passing both that member's id and the
        // household id.
        binding.memberSection.recyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(ScanDetailsActivity.this, ScanPerfectDatumActivity.class);
                // The position indexes the adapter's current data directly, so it refers to the
                // rows most recently set by loadMembers.
                intent.putExtra("memberId", memberAdapter.getData().get(position).getId());
                intent.putExtra("huId", huId);
                startActivity(intent);
            }
        });

        binding.qtzfSection.btnEditQtzf.setVisibility(View.GONE);

        binding.incomeSection.seekBarIncome.setIndicatorTextFormat("${PROGRESS} %");
        binding.incomeSection.seekBarIncome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Per-draw sync for the income bar from incomeCompletion, which loadIncome sets.
        binding.incomeSection.seekBarIncome.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                float progress = 0;
                if (!StringUtils.isEmptyOrNull(incomeCompletion))
                    progress = Integer.valueOf(incomeCompletion);
                binding.incomeSection.seekBarIncome.setProgress(progress);
                return true;
            }
        });
        binding.incomeSection.btnEditIncome.setVisibility(View.GONE);

        binding.nhxqSection.btnEditNhxq.setVisibility(View.GONE);

        // Score rows are filled by loadScore through setNewData.
        scoreAdapter = new RiskStatusAdapter();
        binding.scoreSection.rvScores.setLayoutManager(new LinearLayoutManager(ScanDetailsActivity.this));
        binding.scoreSection.rvScores.setNestedScrollingEnabled(false);
        binding.scoreSection.rvScores.setLoadMoreEnabled(false);
        binding.scoreSection.rvScores.setHasFixedSize(true);
        binding.scoreSection.rvScores.setAdapter(scoreAdapter);

        // Despite the field name, this adapter feeds the qtzf section's measures list, filled by
        // loadRisks.
        riskAdapter = new HouseInfoBinder();
        binding.qtzfSection.rvMeasures.setLayoutManager(new LinearLayoutManager(ScanDetailsActivity.this));
        binding.qtzfSection.rvMeasures.setNestedScrollingEnabled(false);
        binding.qtzfSection.rvMeasures.setLoadMoreEnabled(false);
        binding.qtzfSection.rvMeasures.setHasFixedSize(true);
        binding.qtzfSection.rvMeasures.setAdapter(riskAdapter);
    }

    /**
     * 将逗号分隔的取值显示为标签，取值和描述都为空时隐藏整块
     */
    private void fillTags(String value, String desc, LinearLayout content, WordWrapView tag, TextView tvDesc) {
        // Old tags are cleared first so repeated loads on each resume do not stack duplicate tags.
        tag.removeAllViews();
        // The block stays visible if either part has text. For example, an empty value with a
        // description shows the description and no tags.
        if (StringUtils.isEmptyOrNull(value) && StringUtils.isEmptyOrNull(desc)) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            // String.split drops trailing empty strings but keeps inner ones: "a,b," yields two
            // tags, while "a,,b" yields three, the middle one empty.
            String[] datas = StringUtils.isEmptyOrNull(value) ? new String[0] : value.split(",");
            // Each part becomes its own 12sp red TextView on the tag background and is added to
            // the wrap container.
            for (int i = 0; i < datas.length; i++) {
                TextView textView = new TextView(this);
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#EA433A"));
                textView.setText(datas[i]);
                textView.setBackgroundResource(R.drawable.ffeded_bg13);
                tag.addView(textView);
            }
            tvDesc.setText(desc);
        }
    }

    /**
     * Resets all seven tab labels to gray with the default background and hides all seven
     * sections. It then highlights the given tab and shows only the given section.
     */
    private void selectTab(TextView view, LinearLayout content) {
        binding.tvBasicTab.setTextColor(Color.parseColor("#333333"));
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

        // Applied after the reset loop, so the chosen tab ends up highlighted even though it was
        // just reset too.
        view.setTextColor(Color.parseColor("#EA433A"));
        view.setBackgroundResource(R.drawable.general_details_text_bgxz);

        // The member section is toggled through its contentLayout, not its root, matching the view
        // the click listener passes for that tab.
        binding.basicSection.root.setVisibility(View.GONE);
        binding.memberSection.contentLayout.setVisibility(View.GONE);
        binding.scshSection.root.setVisibility(View.GONE);
        binding.qtzfSection.root.setVisibility(View.GONE);
        binding.incomeSection.root.setVisibility(View.GONE);
        binding.nhxqSection.root.setVisibility(View.GONE);
        binding.scoreSection.root.setVisibility(View.GONE);

        // Must come last; showing it before the hide calls would let them hide it again.
        content.setVisibility(View.VISIBLE);
    }

    /**
     * A SingleClickListener shared by all eight tab views. It maps the clicked view's id to a tab
     * label and a section, then hands both to selectTab.
     */
    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            TextView textView;
            LinearLayout linearLayout;

            // Seven ids are handled. Any other id, including a tab registered in setupViews
            // without a case here, takes the default branch.
            switch (view.getId()) {
                case R.id.gd_tv_jtcy: {
                    textView = binding.tvMemberTab;
                    linearLayout = binding.memberSection.contentLayout;
                }
                break;

                case R.id.gd_tv_jcxx: {
                    textView = binding.tvBasicTab;
                    linearLayout = binding.basicSection.root;
                }
                break;
                case R.id.gd_tv_scshtj: {
                    textView = binding.tvScshTab;
                    linearLayout = binding.scshSection.root;
                }
                break;
                case R.id.gd_tv_qtzf: {
                    textView = binding.tvQtzfTab;
                    linearLayout = binding.qtzfSection.root;
                }
                break;
                case R.id.gd_tv_szxx: {
                    textView = binding.tvIncomeTab;
                    linearLayout = binding.incomeSection.root;
                }
                break;
                case R.id.gd_tv_nhxq: {
                    textView = binding.tvNhxqTab;
                    linearLayout = binding.nhxqSection.root;
                }
                break;
                case R.id.gd_tv_jcpf: {
                    textView = binding.tvScoreTab;
                    linearLayout = binding.scoreSection.root;
                }
                break;

                // Returning here skips selectTab, so the current tab and section stay as they
                // were.
                default:
                    return;
            }
            // Both variables are assigned in every case that reaches this line.
            selectTab(textView, linearLayout);

        }
    };

    /**
     * This is the only loader that drives page state. An empty or null response calls showError,
     * and a full parse calls showContent. A JSONException from any missing key skips showContent
     * and calls showError.
     */
    private void loadPoorDetails() {
        // Fills the basic and production sections. It also stores the two completion strings that
        // the seek bars draw.
        viewModel.loadHouseholdDetail(huId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!StringUtils.isEmptyOrNull(s)) {
                    try {
                        JSONObject obj = new JSONObject(s);
                        binding.basicSection.tvPoorName.setText(obj.getString("poorName"));
                        binding.basicSection.tvPoorCardId.setText(obj.getString("poorCardid"));
                        binding.basicSection.tvTelPhone.setText(obj.getString("telPhone"));
                        String region01 = obj.getString("region01");
                        String region02 = obj.getString("region02");
                        String region03 = obj.getString("region03");
                        String region04 = obj.getString("region04");
                        String region05 = obj.getString("region05");
                        // The five region levels are joined with dashes. For example
                        // "A","B","C","D","E" gives "A-B-C-D-E", and an empty level leaves a
                        // double dash.
                        String region = region01 + "-" + region02 + "-" + region03 + "-" + region04 + "-" + region05;
                        binding.basicSection.tvRegionPath.setText(region);
                        binding.basicSection.tvFamilyStatus.setText(obj.getString("familyStatusC"));
                        binding.basicSection.tvLng.setText(obj.getString("clng"));
                        binding.basicSection.tvLat.setText(obj.getString("clat"));

                        binding.basicSection.tvRegion06.setText(obj.getString("region06"));
                        binding.basicSection.tvAzdRegion05.setText(obj.getString("azdregion05"));
                        // Three-way mapping used for every yes/no field: an empty string shows
                        // blank, "1" shows yes (是), and any other value, such as "0", shows no
                        // (否).
                        binding.basicSection.tvWhetherSzh.setText(obj.getString("whetherSzh").isEmpty() ? "" : "1".equals(obj.getString("whetherSzh")) ? "是" : "否");
                        binding.basicSection.tvGridName.setText(obj.getString("gridName"));
                        binding.basicSection.tvGridPhone.setText(obj.getString("gridPhone"));

                        // These are assigned before the remaining keys are read. If a later key is
                        // missing, the fields still hold the new values while showError is called.
                        poorCollectProgress = obj.getString("poorCollectProgress");
                        scshCompletion = obj.getString("scshCompletion");

                        // Numeric fields are shown as stored text with a unit suffix appended. For
                        // example "3" becomes "3亩" for land area, and distance, floor area and
                        // room count get their own units further down.
                        binding.scshSection.tvBaseLand.setText(obj.getString("baseLand") + "亩");
                        binding.scshSection.tvPoorGdmj.setText(obj.getString("poorGdmj") + "亩");
                        binding.scshSection.tvPoorLd.setText(obj.getString("poorLd") + "亩");
                        binding.scshSection.tvPoorTghl.setText(obj.getString("poorTghl") + "亩");
                        binding.scshSection.tvPoorLg.setText(obj.getString("poorLg") + "亩");
                        binding.scshSection.tvPoorMcd.setText(obj.getString("poorMcd") + "亩");
                        binding.scshSection.tvPoorSmmj.setText(obj.getString("poorSmmj") + "亩");
                        binding.scshSection.tvCyType.setText(obj.getString("cyTypeC"));
                        binding.scshSection.tvWhetherNmzyhzs.setText(obj.getString("whetherNmzyhzs").isEmpty() ? "" : "1".equals(obj.getString("whetherNmzyhzs")) ? "是" : "否");
                        binding.scshSection.tvWhetherLtqydd.setText(obj.getString("whetherLtqydd").isEmpty() ? "" : "1".equals(obj.getString("whetherLtqydd")) ? "是" : "否");
                        binding.scshSection.tvWhetherCyzfdt.setText(obj.getString("whetherCyzfdt").isEmpty() ? "" : "1".equals(obj.getString("whetherCyzfdt")) ? "是" : "否");
                        binding.scshSection.tvPoorDistance.setText(obj.getString("poorDistance") + "公里");
                        binding.scshSection.tvPoorRhllx.setText(obj.getString("poorRhllxC"));
                        // 住房面积
                        binding.scshSection.tvPoorZfmj.setText(obj.getString("poorZfmj") + "平方米");
                        // 是否唯一住房
                        binding.scshSection.tvIsOnlyHousing.setText(obj.getString("isOnlyHousing").isEmpty() ? "" : "1".equals(obj.getString("isOnlyHousing")) ? "是" : "否");
                        binding.scshSection.tvWhetherTshyd.setText(obj.getString("whetherTshyd").isEmpty() ? "" : "1".equals(obj.getString("whetherTshyd")) ? "是" : "否");
                        binding.scshSection.tvWhetherTgbds.setText(obj.getString("whetherTgbds").isEmpty() ? "" : "1".equals(obj.getString("whetherTgbds")) ? "是" : "否");
                        binding.scshSection.tvWhetherAqyys.setText(obj.getString("whetherAqyys").isEmpty() ? "" : "1".equals(obj.getString("whetherAqyys")) ? "是" : "否");
                        binding.scshSection.tvWhetherWfh.setText(obj.getString("whetherWfh").isEmpty() ? "" : "1".equals(obj.getString("whetherWfh")) ? "是" : "否");
                        // The same "1" check also decides whether the group of type fields below
                        // is shown. Those fields are read only when it is "1", so their keys are
                        // not required otherwise.
                        binding.scshSection.tvWhetherWscs.setText(obj.getString("whetherWscs").isEmpty() ? "" : "1".equals(obj.getString("whetherWscs")) ? "是" : "否");
                        // whetherWscs 为 1 时显示其下的类型信息
                        if ("1".equals(obj.getString("whetherWscs"))) {
                            binding.scshSection.groupCs.setVisibility(View.VISIBLE);
                            binding.scshSection.tvCsType.setText(obj.getString("csTypeC"));
                            binding.scshSection.tvPwType.setText(obj.getString("pwTypeC"));
                            binding.scshSection.tvWhetherHfc.setText(obj.getString("whetherHfc").isEmpty() ? "" : "1".equals(obj.getString("whetherHfc")) ? "是" : "否");
                        } else {
                            binding.scshSection.groupCs.setVisibility(View.GONE);
                        }
                        binding.scshSection.tvIsTdlyd.setText(obj.getString("isTdlyd").isEmpty() ? "" : "1".equals(obj.getString("isTdlyd")) ? "是" : "否");
                        binding.scshSection.tvIsTwlkd.setText(obj.getString("isTwlkd").isEmpty() ? "" : "1".equals(obj.getString("isTwlkd")) ? "是" : "否");
                        binding.scshSection.tvIsHashouse.setText(obj.getString("isHashouse").isEmpty() ? "" : "1".equals(obj.getString("isHashouse")) ? "是" : "否");
                        binding.scshSection.tvWhetherTzls.setText(obj.getString("whetherTzls").isEmpty() ? "" : "1".equals(obj.getString("whetherTzls")) ? "是" : "否");
                        binding.scshSection.tvPoorWfjb.setText(obj.getString("poorWfjbC"));
                        binding.scshSection.tvPoorZyrllx.setText(obj.getString("poorZyrllxC"));
                        binding.scshSection.tvPoorWssl.setText(obj.getString("poorWssl") + "间");
                        // 房屋建筑结构
                        binding.scshSection.tvHouseBuild.setText(obj.getString("houseBuildC"));
                        // The rule is inverted here: when isHashouse is "1", the house-source
                        // group and its divider are hidden, and for any other value, including
                        // empty, they are shown.
                        if ("1".equals(obj.getString("isHashouse"))) {
                            binding.scshSection.groupHouseSource.setVisibility(View.GONE);
                            binding.scshSection.dividerHouse.setVisibility(View.GONE);
                        } else {
                            binding.scshSection.groupHouseSource.setVisibility(View.VISIBLE);
                            binding.scshSection.dividerHouse.setVisibility(View.VISIBLE);
                        }
                        // Set whether or not the house-source group is visible, so this key is
                        // required in every response.
                        binding.scshSection.tvSourceFzyzf.setText(obj.getString("sourceFzyzfC"));
                        // Reached only after every getString above succeeded.
                        showContent();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError();
                    }
                } else {
                    // An empty or null response takes the same error path as a parse failure.
                    showError();
                }
            }
        });
    }
}
