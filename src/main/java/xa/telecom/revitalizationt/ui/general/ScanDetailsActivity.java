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
 * Detail screen for one household, keyed by the "huId" extra. Seven tabs each show one included
 * section, and each section is filled by its own view-model request.
 */
public class ScanDetailsActivity extends BaseActivity<PovertyRecordViewModel, GeneralDetailBinding> {

    private String huId = "";

    /**
     * Progress values exactly as received. They start as "" so the pre-draw listeners draw 0 until
     * the matching loader stores a value.
     */
    private String scshCompletion = "";
    private String poorCollectProgress = "";
    private String incomeCompletion = "";

    private FamilyDetailsAdapter memberAdapter;
    private RiskStatusAdapter scoreAdapter;
    private HouseInfoBinder riskAdapter;

    /**
     * Any missing key makes getString throw and stops at that key. Fields set before it keep their
     * new text, and incomeCompletion keeps its previous value.
     */
    private void loadIncome() {
        viewModel.getIncome(huId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!StringUtils.isEmptyOrNull(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        binding.includeSzxx.tvIncomeGz.setText(object.getString("incomeGz"));
                        binding.includeSzxx.tvIncomeJy.setText(object.getString("incomeJy"));
                        binding.includeSzxx.tvIncomeCc.setText(object.getString("incomeCc"));
                        binding.includeSzxx.tvIncomeZy.setText(object.getString("incomeZy"));
                        binding.includeSzxx.tvSpendJy.setText(object.getString("spendJy"));
                        binding.includeSzxx.tvIncomeAnnual.setText(object.getString("incomeAnnual"));
                        binding.includeSzxx.tvNetIncome.setText(object.getString("netIncome"));
                        binding.includeSzxx.tvRjIncome.setText(object.getString("rjIncome"));
                        // Only stored here; the income seek bar picks it up on its next pre-draw
                        // pass.
                        incomeCompletion = object.getString("incomeCompletion");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Each entry of "list" becomes one ItemModel, kept in array order, and the list is handed to
     * the adapter after the loop.
     */
    private void loadScore() {
        List<ItemModel> data = new ArrayList<>();
        viewModel.getScore(huId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!StringUtils.isEmptyOrNull(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        binding.includeJcpf.tvScore.setText(object.getString("defen"));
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
                        scoreAdapter.setNewData(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The member list arrives already built and goes to the adapter unchanged.
     */
    private void loadMembers() {
        viewModel.getMembers(huId).observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> list) {
                memberAdapter.setNewData(list);
            }
        });
    }

    /**
     * If "data" is absent, the section is left untouched. Each of the seven value/description
     * pairs goes through fillTags, which hides the category when both parts are empty.
     */
    private void loadFamilyInfo() {
        viewModel.getFamilyInfo(huId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!StringUtils.isEmptyOrNull(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        if (object.has("data")) {
                            JSONObject obj = object.getJSONObject("data");
                            fillTags(obj.getString("cyfzValue"), obj.getString("cyfzXqms"), binding.includeNhxq.llCyfz, binding.includeNhxq.wwvCyfz, binding.includeNhxq.tvCyfzDesc);
                            fillTags(obj.getString("jycyValue"), obj.getString("jycyXqms"), binding.includeNhxq.llJycy, binding.includeNhxq.wwvJycy, binding.includeNhxq.tvJycyDesc);
                            fillTags(obj.getString("zhbzValue"), obj.getString("zhbzXqms"), binding.includeNhxq.llZhbz, binding.includeNhxq.wwvZhbz, binding.includeNhxq.tvZhbzDesc);
                            fillTags(obj.getString("jkbfValue"), obj.getString("jkbfXqms"), binding.includeNhxq.llJkbf, binding.includeNhxq.wwvJkbf, binding.includeNhxq.tvJkbfDesc);
                            fillTags(obj.getString("jybfValue"), obj.getString("jybfXqms"), binding.includeNhxq.llJybf, binding.includeNhxq.wwvJybf, binding.includeNhxq.tvJybfDesc);
                            fillTags(obj.getString("stjsValue"), obj.getString("stjsXqms"), binding.includeNhxq.llStjs, binding.includeNhxq.wwvStjs, binding.includeNhxq.tvStjsDesc);
                            fillTags(obj.getString("tjgsValue"), obj.getString("tjgsXqms"), binding.includeNhxq.llTjgs, binding.includeNhxq.wwvTjgs, binding.includeNhxq.tvTjgsDesc);

                            // The "qt" block is shown only when its text is non-empty.
                            if (StringUtils.isEmptyOrNull(obj.getString("qt"))) {
                                binding.includeNhxq.llQt.setVisibility(View.GONE);
                            } else {
                                binding.includeNhxq.llQt.setVisibility(View.VISIBLE);
                                binding.includeNhxq.tvQt.setText(obj.getString("qt"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void loadRisks() {
        viewModel.getRisks(huId).observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> risks) {
                riskAdapter.setNewData(risks);
            }
        });
    }

    /**
     * Same requests as onResume but without showLoading.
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
     * All six loads rerun on every resume, including the return from the member screen opened
     * below. Each call registers another observer bound to this activity's lifecycle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only loadPoorDetails moves the page out of this state.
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

        // Read before setupViews and before the first onResume, so every loader sees it. It is
        // null when the extra is absent.
        huId = getIntent().getStringExtra("huId");
        setupViews();
    }

    private void setupViews() {
        binding.gdTvJcxx.setOnClickListener(clickListener);
        binding.gdTvJtcy.setOnClickListener(clickListener);
        binding.gdTvScshtj.setOnClickListener(clickListener);
        binding.gdTvQtzf.setOnClickListener(clickListener);
        binding.gdTvSzxx.setOnClickListener(clickListener);
        // This uses the same listener, but its id matches no case in onSingleClick, so clicking it
        // changes no tab.
        binding.extraTab.setOnClickListener(clickListener);
        binding.gdTvNhxq.setOnClickListener(clickListener);
        binding.gdTvJcpf.setOnClickListener(clickListener);

        // The basic-info section is opened directly here without going through selectTab, so no
        // tab styling is changed at start.
        binding.includeJcxx.llContent.setVisibility(View.VISIBLE);
        binding.includeJcxx.seekBarProgress.setIndicatorTextFormat("${PROGRESS} %");
        // Consuming every touch keeps the bar display-only; returning false would let the user
        // drag it away from the loaded value.
        binding.includeJcxx.seekBarProgress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Runs before every draw pass, so a progress value stored later by a loader appears on the
        // next frame without extra code. The stored string must be an integer: Integer.valueOf
        // throws an uncaught NumberFormatException on input like "85.5". Returning true lets the
        // frame draw.
        binding.includeJcxx.seekBarProgress.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                float progress = 0;
                if (!StringUtils.isEmptyOrNull(poorCollectProgress))
                    progress = Integer.valueOf(poorCollectProgress);
                binding.includeJcxx.seekBarProgress.setProgress(progress);
                return true;
            }
        });
        binding.includeJcxx.extraView.setVisibility(View.GONE);

        binding.includeScshtj.seekBarProgress.setIndicatorTextFormat("${PROGRESS} %");
        binding.includeScshtj.seekBarProgress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        binding.includeScshtj.seekBarProgress.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                float progress = 0;
                if (!StringUtils.isEmptyOrNull(scshCompletion))
                    progress = Integer.valueOf(scshCompletion);
                binding.includeScshtj.seekBarProgress.setProgress(progress);
                return true;
            }
        });
        binding.includeScshtj.extraView.setVisibility(View.GONE);

        memberAdapter = new FamilyDetailsAdapter("2");
        binding.includeJtcy.rvMembers.setLayoutManager(new LinearLayoutManager(ScanDetailsActivity.this));
        binding.includeJtcy.rvMembers.setNestedScrollingEnabled(false);
        binding.includeJtcy.rvMembers.setLoadMoreEnabled(false);
        binding.includeJtcy.rvMembers.setHasFixedSize(true);
        binding.includeJtcy.rvMembers.setAdapter(memberAdapter);

        binding.includeJtcy.extraView.setVisibility(View.GONE);
        // The position indexes the adapter's current data. The member id and this household's id
        // are passed to the edit screen.
        binding.includeJtcy.rvMembers.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(ScanDetailsActivity.this, ScanPerfectDatumActivity.class);
                intent.putExtra("memberId", memberAdapter.getData().get(position).getId());
                intent.putExtra("huId", huId);
                startActivity(intent);
            }
        });

        binding.includeQtzf.extraView.setVisibility(View.GONE);

        binding.includeSzxx.seekBarProgress.setIndicatorTextFormat("${PROGRESS} %");
        binding.includeSzxx.seekBarProgress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        binding.includeSzxx.seekBarProgress.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                float progress = 0;
                if (!StringUtils.isEmptyOrNull(incomeCompletion))
                    progress = Integer.valueOf(incomeCompletion);
                binding.includeSzxx.seekBarProgress.setProgress(progress);
                return true;
            }
        });
        binding.includeSzxx.extraView.setVisibility(View.GONE);

        binding.includeNhxq.extraView.setVisibility(View.GONE);

        scoreAdapter = new RiskStatusAdapter();
        binding.includeJcpf.rvScore.setLayoutManager(new LinearLayoutManager(ScanDetailsActivity.this));
        binding.includeJcpf.rvScore.setNestedScrollingEnabled(false);
        binding.includeJcpf.rvScore.setLoadMoreEnabled(false);
        binding.includeJcpf.rvScore.setHasFixedSize(true);
        binding.includeJcpf.rvScore.setAdapter(scoreAdapter);

        riskAdapter = new HouseInfoBinder();
        binding.includeQtzf.rvRisks.setLayoutManager(new LinearLayoutManager(ScanDetailsActivity.this));
        binding.includeQtzf.rvRisks.setNestedScrollingEnabled(false);
        binding.includeQtzf.rvRisks.setLoadMoreEnabled(false);
        binding.includeQtzf.rvRisks.setHasFixedSize(true);
        binding.includeQtzf.rvRisks.setAdapter(riskAdapter);
    }

    /**
     * 将逗号分隔的取值显示为标签，取值和描述都为空时隐藏整块
     */
    private void fillTags(String value, String desc, LinearLayout content, WordWrapView tag, TextView tvDesc) {
        // Cleared first so that reloading on each resume does not stack duplicate tags.
        tag.removeAllViews();
        // The block is hidden only when both value and description are empty. With a description
        // but no value, "".split(",") yields one empty string, so one blank tag shows.
        if (StringUtils.isEmptyOrNull(value) && StringUtils.isEmptyOrNull(desc)) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            // "a,b,c" gives three tags. Trailing empty pieces are dropped ("a,b," gives two),
            // while inner ones are kept ("a,,b" gives three, the middle one blank).
            String[] datas = value.split(",");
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
     * Resets all seven tabs and hides all seven sections, then highlights the chosen tab and shows
     * its section, so exactly one section is visible afterwards.
     */
    private void selectTab(TextView view, LinearLayout content) {
        binding.gdTvJcxx.setTextColor(Color.parseColor("#333333"));
        binding.gdTvJtcy.setTextColor(Color.parseColor("#333333"));
        binding.gdTvScshtj.setTextColor(Color.parseColor("#333333"));
        binding.gdTvSzxx.setTextColor(Color.parseColor("#333333"));
        binding.gdTvQtzf.setTextColor(Color.parseColor("#333333"));
        binding.gdTvNhxq.setTextColor(Color.parseColor("#333333"));
        binding.gdTvJcpf.setTextColor(Color.parseColor("#333333"));

        binding.gdTvJcxx.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.gdTvJtcy.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.gdTvScshtj.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.gdTvSzxx.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.gdTvQtzf.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.gdTvNhxq.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.gdTvJcpf.setBackgroundResource(R.drawable.general_details_text_bg);

        view.setTextColor(Color.parseColor("#EA433A"));
        view.setBackgroundResource(R.drawable.general_details_text_bgxz);

        binding.includeJcxx.llContent.setVisibility(View.GONE);
        binding.includeJtcy.llContent.setVisibility(View.GONE);
        binding.includeScshtj.llContent.setVisibility(View.GONE);
        binding.includeQtzf.llContent.setVisibility(View.GONE);
        binding.includeSzxx.llContent.setVisibility(View.GONE);
        binding.includeNhxq.llContent.setVisibility(View.GONE);
        binding.includeJcpf.llContent.setVisibility(View.GONE);

        content.setVisibility(View.VISIBLE);
    }

    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            TextView textView;
            LinearLayout linearLayout;

            // Only these seven ids switch tabs; any other id returns before selectTab.
            switch (view.getId()) {
                case R.id.gd_tv_jtcy: {
                    textView = binding.gdTvJtcy;
                    linearLayout = binding.includeJtcy.llContent;
                }
                break;

                case R.id.gd_tv_jcxx: {
                    textView = binding.gdTvJcxx;
                    linearLayout = binding.includeJcxx.llContent;
                }
                break;
                case R.id.gd_tv_scshtj: {
                    textView = binding.gdTvScshtj;
                    linearLayout = binding.includeScshtj.llContent;
                }
                break;
                case R.id.gd_tv_qtzf: {
                    textView = binding.gdTvQtzf;
                    linearLayout = binding.includeQtzf.llContent;
                }
                break;
                case R.id.gd_tv_szxx: {
                    textView = binding.gdTvSzxx;
                    linearLayout = binding.includeSzxx.llContent;
                }
                break;
                case R.id.gd_tv_nhxq: {
                    textView = binding.gdTvNhxq;
                    linearLayout = binding.includeNhxq.llContent;
                }
                break;
                case R.id.gd_tv_jcpf: {
                    textView = binding.gdTvJcpf;
                    linearLayout = binding.includeJcpf.llContent;
                }
                break;

                default:
                    return;
            }
            selectTab(textView, linearLayout);

        }
    };

    /**
     * This is the only loader that drives page state. An empty or null response calls showError,
     * and a full parse calls showContent. A JSONException from any missing key skips showContent,
     * so the page is left as showLoading set it.
     */
    private void loadPoorDetails() {
        viewModel.getPoorDetails(huId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!StringUtils.isEmptyOrNull(s)) {
                    try {
                        JSONObject obj = new JSONObject(s);
                        binding.includeJcxx.tvPoorName.setText(obj.getString("poorName"));
                        binding.includeJcxx.tvPoorCardid.setText(obj.getString("poorCardid"));
                        binding.includeJcxx.tvTelPhone.setText(obj.getString("telPhone"));
                        String region01 = obj.getString("region01");
                        String region02 = obj.getString("region02");
                        String region03 = obj.getString("region03");
                        String region04 = obj.getString("region04");
                        String region05 = obj.getString("region05");
                        // The five region parts are joined with "-", so A,B,C,D,E gives
                        // "A-B-C-D-E". Empty parts keep their dashes, so A,B with three empty
                        // parts gives "A-B---".
                        String region = region01 + "-" + region02 + "-" + region03 + "-" + region04 + "-" + region05;
                        binding.includeJcxx.tvRegion.setText(region);
                        binding.includeJcxx.tvFamilyStatus.setText(obj.getString("familyStatusC"));
                        binding.includeJcxx.tvClng.setText(obj.getString("clng"));
                        binding.includeJcxx.tvClat.setText(obj.getString("clat"));

                        binding.includeJcxx.tvRegion06.setText(obj.getString("region06"));
                        binding.includeJcxx.tvAzdRegion05.setText(obj.getString("azdregion05"));
                        // Flag rule: "" shows blank, "1" shows 是, and any other value shows 否. The
                        // whetherX and isX fields below follow the same rule.
                        binding.includeJcxx.tvWhetherSzh.setText(obj.getString("whetherSzh").isEmpty() ? "" : "1".equals(obj.getString("whetherSzh")) ? "是" : "否");
                        binding.includeJcxx.tvGridName.setText(obj.getString("gridName"));
                        binding.includeJcxx.tvGridPhone.setText(obj.getString("gridPhone"));

                        // Stored for the pre-draw listeners, which turn them into seek bar
                        // progress.
                        poorCollectProgress = obj.getString("poorCollectProgress");
                        scshCompletion = obj.getString("scshCompletion");

                        // The unit is appended to the raw string, so "2.5" becomes "2.5亩", and an
                        // empty value shows the unit alone.
                        binding.includeScshtj.tvBaseLand.setText(obj.getString("baseLand") + "亩");
                        binding.includeScshtj.tvPoorGdmj.setText(obj.getString("poorGdmj") + "亩");
                        binding.includeScshtj.tvPoorLd.setText(obj.getString("poorLd") + "亩");
                        binding.includeScshtj.tvPoorTghl.setText(obj.getString("poorTghl") + "亩");
                        binding.includeScshtj.tvPoorLg.setText(obj.getString("poorLg") + "亩");
                        binding.includeScshtj.tvPoorMcd.setText(obj.getString("poorMcd") + "亩");
                        binding.includeScshtj.tvPoorSmmj.setText(obj.getString("poorSmmj") + "亩");
                        binding.includeScshtj.tvCyType.setText(obj.getString("cyTypeC"));
                        binding.includeScshtj.tvWhetherNmzyhzs.setText(obj.getString("whetherNmzyhzs").isEmpty() ? "" : "1".equals(obj.getString("whetherNmzyhzs")) ? "是" : "否");
                        binding.includeScshtj.tvWhetherLtqydd.setText(obj.getString("whetherLtqydd").isEmpty() ? "" : "1".equals(obj.getString("whetherLtqydd")) ? "是" : "否");
                        binding.includeScshtj.tvWhetherCyzfdt.setText(obj.getString("whetherCyzfdt").isEmpty() ? "" : "1".equals(obj.getString("whetherCyzfdt")) ? "是" : "否");
                        binding.includeScshtj.tvPoorDistance.setText(obj.getString("poorDistance") + "公里");
                        binding.includeScshtj.tvPoorRhllx.setText(obj.getString("poorRhllxC"));
                        // 住房面积
                        binding.includeScshtj.tvPoorZfmj.setText(obj.getString("poorZfmj") + "平方米");
                        // 是否唯一住房
                        binding.includeScshtj.tvIsOnlyHousing.setText(obj.getString("isOnlyHousing").isEmpty() ? "" : "1".equals(obj.getString("isOnlyHousing")) ? "是" : "否");
                        binding.includeScshtj.tvWhetherTshyd.setText(obj.getString("whetherTshyd").isEmpty() ? "" : "1".equals(obj.getString("whetherTshyd")) ? "是" : "否");
                        binding.includeScshtj.tvWhetherTgbds.setText(obj.getString("whetherTgbds").isEmpty() ? "" : "1".equals(obj.getString("whetherTgbds")) ? "是" : "否");
                        binding.includeScshtj.tvWhetherAqyys.setText(obj.getString("whetherAqyys").isEmpty() ? "" : "1".equals(obj.getString("whetherAqyys")) ? "是" : "否");
                        binding.includeScshtj.tvWhetherWfh.setText(obj.getString("whetherWfh").isEmpty() ? "" : "1".equals(obj.getString("whetherWfh")) ? "是" : "否");
                        binding.includeScshtj.tvWhetherWscs.setText(obj.getString("whetherWscs").isEmpty() ? "" : "1".equals(obj.getString("whetherWscs")) ? "是" : "否");
                        // whetherWscs 为 1 时显示其下的类型信息
                        if ("1".equals(obj.getString("whetherWscs"))) {
                            binding.includeScshtj.llWscsDetails.setVisibility(View.VISIBLE);
                            binding.includeScshtj.tvCsType.setText(obj.getString("csTypeC"));
                            binding.includeScshtj.tvPwType.setText(obj.getString("pwTypeC"));
                            binding.includeScshtj.tvWhetherHfc.setText(obj.getString("whetherHfc").isEmpty() ? "" : "1".equals(obj.getString("whetherHfc")) ? "是" : "否");
                        } else {
                            binding.includeScshtj.llWscsDetails.setVisibility(View.GONE);
                        }
                        binding.includeScshtj.tvIsTdlyd.setText(obj.getString("isTdlyd").isEmpty() ? "" : "1".equals(obj.getString("isTdlyd")) ? "是" : "否");
                        binding.includeScshtj.tvIsTwlkd.setText(obj.getString("isTwlkd").isEmpty() ? "" : "1".equals(obj.getString("isTwlkd")) ? "是" : "否");
                        binding.includeScshtj.tvIsHashouse.setText(obj.getString("isHashouse").isEmpty() ? "" : "1".equals(obj.getString("isHashouse")) ? "是" : "否");
                        binding.includeScshtj.tvWhetherTzls.setText(obj.getString("whetherTzls").isEmpty() ? "" : "1".equals(obj.getString("whetherTzls")) ? "是" : "否");
                        binding.includeScshtj.tvPoorWfjb.setText(obj.getString("poorWfjbC"));
                        binding.includeScshtj.tvPoorZyrllx.setText(obj.getString("poorZyrllxC"));
                        binding.includeScshtj.tvPoorWssl.setText(obj.getString("poorWssl") + "间");
                        // 房屋建筑结构
                        binding.includeScshtj.tvHouseBuild.setText(obj.getString("houseBuildC"));
                        // The no-house views are hidden only when isHashouse is exactly "1"; an
                        // empty or any other value shows them.
                        if ("1".equals(obj.getString("isHashouse"))) {
                            binding.includeScshtj.noHouseView1.setVisibility(View.GONE);
                            binding.includeScshtj.noHouseView2.setVisibility(View.GONE);
                        } else {
                            binding.includeScshtj.noHouseView1.setVisibility(View.VISIBLE);
                            binding.includeScshtj.noHouseView2.setVisibility(View.VISIBLE);
                        }
                        binding.includeScshtj.tvSourceFzyzf.setText(obj.getString("sourceFzyzfC"));
                        // Reached only after every key above has parsed.
                        showContent();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached on an empty or null response.
                    showError();
                }
            }
        });
    }
}
