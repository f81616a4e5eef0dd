/*
 * Edits one household's income and expense figures: four income amounts and one production
 * expense. onCreate reads the household id from the "huId" intent extra, attaches length watchers,
 * focus checks and the submit button, then loads the saved figures. Those figures arrive from the
 * view model as a JSON string, and five of its keys are copied into the inputs. Submitting
 * requires all five fields to be non-empty, shows a loading dialog, and sends the figures as a
 * string map with the household id and a fixed year. The page closes once the view model reports
 * success, while the focus checks only warn about small amounts and never block submission.
 */
package xa.telecom.revitalizationt.ui.general;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

import app.ui.base.BaseActivity;
import common.mvvm.app.databinding.ActivityIncomeAndExpensesBinding;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.app.App;
import xa.telecom.revitalizationt.utils.DialogUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * @Description 收支信息修改
 */
public class IncomeAndExpensesEditActivity
        extends BaseActivity<PovertyRecordViewModel, ActivityIncomeAndExpensesBinding> {

    /**
     * Created in submitIncome just before the request and dismissed in its observer, whatever the
     * result.
     */
    private Dialog loadingDialog;

    /**
     * Household id used to load the figures and sent as poorId on submit; onCreate sets it from
     * the "huId" intent extra.
     */
    private String huId = "";

    private void submitIncome() {
        // Checks run in the order property, wage, production, transfer income, then expense,
        // stopping at the first empty field with one toast. The text is not trimmed here, and the
        // values are sent exactly as typed.
        if (StringUtils.isEmpty(binding.etIncomeCc.getText().toString())) {
            ToastUtils.showToast("财产性收入不能为空");
            return;
        }
        if (StringUtils.isEmpty(binding.etIncomeGz.getText().toString())) {
            ToastUtils.showToast("工资性收入不能为空");
            return;
        }
        if (StringUtils.isEmpty(binding.etIncomeJy.getText().toString())) {
            ToastUtils.showToast("生产经营性收入不能为空");
            return;
        }
        if (StringUtils.isEmpty(binding.etIncomeZy.getText().toString())) {
            ToastUtils.showToast("转移性收入不能为空");
            return;
        }
        if (StringUtils.isEmpty(binding.etSpendJy.getText().toString())) {
            ToastUtils.showToast("生产经营性支出不能为空");
            return;
        }
        // The dialog is shown before the map is built and the request is made, so it stays up for
        // the whole round trip.
        loadingDialog = DialogUtils.showLoadingDialog(this, "正在拼命加载，请稍候");
        Map<String, String> map = new HashMap<>();
        map.put("poorId", huId);
        map.put("incomeCc", binding.etIncomeCc.getText().toString());
        map.put("incomeGz", binding.etIncomeGz.getText().toString());
        map.put("incomeJy", binding.etIncomeJy.getText().toString());
        map.put("incomeZy", binding.etIncomeZy.getText().toString());
        map.put("spendJy", binding.etSpendJy.getText().toString());
        // The year sent is the fixed value "2020". It is not read from the loaded record.
        map.put("year", "2020");

        // The dialog is dismissed for both outcomes. Only a true result also shows the toast and
        // finishes the activity.
        viewModel.submitForm(map).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess) {
                    ToastUtils.showToast("提交成功");
                    finish();
                }
                loadingDialog.dismiss();
            }
        });
    }


    private void loadIncome() {
        // An empty response leaves the inputs blank. getString throws JSONException for a missing
        // key, and the keys are read in the order wage, production, property, transfer, expense.
        // So fields before the missing key keep their loaded values, and the ones after it stay
        // blank.
        viewModel.loadIncomeDetail(huId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                if (!StringUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        binding.etIncomeGz.setText(jsonObject.getString("incomeGz"));
                        binding.etIncomeJy.setText(jsonObject.getString("incomeJy"));
                        binding.etIncomeCc.setText(jsonObject.getString("incomeCc"));
                        binding.etIncomeZy.setText(jsonObject.getString("incomeZy"));
                        binding.etSpendJy.setText(jsonObject.getString("spendJy"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void setupViews() {
        App.addMaxLengthWatcher(binding.etIncomeGz);
        App.addMaxLengthWatcher(binding.etIncomeJy);
        App.addMaxLengthWatcher(binding.etIncomeCc);
        App.addMaxLengthWatcher(binding.etIncomeZy);
        App.addMaxLengthWatcher(binding.etSpendJy);

        // onFocusChange runs both when the field gains focus and when it loses it, because
        // hasFocus is not checked. Each listener warns when its parsed amount is below a floor:
        // 300 for wage income, 100 for production income and 10 for the other three. For example,
        // 250 in the wage field shows the 300 warning, while "abc" fails Float parsing and is
        // ignored without a message.
        binding.etIncomeGz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!StringUtils.isEmpty(binding.etIncomeGz.getText().toString())) {
                    try {
                        if (Float.valueOf(binding.etIncomeGz.getText().toString()) < 300) {
                            ToastUtils.showToast("工资性收入小于300元，请核实");
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });

        binding.etIncomeJy.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!StringUtils.isEmpty(binding.etIncomeJy.getText().toString())) {
                    try {
                        if (Float.valueOf(binding.etIncomeJy.getText().toString()) < 100) {
                            ToastUtils.showToast("生产经营性收入小于100元，请核实");
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });

        binding.etIncomeZy.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!StringUtils.isEmpty(binding.etIncomeZy.getText().toString())) {
                    try {
                        if (Float.valueOf(binding.etIncomeZy.getText().toString()) < 10) {
                            ToastUtils.showToast("转移性收入小于10元，请核实");
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });

        binding.etIncomeCc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!StringUtils.isEmpty(binding.etIncomeCc.getText().toString())) {
                    try {
                        if (Float.valueOf(binding.etIncomeCc.getText().toString()) < 10) {
                            ToastUtils.showToast("财产性收入小于10元，请核实");
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });

        binding.etSpendJy.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!StringUtils.isEmpty(binding.etSpendJy.getText().toString())) {
                    try {
                        if (Float.valueOf(binding.etSpendJy.getText().toString()) < 10) {
                            ToastUtils.showToast("生产经营性支出小于10元，请核实");
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });

        // Submission goes through onSingleClick, the same listener type the industry page uses for
        // its confirm button.
        binding.btnSubmit.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                submitIncome();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showContent runs before loading, so the empty form appears at once and is filled when
        // loadIncome's response arrives. huId is read before loadIncome, which sends it to the
        // view model.
        setContentView(R.layout.activity_income_and_expenses);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setupWindow(this);
        showContent();
        huId = getIntent().getStringExtra("huId");
        setTitle("收支信息修改");
        setupViews();
        loadIncome();
    }
}
