/*
 * Shows the full record of one household, whose id arrives as the "huId" intent extra, across six
 * tabs that each switch one content panel on and the others off. Each panel has its own loader.
 * The loader requests a LiveData from PovertyRecordViewModel, then parses the JSON or list it
 * delivers straight into the bound views. onCreate reads the id and builds the views and adapters
 * once, and onResume and onRetry then run all six loaders again. The income loader builds an
 * expandable year/quarter table and a line chart of each year's mean income. The measure-history
 * panel reloads its step list for whatever year the user picks from a picker filled by a separate
 * years request.
 */
package xa.telecom.revitalizationt.ui.supervise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.jingbin.library.ByRecyclerView;

import app.model.CareerEntry;
import app.model.Chapter;
import app.model.ItemModel;
import app.databinding.ActivityPovertyDetailsBinding;
import app.ui.adapter.DetailsExpandableAdapter;
import app.ui.adapter.FamilyDetailsAdapter;
import app.ui.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.general.PovertyRecordViewModel;
import xa.telecom.revitalizationt.ui.margin.MarginMemberActivity;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;
import xa.telecom.revitalizationt.view.stepview.VerticalStepView;

/**
 * Every method here uses viewModel and binding, which are not declared in this class; their types
 * come from the two type arguments given to BaseActivity, as do showLoading, showContent,
 * showError and onRetry.
 */
public class SuperviseDetailsActivity extends BaseActivity<PovertyRecordViewModel, ActivityPovertyDetailsBinding> {

    /**
     * Created in initViews. loadMembers fills it, and the item click handler reads it back by
     * position to find the tapped member's id.
     */
    private FamilyDetailsAdapter memberAdapter;
    private boolean isExpanded;
    private XAxis xAxis;
    private YAxis leftAxis;
    private LineDataSet lineDataSet;
    /**
     * Assigned on each call to showYearPicker and read only by the picker's cancel and confirm
     * buttons, so it always refers to the most recently built picker.
     */
    private OptionsPickerView pickerView;
    /**
     * Replaced in onCreate by the "huId" extra, which is null if the starting intent lacks it. It
     * is passed to every viewModel request and forwarded to MarginMemberActivity.
     */
    private String huId = "";
    /**
     * Created in onCreate before any loader runs. loadSteps empties it and its observer refills
     * it, and the same list is then handed to the step view.
     */
    private List<ItemModel> members;
    /**
     * Filled from the measure-years response. The picker's selected index is looked up in this
     * list, so its contents must match what the picker was given when it was shown.
     */
    private List<String> years;
    private DetailsExpandableAdapter incomeAdapter;
    /**
     * The list given to incomeAdapter at construction. loadIncomeChart mutates it and then calls
     * notifyDataSetChanged so the expandable list picks up the change.
     */
    private List<Chapter> incomeList;

    {
        // 该接收器只被创建，从未注册
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any other action leaves isExpanded as it was. A matching action without the
                // "isExpand" extra sets it to false.
                if ("isExpandedMain".equals(intent.getAction())) {
                    isExpanded = intent.getBooleanExtra("isExpand", false);
                }
            }
        };
    }

    /**
     * Makes one tab look selected and shows only its panel. The caller supplies the pairing of tab
     * and panel, and tabClickListener holds that pairing.
     */
    private void highlightTab(TextView tab, LinearLayout content) {
        // All six tabs are reset first, so any earlier selection is cleared no matter which tab it
        // was.
        binding.gdTvJcxx.setTextColor(Color.parseColor("#333333"));
        binding.gdTvJtcy.setTextColor(Color.parseColor("#333333"));
        binding.gdTvScshtj.setTextColor(Color.parseColor("#333333"));
        binding.gdTvSzxx.setTextColor(Color.parseColor("#333333"));
        binding.gdTvLbcsbz.setTextColor(Color.parseColor("#333333"));
        binding.gdTvHcy.setTextColor(Color.parseColor("#333333"));

        binding.gdTvJcxx.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.gdTvJtcy.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.gdTvScshtj.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.gdTvSzxx.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.gdTvHcy.setBackgroundResource(R.drawable.general_details_text_bg);
        binding.gdTvLbcsbz.setBackgroundResource(R.drawable.general_details_text_bg);

        // This runs after the reset, so the chosen tab keeps the red text and selected background
        // even though it was also reset above.
        tab.setTextColor(Color.parseColor("#EA433A"));
        tab.setBackgroundResource(R.drawable.general_details_text_bgxz);

        // The panels are hidden before the target is shown. Content is one of these six, so
        // showing it last is what leaves exactly that panel visible.
        binding.basicInfo.contentLayout.setVisibility(View.GONE);
        binding.familyMembers.contentLayout.setVisibility(View.GONE);
        binding.livingConditions.contentLayout.setVisibility(View.GONE);
        binding.riskGuarantee.mRootLayout.setVisibility(View.GONE);
        binding.incomeInfo.contentLayout.setVisibility(View.GONE);
        binding.measureHistory.leftPanel.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    /**
     * Sends each of the six tab views to highlightTab with its panel. Note that gdTvHcy opens
     * measureHistory.leftPanel and gdTvLbcsbz opens riskGuarantee.mRootLayout, not a
     * contentLayout.
     */
    private SingleClickListener tabClickListener =
            new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // A click from a view whose id has no case here falls through the switch and
                    // changes nothing.
                    switch (v.getId()) {
                        case R.id.gd_tv_jcxx:
                            highlightTab(binding.gdTvJcxx, binding.basicInfo.contentLayout);
                            break;
                        case R.id.gd_tv_jtcy:
                            highlightTab(binding.gdTvJtcy, binding.familyMembers.contentLayout);
                            break;
                        case R.id.gd_tv_lbcsbz:
                            highlightTab(binding.gdTvLbcsbz, binding.riskGuarantee.mRootLayout);
                            break;
                        case R.id.gd_tv_scshtj:
                            highlightTab(binding.gdTvScshtj, binding.livingConditions.contentLayout);
                            break;
                        case R.id.gd_tv_hcy:
                            highlightTab(binding.gdTvHcy, binding.measureHistory.leftPanel);
                            break;
                        case R.id.gd_tv_szxx:
                            highlightTab(binding.gdTvSzxx, binding.incomeInfo.contentLayout);
                            break;
                    }
                }
            };

    /**
     * Fills the basic-info panel and is the only loader here that ends the loading state, through
     * showContent on success or showError on a parse failure.
     */
    private void loadPoorDetails() {
        viewModel
                .loadBasicInfo(huId)
                .observe(
                        this,
                        new Observer<String>() {
                            @Override
                            public void onChanged(String response) {
                                // An empty or null response does nothing at all: no field is
                                // changed and neither showContent nor showError is called.
                                if (!StringUtils.isEmptyOrNull(response)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // getString throws JSONException for a missing key. Fields
                                        // set before that key keep their new text, the rest are
                                        // untouched, and the catch below switches to the error
                                        // state.
                                        binding.basicInfo.tvPoorName.setText(jsonObject.getString("poorName"));
                                        binding.basicInfo.tvPoorCardid.setText(jsonObject.getString("poorCardid"));
                                        binding.basicInfo.tvPoorPhone.setText(jsonObject.getString("poorPhone"));
                                        binding.basicInfo.tvRegion.setText(jsonObject.getString("region"));
                                        binding.basicInfo.tvTpYear.setText(
                                                jsonObject.getString("tpYear") + "年");
                                        binding.basicInfo.tvIsTpjch.setText(jsonObject.getString("isTpjch"));
                                        binding.basicInfo.tvPovertyAttribute.setText(
                                                jsonObject.getString("povertyAttribute"));
                                        binding.basicInfo.tvCausesPoverty.setText(jsonObject.getString("causesPoverty"));
                                        binding.basicInfo.tvClng.setText(jsonObject.getString("clng"));
                                        binding.basicInfo.tvClat.setText(jsonObject.getString("clat"));
                                        binding.basicInfo.tvWhetherSzh.setText(jsonObject.getString("whetherSzh"));
                                        // A missing "jcpj" key throws here as well, so it takes
                                        // the error path, not the zero-score branch.
                                        if (!StringUtils.isEmptyOrNull(
                                                jsonObject.getString("jcpj"))) {
                                            DecimalFormat decimalFormat =
                                                    new DecimalFormat("0.0");
                                            // The score is divided by 20, so 100 maps to 5.0. For
                                            // "90" this gives 4.5, the rating bar gets ceil(4.5) =
                                            // 5 stars, and the text reads "4.5分". The bar
                                            // therefore rounds up while the text keeps one
                                            // decimal.
                                            float star =
                                                    Float.valueOf(jsonObject.getString("jcpj"))
                                                            / 20;
                                            binding.basicInfo.ratingBar.setStar((float) Math.ceil(star));
                                            binding.basicInfo.tvScore.setText(
                                                    decimalFormat.format(star) + "分");
                                        } else {
                                            binding.basicInfo.ratingBar.setStar(0f);
                                            binding.basicInfo.tvScore.setText("0分");
                                        }

                                        // Called only after every field above has been set, so the
                                        // content state is never shown over a half-filled panel.
                                        showContent();

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        showError();
                                    }
                                }
                            }
                        });
    }

    /**
     * Sets the four guarantee labels in the risk panel. Each one follows the same rule on its own
     * key.
     */
    private void loadRiskStatus() {
        viewModel
                .loadTwoNoWorryDetail(huId)
                .observe(
                        this,
                        new Observer<String>() {
                            @Override
                            public void onChanged(String response) {
                                try {
                                    if (!StringUtils.isEmptyOrNull(response)) {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // Only the exact string "0" counts as met and gets
                                        // colorText. Any other value, such as "1" or "", shows
                                        // "未达标" in colorTheme.
                                        if ("0".equals(jsonObject.getString("riskAqzf"))) {
                                            binding.riskGuarantee.aqzf.setText("已达标");
                                            binding.riskGuarantee.aqzf.setTextColor(
                                                    ContextCompat.getColor(
                                                            SuperviseDetailsActivity.this,
                                                            R.color.colorText));
                                        } else {
                                            binding.riskGuarantee.aqzf.setText("未达标");
                                            binding.riskGuarantee.aqzf.setTextColor(
                                                    ContextCompat.getColor(
                                                            SuperviseDetailsActivity.this,
                                                            R.color.colorTheme));
                                        }

                                        if ("0".equals(jsonObject.getString("riskYwjy"))) {
                                            binding.riskGuarantee.cxxs.setText("已达标");
                                            binding.riskGuarantee.cxxs.setTextColor(
                                                    ContextCompat.getColor(
                                                            SuperviseDetailsActivity.this,
                                                            R.color.colorText));
                                        } else {
                                            binding.riskGuarantee.cxxs.setText("未达标");
                                            binding.riskGuarantee.cxxs.setTextColor(
                                                    ContextCompat.getColor(
                                                            SuperviseDetailsActivity.this,
                                                            R.color.colorTheme));
                                        }

                                        if ("0".equals(jsonObject.getString("riskJbyl"))) {
                                            binding.riskGuarantee.ylbx.setText("已达标");
                                            binding.riskGuarantee.ylbx.setTextColor(
                                                    ContextCompat.getColor(
                                                            SuperviseDetailsActivity.this,
                                                            R.color.colorText));
                                        } else {
                                            binding.riskGuarantee.ylbx.setText("未达标");
                                            binding.riskGuarantee.ylbx.setTextColor(
                                                    ContextCompat.getColor(
                                                            SuperviseDetailsActivity.this,
                                                            R.color.colorTheme));
                                        }

                                        if ("0".equals(jsonObject.getString("riskYsaq"))) {
                                            binding.riskGuarantee.aqys.setText("已达标");
                                            binding.riskGuarantee.aqys.setTextColor(
                                                    ContextCompat.getColor(
                                                            SuperviseDetailsActivity.this,
                                                            R.color.colorText));
                                        } else {
                                            binding.riskGuarantee.aqys.setText("未达标");
                                            binding.riskGuarantee.aqys.setTextColor(
                                                    ContextCompat.getColor(
                                                            SuperviseDetailsActivity.this,
                                                            R.color.colorTheme));
                                        }
                                    }
                                } catch (JSONException e) {
                                    // A parse failure is only logged: labels already set keep
                                    // their new values and the rest keep their old ones. Unlike
                                    // loadPoorDetails, no error state is shown.
                                    e.printStackTrace();
                                }
                            }
                        });
    }

    /**
     * The member list comes already built as ItemModel objects, so no JSON is parsed here.
     */
    private void loadMembers() {
        viewModel
                .loadHouseholdMembers(huId)
                .observe(
                        this,
                        new Observer<List<ItemModel>>() {
                            @Override
                            public void onChanged(List<ItemModel> data) {
                                // The list goes to the adapter exactly as delivered. The item
                                // click handler relies on adapter positions matching this list's
                                // order.
                                memberAdapter.setNewData(data);
                            }
                        });
    }

    /**
     * Fills the living-conditions panel. It appends a unit to each measured value and turns flag
     * keys into yes/no text.
     */
    private void loadHouseDetails() {
        viewModel
                .loadProductionLifeDetail(huId)
                .observe(
                        this,
                        new Observer<String>() {
                            @Override
                            public void onChanged(String response) {
                                try {
                                    if (!StringUtils.isEmptyOrNull(response)) {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // The unit is appended to whatever text the server sent,
                                        // so an empty value displays as the unit alone, for
                                        // example "亩".
                                        binding.livingConditions.tvPoorGdmj.setText(jsonObject.getString("poorGdmj") + "亩");
                                        binding.livingConditions.tvPoorLd.setText(jsonObject.getString("poorLd") + "亩");
                                        binding.livingConditions.tvPoorTghl.setText(jsonObject.getString("poorTghl") + "亩");
                                        binding.livingConditions.tvPoorLg.setText(jsonObject.getString("poorLg") + "亩");
                                        binding.livingConditions.tvPoorMcd.setText(jsonObject.getString("poorMcd") + "亩");
                                        binding.livingConditions.tvPoorSmmj.setText(jsonObject.getString("poorSmmj") + "亩");
                                        // Only "1" shows "是". Any other value, including "0" or an
                                        // empty string, shows "否".
                                        binding.livingConditions.tvIsOnlyHousing.setText(
                                                "1".equals(jsonObject.getString("isOnlyHousing"))
                                                        ? "是"
                                                        : "否");
                                        binding.livingConditions.tvWhetherNmzyhzs.setText(
                                                "1".equals(jsonObject.getString("whetherNmzyhzs"))
                                                        ? "是"
                                                        : "否");
                                        binding.livingConditions.tvWhetherLtqydd.setText(
                                                "1".equals(jsonObject.getString("whetherLtqydd"))
                                                        ? "是"
                                                        : "否");
                                        binding.livingConditions.tvWhetherCyzfdt.setText(
                                                "1".equals(jsonObject.getString("whetherCyzfdt"))
                                                        ? "是"
                                                        : "否");
                                        binding.livingConditions.tvPoorDistance.setText(
                                                jsonObject.getString("poorDistance") + "公里");
                                        // The keys ending in "C" are shown exactly as received,
                                        // with no mapping applied.
                                        binding.livingConditions.tvPoorRhllx.setText(jsonObject.getString("poorRhllxC"));
                                        binding.livingConditions.tvPoorZfmj.setText(jsonObject.getString("poorZfmj") + "平方米");
                                        binding.livingConditions.tvWhetherTshyd.setText(
                                                "1".equals(jsonObject.getString("whetherTshyd"))
                                                        ? "是"
                                                        : "否");
                                        binding.livingConditions.tvWhetherTgbds.setText(
                                                "1".equals(jsonObject.getString("whetherTgbds"))
                                                        ? "是"
                                                        : "否");
                                        binding.livingConditions.tvWhetherAqyys.setText(
                                                "1".equals(jsonObject.getString("whetherAqyys"))
                                                        ? "是"
                                                        : "否");
                                        binding.livingConditions.tvWhetherWfh.setText(
                                                "1".equals(jsonObject.getString("whetherWfh"))
                                                        ? "是"
                                                        : "否");
                                        binding.livingConditions.tvPoorWfjb.setText(jsonObject.getString("poorWfjbC"));
                                        binding.livingConditions.tvPoorZyrllx.setText(jsonObject.getString("poorZyrllxC"));
                                        binding.livingConditions.tvWhetherWscs.setText(
                                                "1".equals(jsonObject.getString("whetherWscs"))
                                                        ? "是"
                                                        : "否");
                                        binding.livingConditions.tvPoorWssl.setText(jsonObject.getString("poorWssl") + "间");
                                    }
                                } catch (JSONException e) {
                                    // A missing key stops filling at that field. Earlier fields
                                    // keep their new text and nothing is shown to the user.
                                    e.printStackTrace();
                                }
                            }
                        });
    }

    /**
     * Builds both income views from one response. Each array element is one year and becomes one
     * chart point plus one expandable group whose children are that year's quarters.
     */
    private void loadIncomeChart() {
        // The list is emptied before the request, and the adapter is notified straight away.
        incomeList.clear();
        // Without this reset, each onResume would append the new years after the ones from the
        // previous load.
        incomeAdapter.notifyDataSetChanged();
        viewModel
                .loadNonGeneralIncomeDetail(huId)
                .observe(
                        this,
                        new Observer<String>() {
                            @Override
                            public void onChanged(String response) {
                                if (!StringUtils.isEmptyOrNull(response)) {
                                    try {
                                        // The response must be a JSON array. Its order decides
                                        // both the chart's point order and the group order in the
                                        // list.
                                        JSONArray jsonArray = new JSONArray(response);
                                        ArrayList<Entry> values = new ArrayList<>();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            // The four income fields are kept as raw strings for
                                            // the table, while the chart value below reads the
                                            // same keys as numbers.
                                            String year = jsonObject.getString("year");
                                            String incomeGz = jsonObject.getString("incomeGz");
                                            String incomeJy = jsonObject.getString("incomeJy");
                                            String incomeZy = jsonObject.getString("incomeZy");
                                            String incomeCc = jsonObject.getString("incomeCc");
                                            // This is the mean of the four income fields, not
                                            // their sum: 4000, 2000, 1000 and 1000 give 2000. An
                                            // empty, null or non-numeric field counts as zero.
                                            float incomeAverage =
                                                    (float) (jsonObject.optDouble("incomeGz", 0)
                                                                    + jsonObject.optDouble("incomeJy", 0)
                                                                    + jsonObject.optDouble("incomeZy", 0)
                                                                    + jsonObject.optDouble("incomeCc", 0))
                                                            / 4;
                                            // The point's x value is the year string parsed as a
                                            // float, so "2021" becomes 2021f, and its y value is
                                            // the mean computed above.
                                            values.add(
                                                    new Entry(
                                                            Float.valueOf(year).floatValue(),
                                                            Float.valueOf(incomeAverage)
                                                                    .floatValue()));
                                            // One group per year carries the year's four raw
                                            // income strings. Quarter rows are attached to it
                                            // below.
                                            Chapter group =
                                                    new Chapter(
                                                            year,
                                                            incomeGz,
                                                            incomeJy,
                                                            incomeZy,
                                                            incomeCc);
                                            // The flag is compared as the string "true". When it
                                            // is anything else, the "children" array is never read
                                            // and the group has no quarter rows.
                                            if ("true".equals(jsonObject.getString("hasChildren"))) {
                                                JSONArray childJsonArray =
                                                        jsonObject.getJSONArray("children");
                                                for (int j = 0; j < childJsonArray.length(); j++) {
                                                    JSONObject childJsonObject =
                                                            childJsonArray.getJSONObject(j);
                                                    String childId =
                                                            childJsonObject.getString(
                                                                    "incomeSpendId");
                                                    // The integer read from "quarter" goes through
                                                    // StringUtils.numberToChinese, and the result is
                                                    // placed between "第" and "季度" to form the row label.
                                                    String quarter =
                                                            StringUtils.numberToChinese(
                                                                    Integer.valueOf(
                                                                            childJsonObject
                                                                                    .getString(
                                                                                            "quarter")));
                                                    String incomeGzChild =
                                                            childJsonObject.getString("incomeGz");
                                                    String incomeJyChild =
                                                            childJsonObject.getString("incomeJy");
                                                    String incomeZyChild =
                                                            childJsonObject.getString("incomeZy");
                                                    String incomeCcChild =
                                                            childJsonObject.getString("incomeCc");
                                                    // The child's own "incomeSpendId" becomes the row's
                                                    // id, followed by the label and the quarter's four
                                                    // raw income strings.
                                                    CareerEntry child =
                                                            new CareerEntry(
                                                                    childId,
                                                                    "第" + quarter + "季度",
                                                                    incomeGzChild,
                                                                    incomeJyChild,
                                                                    incomeZyChild,
                                                                    incomeCcChild);
                                                    group.addSection(child);
                                                }
                                            }
                                            // The group is added only after all its children are
                                            // attached, so the list never holds a year with only
                                            // some of its quarters.
                                            incomeList.add(group);
                                        }
                                        // One notification after the loop updates the list once
                                        // for all years instead of once per year.
                                        incomeAdapter.notifyDataSetChanged();
                                        // The x axis is forced to show exactly as many labels as
                                        // there are years; three years give three labels.
                                        xAxis = binding.incomeInfo.lineChart.getXAxis();
                                        xAxis.setDrawGridLines(false);
                                        xAxis.setTextColor(Color.parseColor("#666666"));
                                        xAxis.setTextSize(11f);
                                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                                        xAxis.setLabelCount(jsonArray.length(), true);

                                        // The right axis is turned off, and the left axis's bottom
                                        // is fixed at 200 instead of being derived from the data.
                                        leftAxis = binding.incomeInfo.lineChart.getAxisLeft();
                                        binding.incomeInfo.lineChart.getAxisRight().setEnabled(false);
                                        leftAxis.setTextColor(Color.parseColor("#666666"));
                                        leftAxis.setTextSize(11f);
                                        leftAxis.setAxisLineColor(Color.parseColor("#ffffff"));
                                        leftAxis.setAxisMinimum(200f);
                                        // The chart animates both axes over 2000 ms each time data
                                        // is loaded.
                                        binding.incomeInfo.lineChart.animateXY(2000, 2000);

                                        // The data set has an empty label. Its line, points,
                                        // highlight and gradient fill all use the same red as the
                                        // selected tab text.
                                        lineDataSet = new LineDataSet(values, "");
                                        lineDataSet.setLineWidth(3f);
                                        lineDataSet.setCircleRadius(3f);
                                        lineDataSet.setColor(Color.parseColor("#EA433A"));
                                        lineDataSet.setCircleColor(Color.parseColor("#EA433A"));
                                        lineDataSet.setHighLightColor(Color.parseColor("#EA433A"));
                                        lineDataSet.setDrawFilled(true);
                                        Drawable drawable =
                                                ContextCompat.getDrawable(
                                                        SuperviseDetailsActivity.this,
                                                        R.drawable.linechartbg);
                                        lineDataSet.setFillDrawable(drawable);
                                        lineDataSet.setDrawCircleHole(false);
                                        // The chart is given this single data set, which replaces
                                        // any data from an earlier load.
                                        LineData data = new LineData(lineDataSet);
                                        binding.incomeInfo.lineChart.setData(data);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // Groups parsed before the failing element stay in
                                        // incomeList and are shown. The chart keeps whatever it
                                        // showed before, because its setup code is skipped.
                                        incomeAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // With an empty response the list gets one group whose five
                                    // fields are all empty strings, rather than being left with no
                                    // rows.
                                    incomeList.add(new Chapter("", "", "", "", ""));
                                    incomeAdapter.notifyDataSetChanged();
                                }
                            }
                        });
    }

    /**
     * Must run before any loader, because it creates memberAdapter, incomeList and incomeAdapter,
     * which loadMembers and loadIncomeChart use directly.
     */
    private void initViews() {
        binding.gdTvJcxx.setOnClickListener(tabClickListener);
        binding.gdTvJtcy.setOnClickListener(tabClickListener);
        binding.gdTvLbcsbz.setOnClickListener(tabClickListener);
        binding.gdTvScshtj.setOnClickListener(tabClickListener);
        binding.gdTvHcy.setOnClickListener(tabClickListener);
        binding.gdTvSzxx.setOnClickListener(tabClickListener);
        // The basic-info panel starts visible without a tab click; the other panels rely on their
        // layout state until a tab is clicked.
        binding.basicInfo.contentLayout.setVisibility(View.VISIBLE);
        binding.livingConditions.extraView.setVisibility(View.GONE);
        binding.familyMembers.titleText.setVisibility(View.GONE);
        //家庭成员
        memberAdapter = new FamilyDetailsAdapter("2");
        binding.familyMembers.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.familyMembers.recyclerView.setNestedScrollingEnabled(false);
        binding.familyMembers.recyclerView.setLoadMoreEnabled(false);
        binding.familyMembers.recyclerView.setHasFixedSize(true);
        binding.familyMembers.recyclerView.setAdapter(memberAdapter);
        // The position is used as an index into the adapter's current data. The tapped member's id
        // and this household's huId are passed on to MarginMemberActivity.
        binding.familyMembers.recyclerView.setOnItemClickListener(
                new ByRecyclerView.OnItemClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        Intent intent =
                                new Intent(SuperviseDetailsActivity.this, MarginMemberActivity.class);
                        intent.putExtra(
                                "memberId", memberAdapter.getData().get(position).getId());
                        intent.putExtra("huId", huId);
                        startActivity(intent);
                    }
                });

        Calendar date = Calendar.getInstance();
        // The title starts as the current calendar year as digits, and loadSteps sends this same
        // text as the year of its request.
        binding.measureHistory.stepTitle.setText(date.get(Calendar.YEAR) + "");
        years = new ArrayList<>();
        // Each tap on the title sends a new years request. The picker opens only after a non-empty
        // response has been parsed.
        binding.measureHistory.stepTitle.setOnClickListener(
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        viewModel
                                .loadMeasureYears(huId)
                                .observe(
                                        SuperviseDetailsActivity.this,
                                        new Observer<String>() {
                                            @Override
                                            public void onChanged(String response) {
                                                if (!StringUtils.isEmptyOrNull(response)) {
                                                    try {
                                                        // The list is cleared only once a non-empty response
                                                        // has arrived, so an empty response leaves the
                                                        // previous years in place and opens no picker.
                                                        years.clear();
                                                        JSONArray jsonArray =
                                                                new JSONArray(response);
                                                        for (int i = 0;
                                                                i < jsonArray.length();
                                                                i++) {
                                                            // toString keeps each element's text form whether
                                                            // the server sent numbers or strings, and the picker
                                                            // shows that text.
                                                            years.add(jsonArray.get(i).toString());
                                                        }
                                                        showYearPicker();
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        });
                    }
                });

        // The list and adapter are built here, in onCreate, so they exist before onResume first
        // calls loadIncomeChart.
        incomeList = new ArrayList<>();
        incomeAdapter = new DetailsExpandableAdapter(this, incomeList, binding.incomeInfo.expandListView);
        binding.incomeInfo.expandListView.setAdapter(incomeAdapter);

        //线图
        binding.incomeInfo.lineChart.setBackgroundColor(Color.WHITE);
        binding.incomeInfo.lineChart.getDescription().setEnabled(false);
        binding.incomeInfo.lineChart.setTouchEnabled(false);
        binding.incomeInfo.lineChart.setDrawGridBackground(false);
        binding.incomeInfo.lineChart.setDragEnabled(false);
        binding.incomeInfo.lineChart.setScaleEnabled(false);
        binding.incomeInfo.lineChart.setScaleXEnabled(false);
        binding.incomeInfo.lineChart.setScaleYEnabled(false);
        binding.incomeInfo.lineChart.setPinchZoom(false);
    }

    /**
     * Loads the measure history for the year currently shown in the step title. It runs on resume,
     * on retry and after each picker selection.
     */
    private void loadSteps() {
        // The list is cleared before the request, so the step view is rebuilt only from the rows
        // delivered for this year.
        members.clear();
        viewModel
                .loadHistoricalMeasures(huId, binding.measureHistory.stepTitle.getText().toString())
                .observe(
                        this,
                        new Observer<List<ItemModel>>() {
                            @Override
                            public void onChanged(List<ItemModel> data) {
                                // Null data leaves the step view as it was, although members has
                                // already been cleared above.
                                if (data != null) {
                                    for (int i = 0; i < data.size(); i++) {
                                        members.add(data.get(i));
                                    }
                                    VerticalStepView stepView = binding.measureHistory.stepView;
                                    // The completing position is set to the number of rows, and
                                    // the same list object is passed as the step texts.
                                    stepView.setCompletingPosition(members.size());
                                    stepView.setReverseDraw(false);
                                    stepView.setStepTexts(members);
                                    stepView.setLinePaddingProportion(1.5f);
                                    stepView.setCompletedLineColor(Color.parseColor("#DDDDDD"));
                                    stepView.setUncompletedLineColor(Color.parseColor("#DDDDDD"));
                                    stepView.setCompletedTextColor(
                                            ContextCompat.getColor(
                                                    SuperviseDetailsActivity.this,
                                                            R.color.colorText));
                                    stepView.setUncompletedTextColor(
                                            ContextCompat.getColor(
                                                    SuperviseDetailsActivity.this,
                                                            R.color.uncompleted_text_color));
                                    stepView.setCompleteIcon(
                                            ContextCompat.getDrawable(
                                                    SuperviseDetailsActivity.this,
                                                            R.drawable.step_view_cir));
                                    stepView.setDefaultIcon(
                                            ContextCompat.getDrawable(
                                                    SuperviseDetailsActivity.this,
                                                            R.drawable.step_view_cir));
                                    stepView.setAttentionIcon(
                                            ContextCompat.getDrawable(
                                                    SuperviseDetailsActivity.this,
                                                            R.drawable.step_view_cir));
                                }
                            }
                        });
    }

    /**
     * Builds a new year picker each time it is called and shows it inside pickerContainer. The
     * picker lists the current contents of years.
     */
    private void showYearPicker() {
        OptionsPickerBuilder pickerBuilder =
                new OptionsPickerBuilder(
                        this,

                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(
                                    int options1, int option2, int options3, View v) {
                                // options1 is the index of the chosen row within years. That year
                                // text becomes the title, and loadSteps then reloads the history
                                // for it.
                                binding.measureHistory.stepTitle.setText(years.get(options1));
                                loadSteps();
                            }
                        });
        // The picker is attached to pickerContainer rather than to the window's root view.
        pickerBuilder.setDecorView(binding.pickerContainer);
        pickerBuilder.setDividerColor(Color.parseColor("#F1F1F1"));
        pickerBuilder.setTextColorCenter(Color.parseColor("#0C0C0C"));
        pickerBuilder.setContentTextSize(15);
        // The line spacing multiplier of 3 and the content size of 15 set how tall each year row
        // looks in the wheel.
        pickerBuilder.setLineSpacingMultiplier(3f);
        pickerBuilder.setLayoutRes(
                R.layout.select_option_title,
                new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        TextView cancel = view.findViewById(R.id.select_option_cancel);
                        TextView next = view.findViewById(R.id.select_option_next);
                        // Both handlers read pickerView only when clicked. That happens after
                        // pickerBuilder.build() has returned and the field has been assigned below, so
                        // the field is set by then.
                        cancel.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pickerView.dismiss();
                                    }
                                });
                        next.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData hands the current wheel selection to the
                                        // OnOptionsSelectListener given to the builder, and the
                                        // picker is dismissed afterwards.
                                        pickerView.returnData();
                                        pickerView.dismiss();
                                    }
                                });
                    }
                });
        // build must come before setPicker and show; the year list is handed over only after the
        // view exists.
        pickerView = pickerBuilder.build();
        pickerView.setPicker(years);
        pickerView.show();
    }

    @Override
    protected void onRetry() {
        // The base retry runs first, and then all six loaders run in the same order as onResume.
        super.onRetry();
        loadPoorDetails();
        loadHouseDetails();
        loadMembers();
        loadRiskStatus();
        loadSteps();
        loadIncomeChart();
    }

    /**
     * The order matters here: huId and members are set before initViews, and onCreate as a whole
     * runs before onResume starts the loaders that rely on both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poverty_details);
        StatusBarUtils.setStatusBarColor(
                this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setupContentView(this);
        setTitle("详细信息");
        huId = getIntent().getStringExtra("huId");
        members = new ArrayList<>();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading state is set before the loaders start. In this class only loadPoorDetails
        // leaves it, by calling showContent or showError.
        showLoading();
        loadPoorDetails();
        loadHouseDetails();
        loadMembers();
        loadRiskStatus();
        // loadSteps uses the year currently in the step title, so resuming keeps whichever year
        // was picked last.
        loadSteps();
        loadIncomeChart();
    }
}
