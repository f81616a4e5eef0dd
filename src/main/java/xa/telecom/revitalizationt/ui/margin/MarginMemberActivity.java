/*
 * Shows the details of one member, whose id comes from the launching intent's memberId extra.
 * onCreate sets up the layout, status bar and title, reads the extras, then requests the detail
 * JSON through FamilyDetailsViewModel. Each text view is filled from that JSON. The content view
 * is shown only after the whole fill succeeds; an empty response or a JSON error leaves the screen
 * as it was.
 */
package xa.telecom.revitalizationt.ui.margin;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import app.databinding.MarginMemberBaseBinding;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.familydetails.FamilyDetailsViewModel;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

public class MarginMemberActivity extends BaseActivity<FamilyDetailsViewModel, MarginMemberBaseBinding> {

    /**
     * Id passed to getMemberDetail. It is set from the intent before loading.
     */
    private String memberId = "";

    private void loadMemberDetail() {
        /**
         * 贫困户成员信息详情
         */
        viewModel.getMemberDetail(memberId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String response) {
                // A null or empty response fills nothing and leaves the current state view in
                // place.
                if (!StringUtils.isEmptyOrNull(response)) {
                    try {
                        // optString returns an empty string when a key is absent, so a missing
                        // field shows blank and the rest of the fill goes on.
                        JSONObject object = new JSONObject(response);
                        binding.tvName.setText(object.optString("memberName"));
                        // Codes "1" and "2" map to the two labels. Any other value, including an
                        // absent one, leaves tvSex unchanged.
                        String sex = object.optString("sex");
                        if("1".equals(sex)){
                            binding.tvSex.setText("男");
                        }else if("2".equals(sex)){
                            binding.tvSex.setText("女");
                        }
                        binding.tvType.setText(object.optString("cyChangeFlagC"));
                        binding.tvZjlx.setText(object.optString("memberidTypeC"));
                        binding.tvYhzgx.setText(object.optString("relationPoorC"));
                        // The unit is appended even when age is absent, so a missing age shows
                        // only the unit character.
                        binding.tvAge.setText(object.optString("age")+"岁"); //年龄
                        binding.tvZjhm.setText(object.optString("memberCardid")); //身份证号
                        binding.tvMz.setText(object.optString("memberNationC")); //民族
                        binding.tvZzmm.setText(object.optString("memberPoliticC")); //政治面貌
                        binding.tvJkzk.setText(object.optString("memberHealthC")); //健康状况
                        binding.tvZxsqk.setText(object.optString("memberZxsC"));
                        binding.tvWhcd.setText(object.optString("memberWhcdC"));
                        binding.tvWgzk.setText(object.optString("memberWgzkC"));
                        binding.tvWgsj.setText(object.optString("memberWgsjC"));
                        binding.tvLxdh.setText(object.optString("memberPhone")); //手机号
                        binding.tvLdjn.setText(object.optString("memberLdjnC"));
                        // Each yes/no field works the same way: an absent or empty value stays
                        // blank, "1" shows 是, and any other value shows 否. For example, "0" gives
                        // 否.
                        binding.tvZdshbz.setText(object.optString("whetherShbz").isEmpty() ? "" : "1".equals(object.optString("whetherShbz")) ? "是" : "否");
                        binding.tvTkgy.setText(object.optString("whetherTkgy").isEmpty() ? "" : "1".equals(object.optString("whetherTkgy")) ? "是" : "否");
                        binding.tvJkfp.setText(object.optString("whetherJkfp").isEmpty() ? "" : "1".equals(object.optString("whetherJkfp")) ? "是" : "否");
                        binding.tvJbylbx.setText(object.optString("whetherJbylbx").isEmpty() ? "" : "1".equals(object.optString("whetherJbylbx")) ? "是" : "否");
                        binding.tvYlbx.setText(object.optString("whetherYlbx").isEmpty() ? "" : "1".equals(object.optString("whetherYlbx")) ? "是" : "否");
                        binding.tvYljz.setText(object.optString("whetherYljz").isEmpty() ? "" : "1".equals(object.optString("whetherYljz")) ? "是" : "否");
                        binding.tvBcylbx.setText(object.optString("whetherSybc").isEmpty() ? "" : "1".equals(object.optString("whetherSybc")) ? "是" : "否");
                        // This line is reached only when every field above was set without an
                        // exception.
                        showContent();
                    } catch (JSONException e) {
                        // A malformed response is only logged. showContent is skipped, so the
                        // screen stays in its prior state.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void readIntentExtras() {
        // getStringExtra returns null when the extra is missing, which replaces the empty default.
        memberId = getIntent().getStringExtra("memberId");
        getIntent().getStringExtra("huId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_margin_member);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.init(this);
        setTitle("成员信息");
        // Extras are read before loading because loadMemberDetail sends memberId.
        readIntentExtras();
        loadMemberDetail();
    }

}
