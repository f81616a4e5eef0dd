/*
 * Shows one monitored household's record as tabbed panels: basic info and rating, family members,
 * production and living conditions, risk checks, yearly and quarterly income, and a measures
 * timeline. The household id comes from the launching intent. Each resume shows the loading state
 * and starts six view-model loads, one per panel. Each load observes a LiveData result and writes
 * straight into the bound views, so the panels fill in independently. Only the basic-info load
 * moves the screen from loading to content or error. initViews must run first, because the loads
 * use the adapters and lists it creates.
 */
package xa.telecom.revitalizationt.ui.margin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.DetailsExpandableAdapter;
import app.ui.adapter.FamilyDetailsAdapter;
import app.ui.base.BaseActivity;
import app.databinding.MarginDetailBaseBinding;
import app.model.CareerEntry;
import app.model.Chapter;
import app.model.ItemModel;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.general.PovertyRecordViewModel;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;
import xa.telecom.revitalizationt.view.stepview.VerticalStepView;

/*  监测户详细信息页面，按标签分块显示各类信息。
*/
public class MarginDetailsActivity extends BaseActivity<PovertyRecordViewModel, MarginDetailBaseBinding> {
    /**
     * Set from the "huId" intent extra in onCreate, which gives null if the extra is absent. Every
     * load and the member screen receive this value unchanged.
     */
    private String huId = "";
    private boolean expanded;
    /**
     * Backs incomeAdapter by reference. loadIncomeChart clears and refills this same instance, so
     * replacing it with a new list would cut it off from the adapter.
     */
    private List<Chapter> incomeList;
    private DetailsExpandableAdapter incomeAdapter;
    /**
     * Created in onCreate before any load runs. loadMeasures clears it and then appends one
     * ItemModel per measure, and the step view reads from it.
     */
    private List<ItemModel> measures;
    /**
     * These three chart objects are assigned inside loadIncomeChart each time income data arrives.
     * They stay unset until the first non-empty response.
     */
    private XAxis xAxis;
    private YAxis leftAxis;
    private LineDataSet lineDataSet;
    private FamilyDetailsAdapter memberAdapter;

    /**
     * Registered in initViews for the actions in its filter. When the intent's action equals
     * "isExpandedMain", it copies the boolean extra "isExpand" into expanded, with false as the
     * default.
     */
    private BroadcastReceiver expandReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("isExpandedMain".equals(action)) {
                expanded = intent.getBooleanExtra("isExpand", false);
            }
        }
    };

    /**
     * Maps each tab's view id to its label and its content panel and hands both to selectTab. A
     * view id not listed here changes nothing. The "hcy" tab opens the measures panel,
     * xscsInclude.leftPanel.
     */
    private SingleClickListener tabClickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View paramView) {
            switch (paramView.getId()) {
                case R.id.gd_tv_jcxx:
                    selectTab(binding.tvJcxx, binding.jcxxInclude.jcxxLayout);
                    break;
                case R.id.gd_tv_jtcy:
                    selectTab(binding.tvJtcy, binding.jtcyInclude.contentLayout);
                    break;
                case R.id.gd_tv_scshtj:
                    selectTab(binding.tvScshtj, binding.scshtjInclude.contentLayout);
                    break;
                case R.id.gd_tv_lbcsbz:
                    selectTab(binding.tvLbcsbz, binding.lbcsbzInclude.mRootLayout);
                    break;
                case R.id.gd_tv_szxx:
                    selectTab(binding.tvSzxx, binding.szxxInclude.contentLayout);
                    break;
                case R.id.gd_tv_hcy:
                    selectTab(binding.tvHcy, binding.xscsInclude.leftPanel);
                    break;
            }
        }
    };

    //选择标签界面，更改标签界面样式。
    private void selectTab(TextView selectedText, LinearLayout selectedLayout) {
        // 重置所有文本颜色和背景
        //重置所有标签为未选中状态。
        binding.tvJcxx.setTextColor(Color.parseColor("#333333"));
        binding.tvJtcy.setTextColor(Color.parseColor("#333333"));
        binding.tvScshtj.setTextColor(Color.parseColor("#333333"));
        binding.tvSzxx.setTextColor(Color.parseColor("#333333"));
        binding.tvHcy.setTextColor(Color.parseColor("#333333"));

        // The selected label is one of the views reset here. It only ends up highlighted because
        // its color and background are set after this reset.
        binding.tvJcxx.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.tvJtcy.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.tvScshtj.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.tvSzxx.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.tvLbcsbz.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.tvHcy.setBackgroundResource(R.drawable.general_details_text_bg);

        // 设置所选标签
        selectedText.setTextColor(Color.parseColor("#EA433A"));
        selectedText.setBackgroundResource(R.drawable.general_details_text_bgxz);

        // 隐藏所有内容布局并显示选中布局
        binding.jcxxInclude.jcxxLayout.setVisibility(View.GONE);
        binding.jtcyInclude.contentLayout.setVisibility(View.GONE);
        binding.scshtjInclude.contentLayout.setVisibility(View.GONE);
        binding.lbcsbzInclude.mRootLayout.setVisibility(View.GONE);
        binding.xscsInclude.leftPanel.setVisibility(View.GONE);
        binding.szxxInclude.contentLayout.setVisibility(View.GONE);
        // This runs after every panel is hidden, so exactly the passed layout is left visible. Any
        // layout may be passed, even one outside the hidden set.
        selectedLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the basic info panel and the rating. This callback alone ends the loading state that
     * onResume starts, by calling showContent on a full parse or showError on a JSONException.
     */
    private void loadPoorInfo() {
        //找到viewModel里，用于获取贫困户基础信息的方法，并且传入贫困户Id。
        ((PovertyRecordViewModel)viewModel).loadBasicInfo(huId).observe(MarginDetailsActivity.this,
                new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // With a null or empty response nothing below runs, and the views keep
                        // their earlier text.
                        if (!StringUtils.isEmptyOrNull(s)) {
                            try {
                                JSONObject object = new JSONObject(s);
                                // getString throws on a missing key. The catch then skips every
                                // later field and shows the error view instead of the content.
                                binding.jcxxInclude.tvPoorName.setText(object.getString("poorName"));
                                binding.jcxxInclude.tvPoorCardid.setText(object.getString("poorCardid"));
                                binding.jcxxInclude.tvPoorPhone.setText(object.getString("poorPhone"));
                                binding.jcxxInclude.tvRegion.setText(object.getString("region"));
                                binding.jcxxInclude.tvPoorZpfx.setText(object.getString("poorZpfx"));
                                binding.jcxxInclude.tvPoorFxxczt.setText(object.getString("poorFxxczt"));
                                binding.jcxxInclude.tvPoorXcjcsj.setText(object.getString("poorXcjcsj"));
                                binding.jcxxInclude.tvClng.setText(object.getString("clng"));
                                binding.jcxxInclude.tvClat.setText(object.getString("clat"));
                                // Three outcomes: an empty value shows an empty string, "1" shows
                                // 是, and any other value shows 否.
                                binding.jcxxInclude.tvWhetherSzh.setText(
                                        object.getString("whetherSzh").isEmpty()
                                                ? ""
                                                : "1".equals(object.getString("whetherSzh"))
                                                ? "是"
                                                : "否");
                                // The "jcpj" score is divided by 20 to give a rating out of five.
                                // The stars are that quotient rounded up, and the text shows it to
                                // one decimal place. For example, 90 gives 4.5, which shows 5
                                // stars and "4.5分". A score of 80 gives 4.0, which shows 4 stars
                                // and "4.0分". An empty value shows 0 stars and "0分". A value that
                                // is not numeric makes Float.valueOf throw NumberFormatException,
                                // which the JSONException handler does not catch.
                                if (!StringUtils.isEmptyOrNull(object.getString("jcpj"))) {
                                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                                    float num = Float.valueOf(object.getString("jcpj"));
                                    float length = num / 20f;
                                    double ceil = Math.ceil(length);
                                    binding.jcxxInclude.ratingBar.setStar((float) ceil);
                                    String file = decimalFormat.format(length);
                                    binding.jcxxInclude.tvJcpj.setText(file.toString() + "分");
                                } else {
                                    binding.jcxxInclude.ratingBar.setStar(0f);
                                    binding.jcxxInclude.tvJcpj.setText("0分");
                                }
                                // This call and the error view below are the only ones that
                                // leave the loading state set by showLoading in onResume. It runs
                                // only when the basic info parses completely.
                                showContent();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showError();
                            }
                        }
                    }
                });
    }

    //都是同样的写法，调用viewModel，然后在activity里将数据加工，最后显示在页面上。
    private void loadRiskStatus() {
        ((PovertyRecordViewModel)viewModel).loadTwoNoWorryDetail(huId).observe(MarginDetailsActivity.this,
                new Observer<String>() {
                    // Fills the four risk items. A null or empty response leaves them unchanged. A
                    // missing key throws, which skips the items after it and logs the error
                    // without showing the error view.
                    @Override
                    public void onChanged(String response) {
                        try {
                            if (!StringUtils.isEmptyOrNull(response)) {
                                JSONObject object = new JSONObject(response);
                                // Each of the four keys uses the same rule. Only the exact string
                                // "0" shows 已达标 in colorText. Any other value, including an empty
                                // one, shows 未达标 in colorTheme.
                                if ("0".equals(object.getString("riskAqzf")))
                                {
                                    binding.lbcsbzInclude.aqzf.setText("已达标");
                                    binding.lbcsbzInclude.aqzf.setTextColor(ContextCompat.getColor(MarginDetailsActivity.this, R.color.colorText));
                                }
                                else
                                {
                                    binding.lbcsbzInclude.aqzf.setText("未达标");
                                    binding.lbcsbzInclude.aqzf.setTextColor(ContextCompat.getColor(MarginDetailsActivity.this, R.color.colorTheme));
                                }
                                if ("0".equals(object.getString("riskYwjy")))
                                {
                                    binding.lbcsbzInclude.cxxs.setText("已达标");
                                    binding.lbcsbzInclude.cxxs.setTextColor(ContextCompat.getColor(MarginDetailsActivity.this, R.color.colorText));
                                }
                                else
                                {
                                    binding.lbcsbzInclude.cxxs.setText("未达标");
                                    binding.lbcsbzInclude.cxxs.setTextColor(ContextCompat.getColor(MarginDetailsActivity.this, R.color.colorTheme));
                                }
                                if ("0".equals(object.getString("riskJbyl")))
                                {
                                    binding.lbcsbzInclude.ylbx.setText("已达标");
                                    binding.lbcsbzInclude.ylbx.setTextColor(ContextCompat.getColor(MarginDetailsActivity.this, R.color.colorText));
                                }
                                else
                                {
                                    binding.lbcsbzInclude.ylbx.setText("未达标");
                                    binding.lbcsbzInclude.ylbx.setTextColor(ContextCompat.getColor(MarginDetailsActivity.this, R.color.colorTheme));
                                }
                                if ("0".equals(object.getString("riskYsaq")))
                                {
                                    binding.lbcsbzInclude.aqys.setText("已达标");
                                    binding.lbcsbzInclude.aqys.setTextColor(ContextCompat.getColor(MarginDetailsActivity.this, R.color.colorText));
                                }
                                else
                                {
                                    binding.lbcsbzInclude.aqys.setText("未达标");
                                    binding.lbcsbzInclude.aqys.setTextColor(ContextCompat.getColor(MarginDetailsActivity.this, R.color.colorTheme));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The observed list goes to the member adapter as it is, replacing what the adapter showed
     * before. The item click handler in initViews looks up members by position in this data.
     */
    private void loadMembers() {
        ((PovertyRecordViewModel)viewModel).loadHouseholdMembers(huId).observe(MarginDetailsActivity.this,
                new Observer<List<ItemModel>>() {
                    @Override
                    public void onChanged(final List<ItemModel> list) {
                        memberAdapter.setNewData(list);
                    }
                });
    }

    /**
     * Fills the production and living conditions panel from one JSON object. Fields are written in
     * order, so a missing key stops at that field and leaves the later ones showing their previous
     * text.
     */
    private void loadHouseholdInfo() {
        ((PovertyRecordViewModel)viewModel).loadHouseholdDetail(huId).observe(MarginDetailsActivity.this,
                new Observer<String>() {
                    @Override
                    public void onChanged(String response) {
                        try {
                            if (!StringUtils.isEmptyOrNull(response)) {
                                JSONObject object = new JSONObject(response);
                                // Units are appended to the raw string without parsing it. An
                                // empty value therefore shows only the unit, for example "亩".
                                binding.scshtjInclude.tvPoorGdmj.setText(object.getString("poorGdmj")
                                        + "亩");
                                binding.scshtjInclude.tvPoorLd.setText(object.getString("poorLd")
                                        + "亩");
                                binding.scshtjInclude.tvPoorTghl.setText(object.getString("poorTghl")
                                        + "亩");
                                binding.scshtjInclude.tvPoorLg.setText(object.getString("poorLg")
                                        + "亩");
                                binding.scshtjInclude.tvPoorMcd.setText(object.getString("poorMcd")
                                        + "亩");
                                binding.scshtjInclude.tvPoorSmmj.setText(object.getString("poorSmmj")
                                        + "亩");
                                // Each yes/no flag shows 是 only for the exact string "1". Any
                                // other value, including an empty string, shows 否.
                                binding.scshtjInclude.tvIsOnlyHousing.setText("1".equals(object.getString("isOnlyHousing")) ? "是" : "否");
                                binding.scshtjInclude.tvWhetherNmzyhzs.setText("1".equals(object.getString("whetherNmzyhzs")) ? "是" : "否");
                                binding.scshtjInclude.tvWhetherLtqydd.setText("1".equals(object.getString("whetherLtqydd")) ? "是" : "否");
                                binding.scshtjInclude.tvWhetherCyzfdt.setText("1".equals(object.getString("whetherCyzfdt")) ? "是" : "否");
                                binding.scshtjInclude.tvPoorDistance.setText(object.getString("poorDistance")
                                        + "公里");
                                binding.scshtjInclude.tvPoorRhllx.setText(object.getString("poorRhllxC"));
                                binding.scshtjInclude.tvPoorZfmj.setText(object.getString("poorZfmj")
                                        + "平方米");
                                binding.scshtjInclude.tvWhetherTshyd.setText("1".equals(object.getString("whetherTshyd")) ? "是" : "否");
                                binding.scshtjInclude.tvWhetherTgbds.setText("1".equals(object.getString("whetherTgbds")) ? "是" : "否");
                                binding.scshtjInclude.tvWhetherAqyys.setText("1".equals(object.getString("whetherAqyys")) ? "是" : "否");
                                binding.scshtjInclude.tvWhetherWfh.setText("1".equals(object.getString("whetherWfh")) ? "是" : "否");
                                binding.scshtjInclude.tvPoorWfjb.setText(object.getString("poorWfjbC"));
                                binding.scshtjInclude.tvPoorZyrllx.setText(object.getString("poorZyrllxC"));
                                binding.scshtjInclude.tvWhetherWscs.setText("1".equals(object.getString("whetherWscs")) ? "是" : "否");
                                binding.scshtjInclude.tvPoorWssl.setText(object.getString("poorWssl") + "间");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds both the expandable income list, one year chapter with optional quarter entries, and
     * a line chart with one point per year.
     */
    private void loadIncomeChart() {
        // The list is cleared before the request starts, not inside the callback. The adapter is
        // only told about this when the callback calls notifyDataSetChanged.
        incomeList.clear();
        ((PovertyRecordViewModel)viewModel)
                .loadNonGeneralIncomeDetail(huId).observe(MarginDetailsActivity.this,
                new Observer<String>() {
                    @Override
                    public void onChanged(String response) {
                        if (!StringUtils.isEmptyOrNull(response)) {
                            try {
                                // The response must be a JSON array of year objects. A
                                // JSONException stops the loop: years added so far stay in
                                // incomeList, but notifyDataSetChanged and the chart setup below
                                // are skipped.
                                JSONArray array = new JSONArray(response);
                                ArrayList<Entry> lineValues = new ArrayList<>();
                                for (int i = 0; i < array.length(); i++) {
                                    String yearId, year, gz, jy, zy, cc;
                                    JSONObject object = array.getJSONObject(i);
                                    // The list rows use the raw strings from getString, while the
                                    // chart uses optDouble of the same keys. A key that is present
                                    // but not numeric therefore shows as text in the list and
                                    // counts as 0 in the chart.
                                    year = object.getString("year");
                                    gz = object.getString("incomeGz");
                                    jy = object.getString("incomeJy");
                                    zy = object.getString("incomeZy");
                                    cc = object.getString("incomeCc");
                                    float gzValue = (float) object.optDouble("incomeGz", 0);
                                    float jyValue = (float) object.optDouble("incomeJy", 0);
                                    float zyValue = (float) object.optDouble("incomeZy", 0);
                                    float ccValue = (float) object.optDouble("incomeCc", 0);
                                    // The plotted value is the plain mean of the four income
                                    // fields, for example 100, 200, 300 and 400 give 250 at x =
                                    // year. An empty or non-numeric field counts as zero; the
                                    // year must parse as a float.
                                    float result = (gzValue + jyValue + zyValue + ccValue) / 4;
                                    lineValues.add(new Entry(Float.valueOf(year),
                                            Float.valueOf(result)));
                                    // The year chapter is created before its quarters are read,
                                    // and each quarter is added to it as a section. The chapter is
                                    // added to incomeList only after all its quarters are in.
                                    Chapter yearChapter = new Chapter(year, gz, jy, zy, cc);
                                    // getString turns a JSON boolean into text, so both true and
                                    // "true" open the children. A missing "hasChildren" key throws
                                    // and ends the parse.
                                    if ("true".equals(object.getString("hasChildren"))) {
                                        JSONArray jsonArray = object.getJSONArray("children");
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            JSONObject quarterObject = jsonArray.getJSONObject(j);
                                            yearId = quarterObject.getString("incomeSpendId");
                                            year = quarterObject.getString("quarter");
                                            // The quarter value must parse as an integer. It is
                                            // converted by StringUtils.numberToChinese and wrapped
                                            // in 第…季度 to become the row label. The year variable
                                            // is reused for that label, which is safe only because
                                            // the year chapter already holds the real year.
                                            year = "第" + StringUtils.numberToChinese
                                                    (Integer.valueOf(year)) + "季度";
                                            gz = quarterObject.getString("incomeGz");
                                            jy = quarterObject.getString("incomeJy");
                                            zy = quarterObject.getString("incomeZy");
                                            cc = quarterObject.getString("incomeCc");
                                            yearChapter.addSection(new CareerEntry(yearId,
                                                    year, gz, jy, zy, cc));
                                        }
                                    }
                                    incomeList.add(yearChapter);
                                }
                                // A single notifyDataSetChanged covers both the clear done before
                                // the request and all the chapters added in the loop.
                                incomeAdapter.notifyDataSetChanged();

                                // The axes are set up again on every response. The x-axis shows as
                                // many forced labels as there are years, so with three years the
                                // chart shows three evenly spaced labels.
                                xAxis = binding.szxxInclude.lineChart.getXAxis();
                                xAxis.setDrawGridLines(false);
                                xAxis.setTextColor(Color.parseColor("#666666"));
                                xAxis.setTextSize(11);
                                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                //设置X轴标签数量
                                xAxis.setLabelCount(array.length(), true);
                                leftAxis = binding.szxxInclude.lineChart.getAxisLeft();
                                YAxis rightAxis = binding.szxxInclude.lineChart.getAxisRight();
                                //不显示右侧Y轴
                                rightAxis.setEnabled(false);
                                leftAxis.setTextColor(Color.parseColor("#666666"));
                                leftAxis.setTextSize(11);
                                leftAxis.setAxisLineColor(Color.parseColor("#ffffff"));
                                // The left axis starts at 200. A year whose mean income is below
                                // 200 is plotted below the lower edge of the chart.
                                leftAxis.setAxisMinimum(200f);
                                //设置动画
                                binding.szxxInclude.lineChart.animateXY(2000, 2000);

                                // The set keeps the entries in array order, so the array is
                                // expected to list years in ascending order for the line to run
                                // left to right. The empty label leaves the legend entry without
                                // text.
                                lineDataSet = new LineDataSet(lineValues, "");
                                lineDataSet.setLineWidth(3f);
                                lineDataSet.setCircleRadius(3f);
                                lineDataSet.setColor(Color.parseColor("#EA433A"));
                                lineDataSet.setCircleColor(Color.WHITE);
                                lineDataSet.setHighLightColor(Color.parseColor("#EA433A"));
                                lineDataSet.setDrawFilled(true);
                                Drawable lineDrawable = ContextCompat.getDrawable(MarginDetailsActivity.this, R.drawable.linechartbg);
                                lineDataSet.setFillDrawable(lineDrawable);
                                lineDataSet.setDrawCircleHole(false);
                                // Setting new data replaces any earlier chart data. The animation
                                // above runs when this data is drawn.
                                LineData getLineData = new LineData(lineDataSet);
                                binding.szxxInclude.lineChart.setData(getLineData);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A null or empty response adds one chapter with all fields empty. The
                            // list then shows a single blank row rather than nothing.
                            incomeList.add(new Chapter("", "", "", "", ""));
                            incomeAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Run once from onCreate, before any load. It creates the adapters and lists the loads write
     * into, sets the initial panel visibility, registers the broadcast receiver, and disables all
     * chart interaction.
     */
    private void initViews() {
        binding.tvJcxx.setOnClickListener(tabClickListener);
        binding.tvJtcy.setOnClickListener(tabClickListener);
        binding.tvScshtj.setOnClickListener(tabClickListener);
        binding.tvSzxx.setOnClickListener(tabClickListener);
        binding.tvLbcsbz.setOnClickListener(tabClickListener);
        binding.tvHcy.setOnClickListener(tabClickListener);
        // Only the basic info panel is made visible here. The tab styling is left as the layout
        // defines it until the first tab click calls selectTab.
        binding.jcxxInclude.jcxxLayout.setVisibility(View.VISIBLE);
        binding.scshtjInclude.extraView.setVisibility(View.GONE);
        binding.jtcyInclude.titleText.setVisibility(View.GONE);
        // The "2" argument is passed to the adapter as it is. The member list turns off nested
        // scrolling and load-more, and is set to fixed size.
        memberAdapter = new FamilyDetailsAdapter("2");
        binding.jtcyInclude.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.jtcyInclude.recyclerView.setNestedScrollingEnabled(false);
        binding.jtcyInclude.recyclerView.setLoadMoreEnabled(false);
        binding.jtcyInclude.recyclerView.setHasFixedSize(true);
        binding.jtcyInclude.recyclerView.setAdapter(memberAdapter);
        binding.jtcyInclude.recyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                Intent intent = new Intent(MarginDetailsActivity.this, MarginMemberActivity.class);
                // The click position indexes into the adapter's current data. MarginMemberActivity
                // receives that member's id together with this household's huId.
                intent.putExtra("memberId", memberAdapter.getData().get(position).getMemberId());
                intent.putExtra("huId", huId);
                startActivity(intent);
            }
        });
        incomeList = new ArrayList<>();
        // The adapter receives both the list and the expandable list view it will be attached to.
        // It shares incomeList with loadIncomeChart.
        incomeAdapter = new DetailsExpandableAdapter(MarginDetailsActivity.this,
                incomeList, binding.szxxInclude.expandListView);
        binding.szxxInclude.expandListView.setAdapter(incomeAdapter);
        binding.xscsInclude.rightPanel.setVisibility(View.GONE);
        // This receiver is unregistered in onDestroy, so every registration made here is paired
        // with that single call.
        IntentFilter filter = new IntentFilter();
        filter.addAction("isExpandedMargin");
        filter.addAction("isLook");
        registerReceiver(expandReceiver, filter);
        // Touch, dragging and every scale or zoom option are turned off, so the chart only
        // displays data. Until setData is called, it shows the no-data text.
        binding.szxxInclude.lineChart.setBackgroundColor(Color.WHITE);
        binding.szxxInclude.lineChart.getDescription().setEnabled(false);
        binding.szxxInclude.lineChart.setTouchEnabled(false);
        binding.szxxInclude.lineChart.setDrawGridBackground(false);
        binding.szxxInclude.lineChart.setDragEnabled(false);
        binding.szxxInclude.lineChart.setScaleEnabled(false);
        binding.szxxInclude.lineChart.setScaleXEnabled(false);
        binding.szxxInclude.lineChart.setScaleYEnabled(false);
        binding.szxxInclude.lineChart.setPinchZoom(false);
        binding.szxxInclude.lineChart.setNoDataText("暂无数据");
    }

    /**
     * Fills the vertical step view with one step per measure. The list is cleared before the
     * request, so each response rebuilds the steps from empty.
     */
    private void loadMeasures() {
        measures.clear();
        ((PovertyRecordViewModel)viewModel).loadSpecialMeasure(huId).observe(MarginDetailsActivity.this,
                new Observer<String>() {

                    @Override
                    public void onChanged(String response) {
                        if (!StringUtils.isEmptyOrNull(response)) {
                            try {
                                JSONArray array = new JSONArray(response);
                                // Each element needs "measureType", "commitTime" and
                                // "measureContent". A missing key ends the loop, and measures
                                // added before it stay shown.
                                for (int i = 0; i < array.length(); i++) {
                                    String type, time, content;
                                    JSONObject object = array.getJSONObject(i);
                                    type = object.getString("measureType");
                                    time = object.getString("commitTime");
                                    content = object.getString("measureContent");
                                    ItemModel model = new ItemModel();
                                    model.setMeasureType(type);
                                    model.setCommitTime(time);
                                    model.setMeasureContent(content);
                                    measures.add(model);
                                    VerticalStepView stepView = binding.xscsInclude.stepView;
                                    // The step view is reconfigured after every append, with the
                                    // completing position set to the current count. After the last
                                    // element, the completing position equals the total number of
                                    // measures.
                                    stepView.setCompletingPosition(measures.size());
                                    stepView.setReverseDraw(false);
                                    stepView.setStepTexts(measures);
                                    stepView.setLinePaddingProportion(1.5f);
                                    stepView.setCompletedLineColor(Color.parseColor("#DDDDDD"));
                                    stepView.setUncompletedLineColor(Color.parseColor("#DDDDDD"));
                                    stepView.setCompletedTextColor(ContextCompat.getColor(MarginDetailsActivity.this, R.color.colorText));
                                    stepView.setUncompletedTextColor(ContextCompat.getColor(MarginDetailsActivity.this, R.color.uncompleted_text_color));
                                    stepView.setCompleteIcon(ContextCompat.getDrawable(MarginDetailsActivity.this, R.drawable.step_view_cir));
                                    stepView.setDefaultIcon(ContextCompat.getDrawable(MarginDetailsActivity.this, R.drawable.step_view_cir));
                                    stepView.setAttentionIcon(ContextCompat.getDrawable(MarginDetailsActivity.this, R.drawable.step_view_cir));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Runs the same six loads as onResume, but without calling showLoading first.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        // The order matches onResume except that basic info runs before household info. Each load
        // observes its own result, so the order does not affect which callback fills which panel.
        loadPoorInfo();
        loadHouseholdInfo();
        loadMembers();
        loadRiskStatus();
        loadMeasures();
        loadIncomeChart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_margin_details);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setFullScreen(this);
        setTitle("详细信息");
        // Read before initViews and before any load in onResume, so every request and the member
        // screen use this id.
        huId = getIntent().getStringExtra("huId");
        // Must exist before onResume calls loadMeasures, which clears it.
        measures = new ArrayList<>();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading state set here ends only through loadPoorInfo's showContent or showError. A
        // null or empty basic-info response leaves it in place.
        showLoading();
        // All six loads run again on every resume, including a return from MarginMemberActivity,
        // so every panel is refreshed each time the screen comes back.
        loadHouseholdInfo();
        loadPoorInfo();
        loadMembers();
        loadRiskStatus();
        loadMeasures();
        loadIncomeChart();
    }

    @Override
    protected void onDestroy() {
        // A receiver is unregistered only once for each registration, and initViews registers it
        // once per instance.
        super.onDestroy();
        // initViews registered it in onCreate.
        unregisterReceiver(expandReceiver);
    }

}
