/*
 * Shows one family member's details read-only. onCreate styles the status bar, reads the member id
 * from the launching intent, then observes the view model's member-detail result. Each non-empty
 * JSON response fills the bound text views and shows or hides the sections for medical insurance,
 * work away from home and disability, then reveals the content. Values written through setDarkText
 * also get a fixed dark text color.
 */
package xa.telecom.revitalizationt.ui.general;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.databinding.PerfectInfoBaseBinding;
import app.ui.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.familydetails.FamilyDetailsViewModel;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * 完善资料页面
 */
public class ScanPerfectDatumActivity extends BaseActivity<FamilyDetailsViewModel, PerfectInfoBaseBinding> {

    /**
     * The empty default is replaced in readMemberId by getStringExtra, which returns null when the
     * intent carries no "memberId" extra.
     */
    private String memberId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_perfect_datum);

        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setLightStatusBar(this);

        setTitle("成员信息");

        // The id must be read first because loadMemberInfo passes memberId straight to the view
        // model query.
        readMemberId();
        loadMemberInfo();
    }

    private void readMemberId() {
        memberId = getIntent().getStringExtra("memberId");
    }

    /**
     * 获取成员信息
     */
    private void loadMemberInfo() {
        // The observer is bound to this activity's lifecycle, and every new value re-fills all
        // fields.
        viewModel.getMemberDetail(memberId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String response) {
                // A null or empty response is ignored, so showContent is never called and the
                // content stays hidden.
                if (!StringUtils.isEmptyOrNull(response)) {
                    try {
                        // getString throws JSONException when a key is missing, which stops
                        // filling at that field and skips showContent.
                        JSONObject memberDetailData = new JSONObject(response);

                        binding.tvMemberName.setText(memberDetailData.getString("memberName"));
                        // A sex code other than "1" or "2" leaves tvSex with whatever text it
                        // already had.
                        if ("1".equals(memberDetailData.getString("sex"))) {
                            binding.tvSex.setText("男");
                        } else if ("2".equals(memberDetailData.getString("sex"))) {
                            binding.tvSex.setText("女");
                        }
                        binding.tvIdType.setText(memberDetailData.getString("memberidTypeC"));
                        binding.tvBirthday.setText(memberDetailData.getString("memberBirthday"));
                        binding.tvAge.setText(memberDetailData.getString("age"));
                        binding.tvCardId.setText(memberDetailData.getString("memberCardid"));

                        setDarkText(binding.tvMemberStatus, memberDetailData.getString("memberStatusC"));
                        setDarkText(binding.tvRelation, memberDetailData.getString("relationPoorC"));
                        setDarkText(binding.tvNation, memberDetailData.getString("memberNationC"));
                        setDarkText(binding.tvPolitic, memberDetailData.getString("memberPoliticC"));
                        setDarkText(binding.tvHealth, memberDetailData.getString("memberHealthC"));
                        setDarkText(binding.tvZxs, memberDetailData.getString("memberZxsC"));
                        setDarkText(binding.tvWhcd, memberDetailData.getString("memberWhcdC"));
                        setDarkText(binding.tvSxcx, memberDetailData.getString("memberSxcxC"));
                        setDarkText(binding.tvGyxGw, memberDetailData.getString("gyxGwC"));
                        setDarkText(binding.tvLdjn, memberDetailData.getString("memberLdjnC"));

                        // Each yes/no flag maps an empty value to blank text, "1" to 是 and any
                        // other value, such as "0", to 否.
                        binding.tvJbylbx.setText(memberDetailData.getString("whetherJbylbx").isEmpty() ? "" : "1".equals(memberDetailData.getString("whetherJbylbx")) ? "是" : "否");
                        binding.tvSybc.setText(memberDetailData.getString("whetherSybc").isEmpty() ? "" : "1".equals(memberDetailData.getString("whetherSybc")) ? "是" : "否");
                        binding.tvJkfp.setText(memberDetailData.getString("whetherJkfp").isEmpty() ? "" : "1".equals(memberDetailData.getString("whetherJkfp")) ? "是" : "否");
                        binding.tvQtylbx.setText(memberDetailData.getString("whetherQtylbx").isEmpty() ? "" : "1".equals(memberDetailData.getString("whetherQtylbx")) ? "是" : "否");

                        // The no-insurance block stays visible unless the flag is exactly "1", so
                        // an empty flag still shows it.
                        if ("1".equals(memberDetailData.getString("whetherJbylbx"))) {
                            binding.layoutNoJbylbx.setVisibility(View.GONE);
                        } else {
                            binding.layoutNoJbylbx.setVisibility(View.VISIBLE);
                        }

                        setDarkText(binding.tvPhone, memberDetailData.getString("memberPhone"));
                        setDarkText(binding.tvNoJbylbxReason, memberDetailData.getString("wcjjbylylbxYyC"));

                        // Only the exact label "否" hides the work section. An empty or any other
                        // label shows it and fills its detail fields.
                        if ("否".equals(memberDetailData.getString("memberWgzkC"))) {
                            binding.layoutWg.setVisibility(View.GONE);
                        } else {
                            binding.layoutWg.setVisibility(View.VISIBLE);

                            setDarkText(binding.tvWgsj, memberDetailData.getString("memberWgsjC"));
                            setDarkText(binding.tvJyqd, memberDetailData.getString("jyqdC"));
                            setDarkText(binding.tvIndustryType, memberDetailData.getString("industryTypeC"));
                            setDarkText(binding.tvGyxGw, memberDetailData.getString("gyxGwC"));
                            setDarkText(binding.tvGygwTime, memberDetailData.getString("gygwTimeC"));
                            setDarkText(binding.tvCompanyName, memberDetailData.getString("companyName"));

                            String wgSheng = memberDetailData.getString("wgSheng");
                            String wgShi = memberDetailData.getString("wgShi");
                            String wgXian = memberDetailData.getString("wgXian");
                            // Province, city and county are joined with no separator, so "A", "B"
                            // and "C" display as "ABC".
                            setDarkText(binding.tvWgAddress, wgSheng+wgShi+wgXian);
                        }
                        // The status label itself is always shown, whether or not the section
                        // above was hidden.
                        setDarkText(binding.tvWgzk, memberDetailData.getString("memberWgzkC"));

                        // The disability section follows the same rule, hidden only for "否", but
                        // its level and type text are set in either case.
                        if ("否".equals(memberDetailData.getString("cjLevelC"))) {
                            binding.layoutCj.setVisibility(View.GONE);
                        } else {
                            binding.layoutCj.setVisibility(View.VISIBLE);
                        }

                        setDarkText(binding.tvCjLevel, memberDetailData.getString("cjLevelC"));
                        setDarkText(binding.tvCjType, memberDetailData.getString("cjTypeC"));

                        // Content is revealed only after every lookup above has succeeded.
                        showContent();
                    } catch (JSONException e) {
                        // A parse failure is only printed, and the page keeps whatever fields were
                        // already set.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 设置内容 颜色设置为深色.
     * @param view textView.
     * @param content show content.
     */
    private void setDarkText(TextView view, String content) {
        // The value is set even when it is empty, which clears any text the view held before.
        view.setText(content);
        // Every call applies the same dark gray (#333333).
        view.setTextColor(Color.parseColor("#333333"));
    }
}
