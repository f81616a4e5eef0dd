/*
 * Lets the user edit one household's four industry records: planting, breeding, fisheries and
 * forestry. Each record is a name, a scale and an expected income, and the four tab labels show
 * one input group at a time. onCreate reads the household id from the "huId" intent extra, wires
 * the shared click listener and asks the view model for the saved records. Those records fill the
 * matching groups by their cyType code, "1" to "4". Pressing confirm checks all twelve fields,
 * builds a JSON array of four objects tagged with the same codes and the household id, and
 * finishes the activity once the view model reports success.
 */
package xa.telecom.revitalizationt.ui.general;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import java.util.List;

import app.databinding.FamilyDetails03BaseBinding;
import app.ui.base.BaseActivity;
import common.mvvm.app.bean.IndustryBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.familydetails.FamilyDetailsViewModel;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * @Description 户产业编辑页
 */
public class HuIndustryEditActivity
        extends BaseActivity<FamilyDetailsViewModel, FamilyDetails03BaseBinding> {
    /**
     * Household id used both to load the records and as each submitted record's poorId. onCreate
     * replaces it with the "huId" intent extra, which is null when the extra is absent.
     */
    private String huId = "";

    /**
     * One listener serves the four tab labels and the confirm button and tells them apart by the
     * clicked view's id.
     */
    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.huindustry_edit_ok:
                    submitIndustry();
                    break;
                case R.id.family_details_03_tv_zhongzhiye:
                    // Each tab case pairs a label with the content layout of its own included
                    // group, so the highlighted label and the visible group always belong
                    // together.
                    switchIndustryTab(binding.familyDetails03TvZhongzhiye, binding.includeZhongzhiye.layoutContent);
                    break;
                case R.id.family_details_03_tv_yangzhiye:
                    switchIndustryTab(binding.familyDetails03TvYangzhiye, binding.includeYangzhiye.layoutContent);
                    break;
                case R.id.family_details_03_tv_yuye:
                    switchIndustryTab(binding.familyDetails03TvYuye, binding.includeYuye.layoutContent);
                    break;
                case R.id.family_details_03_tv_linye:
                    switchIndustryTab(binding.familyDetails03TvLinye, binding.includeLinye.layoutContent);
                    break;
            }
        }
    };

    /**
     * 提交产业改变
     */
    private void submitIndustry() {
        // Values are trimmed before the checks, so input of only spaces is tested as an empty
        // string. Validation stops at the first empty field with one toast naming it, in the order
        // planting, breeding, fisheries, forestry, and within each group name, then scale, then
        // expected income. Nothing is sent until all twelve fields pass.
        String strZhongZhiYeName = binding.includeZhongzhiye.etName.getText().toString().trim();
        String strZhongZhiYeScale = binding.includeZhongzhiye.etScale.getText().toString().trim();
        String strZhongZhiYeOutput = binding.includeZhongzhiye.etIncome.getText().toString().trim();
        if (StringUtils.isEmpty(strZhongZhiYeName)) {
            ToastUtils.showToast("种植业类型不能为空");
            return;
        }
        if (StringUtils.isEmpty(strZhongZhiYeScale)) {
            ToastUtils.showToast("种植业类型规模不能为空");
            return;
        }
        if (StringUtils.isEmpty(strZhongZhiYeOutput)) {
            ToastUtils.showToast("种植业类型预计收入不能为空");
            return;
        }

        String strYangZhiYeName = binding.includeYangzhiye.etName.getText().toString().trim();
        String strYangZhiYeScale = binding.includeYangzhiye.etScale.getText().toString().trim();
        String strYangZhiYeOutput = binding.includeYangzhiye.etIncome.getText().toString().trim();
        if (StringUtils.isEmpty(strYangZhiYeName)) {
            ToastUtils.showToast("养殖业类型不能为空");
            return;
        }
        if (StringUtils.isEmpty(strYangZhiYeScale)) {
            ToastUtils.showToast("养殖业类型规模不能为空");
            return;
        }
        if (StringUtils.isEmpty(strYangZhiYeOutput)) {
            ToastUtils.showToast("养殖业类型预计收入不能为空");
            return;
        }

        // Fields in a hidden tab are checked too, so an empty field there blocks the submit. The
        // toast is what tells the user which tab to open.
        String stryuYeName = binding.includeYuye.etName.getText().toString().trim();
        String stryuYeScale = binding.includeYuye.etScale.getText().toString().trim();
        String stryuYeOutput = binding.includeYuye.etIncome.getText().toString().trim();
        if (StringUtils.isEmpty(stryuYeName)) {
            ToastUtils.showToast("渔业类型不能为空");
            return;
        }
        if (StringUtils.isEmpty(stryuYeScale)) {
            ToastUtils.showToast("渔业类型规模不能为空");
            return;
        }
        if (StringUtils.isEmpty(stryuYeOutput)) {
            ToastUtils.showToast("渔业类型预计收入不能为空");
            return;
        }

        String strLiYeName = binding.includeLinye.etName.getText().toString().trim();
        String strLiYeScale = binding.includeLinye.etScale.getText().toString().trim();
        String strLiYeOutput = binding.includeLinye.etIncome.getText().toString().trim();
        if (StringUtils.isEmpty(strLiYeName)) {
            ToastUtils.showToast("林业类型不能为空");
            return;
        }
        if (StringUtils.isEmpty(strLiYeScale)) {
            ToastUtils.showToast("林业类型规模不能为空");
            return;
        }
        if (StringUtils.isEmpty(strLiYeOutput)) {
            ToastUtils.showToast("林业类型预计收入不能为空");
            return;
        }

        // Android's JSONObject.put removes the key when the value is null. So if huId is null, the
        // built objects carry no poorId entry at all.
        try {
            JSONArray jsonArray = new JSONArray();

            JSONObject jsonObjectZhongZhi = new JSONObject();
            jsonObjectZhongZhi.put("cyName", strZhongZhiYeName);
            jsonObjectZhongZhi.put("scale", strZhongZhiYeScale);
            jsonObjectZhongZhi.put("expectIncome", strZhongZhiYeOutput);
            // The cyType codes are fixed per tab: 1 planting, 2 breeding, 3 fisheries, 4 forestry.
            // loadIndustries maps the same codes back to the same input groups, so the two places
            // must change together.
            jsonObjectZhongZhi.put("cyType", "1");
            jsonObjectZhongZhi.put("poorId", huId);

            JSONObject jsonObjectYangZhi = new JSONObject();
            jsonObjectYangZhi.put("cyName", strYangZhiYeName);
            jsonObjectYangZhi.put("scale", strYangZhiYeScale);
            jsonObjectYangZhi.put("expectIncome", strYangZhiYeOutput);
            jsonObjectYangZhi.put("cyType", "2");
            jsonObjectYangZhi.put("poorId", huId);

            JSONObject jsonObjectYuYe = new JSONObject();
            jsonObjectYuYe.put("cyName", stryuYeName);
            jsonObjectYuYe.put("scale", stryuYeScale);
            jsonObjectYuYe.put("expectIncome", stryuYeOutput);
            jsonObjectYuYe.put("cyType", "3");
            jsonObjectYuYe.put("poorId", huId);

            JSONObject jsonObjectLiYe = new JSONObject();
            jsonObjectLiYe.put("cyName", strLiYeName);
            jsonObjectLiYe.put("scale", strLiYeScale);
            jsonObjectLiYe.put("expectIncome", strLiYeOutput);
            jsonObjectLiYe.put("cyType", "4");
            jsonObjectLiYe.put("poorId", huId);

            // Array order is planting, breeding, fisheries, forestry, matching codes 1 to 4.
            jsonArray.put(jsonObjectZhongZhi);
            jsonArray.put(jsonObjectYangZhi);
            jsonArray.put(jsonObjectYuYe);
            jsonArray.put(jsonObjectLiYe);

            // A new observer is registered for each submission and tied to this activity's
            // lifecycle. Only a true result shows the success toast and closes the page. A false
            // result leaves the form as it is, with no message from this code.
            viewModel.submitJsonArray(jsonArray).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isSuccess) {
                    if (isSuccess) {
                        ToastUtils.showToast("提交成功");
                        finish();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据初始化
     */
    private void loadIndustries() {
        // Each returned record is routed by its cyType to one input group. A later record with the
        // same code overwrites an earlier one, and codes other than "1" to "4" fill nothing. For
        // example, a list holding a code-2 record and then a code-4 record fills the breeding and
        // forestry groups and leaves the other two as they were.
        viewModel.getIndustries(huId).observe(this, new Observer<List<IndustryBean>>() {
            @Override
            public void onChanged(List<IndustryBean> bsList) {
                for (int i = 0; i < bsList.size(); i++) {
                    String cyType = bsList.get(i).getCyType();
                    if ("1".equals(cyType)) {
                        binding.includeZhongzhiye.etName.setText(bsList.get(i).getCyName());
                        binding.includeZhongzhiye.etScale.setText(bsList.get(i).getScale());
                        binding.includeZhongzhiye.etIncome.setText(bsList.get(i).getExpectIncome());
                    } else if ("2".equals(cyType)) {
                        binding.includeYangzhiye.etName.setText(bsList.get(i).getCyName());
                        binding.includeYangzhiye.etScale.setText(bsList.get(i).getScale());
                        binding.includeYangzhiye.etIncome.setText(bsList.get(i).getExpectIncome());
                    } else if ("3".equals(cyType)) {
                        binding.includeYuye.etName.setText(bsList.get(i).getCyName());
                        binding.includeYuye.etScale.setText(bsList.get(i).getScale());
                        binding.includeYuye.etIncome.setText(bsList.get(i).getExpectIncome());
                    } else if ("4".equals(cyType)) {
                        binding.includeLinye.etName.setText(bsList.get(i).getCyName());
                        binding.includeLinye.etScale.setText(bsList.get(i).getScale());
                        binding.includeLinye.etIncome.setText(bsList.get(i).getExpectIncome());
                    }
                    // Runs on every pass of the loop, so it is reached only when the list holds at
                    // least one record.
                    showContent();
                }
            }
        });
    }

    /**
     * 按钮点击事件处理
     */
    private void initListeners() {
        // The four tab labels and the confirm button all share clickListener.
        binding.familyDetails03TvZhongzhiye.setOnClickListener(clickListener);
        binding.familyDetails03TvYangzhiye.setOnClickListener(clickListener);
        binding.familyDetails03TvYuye.setOnClickListener(clickListener);
        binding.familyDetails03TvLinye.setOnClickListener(clickListener);
        binding.huindustryEditOk.setOnClickListener(clickListener);
    }

    /**
     * 切换种植养殖，渔业，林业
     */
    private void switchIndustryTab(TextView button, LinearLayout view) {
        // Every label is first reset to the lighter grey and every content group hidden. Only then
        // is the chosen label set to the darker grey and its group shown, so exactly one tab is
        // active no matter which one was active before.
        binding.familyDetails03TvZhongzhiye.setTextColor(Color.parseColor("#999999"));
        binding.familyDetails03TvYangzhiye.setTextColor(Color.parseColor("#999999"));
        binding.familyDetails03TvYuye.setTextColor(Color.parseColor("#999999"));
        binding.familyDetails03TvLinye.setTextColor(Color.parseColor("#999999"));
        button.setTextColor(Color.parseColor("#333333"));
        binding.includeZhongzhiye.layoutContent.setVisibility(View.GONE);
        binding.includeYangzhiye.layoutContent.setVisibility(View.GONE);
        binding.includeYuye.layoutContent.setVisibility(View.GONE);
        binding.includeLinye.layoutContent.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout is set before the status bar and window setup. huId is read before
        // loadIndustries, which passes it to the view model, and the listeners are in place before
        // the data arrives.
        setContentView(R.layout.activity_huindustry_edit);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setupWindow(this);
        setTitle("户产业编辑");
        huId = getIntent().getStringExtra("huId");
        initListeners();
        loadIndustries();
    }
}
