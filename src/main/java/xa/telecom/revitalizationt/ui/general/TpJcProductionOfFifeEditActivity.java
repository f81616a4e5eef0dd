/*
 * Edits one household's living and production conditions: it loads the saved record for the id
 * passed in the intent, fills the form, and posts the edited values back. Each answer lives in a
 * string field rather than being read back from views at submit time: radio-group listeners write
 * "0"/"1" flags, the number picker writes waterSupply, OptionsSelectListener writes dictionary
 * codes, and the product-type chips keep productTypes in step. Dictionary pickers are built by
 * OptionsObserver when a dictionary arrives and stored in optionsPicker for the title buttons to
 * close. Listeners are bound before the detail load, so radio checks made while loading go through
 * them.
 */
package xa.telecom.revitalizationt.ui.general;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import app.databinding.FamilyDetails02BaseBinding;
import app.model.ItemModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

public class TpJcProductionOfFifeEditActivity extends BaseActivity<FamilyDetailsViewModel, FamilyDetails02BaseBinding> {

    /**
     * Rebuilt by OptionsObserver for every dictionary that arrives; the picker shows these names,
     * and the index it returns points at the same position in the item list.
     */
    List<String> optionNames;
    /**
     * Holds whichever picker was built last, dictionary or number picker; the cancel and confirm
     * buttons read this field when tapped, so they act on the most recently stored one.
     */
    OptionsPickerView optionsPicker;
    /**
     * Created in submit just before the save request and dismissed when the save result arrives,
     * whether it succeeded or not.
     */
    private Dialog loadingDialog;

    /**
     * Overwritten in onCreate by the "huId" intent extra, which is null when the extra is absent;
     * it keys the detail load and is sent back as poorId.
     */
    private String houseId = "";

    /**
     * These yes/no flags are kept as the strings "1" and "0", start at "0" and are sent unchanged;
     * loadDetail and the radio-group listeners are their only writers.
     */
    private String onlyHousingFlag = "0";
    /**
     * Holds the chosen count as a string, "0" to "15" from the number picker or whatever poorWssl
     * held when loaded; submit refuses to send while it is empty.
     */
    private String waterSupply = ""; // 可住人卧室数量
    /**
     * Package-private, like toiletType, drainageType and houseStructure, because
     * OptionsSelectListener writes the selected item's code here; the display name goes only to
     * the text view.
     */
    String housingSource = ""; // 住房来源
    private String hfcFlag = "0";
    String toiletType = ""; // 厕所类型
    String drainageType = ""; // 排污类型
    private String landUseFlag = "0";
    private String walkwayFlag = "0";
    String houseStructure = ""; // 住房结构
    /**
     * Drives the housing-source row: "1" goes with rbNo6 checked and llTop hidden, "0" with rbYes6
     * checked and llTop shown, and only "0" makes housingSource required at submit.
     */
    private String hasOwnHouse = "0"; // 有无自有住房
    private String hasLivestockPen = "0";

    /**
     * 产品类型
     */
    private List<String> productTypes = new ArrayList<>();


    /**
     * Routes taps by view id: four rows open dictionary pickers, one opens the number picker and
     * one submits; other ids do nothing. Each row's dictionary code, text view and title must
     * agree, since the title picks the field the choice is saved into.
     */
    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.family_details_02_ll_fzyzf:
                    showOptionPicker("housing_from", binding.tvFirst, "非自有住房现住房来源");
                    break;
                case R.id.family_details_02_ll_wssl:
                    showNumberPicker();
                    break;
                case R.id.family_details_02_ll_zfjg:
                    showOptionPicker("poor_house_bulid", binding.tvThird, "住房结构");
                    break;
                case R.id.fd_sh_ll_cslx:
                    showOptionPicker("poor_cs_type", binding.tvSecondA, "厕所类型");
                    break;
                case R.id.fd_sh_ll_pwlx:
                    showOptionPicker("poor_pw_type", binding.tvSecondB, "排污类型");
                    break;
                case R.id.production_of_life_ok:
                    submit();
                    break;
            }
        }
    };

    /**
     * Observes the dictionary for dictCode with this activity as lifecycle owner; each list
     * delivered to the new OptionsObserver builds and shows a fresh picker whose choice goes to
     * showTextView and to the field matching title.
     */
    private void showOptionPicker(String dictCode, final TextView showTextView, String title) {
        viewModel.getDictList(dictCode).observe(this, new OptionsObserver(this, showTextView, title));
    }

    // 提交数据
    private void submit() {
        // Checks run in this order and stop at the first failure with a toast, before any dialog
        // or request; the base-land text is read straight from the input, the rest from the
        // fields.
        if (StringUtils.isEmptyOrNull(binding.etInput.getText().toString())) {
            ToastUtils.showToast("基本农田(亩)不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(houseStructure)) {
            ToastUtils.showToast("住房结构不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(waterSupply)) {
            ToastUtils.showToast("可住人卧室数量不能为空");
            return;
        }
        // The housing source is required only while hasOwnHouse is "0"; with "1" it may stay
        // empty, and the rgSixth listener has already cleared it.
        if ("0".equals(hasOwnHouse) && StringUtils.isEmptyOrNull(housingSource)) {
            ToastUtils.showToast("非自有住房现住房来源不能为空");
            return;
        }

        loadingDialog = DialogUtils.showLoading(this, "正在拼命加载，请稍候");
        Map<String, String> params = new HashMap<>();
        params.put("poorId", houseId);
        params.put("sourceFzyzf", housingSource);
        params.put("isTdlyd", landUseFlag);
        params.put("whetherTzls", hasLivestockPen);
        params.put("isTwlkd", walkwayFlag);
        params.put("isOnlyHousing", onlyHousingFlag);
        params.put("isHashouse", hasOwnHouse);
        params.put("poorWssl", waterSupply);
        // Joins the selected codes without brackets or spaces: a list holding "2" and "5" prints
        // as "[2, 5]", the substring drops the brackets to "2, 5" and the replace gives "2,5"; an
        // empty list prints "[]" and becomes "".
        params.put("cyType", productTypes.toString().substring(1, productTypes.toString().length() - 1).replace(" ", ""));
        params.put("houseBuild", houseStructure);
        params.put("baseLand", binding.etInput.getText().toString());
        // Always sent as "1"; no control on this screen changes it.
        params.put("whetherWscs", "1");
        params.put("csType", toiletType);
        params.put("pwType", drainageType);
        params.put("whetherHfc", hfcFlag);

        // On true the screen toasts and finishes; on false it stays open with every entered value
        // intact so the user can resubmit. The dialog is dismissed after either outcome.
        viewModel.saveRecord(params).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtils.showToast("提交成功");
                    finish();
                }

                loadingDialog.dismiss();
            }
        });
    }


    // 产品类型

    private void renderProductTypes(final String cyCodes) {
        // Builds one tappable chip per product-type dictionary item inside wordWrapView and
        // preselects those whose code appears in cyCodes, seeding productTypes with them. Each
        // chip's tag holds its Boolean selected state, and tapping toggles both the tag and
        // productTypes.
        viewModel.getDictList("ybnh_cy_type").observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> itemModels) {
                for (int j = 0; j < itemModels.size(); j++) {
                    final TextView textView = new TextView(TpJcProductionOfFifeEditActivity.this);
                    textView.setTextSize(12);
                    textView.setTextColor(Color.parseColor("#666666"));
                    textView.setText(itemModels.get(j).getName());
                    textView.setBackgroundResource(R.drawable.gray_bg_13);

                    // cyCodes is split on commas and compared exactly: with "2,5", the items coded
                    // "2" and "5" start selected. A code listed twice adds two entries to
                    // productTypes.
                    String[] dataStr = cyCodes.split(",");
                    textView.setTag(false);
                    for (int i = 0; i < dataStr.length; i++) {
                        if (dataStr[i].equals(itemModels.get(j).getCode())) {
                            textView.setTag(true);

                            productTypes.add(dataStr[i]);

                            textView.setBackgroundResource(R.drawable.ffeded_bg13);
                            textView.setTextColor(Color.parseColor("#EA433A"));
                        }
                    }

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean yhfLabel = (boolean) textView.getTag();
                            if (!yhfLabel) {
                                // Chips are added in itemModels order, so the tapped view's
                                // position among wordWrapView's children serves as its index into
                                // itemModels.
                                for (int i = 0; i < binding.wordWrapView.getChildCount(); i++) {
                                    if (binding.wordWrapView.getChildAt(i) == v) {
                                        // Choosing the item named "无" first deselects every chip
                                        // and empties productTypes, so it ends up as the only
                                        // selection.
                                        if ("无".equals(itemModels.get(i).getName())) {
                                            for (int j = 0; j < binding.wordWrapView.getChildCount(); j++) {
                                                TextView textView1 = (TextView) binding.wordWrapView.getChildAt(j);
                                                Log.e(textView1.getText().toString(), "=====" + textView1.getTag());
                                                if ((boolean) textView1.getTag()) {
                                                    textView1.setBackgroundResource(R.drawable.gray_bg_13);
                                                    textView1.setTextColor(Color.parseColor("#666666"));
                                                    textView1.setTag(false);
                                                }
                                            }
                                            productTypes.clear();
                                        } else {
                                            // Any other item is refused with a toast, and stays
                                            // unselected, while productTypes holds the code "0".
                                            if (productTypes.contains("0")) {
                                                ToastUtils.showToast("产品类型选择无时，不能选择其他选项");
                                                return;
                                            }
                                        }
                                        textView.setBackgroundResource(R.drawable.ffeded_bg13);
                                        textView.setTextColor(Color.parseColor("#EA433A"));
                                        textView.setTag(true);
                                        productTypes.add(itemModels.get(i).getCode());

                                        Log.e("cyfzVauels", "=====" + productTypes.toString());
                                    }
                                }
                            } else {
                                // Deselecting resets the look and tag, then removes the item's
                                // code from productTypes; List.remove(Object) drops only the first
                                // equal entry.
                                textView.setBackgroundResource(R.drawable.gray_bg_13);
                                textView.setTextColor(Color.parseColor("#666666"));
                                textView.setTag(false);
                                for (int i = 0; i < binding.wordWrapView.getChildCount(); i++) {
                                    if (binding.wordWrapView.getChildAt(i) == v) {
                                        productTypes.remove(itemModels.get(i).getCode());
                                    }
                                }
                            }
                        }
                    });
                    binding.wordWrapView.addView(textView);
                }
            }
        });
    }

    /**
     * Fetches the saved record as a JSON string and copies each value into both its field and its
     * view. Codes go into fields while keys ending in C supply the labels shown; flags check the
     * yes or no button of their group.
     */
    private void loadDetail() {
        // 生活生产条件信息
        viewModel.getProductionLifeDetail(houseId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try {
                    // An empty or null response leaves the form at its defaults and skips
                    // showContent.
                    if(!StringUtils.isEmptyOrNull(s)) {
                        // JSONObject.getString throws JSONException when a key is missing, so one
                        // absent key aborts the rest of the filling, including the product chips
                        // and showContent.
                        JSONObject jsonObject = new JSONObject(s);

                        // 基本农田
                        binding.etInput.setText(jsonObject.getString("baseLand"));
                        // A blank value keeps the field's default and leaves the group unchecked;
                        // "1" checks the yes button and any other value the no button.
                        if(!StringUtils.isEmptyOrNull(jsonObject.getString("isOnlyHousing"))) {
                            onlyHousingFlag = jsonObject.getString("isOnlyHousing");
                            if ("1".equals(onlyHousingFlag)) {
                                binding.rbYes4.setChecked(true);
                            } else {
                                binding.rbNo4.setChecked(true);
                            }
                        }
                        // 可住人卧室数量
                        if(!StringUtils.isEmptyOrNull(jsonObject.getString("poorWssl"))) {
                            waterSupply = jsonObject.getString("poorWssl");
                            applyValueText(binding.tvSecond, jsonObject.getString("poorWssl"));
                        }
                        // 住房结构
                        if(!StringUtils.isEmptyOrNull(jsonObject.getString("houseBuild"))) {
                            houseStructure = jsonObject.getString("houseBuild");
                            applyValueText(binding.tvThird, jsonObject.getString("houseBuildC"));
                        }
                        if(!StringUtils.isEmptyOrNull(jsonObject.getString("isTdlyd"))) {
                            landUseFlag = jsonObject.getString("isTdlyd");
                            if ("1".equals(landUseFlag)) {
                                binding.rbYes1.setChecked(true);
                            } else {
                                binding.rbNo1.setChecked(true);
                            }
                        }
                        if(!StringUtils.isEmptyOrNull(jsonObject.getString("whetherTzls"))) {
                            hasLivestockPen = jsonObject.getString("whetherTzls");
                            if ("1".equals(hasLivestockPen)) {
                                binding.rbYes5.setChecked(true);
                            } else {
                                binding.rbNo5.setChecked(true);
                            }
                        }
                        if(!StringUtils.isEmptyOrNull(jsonObject.getString("isTwlkd"))) {
                            walkwayFlag = jsonObject.getString("isTwlkd");
                            if ("1".equals(walkwayFlag)) {
                                binding.rbYes3.setChecked(true);
                            } else {
                                binding.rbNo3.setChecked(true);
                            }
                        }
                        // 有无自有住房
                        if(!StringUtils.isEmptyOrNull(jsonObject.getString("isHashouse"))) {
                            hasOwnHouse = jsonObject.getString("isHashouse");
                            if ("1".equals(hasOwnHouse)) {
                                // Because listeners are already bound, a change of check here runs
                                // the rgSixth listener. That listener clears housingSource and
                                // tvFirst, which are set below.
                                binding.rbNo6.setChecked(true);
                                binding.llTop.setVisibility(View.GONE);
                                binding.viewDivider.setVisibility(View.GONE);
                            } else {
                                binding.rbYes6.setChecked(true);
                                binding.llTop.setVisibility(View.VISIBLE);
                                binding.viewDivider.setVisibility(View.VISIBLE);
                            }
                        }
                        // 非自有住房现住房来源
                        if(!StringUtils.isEmptyOrNull(jsonObject.getString("sourceFzyzfC"))) {
                            // Guarded by the label key sourceFzyzfC while the stored code is read
                            // from sourceFzyzf.
                            housingSource = jsonObject.getString("sourceFzyzf");
                            applyValueText(binding.tvFirst, jsonObject.getString("sourceFzyzfC"));
                        }
                        // 厕所类型
                        if(!StringUtils.isEmptyOrNull(jsonObject.getString("csType"))) {
                            toiletType = jsonObject.getString("csType");
                            applyValueText(binding.tvSecondA, jsonObject.getString("csTypeC"));
                        }
                        // 排污类型
                        if(!StringUtils.isEmptyOrNull(jsonObject.getString("pwType"))) {
                            drainageType = jsonObject.getString("pwType");
                            applyValueText(binding.tvSecondB, jsonObject.getString("pwTypeC"));
                        }
                        if(!StringUtils.isEmptyOrNull(jsonObject.getString("whetherHfc"))) {
                            hfcFlag = jsonObject.getString("whetherHfc");
                            if ("1".equals(hfcFlag)) {
                                binding.rbYes2.setChecked(true);
                            } else {
                                binding.rbNo2.setChecked(true);
                            }
                        }

                        // Product chips are built last, from the comma-separated codes in cyType.
                        renderProductTypes(jsonObject.getString("cyType"));

                        showContent();
                    }
                } catch (JSONException e) {
                    // A parse or missing-key failure is only printed; the form keeps whatever was
                    // filled before the failing key.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Attaches the tap handler to six views and mirrors each radio group into its flag field.
     */
    private void bindListeners() {
        binding.tvLast.setOnClickListener(clickListener);
        binding.llMiddle.setOnClickListener(clickListener);
        binding.llBottom.setOnClickListener(clickListener);
        binding.llTop.setOnClickListener(clickListener);
        binding.llSecondA.setOnClickListener(clickListener);
        binding.llSecondB.setOnClickListener(clickListener);

        // Each group listener acts only when the reported id belongs to a button that is now
        // checked; any other id, such as -1 when a group is cleared, leaves the flag as it was.
        binding.rgFirst.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.rbYes1.getId() && binding.rbYes1.isChecked()) {
                    landUseFlag = "1";
                } else if (checkedId == binding.rbNo1.getId() && binding.rbNo1.isChecked()) {
                    landUseFlag = "0";
                }
            }
        });

        binding.rgThird.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.rbYes3.getId() && binding.rbYes3.isChecked()) {
                    walkwayFlag = "1";
                } else if (checkedId == binding.rbNo3.getId() && binding.rbNo3.isChecked()) {
                    walkwayFlag = "0";
                }
            }
        });

        // 有无自有住房
        binding.rgSixth.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Either choice clears the housing source and resets tvFirst to its grey prompt, so a
            // source picked under the other answer is never submitted; rbNo6 sets "1" and hides
            // llTop, rbYes6 sets "0" and shows it.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.rbNo6.getId() && binding.rbNo6.isChecked()) {
                    hasOwnHouse = "1";
                    housingSource = "";
                    binding.tvFirst.setText("请选择");
                    binding.tvFirst.setTextColor(Color.parseColor("#666666"));
                    binding.llTop.setVisibility(View.GONE);
                    binding.viewDivider.setVisibility(View.GONE);
                } else if (checkedId == binding.rbYes6.getId() && binding.rbYes6.isChecked()) {
                    hasOwnHouse = "0";
                    housingSource = "";
                    binding.tvFirst.setText("请选择");
                    binding.tvFirst.setTextColor(Color.parseColor("#666666"));
                    binding.llTop.setVisibility(View.VISIBLE);
                    binding.viewDivider.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.rgFifth.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.rbYes5.getId() && binding.rbYes5.isChecked()) {
                    hasLivestockPen = "1";
                } else if (checkedId == binding.rbNo5.getId() && binding.rbNo5.isChecked()) {
                    hasLivestockPen = "0";
                }
            }
        });


        binding.rgFourth.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.rbYes4.getId() && binding.rbYes4.isChecked()) {
                    onlyHousingFlag = "1";
                } else if (checkedId == binding.rbNo4.getId() && binding.rbNo4.isChecked()) {
                    onlyHousingFlag = "0";
                }
            }
        });

        binding.rgSecond.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.rbYes2.getId() && binding.rbYes2.isChecked()) {
                    hfcFlag = "1";
                } else if (checkedId == binding.rbNo2.getId() && binding.rbNo2.isChecked()) {
                    hfcFlag = "0";
                }
            }
        });
    }

    /**
     * 显示数量选择器
     */
    private void showNumberPicker() {
        // Offers the counts "0" to "15", sixteen entries, in a single-column picker styled like
        // the dictionary pickers; the choice is shown in tvSecond and stored in waterSupply.
        final List<String> options = new ArrayList<String>();
        for (int i = 0; i < 16; i++) {
            options.add("" + i);
        }
        // options1 is the selected index, so options.get(options1) is the count itself: index 3
        // gives "3".
        OptionsPickerBuilder optionPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                binding.tvSecond.setText(options.get(options1));
                binding.tvSecond.setTextColor(ContextCompat.getColor(TpJcProductionOfFifeEditActivity.this, R.color.colorText));

                waterSupply = options.get(options1);

            }

        });
        optionPickerBuilder.setDecorView(binding.rlRoot);
        optionPickerBuilder.setDividerColor(Color.parseColor("#F1F1F1"));
        optionPickerBuilder.setTextColorCenter(Color.parseColor("#0C0C0C"));
        optionPickerBuilder.setContentTextSize(15);
        optionPickerBuilder.setLineSpacingMultiplier(3f);
        // Same title layout as OptionTitleBinder; confirm calls returnData so the select listener
        // above runs before dismiss closes the picker.
        optionPickerBuilder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView cancel = v.findViewById(R.id.select_option_cancel);
                final TextView next = v.findViewById(R.id.select_option_next);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // These handlers read optionsPicker when tapped, by which time the built
                        // picker below has been stored in it.
                        optionsPicker.dismiss();
                    }
                });
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionsPicker.returnData();
                        optionsPicker.dismiss();
                    }
                });
            }
        });
        optionsPicker = optionPickerBuilder.build();
        optionsPicker.setPicker(options);
        optionsPicker.show();
    }

    private void applyValueText(TextView textView, String value) {
        textView.setText(value);
        textView.setTextColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tpjc_production_of_life);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setFullScreen(this);
        setTitle("生活生产条件编辑");

        // Read before bindListeners and loadDetail, since the detail request is keyed by it.
        houseId = getIntent().getStringExtra("huId");

        // Listeners go on first so that radio buttons checked by the loaded record run through
        // them, including the rgSixth listener the housing-source handling depends on.
        bindListeners();

        loadDetail();
    }
}
