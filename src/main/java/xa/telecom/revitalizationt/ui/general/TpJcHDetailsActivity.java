/*
 * Displays one household's record as a page of switchable sections. Each time the screen resumes
 * it shows a loading state and asks the view model for six data sets by huId: basic info, members,
 * assistance items, income history, indicator tags and score items. Each request returns LiveData
 * observed on this activity. JSON strings are parsed here into views, and ready-made lists go
 * straight to adapters. Only the basic-info load ends the loading state, with showContent or
 * showError. Tab clicks go through selectTab, which shows one section at a time, and edit buttons
 * open other screens with the same huId.
 */
package xa.telecom.revitalizationt.ui.general;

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

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import app.model.CareerEntry;
import app.model.Chapter;
import app.model.ItemModel;
import app.databinding.HouseholdFormBinding;
import app.ui.adapter.DetailsExpandableAdapter;
import app.ui.adapter.FamilyDetailsAdapter;
import app.ui.adapter.HouseInfoBinder;
import app.ui.adapter.RiskStatusAdapter;
import app.ui.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.familydetails.TpJcPerfectDatumActivity;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;
import xa.telecom.revitalizationt.view.WordWrapView;

/**
 * The type arguments select the view model whose load methods are called below and the binding
 * class that holds every view this screen touches.
 */
public class TpJcHDetailsActivity extends BaseActivity<PovertyRecordViewModel, HouseholdFormBinding> {
    /**
     * Key of the household, sent to every load call and to every edit screen. onCreate replaces
     * the default with the intent extra, which is null when the caller did not put one.
     */
    private String huId = "";
    /**
     * Empty until basic info has parsed; the region edit button stays hidden while it is empty and
     * sends the stored value when clicked.
     */
    private String regionCode05 = "";
    private FamilyDetailsAdapter memberAdapter;
    private RiskStatusAdapter scoreAdapter;
    private HouseInfoBinder assistanceAdapter;
    private XAxis xAxis;
    private YAxis leftAxis;
    private LineDataSet lineDataSet;
    /**
     * Written only by expandReceiver; the shown code does not read it.
     */
    private boolean isExpanded;
    /**
     * The same list instance is handed to incomeAdapter, so rows are changed by mutating it and
     * then calling notifyDataSetChanged. Reassigning the field would detach it from the adapter.
     */
    private List<Chapter> incomeItems;
    private DetailsExpandableAdapter incomeAdapter;
    /**
     * Sets isExpanded only for the action "isExpandedMain", reading the "isExpand" extra with
     * false as the default; any other action delivered to it is ignored.
     */
    private BroadcastReceiver expandReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("isExpandedMain".equals(intent.getAction())){
                isExpanded=intent.getBooleanExtra("isExpand",false);
            }
        }
    };

    /**
     * Each case pairs a tab view id with the tab text and the section layout to pass to selectTab.
     * A click from a view whose id matches no case changes nothing, and this listener subclass
     * filters repeated clicks before onSingleClick runs.
     */
    private SingleClickListener itemClickListener =new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()){
                case R.id.gd_tv_jcpf:
                    selectTab(binding.tvScoreTab,binding.scoreSection.root);
                    break;
                case R.id.gd_tv_jcxx:
                    selectTab(binding.tvBasicTab,binding.basicSection.root);
                    break;
                case R.id.gd_tv_jtcy:
                    // The member and income sections pass contentLayout instead of root, because
                    // those are the exact views selectTab hides; passing a different view would
                    // leave the old section on screen.
                    selectTab(binding.tvMemberTab,binding.memberSection.contentLayout);
                    break;
                case R.id.gd_tv_nhxq:
                    selectTab(binding.tvNhxqTab,binding.nhxqSection.root);
                    break;
                case R.id.gd_tv_qtzf:
                    selectTab(binding.tvQtzfTab,binding.qtzfSection.root);
                    break;
                case R.id.gd_tv_scshtj:
                    selectTab(binding.tvScshTab,binding.scshSection.root);
                    break;
                case R.id.gd_tv_szxx:
                    selectTab(binding.tvIncomeTab,binding.incomeSection.contentLayout);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tp_general_details);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setLightMode(this);
        setTitle("详细信息");
        // Read once in onCreate. The click listeners read huId at click time, so they always see
        // this value.
        huId=getIntent().getStringExtra("huId");
        // Builds adapters, listeners, chart styling and the receiver registration before onResume
        // starts any load, so every observer finds its adapter and chart already set up.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after an edit screen closes, so edited
        // values are reloaded. The loading state stays until loadBasicInfo reaches showContent or
        // showError.
        showLoading();
        loadBasicInfo();
        loadMemberItems();
        loadAssistanceItems();
        loadIncomeChart();
        loadIndicatorDetails();
        loadScoreItems();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initViews registered it in onCreate.
        unregisterReceiver(expandReceiver);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadBasicInfo();
        loadMemberItems();
        loadAssistanceItems();
        loadIncomeChart();
        loadIndicatorDetails();
        loadScoreItems();
    }

    private void initViews() {
        binding.tvBasicTab.setOnClickListener(itemClickListener);
        binding.tvMemberTab.setOnClickListener(itemClickListener);
        binding.tvScshTab.setOnClickListener(itemClickListener);
        binding.tvQtzfTab.setOnClickListener(itemClickListener);
        binding.tvIncomeTab.setOnClickListener(itemClickListener);
        binding.tvOtherTab.setOnClickListener(itemClickListener);
        binding.tvNhxqTab.setOnClickListener(itemClickListener);
        binding.tvScoreTab.setOnClickListener(itemClickListener);
        // The basic section starts visible, but no tab is highlighted here; tab colours change
        // only on the first selectTab call.
        binding.basicSection.root.setVisibility(View.VISIBLE);
        binding.basicSection.mBasicInfoExtraView.setVisibility(View.GONE);
        binding.scshSection.mProductionExtraView.setVisibility(View.GONE);
        binding.scshSection.btnEditProduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(TpJcHDetailsActivity.this, TpJcProductionOfFifeEditActivity.class);
                intent.putExtra("huId",huId);
                startActivity(intent);
            }
        });
        // Member rows come from loadMemberItems; the argument is passed through unchanged.
        memberAdapter = new FamilyDetailsAdapter("2");
        binding.memberSection.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling off and load-more off: the list is drawn at full length inside the page
        // and never asks for extra pages.
        binding.memberSection.recyclerView.setNestedScrollingEnabled(false);
        binding.memberSection.recyclerView.setLoadMoreEnabled(false);
        binding.memberSection.recyclerView.setHasFixedSize(true);
        binding.memberSection.recyclerView.setAdapter(memberAdapter);
        binding.memberSection.titleText.setVisibility(View.GONE);
        binding.basicSection.tvEditRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(TpJcHDetailsActivity.this,BasicsInformationEditActivity.class);
                intent.putExtra("huId",huId);
                intent.putExtra("regionCode05",regionCode05);
                startActivity(intent);
            }
        });
        // position indexes the adapter's current data, so the member id sent to the detail screen
        // is the id of the row as it was last set by loadMemberItems.
        binding.memberSection.recyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent=new Intent(TpJcHDetailsActivity.this,TpJcPerfectDatumActivity.class);
                intent.putExtra("memberId",memberAdapter.getData().get(position).getId());
                intent.putExtra("huId",huId);
                startActivity(intent);
            }
        });
        binding.nhxqSection.btnEditNhxq.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent=new Intent(TpJcHDetailsActivity.this,NhxqEditActivity.class);
                intent.putExtra("huId",huId);
                startActivity(intent);
            }
        });
        scoreAdapter = new RiskStatusAdapter();
        binding.scoreSection.rvScores.setLayoutManager(new LinearLayoutManager(this));
        binding.scoreSection.rvScores.setNestedScrollingEnabled(false);
        binding.scoreSection.rvScores.setLoadMoreEnabled(false);
        binding.scoreSection.rvScores.setHasFixedSize(true);
        binding.scoreSection.rvScores.setAdapter(scoreAdapter);
        incomeItems=new ArrayList<>();
        // The adapter receives both the shared row list and the expandable list view it fills.
        incomeAdapter=new DetailsExpandableAdapter(this,incomeItems,binding.incomeSection.expandListView);
        binding.incomeSection.expandListView.setAdapter(incomeAdapter);
        // Registered here, once per onCreate, and unregistered in onDestroy, so the two calls stay
        // paired for each activity instance.
        IntentFilter filter=new IntentFilter();
        filter.addAction("isExpandedMargin");
        filter.addAction("isLook");
        registerReceiver(expandReceiver,filter);
        // Only static styling is set here. Touch, drag and every scale mode are off, so the chart
        // cannot be panned or zoomed. The no-data text stays visible until loadIncomeChart sets
        // data.
        binding.incomeSection.lineChart.setBackgroundColor(Color.WHITE);
        binding.incomeSection.lineChart.getDescription().setEnabled(false);
        binding.incomeSection.lineChart.setTouchEnabled(false);
        binding.incomeSection.lineChart.setDrawGridBackground(false);
        binding.incomeSection.lineChart.setDragEnabled(false);
        binding.incomeSection.lineChart.setScaleEnabled(false);
        binding.incomeSection.lineChart.setScaleXEnabled(false);
        binding.incomeSection.lineChart.setScaleYEnabled(false);
        binding.incomeSection.lineChart.setPinchZoom(false);
        binding.incomeSection.lineChart.setNoDataText("暂无数据");
        assistanceAdapter = new HouseInfoBinder();
        binding.qtzfSection.rvMeasures.setLayoutManager(new LinearLayoutManager(this));
        binding.qtzfSection.rvMeasures.setNestedScrollingEnabled(false);
        binding.qtzfSection.rvMeasures.setLoadMoreEnabled(false);
        binding.qtzfSection.rvMeasures.setHasFixedSize(true);
        binding.qtzfSection.rvMeasures.setAdapter(assistanceAdapter);
        // The assistance section is display-only on this screen because its edit button is hidden.
        binding.qtzfSection.btnEditQtzf.setVisibility(View.GONE);
    }

    private void loadIncomeChart(){
        // Cleared at the start of each reload so rows from an earlier load do not pile up. The
        // adapter is told about the change only after the response is handled.
        incomeItems.clear();
        viewModel.loadNonGeneralIncomeDetail(huId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An empty or null response takes the else branch, which adds one blank row so the
                // section shows an empty entry instead of nothing.
                if (!StringUtils.isEmptyOrNull(s)){
                    try {
                        JSONArray jsonArray=new JSONArray(s);
                        List<Entry> chart=new ArrayList<>();
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject obj=jsonArray.getJSONObject(i);
                            // getString throws JSONException when a key is missing. That jumps to
                            // the catch, ends the whole parse and leaves rows added so far in the
                            // list. The adapter is not notified and no chart data is set.
                            String year=obj.getString("year");
                            String gz=obj.getString("incomeGz");
                            String jy=obj.getString("incomeJy");
                            String zy=obj.getString("incomeZy");
                            String cc=obj.getString("incomeCc");
                            // chart point: average of the four income values of the year
                            float gzValue = (float) obj.optDouble("incomeGz", 0);
                            float jyValue = (float) obj.optDouble("incomeJy", 0);
                            float zyValue = (float) obj.optDouble("incomeZy", 0);
                            float ccValue = (float) obj.optDouble("incomeCc", 0);
                            // Example: incomes 1000, 2000, 3000 and 4000 give 10000 / 4 = 2500.
                            // An empty or non-numeric income counts as zero. The year must still
                            // hold numeric text, because Float.valueOf throws
                            // NumberFormatException, and only JSONException is caught here.
                            float value = (gzValue+jyValue+zyValue+ccValue)/4;
                            Float average = Float.valueOf(value);
                            chart.add(new Entry(Float.valueOf(year).floatValue(), average.floatValue()));
                            // The row keeps the raw income strings for display, while the chart
                            // uses the parsed floats above.
                            Chapter entity=new Chapter(year,gz,jy,zy,cc);
                            // Compared as text. org.json's getString turns a JSON boolean true
                            // into "true", so a boolean or a string value both open the children.
                            // Any other value, or a missing children array, leaves the year row
                            // without quarter sections.
                            if ("true".equals(obj.getString("hasChildren"))){
                                JSONArray array=obj.getJSONArray("children");
                                for (int j=0;j<array.length();j++){
                                    JSONObject quarterObject=array.getJSONObject(j);
                                    String incomeSpendId=quarterObject.getString("incomeSpendId");
                                    // The quarter text is parsed to an int before numberToChinese
                                    // builds the label, so "3" is used as 3. Non-numeric text
                                    // throws NumberFormatException, which this catch does not
                                    // handle.
                                    String quarter= StringUtils.numberToChinese(Integer.valueOf(quarterObject.getString("quarter")));
                                    String incomeGz=quarterObject.getString("incomeGz");
                                    String incomeJy=quarterObject.getString("incomeJy");
                                    String incomeZy=quarterObject.getString("incomeZy");
                                    String incomeCc=quarterObject.getString("incomeCc");
                                    entity.addSection(new CareerEntry(incomeSpendId,"第"+quarter+"季度",incomeGz,incomeJy,incomeZy,incomeCc));
                                }
                            }
                            incomeItems.add(entity);
                        }
                        // One notify after the loop refreshes all year rows and their quarter
                        // sections together.
                        incomeAdapter.notifyDataSetChanged();

                        //初始化x轴
                        xAxis = binding.incomeSection.lineChart.getXAxis();
                        xAxis.setDrawGridLines(false);
                        xAxis.setTextColor(Color.parseColor("#666666"));
                        xAxis.setTextSize(11);
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        // Passing true forces exactly as many labels as there are years, spread
                        // evenly across the axis range. For three years, three labels are drawn,
                        // but they need not sit on the year values.
                        xAxis.setLabelCount(jsonArray.length(),true);
                        //初始化y轴
                        leftAxis = binding.incomeSection.lineChart.getAxisLeft();
                        binding.incomeSection.lineChart.getAxisRight().setEnabled(false);
                        leftAxis.setTextColor(Color.parseColor("#666666"));
                        leftAxis.setTextSize(11);
                        leftAxis.setAxisLineColor(Color.parseColor("#ffffff"));
                        // The left axis starts at 200, so an average below 200 (for example 150)
                        // is drawn under the visible area.
                        leftAxis.setAxisMinimum(200);
                        // The two-second animation runs on every reload, because onResume calls
                        // this method each time.
                        binding.incomeSection.lineChart.animateXY(2000, 2000);

                        // An empty label gives the single data set no legend text.
                        lineDataSet = new LineDataSet(chart, "");
                        lineDataSet.setLineWidth(3.0f);
                        lineDataSet.setCircleRadius(3.0f);
                        lineDataSet.setColor(Color.parseColor("#EA433A"));
                        lineDataSet.setCircleColor(Color.WHITE);
                        lineDataSet.setHighLightColor(Color.parseColor("#EA433A"));
                        // The area under the line is filled with the drawable resource instead of
                        // a flat colour.
                        lineDataSet.setDrawFilled(true);
                        Drawable drawable = ContextCompat.getDrawable(TpJcHDetailsActivity.this, R.drawable.linechartbg);
                        lineDataSet.setFillDrawable(drawable);
                        lineDataSet.setDrawCircleHole(false);
                        LineData lineData = new LineData(lineDataSet);
                        // Data is set last, after the axes and the data set are fully styled.
                        binding.incomeSection.lineChart.setData(lineData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    incomeItems.add(new Chapter("","","","",""));
                    incomeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void loadAssistanceItems(){
        viewModel.loadHousingDetail(huId).observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> list) {
                // The list from the view model is handed to the adapter as it is, with no parsing
                // here.
                assistanceAdapter.setNewData(list);
            }
        });
    }

    private void loadIndicatorDetails(){
        viewModel.loadFarmerDemand(huId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An empty response leaves the indicator rows as they were; nothing is hidden or
                // cleared.
                if (!StringUtils.isEmptyOrNull(s)){
                    try {
                        JSONObject jsonObject=new JSONObject(s);
                        // Without a data object no row is touched. Within it, each call pairs a
                        // comma-separated tag list (the Value key) with its description (the Xqms
                        // key).
                        if(jsonObject.has("data")) {
                            JSONObject obj = jsonObject.getJSONObject("data");
                            showIndicatorRow(obj.getString("cyfzValue"), obj.getString("cyfzXqms"), binding.nhxqSection.cyfzLayout, binding.nhxqSection.cyfzTags, binding.nhxqSection.cyfzDesc);
                            showIndicatorRow(obj.getString("jycyValue"), obj.getString("jycyXqms"), binding.nhxqSection.jycyLayout, binding.nhxqSection.jycyTags, binding.nhxqSection.jycyDesc);
                            showIndicatorRow(obj.getString("zhbzValue"), obj.getString("zhbzXqms"), binding.nhxqSection.zhbzLayout, binding.nhxqSection.zhbzTags, binding.nhxqSection.zhbzDesc);
                            showIndicatorRow(obj.getString("jkbfValue"), obj.getString("jkbfXqms"), binding.nhxqSection.jkbfLayout, binding.nhxqSection.jkbfTags, binding.nhxqSection.jkbfDesc);
                            showIndicatorRow(obj.getString("jybfValue"), obj.getString("jybfXqms"), binding.nhxqSection.jybfLayout, binding.nhxqSection.jybfTags, binding.nhxqSection.jybfDesc);
                            showIndicatorRow(obj.getString("stjsValue"), obj.getString("stjsXqms"), binding.nhxqSection.stjsLayout, binding.nhxqSection.stjsTags, binding.nhxqSection.stjsDesc);
                            showIndicatorRow(obj.getString("tjgsValue"), obj.getString("tjgsXqms"), binding.nhxqSection.tjgsLayout, binding.nhxqSection.tjgsTags, binding.nhxqSection.tjgsDesc);
                            // The free-text entry has no tags; it is shown only when its text is
                            // non-empty.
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
     * Rebuilds one indicator row. Old tags are removed first so a reload does not duplicate them.
     * The row is hidden only when both strings are empty. Otherwise each comma-separated piece
     * becomes one styled tag: "a,b" gives two tags, "a,,b" gives three with an empty middle tag,
     * and "a,b," gives two because String.split drops trailing empty pieces. An empty value with a
     * description shows the row with text and no tags.
     */
    private void showIndicatorRow(String valueStr, String desStr, LinearLayout containerLayout, WordWrapView tagView, TextView desTv){
        tagView.removeAllViews();
        if (StringUtils.isEmptyOrNull(valueStr)&&StringUtils.isEmptyOrNull(desStr)){
            containerLayout.setVisibility(View.GONE);
        }else{
            containerLayout.setVisibility(View.VISIBLE);
            String[] array=StringUtils.isEmptyOrNull(valueStr) ? new String[0] : valueStr.split(",");
            for (int i=0;i<array.length;i++){
                TextView textView=new TextView(this);
                textView.setTextSize(12);
                textView.setTextColor(Color.parseColor("#EA433A"));
                textView.setText(array[i]);
                textView.setBackgroundResource(R.drawable.ffeded_bg13);
                tagView.addView(textView);
            }
            desTv.setText(desStr);
        }
    }

    /**
     * Resets all seven tabs to the plain style before marking the chosen one, then hides all seven
     * sections before showing the given layout. Showing last matters: if the given layout is one
     * of the seven, hiding it afterwards would leave a blank page. A layout outside this set would
     * appear next to nothing.
     */
    private void selectTab(TextView tv, LinearLayout layout){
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
        tv.setTextColor(Color.parseColor("#EA433A"));
        tv.setBackgroundResource(R.drawable.general_details_text_bgxz);
        binding.basicSection.root.setVisibility(View.GONE);
        binding.memberSection.contentLayout.setVisibility(View.GONE);
        binding.scshSection.root.setVisibility(View.GONE);
        binding.qtzfSection.root.setVisibility(View.GONE);
        binding.incomeSection.contentLayout.setVisibility(View.GONE);
        binding.nhxqSection.root.setVisibility(View.GONE);
        binding.scoreSection.root.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
    }

    private void loadScoreItems(){
        // A new list is built for this load, captured by the observer and filled only when the
        // response parses.
        List<ItemModel> items=new ArrayList<>();
        viewModel.loadMonitorScore(huId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!StringUtils.isEmptyOrNull(s)){
                    try {
                        JSONObject object=new JSONObject(s);
                        // The top-level defen is the overall score; each list entry carries its
                        // own defen below.
                        binding.scoreSection.tvScoreValue.setText(object.getString("defen"));
                        JSONArray jsonArray=object.getJSONArray("list");
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject obj=jsonArray.getJSONObject(i);
                            ItemModel model=new ItemModel();
                            model.setId(obj.getString("id"));
                            model.setZbmc(obj.getString("zbmc"));
                            model.setDefen(obj.getString("defen"));
                            model.setFxlx(obj.getString("fxlx"));
                            model.setFxms(obj.getString("fxms"));
                            items.add(model);
                        }
                        // The adapter gets the list once, after all entries parse. A missing key
                        // in any entry skips this call, so the previous rows stay.
                        scoreAdapter.setNewData(items);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void loadMemberItems(){
        viewModel.loadHouseholdMembers(huId).observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> list) {
                // Like loadAssistanceItems, the list is passed through without parsing.
                memberAdapter.setNewData(list);
            }
        });
    }


    private void loadBasicInfo(){
        viewModel.loadHouseholdDetail(huId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only this load ends the loading state: showContent after every field is set,
                // showError on an empty response or any JSONException. A missing key partway
                // through leaves the fields set so far filled while the error state shows.
                if (!StringUtils.isEmptyOrNull(s)){
                    try {
                        JSONObject object=new JSONObject(s);
                        binding.basicSection.tvPoorName.setText(object.getString("poorName"));
                        binding.basicSection.tvPoorCardId.setText(object.getString("poorCardid"));
                        binding.basicSection.tvTelPhone.setText(object.getString("telPhone"));
                        String area01=object.getString("region01");
                        String area02=object.getString("region02");
                        String area03=object.getString("region03");
                        String area04=object.getString("region04");
                        String area05=object.getString("region05");
                        // Stored before the edit button's visibility is set, because the click
                        // listener sends this value.
                        regionCode05=object.getString("regionCode05");
                        binding.basicSection.tvEditRegion.setVisibility(StringUtils.isEmptyOrNull(regionCode05)?View.GONE:View.VISIBLE);
                        // Joined with dashes, so parts A to E give "A-B-C-D-E". An empty part
                        // leaves two dashes side by side.
                        binding.basicSection.tvRegionPath.setText(area01+"-"+area02+"-"+area03+"-"+area04+"-"+area05);
                        binding.basicSection.tvFamilyStatus.setText(object.getString("familyStatusC"));
                        binding.basicSection.tvLng.setText(object.getString("clng"));
                        binding.basicSection.tvLat.setText(object.getString("clat"));
                        binding.basicSection.tvRegion06.setText(object.getString("region06"));
                        binding.basicSection.tvAzdRegion05.setText(object.getString("azdregion05"));
                        // Same three-way rule for every flag below: empty text gives an empty
                        // label, "1" gives the first label, and any other value, such as "0",
                        // gives the second.
                        binding.basicSection.tvWhetherSzh.setText(object.getString("whetherSzh").isEmpty()?"":("1".equals(object.getString("whetherSzh"))?"是":"否"));
                        binding.basicSection.tvGridName.setText(object.getString("gridName"));
                        binding.basicSection.tvGridPhone.setText(object.getString("gridPhone"));

                        // The unit is appended even when the value is empty, so an empty area
                        // shows only the unit.
                        binding.scshSection.tvBaseLand.setText(object.getString("baseLand")+"亩");
                        binding.scshSection.tvPoorGdmj.setText(object.getString("poorGdmj")+"亩");
                        binding.scshSection.tvPoorLd.setText(object.getString("poorLd")+"亩");
                        binding.scshSection.tvPoorTghl.setText(object.getString("poorTghl")+"亩");
                        binding.scshSection.tvPoorLg.setText(object.getString("poorLg")+"亩");
                        binding.scshSection.tvPoorMcd.setText(object.getString("poorMcd")+"亩");
                        binding.scshSection.tvPoorSmmj.setText(object.getString("poorSmmj")+"亩");
                        binding.scshSection.tvCyType.setText(object.getString("cyTypeC"));
                        binding.scshSection.tvWhetherNmzyhzs.setText(object.getString("whetherNmzyhzs").isEmpty()?"":("1".equals(object.getString("whetherNmzyhzs"))?"是":"否"));
                        binding.scshSection.tvWhetherLtqydd.setText(object.getString("whetherLtqydd").isEmpty()?"":("1".equals(object.getString("whetherLtqydd"))?"是":"否"));
                        binding.scshSection.tvWhetherCyzfdt.setText(object.getString("whetherCyzfdt").isEmpty()?"":("1".equals(object.getString("whetherCyzfdt"))?"是":"否"));
                        binding.scshSection.tvPoorDistance.setText(object.getString("poorDistance")+"公里");
                        binding.scshSection.tvPoorRhllx.setText(object.getString("poorRhllxC"));
                        binding.scshSection.tvPoorZfmj.setText(object.getString("poorZfmj")+"平方米");
                        binding.scshSection.tvIsOnlyHousing.setText(object.getString("isOnlyHousing").isEmpty()?"":("1".equals(object.getString("isOnlyHousing"))?"是":"否"));
                        binding.scshSection.tvWhetherTshyd.setText(object.getString("whetherTshyd").isEmpty()?"":("1".equals(object.getString("whetherTshyd"))?"是":"否"));
                        binding.scshSection.tvWhetherTgbds.setText(object.getString("whetherTgbds").isEmpty()?"":("1".equals(object.getString("whetherTgbds"))?"是":"否"));
                        binding.scshSection.tvWhetherAqyys.setText(object.getString("whetherAqyys").isEmpty()?"":("1".equals(object.getString("whetherAqyys"))?"是":"否"));
                        binding.scshSection.tvWhetherWfh.setText(object.getString("whetherWfh").isEmpty()?"":("1".equals(object.getString("whetherWfh"))?"是":"否"));

                        binding.scshSection.tvWhetherWscs.setText(object.getString("whetherWscs").isEmpty()?"":("1".equals(object.getString("whetherWscs"))?"是":"否"));
                        // The three fields in groupCs are filled and shown only when this flag is
                        // "1"; otherwise the group is hidden and keeps whatever text it had
                        // before.
                        if ("1".equals(object.getString("whetherWscs"))){
                            binding.scshSection.groupCs.setVisibility(View.VISIBLE);
                            binding.scshSection.tvCsType.setText(object.getString("csTypeC"));
                            binding.scshSection.tvPwType.setText(object.getString("pwTypeC"));
                            binding.scshSection.tvWhetherHfc.setText(object.getString("whetherHfc").isEmpty()?"":("1".equals(object.getString("whetherHfc"))?"是":"否"));
                        }else{
                            binding.scshSection.groupCs.setVisibility(View.GONE);
                        }
                        binding.scshSection.tvIsTdlyd.setText(object.getString("isTdlyd").isEmpty()?"":("1".equals(object.getString("isTdlyd"))?"是":"否"));
                        binding.scshSection.tvIsTwlkd.setText(object.getString("isTwlkd").isEmpty()?"":("1".equals(object.getString("isTwlkd"))?"是":"否"));
                        binding.scshSection.tvIsHashouse.setText(object.getString("isHashouse").isEmpty()?"":("1".equals(object.getString("isHashouse"))?"是":"否"));
                        binding.scshSection.tvWhetherTzls.setText(object.getString("whetherTzls").isEmpty()?"":("1".equals(object.getString("whetherTzls"))?"是":"否"));
                        binding.scshSection.tvPoorWfjb.setText(object.getString("poorWfjbC"));
                        binding.scshSection.tvPoorZyrllx.setText(object.getString("poorZyrllxC"));
                        binding.scshSection.tvPoorWssl.setText(object.getString("poorWssl")+"间");
                        binding.scshSection.tvHouseBuild.setText(object.getString("houseBuildC"));
                        // The reverse of the flag above: the house-source group and its divider
                        // are hidden when isHashouse is "1" and shown for any other value,
                        // including empty.
                        if ("1".equals(object.getString("isHashouse"))){
                            binding.scshSection.groupHouseSource.setVisibility(View.GONE);
                            binding.scshSection.dividerHouse.setVisibility(View.GONE);
                        }else{
                            binding.scshSection.groupHouseSource.setVisibility(View.VISIBLE);
                            binding.scshSection.dividerHouse.setVisibility(View.VISIBLE);
                        }
                        binding.scshSection.tvSourceFzyzf.setText(object.getString("sourceFzyzfC"));
                        showContent();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError();
                    }
                }else{
                    showError();
                }
            }
        });
    }


}
