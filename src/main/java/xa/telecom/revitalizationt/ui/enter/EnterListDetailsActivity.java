/*
 * Shows one household's details and collects a visit record: a visit date, a visit type, toggled
 * summary and risk items, and a free-text risk note. Everything is gathered in the shared
 * submitParams map. loadRiskOptions puts a "0" in the map for each option key, tapping an option
 * flips its key between "0" and "1", and submitVisit adds the remaining fields and posts the whole
 * map. loadPoorDetail fills the read-only fields from a JSON string. onRetry clears the option
 * containers before rebuilding them, so options are not added twice.
 */
package xa.telecom.revitalizationt.ui.enter;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.EnterDetailsBinding;
import app.model.ItemModel;
import app.ui.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * 入户信息
 */
public class EnterListDetailsActivity extends BaseActivity<EnterViewModel, EnterDetailsBinding> {

    //入户走访id
    private String houseVisitId = "";
    /**
     * Kept as fields so the buttons in the custom picker layouts can confirm or dismiss the picker
     * that is currently shown.
     */
    private TimePickerView timePicker;
    private OptionsPickerView optionPicker;
    //访谈时间
    private String visitTime = "";
    //访谈方式（1.个别访谈 2.电话访谈）
    private String visitType = "";
    /**
     * Holds every value sent by submitVisit: one entry per summary, subcategory and risk option
     * (value "0" or "1"), plus poorId, visitType, visitTime and riskMs.
     */
    private Map<String, String> submitParams = new HashMap<>();

    @Override
    protected void onRetry() {
        super.onRetry();
        // Clearing the three containers before reloading keeps mRiskWrap at exactly four children,
        // which the risk click handler's index lookup needs. Rebuilding also resets each option
        // key in submitParams to "0".
        binding.mSummaryWrap.removeAllViews();
        binding.mYzrzhWordWrap.removeAllViews();
        binding.mRiskWrap.removeAllViews();
        loadPoorDetail();
        loadRiskOptions();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_details);
        //设置状态栏颜色
        StatusBarUtils.setStatusBarColor(EnterListDetailsActivity.this, ContextCompat.getColor(EnterListDetailsActivity.this, R.color.colorWhite), 0);
        //设置全屏
        WindowUtils.setFullScreen(EnterListDetailsActivity.this);
        //设置应用头部标题
        setTitle("详细信息");
        // This id is used both to fetch the record and, on submit, as the poorId value.
        houseVisitId = getIntent().getStringExtra("houseVisitId");
        bindClicks();
        loadPoorDetail();
        //获取风险评估选项
        loadRiskOptions();
        // The content view is shown right away; loadPoorDetail switches to the error view later if
        // the detail comes back empty.
        showContent();
    }

    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            // The click listener is shared by the three clickable areas and dispatches on the view
            // id.
            switch (v.getId()) {
                case R.id.enter_details_ll_time://访谈时间
                    //弹出时间选择器
                    showTimePicker();
                    break;
                case R.id.enter_details_ll_way://访谈方式
                    //弹出选择框
                    showVisitTypePicker();
                    break;
                case R.id.enter_details_tv_sumbit://提交信息
                    //提交结果
                    submitVisit();
                    break;
            }
        }
    };

    /**
     * 提交入户记录
     */
    private void submitVisit() {

        //获取 摘要信息 、 风险评估内容
        submitParams.put("poorId", houseVisitId);
        // Both stay as empty strings if the user never picks a visit type or a date.
        submitParams.put("visitType", visitType);
        submitParams.put("visitTime", visitTime);
        // Taken from the text field at submit time, not tracked as the user types.
        submitParams.put("riskMs", binding.mZfcgEdit.getText().toString());
        //提交信息
        Log.e("提交", "====" + submitParams.toString());
        // Only a true result shows the toast and closes the screen; false leaves the form open
        // with no message.
        viewModel.submitEntry(submitParams).observe(EnterListDetailsActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtils.showToast("提交成功");
                    EnterListDetailsActivity.this.finish();
                }
            }
        });
    }

    /**
     * 获取风险评估选项
     */
    private void loadRiskOptions() {
        //摘要选项
        viewModel.getVisitSummary().observe(EnterListDetailsActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try {
                    // Expects a JSON array of objects, each with a "label" and a "value". A
                    // JSONException on any element stops the remaining elements from being added.
                    if (!StringUtils.isEmptyOrNull(s)) {
                        JSONArray summaryArray = new JSONArray(s);
                        for (int i = 0; i < summaryArray.length(); i++) {
                            final JSONObject summaryObject = summaryArray.getJSONObject(i);
                            // One entry, matched by its exact label, does not get a chip of its
                            // own; each of its "children" gets a chip in mYzrzhWordWrap instead.
                            // Every other entry becomes a chip in mSummaryWrap.
                            if (!"因自然灾害".equals(summaryObject.getString("label"))) {
                                final TextView summaryList = new TextView(EnterListDetailsActivity.this);
                                summaryList.setTextSize(14);
                                summaryList.setTextColor(Color.parseColor("#666666"));
                                summaryList.setText(summaryObject.getString("label"));
                                summaryList.setBackgroundResource(R.drawable.gray_bg_13);
                                // The tag holds a Boolean selection flag that the click handler
                                // reads and flips.
                                summaryList.setTag(false);
                                //添加默认选项
                                submitParams.put(summaryObject.getString("value"), "0");
                                summaryList.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        boolean isTag = (boolean) summaryList.getTag();
                                        if (!isTag) {//没有选中
                                            summaryList.setBackgroundResource(R.drawable.ffeded_bg13);
                                            summaryList.setTextColor(Color.parseColor("#EA433A"));
                                            summaryList.setTag(true);
                                            // The key comes from the captured summaryObject; the
                                            // loop only checks that the tapped view is in
                                            // mSummaryWrap before writing "1".
                                            for (int i = 0; i < binding.mSummaryWrap.getChildCount(); i++) {
                                                if (binding.mSummaryWrap.getChildAt(i) == v) {
                                                    try {
                                                        submitParams.put(summaryObject.getString("value"), "1");
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        } else {
                                            summaryList.setBackgroundResource(R.drawable.gray_bg_13);
                                            summaryList.setTextColor(Color.parseColor("#666666"));
                                            summaryList.setTag(false);
                                            for (int i = 0; i < binding.mSummaryWrap.getChildCount(); i++) {
                                                if (binding.mSummaryWrap.getChildAt(i) == v) {
                                                    try {
                                                        submitParams.put(summaryObject.getString("value"), "0");
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                                binding.mSummaryWrap.addView(summaryList);
                            } else {
                                // The child objects use the same label/value shape as the
                                // top-level entries, and their toggling works the same way.
                                JSONArray jaseiArray = summaryObject.getJSONArray("children");
                                for (int j = 0; j < jaseiArray.length(); j++) {
                                    final JSONObject jsaeiObject = jaseiArray.getJSONObject(j);
                                    final TextView summaryList = new TextView(EnterListDetailsActivity.this);
                                    summaryList.setTextSize(14);
                                    summaryList.setTextColor(Color.parseColor("#666666"));
                                    summaryList.setText(jsaeiObject.getString("label"));
                                    summaryList.setBackgroundResource(R.drawable.gray_bg_13);
                                    summaryList.setTag(false);
                                    //添加默认选项
                                    submitParams.put(jsaeiObject.getString("value"), "0");
                                    summaryList.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            boolean isTag = (boolean) summaryList.getTag();
                                            if (!isTag) {//没有选中
                                                summaryList.setBackgroundResource(R.drawable.ffeded_bg13);
                                                summaryList.setTextColor(Color.parseColor("#EA433A"));
                                                summaryList.setTag(true);
                                                for (int i = 0; i < binding.mYzrzhWordWrap.getChildCount(); i++) {
                                                    // The child chips are checked against
                                                    // mYzrzhWordWrap, the container they are added to.
                                                    if (binding.mYzrzhWordWrap.getChildAt(i) == v) {
                                                        try {
                                                            submitParams.put(jsaeiObject.getString("value"), "1");
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            } else {
                                                summaryList.setBackgroundResource(R.drawable.gray_bg_13);
                                                summaryList.setTextColor(Color.parseColor("#666666"));
                                                summaryList.setTag(false);
                                                for (int i = 0; i < binding.mYzrzhWordWrap.getChildCount(); i++) {
                                                    if (binding.mYzrzhWordWrap.getChildAt(i) == v) {
                                                        try {
                                                            submitParams.put(jsaeiObject.getString("value"), "0");
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    binding.mYzrzhWordWrap.addView(summaryList);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        //风险项
        List<ItemModel> riskItems = new ArrayList<>();
        // The four fixed risk items map display text (name) to a submit key (value). The list
        // order must match the order of the views added to mRiskWrap.
        ItemModel housingRisk = new ItemModel();
        housingRisk.setName("住房损毁");
        housingRisk.setValue("riskAqzf");
        ItemModel dropoutRisk = new ItemModel();
        dropoutRisk.setName("家庭义务教育阶段适龄儿童少年失学辍学");
        dropoutRisk.setValue("riskYwjy");
        ItemModel medicalInsuranceRisk = new ItemModel();
        medicalInsuranceRisk.setName("家庭成员未参加城乡居民基本医疗保险");
        medicalInsuranceRisk.setValue("riskJbyl");
        ItemModel drinkingWaterRisk = new ItemModel();
        drinkingWaterRisk.setName("饮水设施损坏");
        drinkingWaterRisk.setValue("riskYsaq");
        riskItems.add(housingRisk);
        riskItems.add(dropoutRisk);
        riskItems.add(medicalInsuranceRisk);
        riskItems.add(drinkingWaterRisk);
        for (int i = 0; i < riskItems.size(); i++) {
            final TextView riskView = new TextView(EnterListDetailsActivity.this);
            riskView.setTextSize(14);
            riskView.setTextColor(Color.parseColor("#666666"));
            riskView.setText(riskItems.get(i).getName());
            riskView.setBackgroundResource(R.drawable.gray_bg_13);
            riskView.setTag(false);
            //添加默认选项
            submitParams.put(riskItems.get(i).getValue(), "0");
            riskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isTag = (boolean) riskView.getTag();
                    if (!isTag) {//没有选中
                        riskView.setBackgroundResource(R.drawable.ffeded_bg13);
                        riskView.setTextColor(Color.parseColor("#EA433A"));
                        riskView.setTag(true);
                        // The child index j is reused as an index into riskItems, so
                        // mRiskWrap must hold exactly these four views, added in list order. Any
                        // other child in the wrap would shift which key gets set; the same holds
                        // for the unselect loop below.
                        for (int j = 0; j < binding.mRiskWrap.getChildCount(); j++) {
                            if (binding.mRiskWrap.getChildAt(j) == v) {
                                submitParams.put(riskItems.get(j).getValue(), "1");
                            }
                        }
                    } else {
                        riskView.setBackgroundResource(R.drawable.gray_bg_13);
                        riskView.setTextColor(Color.parseColor("#666666"));
                        riskView.setTag(false);
                        for (int k = 0; k < binding.mRiskWrap.getChildCount(); k++) {
                            if (binding.mRiskWrap.getChildAt(k) == v) {
                                submitParams.put(riskItems.get(k).getValue(), "0");
                            }
                        }
                    }
                }
            });
            // The views are added in riskItems order, so child index j in the click handler lines
            // up with riskItems.get(j).
            binding.mRiskWrap.addView(riskView);
        }
    }

    /**
     * 获取贫困户详细信息
     */
    private void loadPoorDetail() {
        //获取当前列表所选中内容的详细信息
        viewModel.getVisitRecord(houseVisitId).observe(EnterListDetailsActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //设置详细信息
                if (!StringUtils.isEmptyOrNull(s)) {
                    try {
                        JSONObject detailsObject = new JSONObject(s);
                        // getString throws if a key is missing. The catch then skips the remaining
                        // fields and showContent, and leaves the screen as it was.
                        binding.mNameText.setText(detailsObject.getString("poorName"));
                        binding.mNumberText.setText(detailsObject.getString("poorCardid"));
                        binding.mTypeText.setText(detailsObject.getString("poorTypeC"));
                        // Units are appended to the raw values: square metres for the area and
                        // yuan for the per-capita income.
                        binding.mZfmjText.setText(detailsObject.getString("zfmj") + "㎡");
                        binding.mJtrksText.setText(detailsObject.getString("memberNum"));
                        binding.mJtldrsText.setText(detailsObject.getString("memberLdlrs"));
                        binding.mRjcsrText.setText(detailsObject.getString("incomeRjcsr") + "元");
                        showContent();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showError();
                }
            }
        });
    }


    private void bindClicks() {
        //访谈时间
        binding.mTimeLayout.setOnClickListener(clickListener);
        //访谈方式
        binding.mWayLayout.setOnClickListener(clickListener);
        //提交信息
        binding.mSubmitText.setOnClickListener(clickListener);
    }

    private void showTimePicker() {
        TimePickerBuilder builder = new TimePickerBuilder(EnterListDetailsActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date is kept as a zero-padded year-month-day string, and the same string is
                // used for the label and for visitTime.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                binding.mTimeText.setText(sdf.format(date));
                binding.mTimeText.setTextColor(ContextCompat.getColor(EnterListDetailsActivity.this, R.color.colorText));
                visitTime = sdf.format(date);
            }
        });
        //只显示年月日
        builder.setType(new boolean[]{true, true, true, false, false, false});
        // The picker is attached inside the activity's root layout instead of the window decor.
        builder.setDecorView(binding.mRootLayout);
        builder.setDividerColor(Color.parseColor("#F1F1F1"));
        builder.setTextColorCenter(Color.parseColor("#0C0C0C"));
        builder.setContentTextSize(15);
        builder.setLineSpacingMultiplier(3);
        // The custom layout supplies its own cancel and confirm buttons; they use the timePicker
        // field, which is assigned by build() before show() is called.
        builder.setLayoutRes(R.layout.select_time_custom, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView cancelView = v.findViewById(R.id.select_time_cancel);
                final TextView nextView = v.findViewById(R.id.select_time_next);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.dismiss();
                    }
                });
                nextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData triggers onTimeSelect with the current wheel date; the dialog
                        // is dismissed only after that.
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
            }
        });
        timePicker = builder.build();
        timePicker.show();
    }

    private void showVisitTypePicker() {
        // In this list, name holds the code ("1" or "2") and value holds the display label. The
        // picker shows the labels and submits the code.
        List<ItemModel> visitTypes = new ArrayList<>();
        ItemModel individualVisit = new ItemModel();
        individualVisit.setName("1");
        individualVisit.setValue("个别访谈");
        ItemModel phoneVisit = new ItemModel();
        phoneVisit.setName("2");
        phoneVisit.setValue("电话访谈");
        visitTypes.add(individualVisit);
        visitTypes.add(phoneVisit);
        List<String> options = new ArrayList<>();
        for (int i = 0; i < visitTypes.size(); i++) {
            options.add(visitTypes.get(i).getValue());
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(EnterListDetailsActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the selected row index. For example, row 0 shows the first label and
                // sets visitType to "1".
                binding.mWayText.setText(visitTypes.get(options1).getValue());
                binding.mWayText.setTextColor(ContextCompat.getColor(EnterListDetailsActivity.this, R.color.colorText));
                visitType = visitTypes.get(options1).getName();
            }
        });
        builder.setDecorView(binding.mRootLayout);
        builder.setDividerColor(Color.parseColor("#F1F1F1"));
        builder.setTextColorCenter(Color.parseColor("#0C0C0C"));
        builder.setContentTextSize(15);
        builder.setLineSpacingMultiplier(3);
        builder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView cancelView = v.findViewById(R.id.select_option_cancel);
                final TextView nextView = v.findViewById(R.id.select_option_next);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionPicker.dismiss();
                    }
                });
                nextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionPicker.returnData();
                        optionPicker.dismiss();
                    }
                });
            }
        });
        optionPicker = builder.build();
        // A single-level list is given to the picker, so only options1 carries a meaningful index.
        optionPicker.setPicker(options);
        optionPicker.show();

    }


}
