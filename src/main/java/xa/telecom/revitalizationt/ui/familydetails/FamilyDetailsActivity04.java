/*
 * Collects five income and expense amounts for the household in huId and checks that none is
 * empty. It then posts them through saveIncome and opens FamilyDetailsActivity05 when the result
 * is true. Each field also has a focus listener that shows a reminder toast when its number is
 * below a set threshold. These reminders never stop a submission.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.databinding.EditFormBinding;
import app.ui.base.BaseActivity;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.app.App;
import xa.telecom.revitalizationt.utils.DialogUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

public class FamilyDetailsActivity04 extends BaseActivity<FamilyDetailsViewModel, EditFormBinding> {
    private String huId = "";

    private Dialog loadingDialog;


    /**
     * 视图按钮监听器
     */
    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            // Only the family_details_04_finish id triggers a submission. Other clicked ids do
            // nothing.
            switch (v.getId()) {

                case R.id.family_details_04_finish://下一步

                    submitIncome();

                    break;

            }
        }
    };

    /**
     * Fields are checked in a fixed order, and the first empty one stops with its own toast, so
     * only one message shows per attempt. The server keys come from the field order used here:
     * mEtNote → incomeCc, mEtType → incomeGz, mEtValue → incomeJy, mEtExtra → incomeZy, mEtRemark
     * → spendJy.
     */
    private void submitIncome(){
        if (StringUtils.isEmptyOrNull(binding.mEtNote.getText().toString())){
            ToastUtils.showToast("财产性收入不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(binding.mEtType.getText().toString())){
            ToastUtils.showToast("工资性收入不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(binding.mEtValue.getText().toString())){
            ToastUtils.showToast("生产经营性收入不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(binding.mEtExtra.getText().toString())){
            ToastUtils.showToast("转移性收入不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(binding.mEtRemark.getText().toString())){
            ToastUtils.showToast("生产经营性支出不能为空");
            return;
        }
        // The loading dialog appears only after all five checks pass. It is dismissed in the save
        // observer.
        loadingDialog = DialogUtils.showLoading(FamilyDetailsActivity04.this, "正在拼命加载，请稍候", true);
        Map<String, Object> map = new HashMap<>();
        map.put("poorId", huId);
        // Values are sent as the raw typed strings. They are not parsed, so the sub-threshold
        // reminders do not affect what is saved.
        map.put("incomeCc", binding.mEtNote.getText().toString());
        map.put("incomeGz", binding.mEtType.getText().toString());
        map.put("incomeJy", binding.mEtValue.getText().toString());
        map.put("incomeZy", binding.mEtExtra.getText().toString());
        map.put("spendJy", binding.mEtRemark.getText().toString());
        map.put("year","2020");
        viewModel.saveIncome(map).observe(FamilyDetailsActivity04.this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result shows the success toast and opens the next screen. The dialog
                // is dismissed either way.
                if (aBoolean){
                    ToastUtils.showToast("提交成功");
                    Intent intent=new Intent(FamilyDetailsActivity04.this,FamilyDetailsActivity05.class);
                    intent.putExtra("huId", huId);
                    startActivity(intent);
                }
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        huId = getIntent().getStringExtra("huId");
        // Each of the five amount fields gets the app's max-length watcher.
        App.addMaxLengthWatcher(binding.mEtType);
        App.addMaxLengthWatcher(binding.mEtValue);
        App.addMaxLengthWatcher(binding.mEtNote);
        App.addMaxLengthWatcher(binding.mEtExtra);
        App.addMaxLengthWatcher(binding.mEtRemark);

        binding.mIncludedForm.cyxxIcon.setImageResource(R.drawable.family_details_cyxx_xz);
        binding.mIncludedForm.cyxxText.setTextColor(Color.parseColor("#333333"));
        binding.mIncludedForm.sctjIcon.setImageResource(R.drawable.family_details_sctj_xz);
        binding.mIncludedForm.sctjText.setTextColor(Color.parseColor("#333333"));
        binding.mIncludedForm.qtzfIcon.setImageResource(R.drawable.family_details_qtzf_xz);
        binding.mIncludedForm.qtzfText.setTextColor(Color.parseColor("#333333"));
        binding.mIncludedForm.szinfoIcon.setImageResource(R.drawable.family_details_szinfo_xz);
        binding.mIncludedForm.szinfoText.setTextColor(Color.parseColor("#333333"));

        // The listener runs on both gaining and losing focus, since hasFocus is not checked. The
        // hint can therefore appear either time. Typing "250" gives 250 < 300 and shows the toast.
        // Text that Float.valueOf cannot parse is caught and shows nothing.
        binding.mEtType.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!StringUtils.isEmptyOrNull(binding.mEtType.getText().toString())){
                   try {
                       if (Float.valueOf(binding.mEtType.getText().toString())<300){
                           ToastUtils.showToast("工资性收入小于300元，请核实");
                       }
                   } catch (NumberFormatException ignored) {
                   }
                }
            }
        });

        // Same pattern with a threshold of 100. "80" triggers the reminder and "100" does not.
        binding.mEtValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!StringUtils.isEmptyOrNull(binding.mEtValue.getText().toString())){
                    try {
                        if (Float.valueOf(binding.mEtValue.getText().toString())<100){
                            ToastUtils.showToast("生产经营性收入小于100元，请核实");
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });

        // Threshold 10. An entry of "9.5" shows the reminder.
        binding.mEtExtra.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!StringUtils.isEmptyOrNull(binding.mEtExtra.getText().toString())){
                    try {
                        if (Float.valueOf(binding.mEtExtra.getText().toString())<10){
                            ToastUtils.showToast("转移性收入小于10元，请核实");
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });

        // Threshold 10, applied to the field sent as incomeCc.
        binding.mEtNote.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!StringUtils.isEmptyOrNull(binding.mEtNote.getText().toString())){
                    try {
                        if (Float.valueOf(binding.mEtNote.getText().toString())<10){
                            ToastUtils.showToast("财产性收入小于10元，请核实");
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });

        // Threshold 10, applied to the field sent as spendJy.
        binding.mEtRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!StringUtils.isEmptyOrNull(binding.mEtRemark.getText().toString())){
                    try {
                        if (Float.valueOf(binding.mEtRemark.getText().toString())<10){
                            ToastUtils.showToast("生产经营性支出小于10元，请核实");
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });



        //绑定监听器
        binding.mTvSubtitle.setOnClickListener(clickListener);
        // Both title views share clickListener, which submits only for the finish id.
        binding.mTvTitle.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_details04);
        StatusBarUtils.setStatusBarColor(FamilyDetailsActivity04.this, androidx.core.content.ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setFullScreen(this);
        showContent();
        setTitle("户详情编辑");
        // initViews reads the huId extra, so it must run before any submission can send poorId.
        initViews();
        App.addActivity(this);
    }

}
