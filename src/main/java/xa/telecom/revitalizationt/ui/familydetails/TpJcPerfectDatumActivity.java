/*
 * Shows one household member's stored details and lets the user choose a member status and submit
 * the record back. onCreate reads the member and household ids from the intent, wires the two
 * click targets, then asks the view model for the member detail JSON. The detail callback fills
 * the read-only views and copies each code into a field. Tapping the status row loads a dictionary
 * into a picker whose choice sets memberStatus. The finish button sends every field plus two
 * on-screen texts to saveMemberEdit, and the screen closes only when the save reports success.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.base.BaseActivity;
import app.databinding.GeneralDetailBaseBinding;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.DialogUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * 完善资料
 */
public class TpJcPerfectDatumActivity extends BaseActivity<FamilyDetailsViewModel, GeneralDetailBaseBinding> {

    private Dialog loadingDialog; //加载框
    private String memberCardId = ""; //身份证号码
    private String memberId = ""; //成员id
    private String poorId = "";
    /**
     * These three flags start at "0", "1", "0" and are sent as they are unless loadMemberDetail
     * overwrites them with the server's codes.
     */
    private String whetherSybc = "0";
    private String whetherJbylbx = "1";
    private String whetherJkfp = "0";

    private String memberNation = ""; //民族
    private String memberPolitic = ""; //政治面貌
    private String memberHealth = ""; //健康状况
    private String memberZxs = "";
    private String memberWhcd = ""; //文化程度
    private String gyxGw = "";
    private String memberLdjn = ""; //劳动技能
    private String memberSxcx = "";
    private String relationPoor = "";

    private String industryType = "";//所属行业
    private String cjType = "";
    private String cjLevel = "";
    private String jyqd = "";//就业渠道

    private String gygwTime = "";
    /**
     * Package-private, unlike its neighbours; it is the only field that the picker callback writes
     * and that submitMemberInfo checks before sending.
     */
    String memberStatus = "";//成员状态
    private String wgSheng = "";//外出所属省
    private String wgShi = "";//外出所属市
    private String wgXian = "";//外出所属县
    private String memberWgsj = "";//外出时间
    private String memberWgzk = "";//外出状况
    private String whetherQtylbx = "0";
    private String wcjjbylylbxYy = "";//未参加基本医疗保险原因

    /**
     * Rebuilt from scratch on every dictionary emission and handed to optionPicker as its single
     * column.
     */
    List<String> optionLabels;
    /**
     * Assigned before show(), so the cancel and confirm buttons of the custom title layout, which
     * read this field when tapped, always reach the picker that is on screen.
     */
    OptionsPickerView optionPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews and loadMemberDetail touch the binding's views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tpjc_perfect_datum);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setFullScreen(this);
        setTitle("成员信息");

        // Must run before loadMemberDetail, because it fills memberId from the intent and the
        // detail request needs that id.
        initViews();

        loadMemberDetail();
    }

    // 加载字典选项并弹出选择器
    private void loadOptions(String dictCode, TextView tv, String title) {
        // Each call adds a new observer, and each list it receives builds and shows a new picker.
        viewModel.getDictList(dictCode).observe(this, list -> {
            // A fresh label list for each dictionary that arrives stops a second tap from
            // appending a second copy of the dictionary, or another field's, to the picker.
            optionLabels = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                optionLabels.add(list.get(i).getName());
            }

            //条件选择器
            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                tv.setText(list.get(options1).getName());
                tv.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                // The title decides whether the chosen code is stored. For any other title only
                // the visible text changes. For example, picking the second entry under "家庭成员状态"
                // stores list.get(1).getValue() in memberStatus.
                if ("家庭成员状态".equals(title)) {
                    memberStatus = list.get(options1).getValue();
                }
            });
            // Attaching the picker to mRootRelative makes it draw over this activity's root
            // layout.
            pickerBuilder.setDecorView(binding.mRootRelative);
            pickerBuilder.setDividerColor(Color.parseColor("#F1F1F1"));
            pickerBuilder.setTextColorCenter(Color.parseColor("#0C0C0C"));
            pickerBuilder.setContentTextSize(15);
            pickerBuilder.setLineSpacingMultiplier(3.f);
            pickerBuilder.setLayoutRes(R.layout.select_option_title, v -> {
                TextView btn_cancel = v.findViewById(R.id.select_option_cancel);
                TextView btn_confirm = v.findViewById(R.id.select_option_next);
                btn_cancel.setOnClickListener(v1 -> optionPicker.dismiss());
                // returnData hands the wheel's current position to the selection callback above
                // before the picker closes, so cancel closes it without changing anything.
                btn_confirm.setOnClickListener(v12 -> {
                    optionPicker.returnData();
                    optionPicker.dismiss();
                });
            });
            optionPicker = pickerBuilder.build();
            optionPicker.setPicker(optionLabels);
            optionPicker.show();
        });
    }

    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            // Routes by view id; initViews registers this listener on the status row and the
            // finish button.
            switch (v.getId()) {
                case R.id.perfect_ll_jtcyzt:
                    loadOptions("member_status", binding.mTvJtcyzt, "家庭成员状态");
                    break;
                case R.id.perfect_tv_finish:
                    submitMemberInfo();
                    break;
            }
        }
    };

    //提交信息
    private void submitMemberInfo() {
        // An empty or null status stops the submit before the loading dialog opens, so no dialog
        // is left on screen.
        if (StringUtils.isEmptyOrNull(memberStatus)) {
            ToastUtils.showToast("家庭成员状态不能为空");
            return;
        }
        loadingDialog = DialogUtils.showLoading(this, "正在拼命加载，请稍候");
        // Keys are the server's parameter names. Codes come from fields that the detail load set,
        // not from the text shown on screen.
        Map<String, String> params = new HashMap<>();
        params.put("poorId", poorId);
        params.put("memberCardid", memberCardId);
        params.put("memberNation", memberNation);
        params.put("memberPolitic", memberPolitic);
        params.put("memberHealth", memberHealth);
        params.put("relationPoor", relationPoor);
        params.put("gyxGw", gyxGw);
        params.put("memberId", memberId);
        params.put("memberZxs", memberZxs);
        params.put("memberWhcd", memberWhcd);
        params.put("memberSxcx", memberSxcx);
        params.put("memberLdjn", memberLdjn);
        params.put("whetherSybc", whetherSybc);
        params.put("whetherJbylbx", whetherJbylbx);
        params.put("whetherJkfp", whetherJkfp);
        params.put("wgSheng", wgSheng);
        params.put("wgShi", wgShi);
        params.put("wgXian", wgXian);
        params.put("whetherQtylbx", whetherQtylbx);
        params.put("cjLevel", cjLevel);
        params.put("cjType", cjType);
        params.put("jyqd", jyqd);
        params.put("memberWgsj", memberWgsj);
        params.put("memberWgzk", memberWgzk);
        params.put("industryType", industryType);
        params.put("gygwTime", gygwTime);
        params.put("memberStatus", memberStatus);
        // Company name and phone are read from the text views at submit time, not from fields.
        // mEtLxdh holds the phone number written during loading.
        params.put("companyName", binding.mTvWgqymc.getText().toString());
        params.put("memberPhone", binding.mEtLxdh.getText().toString());
        params.put("wcjjbylylbxYy", wcjjbylylbxYy);

        // These four keys are always sent as empty strings; nothing on this screen sets them.
        params.put("whetherTkgy", "");
        params.put("whetherShbz", "");
        params.put("whetherYljz", "");
        params.put("whetherYlbx", "");
        // The dialog is dismissed on success and on failure, but the screen closes only on
        // success, so after a failed save the user can try again.
        viewModel.saveMemberEdit(params).observe(this, isSuccess -> {
            if (isSuccess) {
                ToastUtils.showToast("提交成功");
                finish();
            }
            loadingDialog.dismiss();
        });
    }

    //获取成员详情
    private void loadMemberDetail() {
        // An empty or null response does nothing at all. No toast appears and showContent is not
        // called.
        viewModel.getMemberDetail(memberId).observe(this, s -> {
            if (!StringUtils.isEmptyOrNull(s)) {
                try {
                    JSONObject memberDetail = new JSONObject(s);
                    binding.mTvName.setText(memberDetail.getString("memberName"));
                    String sex = memberDetail.getString("sex");
                    // Sex codes map "1" to 男 and "2" to 女. Any other value leaves mTvXb as the
                    // layout set it.
                    if ("1".equals(sex)) {
                        binding.mTvXb.setText("男");
                    } else if ("2".equals(sex)) {
                        binding.mTvXb.setText("女");
                    }
                    binding.mTvZjlx.setText(memberDetail.getString("memberidTypeC"));
                    binding.mTvCsrq.setText(memberDetail.getString("memberBirthday"));
                    binding.mTvNl.setText(memberDetail.getString("age"));
                    // memberCardId and memberStatus are set here, before the remaining lookups, so
                    // a later JSONException leaves these two already changed.
                    memberCardId = memberDetail.getString("memberCardid");
                    binding.mTvZjhm.setText(memberDetail.getString("memberCardid"));
                    // memberStatus is taken from the server only when it is non-empty. Otherwise
                    // it stays empty and the submit check rejects the form until a status is
                    // picked.
                    if (!StringUtils.isEmptyOrNull(memberDetail.getString("memberStatus"))) {
                        memberStatus = memberDetail.getString("memberStatus");
                        setInfoText(binding.mTvJtcyzt, memberDetail.getString("memberStatusC"));
                    }
                    setInfoText(binding.mTvGyxgw, memberDetail.getString("relationPoorC"));
                    setInfoText(binding.mTvMz, memberDetail.getString("memberNationC"));
                    setInfoText(binding.mTvZzmm, memberDetail.getString("memberPoliticC"));
                    setInfoText(binding.mTvJkzk, memberDetail.getString("memberHealthC"));
                    setInfoText(binding.mTvZxsqk, memberDetail.getString("memberZxsC"));
                    setInfoText(binding.mTvWhcd, memberDetail.getString("memberWhcdC"));
                    setInfoText(binding.mTvCxyy, memberDetail.getString("memberSxcxC"));
                    setInfoText(binding.mTvGyxgwsj, memberDetail.getString("gyxGwC"));
                    setInfoText(binding.mTvLdjn, memberDetail.getString("memberLdjnC"));
                    //是否参加基本医疗保险
                    binding.mTvSfcjcxjmjbylbxhdbbx.setText(memberDetail.getString("whetherJbylbx").isEmpty() ? "" : "1".equals(memberDetail.getString("whetherJbylbx")) ? "是" : "否");
                    binding.mTvSfcjsybcylylbx.setText(memberDetail.getString("whetherSybc").isEmpty() ? "" : "1".equals(memberDetail.getString("whetherSybc")) ? "是" : "否");
                    binding.mTvSfjsqtjkbf.setText(memberDetail.getString("whetherJkfp").isEmpty() ? "" : "1".equals(memberDetail.getString("whetherJkfp")) ? "是" : "否");
                    binding.mTvSfcjqtylbx.setText(memberDetail.getString("whetherQtylbx").isEmpty() ? "" : "1".equals(memberDetail.getString("whetherQtylbx")) ? "是" : "否");
                    // Only "1" hides mLlWcjyyView. An empty value falls through and shows it.
                    if ("1".equals(memberDetail.getString("whetherJbylbx"))) {
                        binding.mLlWcjyyView.setVisibility(View.GONE);
                    } else {
                        binding.mLlWcjyyView.setVisibility(View.VISIBLE);
                    }
                    //手机号码
                    setInfoText(binding.mEtLxdh, memberDetail.getString("memberPhone"));
                    //未参加基本医疗保险缘由
                    setInfoText(binding.mTvWcjyy, memberDetail.getString("wcjjbylylbxYyC"));

                    // Anything but the label 否 shows the outing block, including an empty label.
                    // For example, "" or "是" shows mLlWgview, while "否" hides it and leaves
                    // mTvWgqymc as the layout set it.
                    if (!"否".equals(memberDetail.getString("memberWgzkC"))) {
                        binding.mLlWgview.setVisibility(View.VISIBLE);
                        setInfoText(binding.mTvWgsj, memberDetail.getString("memberWgsjC"));
                        setInfoText(binding.mTvJyqd, memberDetail.getString("jyqdC"));
                        setInfoText(binding.mTvSscy, memberDetail.getString("industryTypeC"));
                        setInfoText(binding.mTvGyxgwsj, memberDetail.getString("gyxGwC"));
                        setInfoText(binding.mTvHzgx, memberDetail.getString("gygwTimeC"));
                        setInfoText(binding.mTvWgqymc, memberDetail.getString("companyName"));
                        // These locals shadow the fields of the same names and only build the
                        // location text. The fields themselves are assigned further down.
                        String wgSheng = memberDetail.getString("wgSheng");
                        String wgShi = memberDetail.getString("wgShi");
                        String wgXian = memberDetail.getString("wgXian");
                        // The three parts are joined with no separator. For example, "A", "B" and
                        // "C" give "ABC".
                        setInfoText(binding.mTvWgszd, wgSheng + wgShi + wgXian);
                    } else {
                        binding.mLlWgview.setVisibility(View.GONE);
                    }
                    setInfoText(binding.mTvSfwcwg, memberDetail.getString("memberWgzkC"));
                    // Same rule as above: only the label "否" hides mLlCjlxView, and an empty label
                    // shows it.
                    if (!"否".equals(memberDetail.getString("cjLevelC"))) {
                        binding.mLlCjlxView.setVisibility(View.VISIBLE);
                    } else {
                        binding.mLlCjlxView.setVisibility(View.GONE);
                    }
                    setInfoText(binding.mTvCjdj, memberDetail.getString("cjLevelC"));
                    setInfoText(binding.mTvCjlb, memberDetail.getString("cjTypeC"));

                    // The codes are copied into fields only after every display lookup above
                    // succeeds. Each getString throws JSONException on a missing key, so one
                    // absent key stops loading and the screen is closed, so that the defaults for
                    // these fields are never submitted.
                    memberNation = memberDetail.getString("memberNation");
                    memberPolitic = memberDetail.getString("memberPolitic");
                    memberHealth = memberDetail.getString("memberHealth");
                    memberZxs = memberDetail.getString("memberZxs");
                    memberWhcd = memberDetail.getString("memberWhcd");
                    memberSxcx = memberDetail.getString("memberSxcx");
                    gyxGw = memberDetail.getString("gyxGw");
                    memberLdjn = memberDetail.getString("memberLdjn");
                    whetherSybc = memberDetail.getString("whetherSybc");
                    whetherJbylbx = memberDetail.getString("whetherJbylbx");
                    whetherJkfp = memberDetail.getString("whetherJkfp");
                    whetherQtylbx = memberDetail.getString("whetherQtylbx");
                    wcjjbylylbxYy = memberDetail.getString("wcjjbylylbxYy");
                    memberWgsj = memberDetail.getString("memberWgsj");
                    jyqd = memberDetail.getString("jyqd");
                    industryType = memberDetail.getString("industryType");
                    gyxGw = memberDetail.getString("gyxGw");
                    gygwTime = memberDetail.getString("gygwTime");
                    // Out of the if block the locals are gone, so these lines write the fields and
                    // run whether or not the outing block was shown.
                    wgSheng = memberDetail.getString("wgSheng");
                    wgShi = memberDetail.getString("wgShi");
                    wgXian = memberDetail.getString("wgXian");
                    memberWgzk = memberDetail.getString("memberWgzk");
                    cjLevel = memberDetail.getString("cjLevel");
                    cjType = memberDetail.getString("cjType");
                    relationPoor = memberDetail.getString("relationPoor");
                    // Runs only when every key above was read.
                    showContent();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("成员信息加载失败");
                    // Closing here means a partly filled screen can never reach submitMemberInfo.
                    finish();
                }
            }
        });
    }

    private void initViews() {
        // getStringExtra gives null when the key is missing, and that null is passed to the detail
        // request and put in the submit map.
        memberId = getIntent().getStringExtra("memberId");
        // The intent key is "huId", but the value is stored as poorId and sent under that name.
        poorId = getIntent().getStringExtra("huId");
        binding.mLlJtcyzt.setOnClickListener(clickListener);
        binding.mTvFinish.setOnClickListener(clickListener);
    }

    /**
     * Sets the text and also switches it to the dark filled-in colour, so loaded values look
     * different from whatever text and colour the layout starts with.
     */
    private void setInfoText(TextView textView, String text) {
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#333333"));
    }
}
