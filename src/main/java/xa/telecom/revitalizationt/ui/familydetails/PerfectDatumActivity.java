/*
 * Edits one household member's record. onCreate reads the ids from the intent, builds the
 * province, city and district lists from an asset file, and asks the view model for the member's
 * detail JSON. That JSON fills the code fields and the views. Tapping a row opens a dictionary
 * picker; the OptionObserver and OptionSelectListener pair writes the picked code back into the
 * package-private fields here. Those fields, the radio flags and the typed text are checked in
 * order by submitForm and sent through saveMemberEdit. The single pickerView field is shared by
 * the dictionary pickers and the region picker.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.ItemModel;
import app.model.Outline;
import app.databinding.PerfectFormBinding;
import app.ui.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.DialogUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

public class PerfectDatumActivity extends BaseActivity<FamilyDetailsViewModel, PerfectFormBinding> {

    /**
     * Both are replaced in bindListeners from the intent extras "memberId" and "huId". They are
     * sent as memberId and poorId.
     */
    private String memberId = "";
    private String householdId = "";
    /**
     * Yes/no flags are held as "1" or "0" strings and sent unchanged. The defaults are submitted
     * unless the detail JSON or a radio change overrides them; the two medical-insurance flags
     * start at "1".
     */
    private String basicInsuranceFlag = "0";
    private String basicMedicalInsuranceFlag = "1";
    private String criticalIllnessInsuranceFlag = "1";
    private String healthPovertyFlag = "0";

    /**
     * These fields hold dictionary codes, not display names. "" means nothing chosen, which is
     * what the StringUtils.isEmptyOrNull checks in submitForm look for.
     */
    String ethnicity = "";
    String politicalStatus = "";
    String healthStatus = "";
    String enrolledStatus = "";
    String educationLevel = "";
    String publicWelfarePost = "";
    String laborSkill = "";
    String studyLossReason = "";
    String householdRelation = "";
    String industryType = "";
    String employmentChannel = "";
    String publicPostTime = "";
    String familyMemberStatus = "";
    /**
     * Comes from the detail's "memberidType". "01" limits the number to 18 characters and "09" to
     * 20, both in the input filter and in submitForm.
     */
    String idType = "";
    /**
     * These hold region names from the region picker, not codes, and are sent as wgSheng, wgShi
     * and wgXian.
     */
    String workProvince = "";
    String workCity = "";
    String workCounty = "";
    String workTime = "";
    String outsideWorkStatus = "";
    /**
     * Unlike the other codes these start as null, so the params map carries null for them until
     * the detail or a pick supplies a value.
     */
    String cjLevel;
    String cjType;  //残疾类型

    private String otherMedicalInsuranceFlag = "0";
    String nonInsuranceReason = "";

    /**
     * Set from the detail's "age". If that value is empty, age stays 0; every 6–15 range check
     * then treats the member as too young, and the under-16 outside-work warning fires.
     */
    int age = 0;
    /**
     * OptionObserver replaces this list for every dictionary that arrives and appends to it, so
     * names from another dictionary never carry over.
     */
    List<String> optionNames;
    /**
     * Holds only the most recently built picker, whether dictionary or region. Every cancel and
     * confirm listener reads it at click time, so building a new picker redirects all of them.
     */
    OptionsPickerView pickerView;
    /**
     * The three lists are parallel: for wheel positions p, c and d, the names are
     * provinces.get(p), cities.get(p).get(c) and districts.get(p).get(c).get(d).
     */
    private ArrayList<Outline> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();
    /**
     * Created when a submit starts and dismissed when the save result arrives.
     */
    private Dialog loadingDialog;



    /**
     * Each row id maps to a dictionary type, the text view that shows the pick and a title. The
     * title must match one of the literals in OptionSelectListener, or the pick only changes the
     * text.
     */
    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            switch (view.getId()) {
                case R.id.perfect_ll_mz:
                    loadOptions("poor_member_mz", binding.nationText, "民族");
                    break;
                case R.id.perfect_ll_zzmm:
                    loadOptions("poor_member_zzmm", binding.politicalStatusText, "政治面貌");
                    break;
                case R.id.perfect_ll_jkzk:
                    loadOptions("poor_member_health_status", binding.healthText, "健康状况");
                    break;
                case R.id.perfect_ll_zxsqk:
                    loadOptions("sys_zxs", binding.schoolStatusText, "在校生情况");
                    break;
                case R.id.perfect_ll_whcd:
                    loadOptions("poor_member_whcd", binding.educationText, "文化程度");
                    break;
                case R.id.perfect_ll_hzgx:
                    loadOptions("poor_member_connect", binding.relationText, "与户主关系");
                    break;
                case R.id.perfect_ll_gyxgw:
                    loadOptions("poor_gyxgw", binding.publicPostText, "公益性岗位");
                    break;
                case R.id.perfect_ll_wcjyy:
                    loadOptions("tbl_member_wcjyldb", binding.nonInsuranceReasonText, "未参加城乡");
                    break;
                case R.id.perfect_ll_cxyy:
                    loadOptions("sys_sxcxyy", binding.dropoutReasonText, "失学或辍学原因");
                    break;
                case R.id.perfect_ll_ldjn:
                    loadOptions("sys_ldllx", binding.laborSkillText, "劳动技能");
                    break;
                case R.id.perfect_ll_cjdj:
                    loadOptions("poor_member_cjdj", binding.disabilityLevelText, "残疾等级");
                    break;
                case R.id.perfect_ll_cjlb:
                    loadOptions("poor_member_cjlx", binding.disabilityTypeText, "残疾类型");
                    break;
                case R.id.perfect_ll_sscy:
                    loadOptions("poor_member_sscy", binding.industryText, "所属产业");
                    break;
                case R.id.perfect_ll_jyqd:
                    loadOptions("poor_member_jyqd", binding.employmentChannelText, "就业渠道");
                    break;
                case R.id.perfect_ll_sfwcwg:
                    loadOptions("poor_wcwg", binding.outsideWorkText, "是否外出务工");
                    break;
                case R.id.perfect_ll_gyxgwsj:
                    loadOptions("gygw_time", binding.publicPostTimeText, "公益岗聘用时间");
                    break;
                case R.id.perfect_ll_wgsj:
                    // Uses the same "gygw_time" dictionary as the public-post time row; the
                    // different title routes the code to workTime.
                    loadOptions("gygw_time", binding.workTimeText, "务工时间");
                    break;
                case R.id.perfect_ll_jtcyzt:
                    loadOptions("member_status", binding.memberStatusText, "家庭成员状态");
                    break;
                case R.id.perfect_tv_finish:
                    submitForm();
                    break;
                case R.id.perfect_ll_wgszd:
                    // The work place comes from the bundled region lists, not from a dictionary.
                    showRegionPicker();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds a picker from the dictionary once the view model delivers it.
     */
    private void loadOptions(String dictType, TextView textView, String title) {
        // Each call registers another observer on what getDictList returns. Every value it
        // delivers runs OptionObserver.onChanged, which builds and shows a new picker.
        viewModel.getDictList(dictType).observe(this, new OptionObserver(this, textView, title));
    }

    /**
     * Checks run in a fixed order; the first failure shows its toast and returns without sending
     * anything. For example, idType "01" with a 17-character number stops at the length check,
     * before the phone is read.
     */
    private void submitForm() {
        String idNumber = binding.idNumberEdit.getText().toString();
        if (StringUtils.isEmptyOrNull(idNumber)) {
            ToastUtils.showToast("证件号码错误，请核实");
            return;
        }
        // An idType other than "01" or "09" skips the length check entirely.
        if ("01".equals(idType)) {
            if (idNumber.length() != 18) {
                ToastUtils.showToast("证件号码错误，请核实");
                return;
            }
        }
        else if ("09".equals(idType)) {
            if (idNumber.length() != 20) {
                ToastUtils.showToast("证件号码错误，请核实");
                return;
            }
        }

        String phone = binding.phoneEdit.getText().toString();
        if (StringUtils.isEmptyOrNull(phone)) {
            ToastUtils.showToast("联系电话不能为空");
            return;
        }
        // Only the length is tested here: exactly 11 characters.
        if (phone.length() != 11) {
            ToastUtils.showToast("联系电话位数错误或非法字符，请核实");
            return;
        }

        if (StringUtils.isEmptyOrNull(householdRelation)) {
            ToastUtils.showToast("与户主关系不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(familyMemberStatus)) {
            ToastUtils.showToast("家庭成员状态不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(ethnicity)) {
            ToastUtils.showToast("民族不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(politicalStatus)) {
            ToastUtils.showToast("政治面貌不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(outsideWorkStatus)) {
            ToastUtils.showToast("是否外出务工不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(healthStatus)) {
            ToastUtils.showToast("健康状况不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(laborSkill)) {
            ToastUtils.showToast("劳动技能不能为空");
            return;
        }
        // The warning from OptionSelectListener becomes blocking here. It tests the health row's
        // display text, not the healthStatus code.
        if ("09".equals(idType)&&("健康".equals(binding.healthText.getText().toString()))){
            ToastUtils.showToast("该人证件号码为残疾证，请核实健康状态");
            return;
        }
        // Fails only when both are empty. Because each picker clears the other field, normally
        // just one is set.
        if (StringUtils.isEmptyOrNull(enrolledStatus) && StringUtils.isEmptyOrNull(educationLevel)) {
            ToastUtils.showToast("文化程度和在校生状况不能同时为空");
            return;
        }
        // Compares the labor-skill display text, so it relies on the row showing the dictionary
        // name. At age 61 with "普通劳动力" the submit stops; at exactly 60 it passes.
        if(age>60){
            String skill=binding.laborSkillText.getText().toString();
            if("普通劳动力".equals(skill)||"技能劳动力".equals(skill)){
                ToastUtils.showToast("60周岁以上不应为普通劳动力或技能劳动力，请核实");
                return;
            }
        }


        // Shown before the request starts; the result observer below dismisses it.
        loadingDialog = DialogUtils.showLoading(PerfectDatumActivity.this, "正在拼命加载，请稍候");
        Map<String, String> params = new HashMap<>();

        // Keys follow the server's field names. Values are dictionary codes, except the typed
        // company name and phone and the region names.
        params.put("poorId", householdId);
        params.put("memberCardid", idNumber);
        params.put("memberNation", ethnicity);
        params.put("memberPolitic", politicalStatus);
        params.put("memberHealth", healthStatus);
        params.put("relationPoor", householdRelation);
        params.put("gyxGw", publicWelfarePost);
        params.put("memberId", memberId);
        params.put("memberZxs", enrolledStatus);
        params.put("memberWhcd", educationLevel);
        params.put("memberSxcx", studyLossReason);
        params.put("memberLdjn", laborSkill);
        params.put("whetherPth", "1");
        params.put("whetherSybc", basicInsuranceFlag);
        params.put("whetherJbylbx", basicMedicalInsuranceFlag);
        params.put("whetherDbbx", criticalIllnessInsuranceFlag);
        params.put("whetherJkfp", healthPovertyFlag);
        params.put("wgSheng", workProvince);
        params.put("wgShi", workCity);
        params.put("wgXian", workCounty);
        params.put("whetherQtylbx", otherMedicalInsuranceFlag);
        params.put("jyqd", employmentChannel);
        params.put("memberWgsj", workTime);
        params.put("memberWgzk", outsideWorkStatus);
        params.put("industryType", industryType);
        params.put("gygwTime", publicPostTime);
        params.put("memberStatus", familyMemberStatus);
        params.put("companyName", binding.companyNameEdit.getText().toString());
        params.put("memberPhone", binding.phoneEdit.getText().toString());
        params.put("wcjjbylylbxYy", nonInsuranceReason);
        params.put("cjLevel", cjLevel);
        params.put("cjType", cjType);
        params.put("whetherTkgy", "");  //修改的时候这几个字段默认传空
        params.put("whetherShbz", "");
        params.put("whetherYljz", "");
        params.put("whetherYlbx", "");




        // The dialog is dismissed on every delivered result, but finish() runs only on success. A
        // failed save leaves the form open for another attempt.
        viewModel.saveMemberEdit(params).observe(this, success -> {
            if (success) {
                ToastUtils.showToast("提交成功");
                finish();
            }
            loadingDialog.dismiss();
        });
    }

    private void loadMemberDetail() {
        // Nothing is filled when the response is empty or null.
        viewModel.getMemberDetail(memberId).observe(this, response -> {
            if (!StringUtils.isEmptyOrNull(response)) {
                try {
                    // JSONObject.getString throws JSONException for a missing key. That jumps to
                    // the catch and skips every later step, including showContent().
                    JSONObject json = new JSONObject(response);

                    binding.nameText.setText(json.getString("memberName"));

                    String sex=json.getString("sex");
                    if("1".equals(sex)){
                        binding.sexText.setText("男");
                    }
                    else if("2".equals(sex)){
                        binding.sexText.setText("女");
                    }
                    if (!StringUtils.isEmptyOrNull(json.getString("age"))) {
                        // Parsed only when the value is non-empty; otherwise age keeps its
                        // previous value.
                        age = Integer.valueOf(json.getString("age"));
                    }

                    idType=json.getString("memberidType");
                    if (!StringUtils.isEmptyOrNull(idType)){
                        if("01".equals(idType)){
                            // The length filter mirrors the check in submitForm, so typing cannot
                            // go past the accepted length.
                            binding.idNumberEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(18)});
                        }
                        else if("09".equals(idType)){
                            binding.idNumberEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20)});
                        }
                    }
                    binding.idTypeText.setText(json.getString("memberidTypeC"));
                    binding.birthdayText.setText(json.getString("memberBirthday"));
                    binding.ageText.setText(json.getString("age"));
                    binding.idNumberEdit.setText(json.getString("memberCardid"));

                    //与户主关系
                    if (!StringUtils.isEmptyOrNull(json.getString("relationPoor"))) {
                        householdRelation = json.getString("relationPoor");
                        setOptionText(binding.relationText, json.getString("relationPoorC"));
                    }

                    //家庭成员状态
                    if (!StringUtils.isEmptyOrNull(json.getString("memberStatus"))) {
                        familyMemberStatus = json.getString("memberStatus");
                        setOptionText(binding.memberStatusText, json.getString("memberStatusC"));
                    }

                    //民族
                    if (!StringUtils.isEmptyOrNull(json.getString("memberNationC"))) {
                        ethnicity = json.getString("memberNation");
                        setOptionText(binding.nationText, json.getString("memberNationC"));
                    }
                    else {
                        // With no stored ethnicity, loadDefaultOption selects the "汉族" entry from
                        // the dictionary.
                        loadDefaultOption("poor_member_mz", binding.nationText,"民族");
                    }

                    //政治面貌
                    if (!StringUtils.isEmptyOrNull(json.getString("memberPoliticC"))) {
                        politicalStatus = json.getString("memberPolitic");
                        setOptionText(binding.politicalStatusText, json.getString("memberPoliticC"));
                    }
                    else {
                        // With no stored political status, the "群众" entry is selected.
                        loadDefaultOption("poor_member_zzmm", binding.politicalStatusText,"政治面貌");
                    }

                    //健康状况
                    if (!StringUtils.isEmptyOrNull(json.getString("memberHealthC"))) {
                        healthStatus = json.getString("memberHealth");
                        setOptionText(binding.healthText, json.getString("memberHealthC"));
                    }

                    //在校生状况
                    if (!StringUtils.isEmptyOrNull(json.getString("memberZxsC"))) {
                        enrolledStatus = json.getString("memberZxs");
                        setOptionText(binding.schoolStatusText, json.getString("memberZxsC"));
                    }

                    //文化程度
                    if (!StringUtils.isEmptyOrNull(json.getString("memberWhcdC"))) {
                        educationLevel = json.getString("memberWhcd");
                        setOptionText(binding.educationText, json.getString("memberWhcdC"));
                    }

                    //失学或辍学原因
                    if (!StringUtils.isEmptyOrNull(json.getString("memberSxcxC"))) {
                        studyLossReason = json.getString("memberSxcx");
                        setOptionText(binding.dropoutReasonText, json.getString("memberSxcxC"));
                    }

                    //公益性岗位
                    if (!StringUtils.isEmptyOrNull(json.getString("gyxGwC"))) {
                        publicWelfarePost = json.getString("gyxGw");
                        setOptionText(binding.publicPostText, json.getString("gyxGwC"));
                    }

                    //劳动技能
                    if (!StringUtils.isEmptyOrNull(json.getString("memberLdjnC"))) {
                        laborSkill = json.getString("memberLdjn");
                        setOptionText(binding.laborSkillText, json.getString("memberLdjnC"));
                    }

                    //是否享受社保
                    if (!StringUtils.isEmptyOrNull(json.getString("whetherSybc"))) {
                        // setChecked on the chosen button can fire the group listener that
                        // bindListeners registered earlier in onCreate; that listener writes the
                        // same flag again.
                        basicInsuranceFlag = json.getString("whetherSybc");
                        (("1".equals(basicInsuranceFlag)) ? binding.basicInsuranceYes : binding.basicInsuranceNo).setChecked(true);
                    }

                    //是否参加基本医疗保险
                    if (!StringUtils.isEmptyOrNull(json.getString("whetherJbylbx"))) {
                        // For this group the listener also blanks nonInsuranceReason and, on "No",
                        // raises nonInsuranceClickCount. For that reason the stored reason is
                        // restored further down, not here.
                        basicMedicalInsuranceFlag = json.getString("whetherJbylbx");
                        (("1".equals(basicMedicalInsuranceFlag)) ? binding.basicMedicalYes : binding.basicMedicalNo).setChecked(true);
                    }

                    //是否参加大病保险
                    if (!StringUtils.isEmptyOrNull(json.getString("whetherDbbx"))) {
                        criticalIllnessInsuranceFlag = json.getString("whetherDbbx");
                        (("1".equals(criticalIllnessInsuranceFlag)) ? binding.criticalIllnessYes : binding.criticalIllnessNo).setChecked(true);
                    }
                    //参加基本医疗保险隐藏未参加城乡基本医疗保险与大病保险布局
                    if ("1".equals(basicMedicalInsuranceFlag)) {
                        binding.nonInsuranceLayout.setVisibility(View.GONE);
                    } else {
                        binding.nonInsuranceLayout.setVisibility(View.VISIBLE);
                    }

                    //是否纳入健康扶贫关爱人群
                    if (!StringUtils.isEmptyOrNull(json.getString("whetherJkfp"))) {
                        healthPovertyFlag = json.getString("whetherJkfp");
                        (("1".equals(healthPovertyFlag)) ? binding.healthPovertyYes : binding.healthPovertyNo).setChecked(true);
                    }

                    if (!StringUtils.isEmptyOrNull(json.getString("whetherQtylbx"))) {
                        otherMedicalInsuranceFlag = json.getString("whetherQtylbx");
                        (("1".equals(otherMedicalInsuranceFlag)) ? binding.otherMedicalYes : binding.otherMedicalNo)
                                .setChecked(true);
                    }

                        //成员联系电话
                        if (!StringUtils.isEmptyOrNull(json.getString("memberPhone"))) {
                            setOptionText(binding.phoneEdit, json.getString("memberPhone"));
                        }

                        // Must stay after the medical-insurance radio is set, because that radio's
                        // listener clears nonInsuranceReason.
                        if(!StringUtils.isEmptyOrNull(json.getString("wcjjbylylbxYy")))   {
                            nonInsuranceReason=json.getString("wcjjbylylbxYy");
                            setOptionText(binding.nonInsuranceReasonText, json.getString("wcjjbylylbxYyC"));
                        }


                    //是否外出务工
                    if(!"否".equals(json.getString("memberWgzkC"))){
                        binding.outsideWorkLayout.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmptyOrNull(json.getString("memberWgsj"))) {
                            workTime = json.getString("memberWgsj");
                            setOptionText(binding.workTimeText, json.getString("memberWgsjC"));
                        }
                        if (!StringUtils.isEmptyOrNull(json.getString("jyqd"))) {
                            employmentChannel = json.getString("jyqd");
                            setOptionText(binding.employmentChannelText, json.getString("jyqdC"));
                        }
                        if (!StringUtils.isEmptyOrNull(json.getString("industryType"))) {
                            industryType = json.getString("industryType");
                            setOptionText(binding.industryText, json.getString("industryTypeC"));
                        }
                        if (!StringUtils.isEmptyOrNull(json.getString("gyxGw"))) {
                            // Repeats the public-welfare post load done above; both read the same
                            // keys.
                            publicWelfarePost = json.getString("gyxGw");
                            setOptionText(binding.publicPostText, json.getString("gyxGwC"));
                        }
                        if (!StringUtils.isEmptyOrNull(json.getString("gygwTime"))) {
                            publicPostTime = json.getString("gygwTime");
                            setOptionText(binding.publicPostTimeText, json.getString("gygwTimeC"));
                        }
                        if (!StringUtils.isEmptyOrNull(json.getString("companyName"))) {
                            setOptionText(binding.companyNameEdit, json.getString("companyName"));
                        }
                        if (!StringUtils.isEmptyOrNull(json.getString("wgSheng"))) {
                            workProvince = json.getString("wgSheng");
                            workCity = json.getString("wgShi");
                            workCounty = json.getString("wgXian");
                            setOptionText(binding.workPlaceText, workProvince + workCity + workCounty);
                        }
                    }
                    else {
                        // Mirrors the "否" branch in OptionSelectListener. It also empties the
                        // public-welfare post loaded above, so a "否" status never submits one.
                        workTime = "";
                        resetOption(binding.workTimeText);
                        employmentChannel = "";
                        resetOption(binding.employmentChannelText);
                        industryType = "";
                        resetOption(binding.industryText);
                        publicWelfarePost = "";
                        resetOption(binding.publicPostText);
                        publicPostTime = "";
                        resetOption(binding.publicPostTimeText);
                        binding.companyNameEdit.setText("");
                        workProvince = "";
                        workCity = "";
                        workCounty = "";
                        resetOption(binding.workPlaceText);
                        binding.outsideWorkLayout.setVisibility(View.GONE);
                    }


                    //是否外出务工
                    if (!StringUtils.isEmptyOrNull(json.getString("memberWgzk"))) {
                        // The code is stored after the layout decision, which depends only on
                        // memberWgzkC.
                        outsideWorkStatus = json.getString("memberWgzk");
                        setOptionText(binding.outsideWorkText, json.getString("memberWgzkC"));
                    }

                   
                   // 是否残疾

                    if (!"否".equals(json.getString("cjLevelC"))){
                        binding.disabilityTypeLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        binding.disabilityTypeLayout.setVisibility(View.GONE);
                    }

                    //残疾等级
                    if (!StringUtils.isEmptyOrNull(json.getString("cjLevel"))){
                        cjLevel = json.getString("cjLevel");
                        setOptionText(binding.disabilityLevelText,json.getString("cjLevelC"));
                    }
                    else {
                        loadDefaultOption("poor_member_cjdj", binding.disabilityLevelText,"残疾等级");
                    }

                    //残疾类型
                    if (!StringUtils.isEmptyOrNull(json.getString("cjType"))){
                        cjType = json.getString("cjType");
                        setOptionText(binding.disabilityTypeText,json.getString("cjTypeC"));
                    }

                    // Reached only after every key above has been read without an exception.
                    showContent();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载省市县数据
     */
    private void initRegions() {
        // Runs synchronously in onCreate and must finish before showRegionPicker, which indexes
        // these lists.
        String json = readAssetFile(this, "province.json");
        ArrayList<Outline> result = parseProvinces(json);
        provinces = result;
        for (int i = 0; i < result.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();
            // cityList and areaList grow together, so city j and its district list share index j.
            for (int j = 0; j < result.get(i).getChildren().size(); j++) {
                cityList.add(result.get(i).getChildren().get(j).getName());
                ArrayList<String> areas = new ArrayList<>();
                // A city with no districts gets a single "" entry. This keeps the third wheel
                // non-empty, so index 0 resolves and workCounty becomes "".
                if (result.get(i).getChildren().get(j).getValues() == null || result.get(i).getChildren().get(j).getValues().size() == 0) {
                    areas.add("");
                } else {
                    areas.addAll(result.get(i).getChildren().get(j).getValues());
                }
                areaList.add(areas);
            }
            cities.add(cityList);
            districts.add(areaList);
        }
    }

    private void bindListeners() {
        // These must be read before loadMemberDetail, which passes memberId to the view model. A
        // missing extra makes the id null.
        memberId = getIntent().getStringExtra("memberId");
        householdId = getIntent().getStringExtra("huId");
        binding.employmentChannelRow.setOnClickListener(clickListener);
        // These two rows are looked up by id rather than through a binding field; both ids are
        // handled by clickListener.
        binding.getRoot().findViewById(R.id.perfect_ll_zzmm).setOnClickListener(clickListener);
        binding.getRoot().findViewById(R.id.perfect_ll_zxsqk).setOnClickListener(clickListener);
        binding.educationRow.setOnClickListener(clickListener);
        binding.publicPostTimeRow.setOnClickListener(clickListener);
        binding.workPlaceRow.setOnClickListener(clickListener);
        binding.workTimeRow.setOnClickListener(clickListener);
        binding.disabilityLevelRow.setOnClickListener(clickListener);
        binding.memberStatusRow.setOnClickListener(clickListener);
        binding.disabilityTypeRow.setOnClickListener(clickListener);
        binding.finishButton.setOnClickListener(clickListener);
        binding.relationRow.setOnClickListener(clickListener);
        binding.dropoutReasonRow.setOnClickListener(clickListener);
        binding.nonInsuranceReasonRow.setOnClickListener(clickListener);
        binding.industryRow.setOnClickListener(clickListener);
        binding.healthRow.setOnClickListener(clickListener);
        binding.nationRow.setOnClickListener(clickListener);
        binding.laborSkillRow.setOnClickListener(clickListener);
        binding.publicPostRow.setOnClickListener(clickListener);
        binding.outsideWorkRow.setOnClickListener(clickListener);


        //是否享受社保
        binding.basicInsuranceGroup.setOnCheckedChangeListener((arg, checkId) -> {
            if ((checkId == binding.basicInsuranceYes.getId()) && binding.basicInsuranceYes.isChecked()) {
                basicInsuranceFlag = "1";
            } else if ((checkId == binding.basicInsuranceNo.getId()) && binding.basicInsuranceNo.isChecked()) {
                basicInsuranceFlag = "0";
            }

        });

        //是否参加基本医疗保险
        binding.basicMedicalGroup.setOnCheckedChangeListener((arg, checkId) -> {
            if ((checkId == binding.basicMedicalYes.getId()) && binding.basicMedicalYes.isChecked()) {
                basicMedicalInsuranceFlag = "1";
                // Both answers clear the non-insurance reason and reset its row. "Yes" hides the
                // row; "No" shows it.
                nonInsuranceReason="";
                binding.nonInsuranceReasonText.setTextColor(Color.parseColor("#666666"));
                binding.nonInsuranceReasonText.setText("请选择");
                binding.nonInsuranceLayout.setVisibility(View.GONE);
            } else if ((checkId == binding.basicMedicalNo.getId()) && binding.basicMedicalNo.isChecked()) {
                basicMedicalInsuranceFlag = "0";
                nonInsuranceReason = "";
                binding.nonInsuranceReasonText.setTextColor(Color.parseColor("#666666"));
                binding.nonInsuranceReasonText.setText("请选择");
                binding.nonInsuranceLayout.setVisibility(View.VISIBLE);
                // The reason was cleared just above, so only the count decides the toast. The
                // first "No" is silent, including one set while loading, and each later "No"
                // warns. For example, a record loaded as "No" followed by the user tapping "Yes"
                // then "No" warns.
                if(nonInsuranceClickCount>0&&StringUtils.isEmptyOrNull(nonInsuranceReason)){
                    ToastUtils.showToast("未参加城乡基本医疗保险和大病保险且无原因，请核实");
                }
                nonInsuranceClickCount++;
                Log.e("flag","===="+nonInsuranceClickCount);
            }

        });


        //是否参加大病保险
        binding.criticalIllnessGroup.setOnCheckedChangeListener((arg, checkId) -> {
            if ((checkId == binding.criticalIllnessYes.getId()) && binding.criticalIllnessYes.isChecked()) {
                criticalIllnessInsuranceFlag = "1";
            } else if ((checkId == binding.criticalIllnessNo.getId()) && binding.criticalIllnessNo.isChecked()) {
                criticalIllnessInsuranceFlag = "0";
            }

        });

        //是否纳入健康扶贫关爱人群
        binding.healthPovertyGroup.setOnCheckedChangeListener((arg, checkId) -> {
            if ((checkId == binding.healthPovertyYes.getId()) && binding.healthPovertyYes.isChecked()) {
                healthPovertyFlag = "1";
            } else if ((checkId == binding.healthPovertyNo.getId()) && binding.healthPovertyNo.isChecked()) {
                healthPovertyFlag = "0";
            }

        });

        binding.otherMedicalGroup.setOnCheckedChangeListener((arg, checkId) -> {
            if ((checkId == binding.otherMedicalYes.getId()) && binding.otherMedicalYes.isChecked()) {
                otherMedicalInsuranceFlag = "1";
            } else if ((checkId == binding.otherMedicalNo.getId()) && binding.otherMedicalNo.isChecked()) {
                otherMedicalInsuranceFlag = "0";
            }

        });

    }

    /**
     * Only the "民族" and "政治面貌" titles have a default here. Each scans the whole dictionary and
     * applies the entry whose name matches. If nothing matches, the code stays empty and the row
     * keeps its text.
     */
    private void loadDefaultOption(String dictType, TextView textView, String title) {
        viewModel.getDictList(dictType).observe(PerfectDatumActivity.this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> itemModels) {
                if ("民族".equals(title)) {
                    for (int i = 0; i < itemModels.size(); i++) {
                        if ("汉族".equals(itemModels.get(i).getName())) {
                            ethnicity = itemModels.get(i).getCode();
                            textView.setText(itemModels.get(i).getName());
                            textView.setTextColor(ContextCompat.getColor(PerfectDatumActivity.this, R.color.colorText));
                        }
                    }
                } else if ("政治面貌".equals(title)) {
                    for (int i = 0; i < itemModels.size(); i++) {
                        if ("群众".equals(itemModels.get(i).getName())) {
                            politicalStatus = itemModels.get(i).getCode();
                            textView.setTextColor(ContextCompat.getColor(PerfectDatumActivity.this, R.color.colorText));
                            textView.setText(itemModels.get(i).getName());

                        }
                    }
                }


            }
        });
    }


    /**
     * Package-private so OptionSelectListener can call it. The "请选择" placeholder is also what that
     * listener tests to detect an unchosen work place.
     */
    final void resetOption(TextView textView) {
        textView.setText("请选择");
        textView.setTextColor(Color.parseColor("#666666"));
    }


    /**
     * Also applied to the phone and company edit fields, since an EditText is a TextView.
     */
    private void setOptionText(TextView textView, String text) {
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * Counts how often the medical-insurance "No" button became checked; the first time is exempt
     * from the warning.
     */
    private int nonInsuranceClickCount=0;

    private void showRegionPicker() {
        // Builds a fresh picker on every call. The wheel positions index the parallel region lists
        // filled by initRegions.
        OptionsPickerBuilder option = new OptionsPickerBuilder(this, (options1, option2, options3, view) -> {
            String tx = provinces.get(options1).getPickerViewText()
                    + cities.get(options1).get(option2)
                    + districts.get(options1).get(option2).get(options3);
            workProvince = provinces.get(options1).getPickerViewText();
            workCity = cities.get(options1).get(option2);
            workCounty = districts.get(options1).get(option2).get(options3);
            binding.workPlaceText.setText(tx);
            binding.workPlaceText.setTextColor(ContextCompat.getColor(PerfectDatumActivity.this, R.color.colorText));
            // Warns when the status and the place disagree about "国外". Either "国外" is picked
            // without the "国外务工" status, or that status is set and the place is not "国外". The
            // comparison uses the full joined text.
            if(!"国外务工".equals(binding.outsideWorkText.getText().toString())&&"国外".equals(tx)){
                ToastUtils.showToast("有务工状态，务工所在地未到县级，请核实");
            }
            if("国外务工".equals(binding.outsideWorkText.getText().toString())&&!"国外".equals(tx)){
                ToastUtils.showToast("有务工状态，务工所在地未到县级，请核实");
            }

        });

        option.setDecorView(binding.rootLayout);
        option.setDividerColor(Color.parseColor("#F1F1F1"));
        option.setTextColorCenter(Color.parseColor("#0C0C0C"));
        option.setContentTextSize(15);
        option.setLineSpacingMultiplier(3.0F);
        // Same title layout as the dictionary pickers. These inline listeners act on pickerView at
        // click time, just like CancelClickListener and ConfirmClickListener.
        option.setLayoutRes(R.layout.select_option_title, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView cancel = v.findViewById(R.id.select_option_cancel);
                TextView ok = v.findViewById(R.id.select_option_next);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel positions to the selection callback
                        // above before the picker closes.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
            }
        });
        // Stored before show() so the buttons, which read the field, reach this picker.
        pickerView = option.build();
        pickerView.setPicker(provinces, cities, districts);
        pickerView.show();
    }

    public void disableRadioGroup(RadioGroup radioGroup) {
        // Disables each direct child button so the user cannot change it; the group's checked
        // value stays as it is.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }


    public String readAssetFile(Context context, String fileName) {
        AssetManager assets = context.getAssets();
        BufferedReader bf = null;
        StringBuilder builder = new StringBuilder();
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assets.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined without separators, which still yields valid JSON text for
                // parseProvinces.
                builder.append(line);

            }
        } catch (IOException e) {
            // On a read failure the method returns what was read so far, possibly "".
            // parseProvinces then yields fewer or no provinces.
            e.printStackTrace();
        } finally {
            // Closed in finally so the asset stream is released on both success and failure.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_datum);

        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setupWindow(this);
        setTitle("成员信息");


        // Must come first. It sets memberId for loadMemberDetail and registers the radio listeners
        // before loaded values check those buttons.
        bindListeners();
        initRegions();
        loadMemberDetail();

        // These four groups are shown read-only; their values do not come from any field here.
        disableRadioGroup(binding.pensionInsuranceGroup);
        disableRadioGroup(binding.pairedHouseholdGroup);
        disableRadioGroup(binding.povertyExitGroup);
        disableRadioGroup(binding.formerSafetyNetGroup);


    }

    /**
     * parse provinces
     */

    public ArrayList<Outline> parseProvinces(String data) {
        // Each array element is turned back into a string and mapped by Gson onto Outline. Any
        // exception stops the loop and returns the provinces parsed so far; empty or malformed
        // input gives an empty list.
        ArrayList<Outline> provinces = new ArrayList<>();
        try {
            JSONArray provincesArray = new JSONArray(data);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            for (int i = 0; i < provincesArray.length(); i++) {
                provinces.add(gson.fromJson(provincesArray.optJSONObject(i).toString(), Outline.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinces;
    }

}
