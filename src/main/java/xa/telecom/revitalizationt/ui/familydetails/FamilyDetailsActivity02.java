/*
 * Drives the second household-detail form screen. It collects land areas, yes/no flags,
 * dictionary-coded choices and a set of industry types, checks them, and sends them to the view
 * model's saveRecord as a flat string map. onCreate runs bindListeners, which reads huId from the
 * launching intent and wires the radio groups, edit boxes and clickable rows. It then runs
 * loadCyTypes, which builds tappable industry chips. Dictionary rows open a wheel picker through
 * loadOptions and OptionsLoadObserver, which write the chosen id back into this activity's
 * package-visible fields, while the bedroom row uses showOptionPicker with fixed values. The final
 * next tap validates in submit and, once the save succeeds, opens FamilyDetailsActivity03 with the
 * same huId.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.base.BaseActivity;
import app.databinding.FamilyDetails02FormBinding;
import app.model.ItemModel;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.app.App;
import xa.telecom.revitalizationt.utils.DialogUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * The fields hold the form state between listener callbacks and submit. They are strings because
 * submit puts them straight into the request map.
 */
public class FamilyDetailsActivity02 extends BaseActivity<FamilyDetailsViewModel, FamilyDetails02FormBinding> {
    private String cyzfdtFlag = "0";//1 是 0 否
    private String ltqyddFlag = "0";//1 是 0 否
    private String nmzyhzsFlag = "0";//1 是 0 否
    /**
     * Unlike most flags here, tshydFlag, tgbdsFlag, aqyysFlag and wscsFlag start at "1". Submit
     * sends that "1" for any of them whose radio group the user never touches.
     */
    private String tshydFlag = "1";//1 是 0 否
    private String tgbdsFlag = "1";//1 是 0 否
    /**
     * This field is package-visible, like rhlType, housingLevel and the other fields without a
     * modifier, because OptionsLoadObserver writes it. It is set from the chosen housing level
     * rather than from a radio group.
     */
    String fzyzfFlag = "0";//1 是 0 否
    private String aqyysFlag = "1";//1 是 0 否
    private String wscsFlag = "1";//0 否 1 是
    String rhlType = "";//入户路类型
    String mainFuelType = "";
    private String onlyHousingFlag = "0";//1 是 0 否
    /**
     * Holds the text picked in showOptionPicker, one of "0" to "15". Empty means nothing was
     * chosen, and submit stops with a toast.
     */
    private String wsslType = "";//可住人卧室数量
    String housingLevel = "";//住房级别
    String fzyzfSource = "";//非自有住房来源
    private String tdlydFlag = "0";//1 是 0 否
    private String twlkdFlag = "0";//1 是 0 否
    String houseBuild = "";//住房结构id
    /**
     * Decides whether submit demands fzyzfSource, which it does only while this is "0".
     */
    private String hashouseFlag = "0";//1 是 0 否
    private String tzlsFlag = "0";//0 否 1 是
    String csType = "";//厕所类型
    String pwType = "";//排污类型
    private String hfcFlag = "0";
    private String huId = "";
    /**
     * Shared with OptionsLoadObserver. The cancel and confirm buttons of every picker read this
     * field when tapped, so they act on whichever picker was built last.
     */
    OptionsPickerView picker;
    /**
     * Names shown by the dictionary picker. OptionsLoadObserver replaces the list each time a
     * dictionary arrives.
     */
    List<String> options;
    private Dialog loadingDialog;
    /**
     * Ids of the selected industry chips, in tap order. Submit joins them with commas.
     */
    private List<String> cyTypes = new ArrayList<>();
    /**
     * One listener serves every clickable row and both navigation texts. Each dictionary row
     * passes loadOptions a type key and a label, and the label must equal one of the strings
     * OptionsLoadObserver compares; otherwise only the row's text changes and no id is stored.
     */
    private SingleClickListener optionClickListener = new SingleClickListener() {
        // Dispatches on the clicked view's id, so a view whose id is not listed here does nothing.
        // The two scroll areas act as tabs: exactly one of svLive and svProduction is visible,
        // and stepText is shown together with svLive.
        @Override
        protected void onSingleClick(View v) {
            String optionHttpType = "";
            String optionName = "";
            TextView textView = null;
            switch (v.getId()) {
                case R.id.family_details_02_ll_wssl:
                    // The bedroom count uses a fixed local list instead of a dictionary request.
                    showOptionPicker();
                    break;
                case R.id.family_details_02_ll_zfjg:
                    optionHttpType = "poor_house_bulid";
                    optionName = "住房结构";
                    textView = binding.zfjgText;
                    loadOptions(optionHttpType, textView, optionName);
                    break;
                case R.id.family_details_02_ll_bwjb:
                    optionHttpType = "sys_wfdj";
                    optionName = "住房级别";
                    textView = binding.bwjbText;
                    loadOptions(optionHttpType, textView, optionName);
                    break;
                case R.id.family_details_02_ll_pwlx:
                    optionHttpType = "poor_pw_type";
                    optionName = "排污类型";
                    textView = binding.pwlxText;
                    loadOptions(optionHttpType, textView, optionName);
                    break;
                case R.id.family_details_02_ll_cslx:
                    optionHttpType = "poor_cs_type";
                    optionName = "厕所类型";
                    textView = binding.cslxText;
                    loadOptions(optionHttpType, textView, optionName);
                    break;
                case R.id.family_details_02_ll_rllx:
                    optionHttpType = "poor_member_rl";
                    optionName = "主要燃料类型";
                    textView = binding.rllxText;
                    loadOptions(optionHttpType, textView, optionName);
                    break;
                case R.id.family_details_02_ll_rhlx:
                    optionHttpType = "poor_member_rhl";
                    optionName = "入户路类型";
                    textView = binding.rhlxText;
                    loadOptions(optionHttpType, textView, optionName);
                    break;
                case R.id.family_details_02_ll_fzyzf:
                    optionHttpType = "housing_from";
                    optionName = "非自有住房现住房来源";
                    textView = binding.fzyzfText;
                    loadOptions(optionHttpType, textView, optionName);
                    break;
                case R.id.family_details_02_tv_live:
                    binding.stepText.setVisibility(View.VISIBLE);
                    binding.liveText.setTextColor(Color.parseColor("#333333"));
                    binding.svLive.setVisibility(View.VISIBLE);
                    binding.productionText.setTextColor(Color.parseColor("#999999"));
                    binding.svProduction.setVisibility(View.GONE);
                    break;
                case R.id.family_details_02_tv_production:
                    binding.productionText.setTextColor(Color.parseColor("#333333"));
                    binding.svProduction.setVisibility(View.VISIBLE);
                    binding.liveText.setTextColor(Color.parseColor("#999999"));
                    binding.svLive.setVisibility(View.GONE);
                    binding.stepText.setVisibility(View.GONE);
                    break;
                case R.id.family_details_02_step:
                    // Acts only while the production page is hidden, which means the user is on
                    // the live page.
                    if (binding.svProduction.getVisibility() == View.GONE) {
                        binding.productionText.setTextColor(Color.parseColor("#333333"));
                        binding.svProduction.setVisibility(View.VISIBLE);
                        binding.liveText.setTextColor(Color.parseColor("#999999"));
                        binding.svLive.setVisibility(View.GONE);
                        binding.stepText.setVisibility(View.GONE);
                    }
                    break;
                case R.id.family_details_02_next:
                    // Works as a two-stage button. From the production page it moves to the live
                    // page, and it calls submit only when the live page is already showing.
                    if (binding.svLive.getVisibility() == View.GONE) {
                        binding.liveText.setTextColor(Color.parseColor("#333333"));
                        binding.svLive.setVisibility(View.VISIBLE);
                        binding.productionText.setTextColor(Color.parseColor("#999999"));
                        binding.svProduction.setVisibility(View.GONE);
                        binding.stepText.setVisibility(View.VISIBLE);
                    } else {
                        submit();
                    }
                    break;
            }
        }
    };

    /**
     * Each call registers a new observer tied to this activity's lifecycle.
     */
    private void loadOptions(String optionHttpType, TextView textView, String optionName) {
        // The picker opens later, from OptionsLoadObserver.onChanged when the list is delivered,
        // not here.
        viewModel.getDictList(optionHttpType).observe(this, new OptionsLoadObserver(this, textView, optionName));
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with one toast. The order
     * is empty-field checks, then numeric parsing of five areas, then comparisons between areas,
     * and then the request.
     */
    private void submit() {
        if (StringUtils.isEmptyOrNull(binding.gdmjEdit.getText().toString())) {
            ToastUtils.showToast("耕地面积(亩)不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(binding.jbntEdit.getText().toString())) {
            ToastUtils.showToast("基本农田(亩)不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(binding.ldmjEdit.getText().toString())) {
            ToastUtils.showToast("林地面积(亩)不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(binding.tghlmjEdit.getText().toString())) {
            ToastUtils.showToast("退耕还林(草)面积(亩)不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(binding.lgmjEdit.getText().toString())) {
            ToastUtils.showToast("林果面积(亩)不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(binding.mcdmjEdit.getText().toString())) {
            ToastUtils.showToast("牧草地面积(亩)不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(binding.smmjEdit.getText().toString())) {
            ToastUtils.showToast("水面面积(亩)不能为空");
            return;
        }
        // Checked through the list rather than the chips, because chip taps update cyTypes
        // directly.
        if (cyTypes.size() <= 0) {
            ToastUtils.showToast("产业发展类型不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(binding.shJlEdit.getText().toString())) {
            ToastUtils.showToast("与村主干路距离不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(rhlType)) {
            ToastUtils.showToast("入户路类型不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(houseBuild)) {
            ToastUtils.showToast("住房结构不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(binding.shZfmjEdit.getText().toString())) {
            ToastUtils.showToast("住房面积不能为为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(wsslType)) {
            ToastUtils.showToast("可住人卧室数量不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(housingLevel)) {
            ToastUtils.showToast("住房级别不能为空");
            return;
        }
        if (StringUtils.isEmptyOrNull(mainFuelType)) {
            ToastUtils.showToast("主要燃料类型不能为空");
            return;
        }
        // The non-owned housing source is required only when hashouseFlag is "0". That is the
        // state in which optionGroup13 shows its row.
        if ("0".equals(hashouseFlag) && StringUtils.isEmptyOrNull(fzyzfSource)) {
            ToastUtils.showToast("非自有住房现住房来源不能为空");
            return;
        }
        // Only these five areas are parsed. The pasture, water, distance and housing fields are
        // sent as typed once they pass the empty check.
        float gdmj, jbnt, ldmj, tggh, lgmj;
        try {
            gdmj = Float.valueOf(binding.gdmjEdit.getText().toString());
            jbnt = Float.valueOf(binding.jbntEdit.getText().toString());
            ldmj = Float.valueOf(binding.ldmjEdit.getText().toString());
            tggh = Float.valueOf(binding.tghlmjEdit.getText().toString());
            lgmj = Float.valueOf(binding.lgmjEdit.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.showToast("面积格式不正确，请核实");
            return;
        }
        // Example: 10 mu of farmland with 12 mu of basic farmland stops here. Equal values pass,
        // because the test is strictly greater.
        if (jbnt > gdmj) {
            ToastUtils.showToast("基本农田面积大于耕地面积，请核实");
            return;
        }
        if (tggh > ldmj) {
            ToastUtils.showToast("退耕还林面积大于林地面积，请核实");
            return;
        }
        // Returned land and fruit-tree area are each compared with forest land on their own, not
        // summed. So 6 and 6 against a forest area of 10 both pass.
        if (lgmj > ldmj) {
            ToastUtils.showToast("林果面积大于林地面积，请核实");
            return;
        }
        // The dialog is created before the request and dismissed in the saveRecord observer,
        // whether the save succeeds or not.
        loadingDialog = DialogUtils.createLoadingDialog(this, "正在拼命加载，请稍候", true);
        Map<String, String> map = new HashMap<>();
        map.put("poorId", huId);//住户id
        map.put("poorDistance", binding.shJlEdit.getText().toString());//距离
        map.put("poorGdmj", binding.gdmjEdit.getText().toString());//耕地
        map.put("poorLd", binding.ldmjEdit.getText().toString());//林地
        map.put("poorLg", binding.lgmjEdit.getText().toString());//林果
        map.put("poorMcd", binding.mcdmjEdit.getText().toString());//牧草
        map.put("poorRhllx", rhlType);//入户路类型
        map.put("poorSmmj", binding.smmjEdit.getText().toString());//水面面积
        map.put("poorTghl", binding.tghlmjEdit.getText().toString());//退耕
        map.put("poorZfmj", binding.shZfmjEdit.getText().toString());//住房面积
        map.put("poorZyrllx", mainFuelType);//主要燃料类型
        map.put("whetherAqyys", aqyysFlag);//是否使用安全用水
        map.put("whetherCyzfdt", cyzfdtFlag);
        map.put("whetherLtqydd", ltqyddFlag);
        map.put("whetherNmzyhzs", nmzyhzsFlag);
        map.put("whetherTgbds", tgbdsFlag);
        map.put("whetherTshyd", tshydFlag);
        map.put("whetherWfh", fzyzfFlag);
        map.put("whetherWscs", wscsFlag);
        map.put("poorWssl", wsslType);//可住人卧室数量
        map.put("poorWfjb", housingLevel);//住房级别
        map.put("isOnlyHousing", onlyHousingFlag);//是否唯一住房
        map.put("whetherTzls", tzlsFlag);//是否通自来水
        map.put("isHashouse", hashouseFlag);//住房是否自有
        map.put("isTdlyd", tdlydFlag);
        map.put("isTwlkd", twlkdFlag);
        // List.toString gives "[12, 15]", and dropping the brackets and spaces leaves "12,15". An
        // empty list would give "", but the size check above keeps that case from reaching here.
        map.put("cyType", cyTypes.toString().substring(1, cyTypes.toString().length() - 1).replace(" ", ""));//产业发展类型，逗号分隔
        map.put("sourceFzyzf", fzyzfSource);//非自有住房来源
        map.put("houseBuild", houseBuild);//房屋建筑
        map.put("baseLand", binding.jbntEdit.getText().toString());//基本农田
        map.put("csType", csType);//厕所类型
        map.put("pwType", pwType);//排污类型
        map.put("whetherHfc", hfcFlag);
        // On true, the observer opens the next screen with the same huId. On false, it stays on
        // this screen with the entered data and only closes the dialog.
        viewModel.saveRecord(map).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtils.showToast("提交成功");
                    Intent intent = new Intent(FamilyDetailsActivity02.this, FamilyDetailsActivity03.class);
                    intent.putExtra("huId", huId);
                    startActivity(intent);
                }
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Builds one chip TextView per dictionary item into cyTypeContainer, in list order. Each
     * chip's tag holds its Boolean selected state.
     */
    private void loadCyTypes() {
        viewModel.getDictList("ybnh_cy_type").observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> items) {
                for (int i = 0; i < items.size(); i++) {
                    TextView itemView = new TextView(FamilyDetailsActivity02.this);
                    itemView.setTextSize(13);
                    itemView.setTextColor(Color.parseColor("#666666"));
                    itemView.setText(items.get(i).getName());
                    itemView.setBackgroundResource(R.drawable.gray_bg_13);
                    // The tag must be a Boolean, because the click handler and the clear-all loop
                    // cast it with (boolean).
                    itemView.setTag(false);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            boolean isSelect = (boolean) itemView.getTag();
                            if (!isSelect) {
                                // Finds the tapped chip's position to look up its item. This
                                // relies on chips being added in the same order as the items, so a
                                // child's index equals its list index.
                                for (int i = 0; i < binding.cyTypeContainer.getChildCount(); i++) {
                                    if (binding.cyTypeContainer.getChildAt(i) == view) {
                                        // Picking the item named "无" first deselects every chip
                                        // and empties cyTypes, so "无" ends up as the only
                                        // selection.
                                        if ("无".equals(items.get(i).getName())) {
                                            for (int j = 0; j < binding.cyTypeContainer.getChildCount(); j++) {
                                                TextView selectItem = (TextView) binding.cyTypeContainer.getChildAt(j);
                                                Log.e(selectItem.getText().toString(), "=====" + selectItem.getTag());
                                                if ((boolean) selectItem.getTag()) {
                                                    selectItem.setBackgroundResource(R.drawable.gray_bg_13);
                                                    selectItem.setTextColor(Color.parseColor("#666666"));
                                                    selectItem.setTag(false);
                                                }
                                            }
                                            cyTypes.clear();
                                        } else {
                                            // While the id "0" is in cyTypes, any other chip is
                                            // refused with a toast and stays unselected.
                                            if (cyTypes.contains("0")) {
                                                ToastUtils.showToast("产品类型选择无时，不能选择其他选项");
                                                return;
                                            }
                                        }
                                        itemView.setBackgroundResource(R.drawable.ffeded_bg13);
                                        itemView.setTextColor(Color.parseColor("#EA433A"));
                                        itemView.setTag(true);
                                        // Ids are added only on select and removed on deselect, so
                                        // selecting a chip and then deselecting it leaves the list
                                        // as it was.
                                        cyTypes.add(items.get(i).getId());
                                        Log.e("cyfzVauels", "=====" + cyTypes.toString());
                                    }
                                }
                            } else {
                                itemView.setBackgroundResource(R.drawable.gray_bg_13);
                                itemView.setTextColor(Color.parseColor("#666666"));
                                itemView.setTag(false);
                                for (int i = 0; i < binding.cyTypeContainer.getChildCount(); i++) {
                                    if (binding.cyTypeContainer.getChildAt(i) == view) {
                                        // List.remove(Object) removes the first id string equal to
                                        // this one.
                                        cyTypes.remove(items.get(i).getId());
                                    }
                                }
                            }
                        }
                    });
                    binding.cyTypeContainer.addView(itemView);
                }
            }
        });
    }

    /**
     * Must run before submit can work, because it loads huId from the intent. getStringExtra
     * returns null when the extra is absent.
     */
    private void bindListeners() {
        App.addMaxLengthWatcher(binding.gdmjEdit);
        App.addMaxLengthWatcher(binding.ldmjEdit);
        App.addMaxLengthWatcher(binding.tghlmjEdit);
        App.addMaxLengthWatcher(binding.lgmjEdit);
        App.addMaxLengthWatcher(binding.mcdmjEdit);
        App.addMaxLengthWatcher(binding.smmjEdit);
        App.addMaxLengthWatcher(binding.shJlEdit);
        App.addMaxLengthWatcher(binding.shZfmjEdit);
        huId = getIntent().getStringExtra("huId");
        binding.topInclude.cyxxIcon.setImageResource(R.drawable.family_details_cyxx_xz);
        binding.topInclude.cyxxText.setTextColor(Color.parseColor("#333333"));
        binding.topInclude.sctjIcon.setImageResource(R.drawable.family_details_sctj_xz);
        binding.topInclude.sctjText.setTextColor(Color.parseColor("#333333"));

        // Every clickable row and both navigation texts share optionClickListener, which tells
        // them apart by view id.
        binding.productionText.setOnClickListener(optionClickListener);
        binding.liveText.setOnClickListener(optionClickListener);
        binding.stepText.setOnClickListener(optionClickListener);
        binding.nextText.setOnClickListener(optionClickListener);
        binding.rhlxLayout.setOnClickListener(optionClickListener);
        binding.wsslLayout.setOnClickListener(optionClickListener);
        binding.bwjbLayout.setOnClickListener(optionClickListener);
        binding.rllxLayout.setOnClickListener(optionClickListener);
        binding.fzyzfLayout.setOnClickListener(optionClickListener);
        binding.zfjgLayout.setOnClickListener(optionClickListener);
        binding.cslxLayout.setOnClickListener(optionClickListener);
        binding.pwlxLayout.setOnClickListener(optionClickListener);
        // The boolean argument is ignored, so the check runs both when the field gains focus and
        // when it loses it. It only warns and never blocks submit. Example: 30 in farmland shows
        // the toast, while 29.9 does not.
        binding.gdmjEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!StringUtils.isEmptyOrNull(binding.gdmjEdit.getText().toString()) && isAtLeast(binding.gdmjEdit.getText().toString(), 30)) {
                    ToastUtils.showToast("耕地面积（亩）大于等于30亩，请核实");
                }
            }
        });
        binding.ldmjEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!StringUtils.isEmptyOrNull(binding.ldmjEdit.getText().toString()) && isAtLeast(binding.ldmjEdit.getText().toString(), 1000)) {
                    ToastUtils.showToast("林地面积大于等于1000亩，请核实");
                }
            }
        });
        // The distance warning starts at 10, while housing area warns at 500 and forest land at
        // 1000.
        binding.shJlEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!StringUtils.isEmptyOrNull(binding.shJlEdit.getText().toString()) && isAtLeast(binding.shJlEdit.getText().toString(), 10)) {
                    ToastUtils.showToast("请核实与村主干道距离");
                }
            }
        });
        binding.shZfmjEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!StringUtils.isEmptyOrNull(binding.shZfmjEdit.getText().toString()) && isAtLeast(binding.shZfmjEdit.getText().toString(), 500)) {
                    ToastUtils.showToast("住房面积大于等于500平方米，请核实");
                }
            }
        });

        binding.yesNoGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Each radio listener copies its group's checked button into a flag string. When a
                // group is cleared, i is -1, which matches neither branch, so the flag keeps its
                // last value.
                if (i == binding.yesButton1.getId() && binding.yesButton1.isChecked()) {
                    cyzfdtFlag = "1";
                } else if (i == binding.noButton1.getId() && binding.noButton1.isChecked()) {
                    cyzfdtFlag = "0";
                }
            }
        });

        binding.optionGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // In this group and in groups 2, 5, 9, 13, 12 and 8, the no button stores "1" and
                // the yes button stores "0". Groups 1, 6, 4, 10, 7 and 11 store "1" for yes and
                // "0" for no.
                if (i == binding.noButton3.getId() && binding.noButton3.isChecked()) {
                    ltqyddFlag = "1";
                } else if (i == binding.yesButton3.getId() && binding.yesButton3.isChecked()) {
                    ltqyddFlag = "0";
                }
            }
        });

        binding.optionGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (i == binding.noButton2.getId() && binding.noButton2.isChecked()) {
                    nmzyhzsFlag = "1";
                } else if (i == binding.yesButton2.getId() && binding.yesButton2.isChecked()) {
                    nmzyhzsFlag = "0";
                }
            }
        });

        binding.optionGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (i == binding.noButton5.getId() && binding.noButton5.isChecked()) {
                    tdlydFlag = "1";
                } else if (i == binding.yesButton5.getId() && binding.yesButton5.isChecked()) {
                    tdlydFlag = "0";
                }
            }
        });

        binding.optionGroup9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (i == binding.noButton9.getId() && binding.noButton9.isChecked()) {
                    twlkdFlag = "1";
                } else if (i == binding.yesButton9.getId() && binding.yesButton9.isChecked()) {
                    twlkdFlag = "0";
                }
            }
        });

        binding.optionGroup13.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Both branches clear fzyzfSource and reset its row text, so a source picked
                // earlier never survives a switch. The row is hidden when hashouseFlag becomes "1"
                // and shown when it becomes "0", which matches the rule in submit.
                if (i == binding.noButton13.getId() && binding.noButton13.isChecked()) {
                    hashouseFlag = "1";
                    fzyzfSource = "";
                    binding.fzyzfText.setText("请选择");
                    binding.fzyzfText.setTextColor(Color.parseColor("#666666"));
                    binding.fzyzfLayout.setVisibility(View.GONE);
                    binding.fzyzfView.setVisibility(View.GONE);
                } else if (i == binding.yesButton13.getId() && binding.yesButton13.isChecked()) {
                    hashouseFlag = "0";
                    fzyzfSource = "";
                    binding.fzyzfText.setText("请选择");
                    binding.fzyzfText.setTextColor(Color.parseColor("#666666"));
                    binding.fzyzfLayout.setVisibility(View.VISIBLE);
                    binding.fzyzfView.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.optionGroup12.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (i == binding.noButton12.getId() && binding.noButton12.isChecked()) {
                    tzlsFlag = "1";
                } else if (i == binding.yesButton12.getId() && binding.yesButton12.isChecked()) {
                    tzlsFlag = "0";
                    // This is only a warning. It fires when this group sets tzlsFlag to "0" while
                    // aqyysFlag is "0", and optionGroup4 shows the same toast when the two groups
                    // are tapped in the other order.
                    if ("0".equals(aqyysFlag)) {
                        ToastUtils.showToast("解决安全饮水，但通自来水，请核实");
                    }
                }
            }
        });

        binding.optionGroup8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (i == binding.noButton8.getId() && binding.noButton8.isChecked()) {
                    tshydFlag = "1";
                } else if (i == binding.yesButton8.getId() && binding.yesButton8.isChecked()) {
                    tshydFlag = "0";
                }
            }
        });

        binding.optionGroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (i == binding.yesButton6.getId() && binding.yesButton6.isChecked()) {
                    tgbdsFlag = "1";
                } else if (i == binding.noButton6.getId() && binding.noButton6.isChecked()) {
                    tgbdsFlag = "0";
                }
            }
        });

        binding.optionGroup4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (i == binding.yesButton4.getId() && binding.yesButton4.isChecked()) {
                    aqyysFlag = "1";
                } else if (i == binding.noButton4.getId() && binding.noButton4.isChecked()) {
                    aqyysFlag = "0";
                    if ("0".equals(tzlsFlag)) {
                        ToastUtils.showToast("解决安全饮水，但通自来水，请核实");
                    }
                }
            }
        });

        binding.optionGroup10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (i == binding.yesButton10.getId() && binding.yesButton10.isChecked()) {
                    wscsFlag = "1";
                    // wscsLayout follows wscsFlag, and this class changes its visibility nowhere
                    // else.
                    binding.wscsLayout.setVisibility(View.VISIBLE);
                } else if (i == binding.noButton10.getId() && binding.noButton10.isChecked()) {
                    wscsFlag = "0";
                    binding.wscsLayout.setVisibility(View.GONE);
                }
            }
        });

        binding.optionGroup7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (i == binding.yesButton7.getId() && binding.yesButton7.isChecked()) {
                    hfcFlag = "1";
                } else if (i == binding.noButton7.getId() && binding.noButton7.isChecked()) {
                    hfcFlag = "0";
                }
            }
        });

        binding.optionGroup11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                if (i == binding.yesButton11.getId() && binding.yesButton11.isChecked()) {
                    onlyHousingFlag = "1";
                } else if (i == binding.noButton11.getId() && binding.noButton11.isChecked()) {
                    onlyHousingFlag = "0";
                }
            }
        });
    }

    /**
     * Offers the counts "0" through "15". The chosen string is stored in wsslType as it is, with
     * no dictionary id.
     */
    private void showOptionPicker() {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            values.add("" + i);
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                binding.wsslText.setText(values.get(options1));
                binding.wsslText.setTextColor(ContextCompat.getColor(FamilyDetailsActivity02.this, R.color.colorText));
                wsslType = values.get(options1);
            }
        });
        // Attaches the picker to the binding's rootLayout, as OptionsLoadObserver does.
        builder.setDecorView(binding.rootLayout);
        builder.setDividerColor(Color.parseColor("#F1F1F1"));
        builder.setTextColorCenter(Color.parseColor("#0C0C0C"));
        builder.setContentTextSize(15);
        builder.setLineSpacingMultiplier(3.0f);
        // A custom header layout is used here, so cancel and confirm are wired by hand through the
        // picker field.
        builder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView cancel = v.findViewById(R.id.select_option_cancel);
                TextView confirm = v.findViewById(R.id.select_option_next);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        picker.dismiss();
                    }
                });

                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData reports the current wheel position to onOptionsSelect.
                        // Calling dismiss alone would close the picker without saving the choice.
                        picker.returnData();
                        picker.dismiss();
                    }
                });
            }
        });
        // Assigned before show, so the header buttons, which read picker when tapped, reach this
        // instance.
        picker = builder.build();
        picker.setPicker(values);
        picker.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_details02);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setupWindow(this);
        showContent();
        setTitle("户详情编辑");
        // The listeners and huId are set up before the industry chips are requested.
        bindListeners();
        loadCyTypes();
        App.addActivity(this);
    }

    /**
     * Returns false for text that is not a number, so the focus warnings stay silent on malformed
     * input, while submit rejects such text itself. Example: "30" against a limit of 30 gives
     * true.
     */
    private boolean isAtLeast(String text, float limit) {
        try {
            return Float.valueOf(text) >= limit;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
