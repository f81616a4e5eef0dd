/*
 * Lets the user complete one member record of the household given by the "huId" extra. onCreate
 * reads the "memberId" and "huId" extras, then loadMemberInfo fills the read-only fields and the
 * editable card number from the member's JSON, keeping id type, status and relation in fields.
 * submitMember checks the card number against the id type and checks the status. It then sends
 * those fields with whetherKgh set to "1" and closes the screen on success. The fields written
 * while loading must be filled before the finish button can save anything.
 */
package xa.telecom.revitalizationt.ui.general;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

import app.databinding.PerfectInfoLayoutBase;
import app.ui.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.ui.familydetails.FamilyDetailsViewModel;
import xa.telecom.revitalizationt.utils.DialogUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * @Description: 空户成员完善资料
 */
public class EmptyPerfectDatumActivity extends BaseActivity<FamilyDetailsViewModel, PerfectInfoLayoutBase> {
    // 成员ID
    private String memberId = "";
    // 户ID
    private String huId = "";
    // 成员状态码
    private String memberStatus = "";
    // 证件类型
    private String memberIdType = "";
    // 人户关系
    private String relationPoor = "";
    private int age;
    /**
     * Created in submitMember only after validation passes, and dismissed in the save callback.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_perfect_datum);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.initWindow(this);
        setTitle("成员信息");
        initData();
        loadMemberInfo();
    }

    /**
     * 加载成员信息
     */
    private void loadMemberInfo() {
        viewModel.getMemberDetail(memberId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null or empty response leaves the screen unchanged, with no toast and no
                // showContent.
                if (!StringUtils.isEmptyOrNull(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        binding.tvName.setText(jsonObject.getString("memberName"));
                        // Sex code "1" shows 男 and "2" shows 女; any other value leaves the field
                        // as it was.
                        if ("1".equals(jsonObject.getString("sex"))) {
                            binding.tvSex.setText("男");
                        } else if ("2".equals(jsonObject.getString("sex"))) {
                            binding.tvSex.setText("女");
                        }
                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("age"))) {
                            age = Integer.valueOf(jsonObject.getString("age"));
                        }
                        memberIdType = jsonObject.getString("memberidType");
                        // Id type "01" caps the input at 18 characters and "09" at 20, the same
                        // exact lengths submitMember requires; other types keep the field's
                        // existing filters.
                        if (!StringUtils.isEmptyOrNull(memberIdType)) {
                            if ("01".equals(memberIdType)) {
                                binding.etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                            } else if ("09".equals(memberIdType)) {
                                binding.etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                            }
                        }
                        binding.tvIdType.setText(jsonObject.getString("memberidTypeC"));
                        binding.tvBirthday.setText(jsonObject.getString("memberBirthday"));
                        binding.tvAge.setText(jsonObject.getString("age"));
                        binding.etCardNumber.setText(jsonObject.getString("memberCardid"));
                        // Kept only so it can be sent back unchanged in the save request.
                        relationPoor = jsonObject.getString("relationPoor");
                        // 成员状态码
                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("memberStatus"))) {
                            // Only overwritten when the response has a value; otherwise
                            // memberStatus stays "" and submitMember refuses to save.
                            memberStatus = jsonObject.getString("memberStatus");
                            setStatusText(binding.tvMemberStatus, jsonObject.getString("memberStatusC"));
                        }

                        // 数据加载完成
                        showContent();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a parse failure only a toast is shown; showContent is not called.
                        ToastUtils.showToast("成员信息加载失败，请稍后重试");
                    }
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Both extras are put on the intent by EmptyDoorDetailsActivity's member click.
        memberId = getIntent().getStringExtra("memberId");
        huId = getIntent().getStringExtra("huId");
        binding.tvFinish.setOnClickListener(finishClickListener);
    }

    private SingleClickListener finishClickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            // The id check makes this listener do nothing if it is attached to any view other than
            // the finish button.
            if (v.getId() == R.id.perfect_tv_finish) {
                submitMember();
            }
        }
    };

    // 提交信息
    private void submitMember() {
        // Checks run in order: empty number, length for the id type, then status. For example,
        // type "01" with 17 characters is rejected, and a type other than "01" or "09" skips the
        // length check.
        String cardNumber = binding.etCardNumber.getText().toString();
        if (StringUtils.isEmptyOrNull(cardNumber)) {
            ToastUtils.showToast("证件号码错误，请核实");
            return;
        }
        if ("01".equals(memberIdType)) {
            if (cardNumber.length() != 18) {
                ToastUtils.showToast("证件号码错误，请核实");
                return;
            }
        } else if ("09".equals(memberIdType)) {
            if (cardNumber.length() != 20) {
                ToastUtils.showToast("证件号码错误，请核实");
                return;
            }
        }
        if (StringUtils.isEmptyOrNull(memberStatus)) {
            ToastUtils.showToast("家庭成员状态不能为空");
            return;
        }

        // Shown only after every check has passed, so no early return leaves a dialog open.
        loadingDialog = DialogUtils.showLoadingDialog(this, "正在拼命加载，请稍候");
        Map<String, String> param = new HashMap<>();
        // 户ID
        param.put("poorId", huId);
        // 证件号码
        param.put("memberCardid", cardNumber);
        // 成员状态
        param.put("memberStatus", memberStatus);
        // 是否空挂户 1:是
        param.put("whetherKgh", "1");
        // 成员ID
        param.put("memberId", memberId);
        // 人户关系
        param.put("relationPoor", relationPoor);
        // On true, a toast is shown and the screen finishes; the dialog is dismissed in both
        // cases, so on false the user stays on the screen and can submit again.
        viewModel.saveMemberEdit(param).observe(EmptyPerfectDatumActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtils.showToast("提交成功");
                    EmptyPerfectDatumActivity.this.finish();
                }
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 设置成员状态
     *
     * @param textView   控件
     * @param s          数据
     */
    private void setStatusText(TextView textView, String s) {
        // Writes the status text and switches it to the regular dark text colour.
        textView.setText(s);
        textView.setTextColor(Color.parseColor("#333333"));
    }

}
