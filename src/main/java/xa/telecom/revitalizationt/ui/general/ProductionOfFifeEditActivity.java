/*
 * Edits one household's production and living conditions record, whose id comes from the "huId"
 * intent extra. onCreate wires all listeners before loading the stored record, so the setChecked
 * calls made while loading run the same group listeners a user tap would. Yes/no answers live in
 * string fields holding "0" or "1", and dictionary choices in fields holding item values. Pickers
 * write those fields, and submitForm checks them with the edit texts and sends everything in one
 * map to viewModel.saveRecord. The helper picker classes reach optionItems, optionPicker and
 * several value fields through package access.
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
import app.databinding.FamilyDetails02Binding;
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
import xa.telecom.revitalizationt.app.App;
import xa.telecom.revitalizationt.ui.familydetails.FamilyDetailsViewModel;
import xa.telecom.revitalizationt.utils.DialogUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

public class ProductionOfFifeEditActivity extends BaseActivity<FamilyDetailsViewModel, FamilyDetails02Binding> {

    /**
     * Replaced in onCreate by the "huId" extra, which is null if the intent lacks it; it is sent
     * as poorId.
     */
    private String houseId = "";
    /**
     * Yes/no fields hold "0" or "1" and are sent as they stand, so an answer the user never sets
     * keeps these defaults, some "0" and some "1".
     */
    private String whetherCyzfdt = "0";
    private String whetherLtqydd = "0";
    private String whetherNmzyhzs = "0";
    private String whetherTshyd = "1";
    private String whetherTgbds = "1";
    /**
     * Package-visible because OptionSelectListener sets it from the chosen housing level; it has
     * no radio group, only the shydWfText label.
     */
    String whetherWfh = "0";
    private String whetherAqyys = "1";//是否安全饮水
    private String whetherWscs = "1";
    String entryRoadType = "";//入户路类型
    String mainFuelType = "";    //主要燃料类型
    /**
     * Labels of the dictionary list now shown in optionPicker; OptionLoadObserver replaces the
     * list each time a dictionary arrives.
     */
    List<String> optionItems;
    private String isOnlyHousing = "0";//唯一住房
    /**
     * Holds the count chosen in showCountPicker, 0 to 15 as text, and is sent as poorWssl.
     */
    private String drinkingWaterSource = ""; //可住人卧室数量
    String housingLevel = "";//住房级别
    String housingSource = "";//非自有住房才显示---来源
    private String isTdlyd = "0";
    private String isTwlkd = "0";
    String houseStructure = "";//住房结构
    private String isHashouse = "0";
    private String whetherTzls = "0";
    String toiletType = "";
    String waterDrainType = "";
    /**
     * The one picker currently built. Each showOptionPicker result or showCountPicker call
     * replaces it, and the Cancel and OK buttons act on whatever it holds when they are tapped.
     */
    OptionsPickerView optionPicker;
    private String whetherHfc = "0";
    // counts water-related selections; the first one (e.g. from loaded data) shows no warning
    private int waterChoiceCount = 0;
    /**
     * Values of the chips now selected in scWrapView. loadCyTypes and its click handler fill it,
     * and it is joined into cyType at submit.
     */
    private List<String> selectedCyTypes = new ArrayList<>();

    /**
     * Shown when submitForm starts saving and dismissed in the save observer, whatever the result.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production_of_life);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.initWindow(this);
        setTitle("生活生产条件编辑");
        houseId = getIntent().getStringExtra("huId");
        // Must run before loadFormData so that the radio states loaded from the record pass
        // through the group listeners, which also drive row visibility and waterChoiceCount.
        bindListeners();
        loadFormData();
    }

    /**
     * One listener shared by the submit text and every picker row, dispatched on view id; an id
     * not in the switch does nothing.
     */
    private SingleClickListener optionClickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.production_of_life_ok:
                    submitForm();
                    break;

                case R.id.family_details_02_ll_rhlx:
                    // Each case passes a dictionary code, the label to fill and a title that must
                    // match OptionSelectListener's comparisons exactly.
                    showOptionPicker("poor_member_rhl", binding.shRhlxText, "入户路类型");
                    break;
                case R.id.family_details_02_ll_wssl:
                    // This row uses a fixed list from 0 to 15, so no dictionary request is made.
                    showCountPicker();
                    break;
                case R.id.family_details_02_ll_bwjb:
                    showOptionPicker("sys_wfdj", binding.bwjbText, "住房级别");
                    break;
                case R.id.family_details_02_ll_rllx:
                    showOptionPicker("poor_member_rl", binding.rllxText, "主要燃料类型");
                    break;
                case R.id.family_details_02_ll_zfjg:
                    showOptionPicker("poor_house_bulid", binding.zfjgText, "住房结构");
                    break;
                case R.id.family_details_02_ll_fzyzf:
                    showOptionPicker("housing_from", binding.fzyzfText, "非自有住房现住房来源");
                    break;
                case R.id.fd_sh_ll_cslx:
                    showOptionPicker("poor_cs_type", binding.cslxText, "厕所类型");
                    break;
                case R.id.fd_sh_ll_pwlx:
                    showOptionPicker("poor_pw_type", binding.pwlxText, "排污类型");
                    break;
            }
        }
    };

    /**
     * The picker opens only when the dictionary list arrives.
     */
    private void showOptionPicker(String code, final TextView textView, String title) {
        // Each tap registers a new OptionLoadObserver tied to this activity's lifecycle. Every
        // list the LiveData delivers to it builds and shows a fresh picker.
        viewModel.getDictList(code).observe(this, new OptionLoadObserver(this, textView, title));
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns, so one tap
     * reports one problem. Nothing is sent until every check passes.
     */
    private void submitForm() {

        // Text fields need only be non-empty here. Of them, just five area fields are parsed as
        // numbers below; the rest are sent as typed.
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
        if (StringUtils.isEmptyOrNull(binding.shJlEdit.getText().toString())) {
            ToastUtils.showToast("与村主干路距离不能为空");
            return;
        }

        // Picker-backed fields are checked by the values that a picker or loadFormData stored, not
        // by their label text.
        if (StringUtils.isEmptyOrNull(entryRoadType)) {
            ToastUtils.showToast("入户路类型不能为空");
            return;
        }


        if (StringUtils.isEmptyOrNull(houseStructure)) {
            ToastUtils.showToast("住房结构不能为空");
            return;
        }

        // Housing area is checked for emptiness only; its 500 warning lives in its focus listener.
        if (StringUtils.isEmptyOrNull(binding.shZfmjEdit.getText().toString())) {
            ToastUtils.showToast("住房面积不能为为空");
            return;
        }

        // drinkingWaterSource stays empty until the count picker or the record sets it, so this
        // catches a count row never filled.
        if (StringUtils.isEmptyOrNull(drinkingWaterSource)) {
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
        // The housing source is required only when isHashouse is "0", the case in which its row is
        // visible.
        if ("0".equals(isHashouse) && StringUtils.isEmptyOrNull(housingSource)) {
            ToastUtils.showToast("非自有住房现住房来源不能为空");
            return;
        }

        // Parsing comes after the empty checks, so an exception here means text such as "1.2.3"
        // rather than a blank field.
        float gdmj, jbnt, ldmj, tghl, lg;
        try {
            gdmj = Float.valueOf(binding.gdmjEdit.getText().toString());
            jbnt = Float.valueOf(binding.jbntEdit.getText().toString());
            ldmj = Float.valueOf(binding.ldmjEdit.getText().toString());
            tghl = Float.valueOf(binding.tghlmjEdit.getText().toString());
            lg = Float.valueOf(binding.lgmjEdit.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.showToast("面积格式不正确，请核实");
            return;
        }

        // Each containment check compares one field with one total. For example, jbnt 12 against
        // gdmj 10 is rejected, and 10 against 10 passes.
        if (jbnt > gdmj) {
            ToastUtils.showToast("基本农田面积大于耕地面积，请核实");
            return;
        }
        if (tghl > ldmj) {
            ToastUtils.showToast("退耕还林面积大于林地面积，请核实");
            return;
        }

        // tghl and lg are each compared with ldmj alone, not summed: tghl 6 and lg 6 against ldmj
        // 10 pass both checks.
        if (lg > ldmj) {
            ToastUtils.showToast("林果面积大于林地面积，请核实");
            return;
        }

        // From here a save is in flight, and the dialog stays until the observer below reports.
        loadingDialog = DialogUtils.showLoadingDialog(this, "正在拼命加载，请稍候");
        // Numeric fields go as the typed text, not the parsed floats, so "010" is sent as "010".
        Map<String, String> map = new HashMap<>();
        // The keys match those loadFormData reads, for example poorRhllx for entryRoadType and
        // poorWfjb for housingLevel, so a saved record reloads into the same fields.
        map.put("poorId", houseId);
        map.put("poorDistance", binding.shJlEdit.getText().toString());
        map.put("poorGdmj", binding.gdmjEdit.getText().toString());
        map.put("poorLd", binding.ldmjEdit.getText().toString());
        map.put("poorLg", binding.lgmjEdit.getText().toString());
        map.put("poorMcd", binding.mcdmjEdit.getText().toString());
        map.put("poorRhllx", entryRoadType);
        map.put("poorSmmj", binding.smmjEdit.getText().toString());
        map.put("poorTghl", binding.tghlmjEdit.getText().toString());
        map.put("poorZfmj", binding.shZfmjEdit.getText().toString());
        map.put("poorZyrllx", mainFuelType);
        map.put("whetherAqyys", whetherAqyys);
        map.put("whetherCyzfdt", whetherCyzfdt);
        map.put("whetherLtqydd", whetherLtqydd);
        map.put("whetherNmzyhzs", whetherNmzyhzs);
        map.put("whetherTgbds", whetherTgbds);
        map.put("whetherTshyd", whetherTshyd);
        map.put("whetherWfh", whetherWfh);
        map.put("whetherWscs", whetherWscs);
        map.put("poorWssl", drinkingWaterSource);
        map.put("poorWfjb", housingLevel);
        map.put("sourceFzyzf", housingSource);
        map.put("isOnlyHousing", isOnlyHousing);
        map.put("whetherTzls", whetherTzls);
        map.put("isHashouse", isHashouse);
        map.put("isTdlyd", isTdlyd);
        map.put("isTwlkd", isTwlkd);
        // Joins the selected values with commas. toString gives "[1, 3]", the substring drops the
        // brackets and replace drops the spaces, giving "1,3". An empty list gives "[]" and so an
        // empty string.
        map.put("cyType", selectedCyTypes.toString().substring(1, selectedCyTypes.toString().length() - 1).replace(" ", ""));
        map.put("houseBuild", houseStructure);
        map.put("baseLand", binding.jbntEdit.getText().toString());
        // Toilet, drainage and whetherHfc are sent whatever whetherWscs holds.
        map.put("csType", toiletType);
        map.put("pwType", waterDrainType);
        map.put("whetherHfc", whetherHfc);

        // The save runs through the view model, and each submit tap registers its own observer.
        viewModel.saveRecord(map).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                // Only true closes the screen; on false the form stays filled, so the user can
                // submit again.
                if (bool) {
                    ToastUtils.showToast("提交成功");
                    finish();
                }

                // Dismissed on both outcomes, after finish() when the save succeeds.
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * Fetches the ybnh_cy_type dictionary and adds one tappable chip per item to scWrapView,
     * preselecting those whose value appears in the comma-separated cyType. A chip's selection
     * lives both in its tag, as a Boolean, and in selectedCyTypes, and the click handler keeps the
     * two in step.
     */
    private void loadCyTypes(final String cyType) {
        viewModel.getDictList("ybnh_cy_type").observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(final List<ItemModel> items) {
                for (int i = 0; i < items.size(); i++) {
                    final TextView itemView = new TextView(ProductionOfFifeEditActivity.this);
                    itemView.setTextSize(12);
                    itemView.setTextColor(Color.parseColor("#666666"));
                    itemView.setText(items.get(i).getLabel());
                    itemView.setBackgroundResource(R.drawable.gray_bg_13);

                    // Example: cyType "1,3" splits into ["1","3"]. The chip whose item value is
                    // "3" is tagged true and drawn in the selected colours, and its value is added
                    // to selectedCyTypes.
                    String[] datas = cyType.split(",");
                    // The tag is set to false before matching, so the click handler's cast to
                    // boolean finds a Boolean on every chip built here.
                    itemView.setTag(false);
                    for (int j = 0; j < datas.length; j++) {
                        if (datas[j].equals(items.get(i).getValue())) {
                            itemView.setTag(true);
                            selectedCyTypes.add(datas[j]);
                            itemView.setBackgroundResource(R.drawable.ffeded_bg13);
                            itemView.setTextColor(Color.parseColor("#EA433A"));
                        }
                    }

                    // The handler captures items and itemView; v is the same chip and is compared
                    // by identity against scWrapView's children.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A selected chip is deselected and its value removed. The item is
                            // found by matching the chip's position among scWrapView's children to
                            // the same index in items, which relies on the children being exactly
                            // these chips, in items order.
                            if ((boolean) itemView.getTag()) {
                                itemView.setBackgroundResource(R.drawable.gray_bg_13);
                                itemView.setTextColor(Color.parseColor("#666666"));
                                itemView.setTag(false);
                                for (int i = 0; i < binding.scWrapView.getChildCount(); i++) {
                                    if (binding.scWrapView.getChildAt(i) == v) {
                                        selectedCyTypes.remove(items.get(i).getValue());
                                    }
                                }
                            } else {
                                for (int i = 0; i < binding.scWrapView.getChildCount(); i++) {
                                    if (binding.scWrapView.getChildAt(i) == v) {
                                        // Choosing the item labelled 无 first unselects every chip
                                        // and empties selectedCyTypes, so it ends up as the only
                                        // selection.
                                        if ("无".equals(items.get(i).getLabel())) {
                                            for (int j = 0; j < binding.scWrapView.getChildCount(); j++) {
                                                TextView item = (TextView) binding.scWrapView.getChildAt(j);
                                                Log.e(item.getText().toString(), "=====" + item.getTag());
                                                if ((boolean) item.getTag()) {
                                                    item.setBackgroundResource(R.drawable.gray_bg_13);
                                                    item.setTextColor(Color.parseColor("#666666"));
                                                    item.setTag(false);
                                                }
                                            }
                                            selectedCyTypes.clear();
                                        } else {
                                            // While "0" is among the selected values, a tap on any
                                            // other item is refused with a toast and leaves the
                                            // chip unselected.
                                            if (selectedCyTypes.contains("0")) {
                                                ToastUtils.showToast("产品类型选择无时，不能选择其他选项");
                                                return;
                                            }
                                        }
                                        // Reached for 无 after the reset, or for another item when
                                        // no "0" is selected.
                                        itemView.setBackgroundResource(R.drawable.ffeded_bg13);
                                        itemView.setTextColor(Color.parseColor("#EA433A"));
                                        itemView.setTag(true);
                                        // Adds one entry per selection; the deselect branch
                                        // removes one matching entry through List.remove(Object).
                                        selectedCyTypes.add(items.get(i).getValue());
                                        Log.e("cyfzVauels", "=====" + selectedCyTypes.toString());
                                    }
                                }
                            }
                        }
                    });
                    // Chips are appended in list order, which the index lookup in the click
                    // handler depends on.
                    binding.scWrapView.addView(itemView);
                }
            }
        });
    }

    /**
     * Fills the form from the stored record when the detail string is non-empty. Plain keys give
     * stored values, and keys ending in C give the labels shown. Each getString throws
     * JSONException when its key is absent; that is caught below, so a missing key stops the
     * remaining fields, loadCyTypes and showContent. Setting radio buttons runs the group
     * listeners bound in onCreate.
     */
    private void loadFormData() {
        //查看历史数据
        viewModel.getProductionLifeDetail(houseId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                try {
                    // With an empty or null string, nothing is filled and showContent is not
                    // called.
                    if (!StringUtils.isEmptyOrNull(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        // Area and distance texts are copied as they stand; the focus warnings
                        // fire only on a later focus change.
                        binding.gdmjEdit.setText(jsonObject.getString("poorGdmj"));
                        binding.ldmjEdit.setText(jsonObject.getString("poorLd"));
                        binding.tghlmjEdit.setText(jsonObject.getString("poorTghl"));
                        binding.lgmjEdit.setText(jsonObject.getString("poorLg"));
                        binding.mcdmjEdit.setText(jsonObject.getString("poorMcd"));
                        binding.smmjEdit.setText(jsonObject.getString("poorSmmj"));
                        binding.jbntEdit.setText(jsonObject.getString("baseLand"));
                        // A radio answer is applied only when non-empty; otherwise the field keeps
                        // its default, and this code checks no button.
                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("whetherNmzyhzs"))) {
                            whetherNmzyhzs = jsonObject.getString("whetherNmzyhzs");
                            if ("1".equals(whetherNmzyhzs)) {
                                binding.hzsYesButton.setChecked(true);
                            } else {
                                binding.hzsNoButton.setChecked(true);
                            }
                        }
                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("whetherLtqydd"))) {
                            whetherLtqydd = jsonObject.getString("whetherLtqydd");
                            if ("1".equals(whetherLtqydd)) {
                                binding.ltYesButton.setChecked(true);
                            } else {
                                binding.ltNoButton.setChecked(true);
                            }
                        }
                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("whetherCyzfdt"))) {
                            whetherCyzfdt = jsonObject.getString("whetherCyzfdt");
                            if ("1".equals(whetherCyzfdt)) {
                                binding.dtrYesButton.setChecked(true);
                            } else {
                                binding.dtrNoButton.setChecked(true);
                            }
                        }

                        binding.shJlEdit.setText(jsonObject.getString("poorDistance"));

                        // The guard tests the C label key while the field takes the value key;
                        // both must be present.
                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("poorRhllxC"))) {
                            entryRoadType = jsonObject.getString("poorRhllx");
                            setOptionText(binding.shRhlxText, jsonObject.getString("poorRhllxC"));
                        }

                        binding.shZfmjEdit.setText(jsonObject.getString("poorZfmj"));

                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("whetherTshyd"))) {
                            whetherTshyd = jsonObject.getString("whetherTshyd");
                            if ("1".equals(whetherTshyd)) {
                                binding.shydYesButton.setChecked(true);
                            } else {
                                binding.shydNoButton.setChecked(true);
                            }
                        }

                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("isOnlyHousing"))) {
                            isOnlyHousing = jsonObject.getString("isOnlyHousing");
                            if ("1".equals(isOnlyHousing)) {
                                binding.wyzfYesButton.setChecked(true);
                            } else {
                                binding.wyzfNoButton.setChecked(true);
                            }
                        }

                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("whetherTgbds"))) {
                            whetherTgbds = jsonObject.getString("whetherTgbds");
                            if ("1".equals(whetherTgbds)) {
                                binding.gbdsYesButton.setChecked(true);
                            } else {
                                binding.gbdsNoButton.setChecked(true);
                            }
                        }

                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("whetherAqyys"))) {
                            whetherAqyys = jsonObject.getString("whetherAqyys");
                            if ("1".equals(whetherAqyys)) {
                                binding.aqyysYesButton.setChecked(true);
                            } else {
                                binding.aqyysNoButton.setChecked(true);
                            }
                        }

                        // whetherWfh has no buttons, so only its label text is set: 是 for "1" and
                        // 否 otherwise.
                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("whetherWfh"))) {
                            whetherWfh = jsonObject.getString("whetherWfh");
                            if ("1".equals(whetherWfh)) {
                                binding.shydWfText.setText("是");
                            } else {
                                binding.shydWfText.setText("否");
                            }
                        }

                        // Toilet type, drainage type and whetherHfc are read only when whetherWscs
                        // is "1"; otherwise they keep their defaults and wscsLayout is hidden.
                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("whetherWscs"))) {
                            whetherWscs = jsonObject.getString("whetherWscs");
                            if ("1".equals(whetherWscs)) {
                                binding.wscsYesButton.setChecked(true);
                                binding.wscsLayout.setVisibility(View.VISIBLE);
                                // Codes and labels come from the separate keys csType/csTypeC and
                                // pwType/pwTypeC, and all four are required here.
                                toiletType = jsonObject.getString("csType");
                                waterDrainType = jsonObject.getString("pwType");
                                setOptionText(binding.cslxText, jsonObject.getString("csTypeC"));
                                setOptionText(binding.pwlxText, jsonObject.getString("pwTypeC"));

                                // whetherHfc is taken as stored, even when empty, unlike the other
                                // radio answers; any value but "1" checks the No button.
                                whetherHfc = jsonObject.getString("whetherHfc");
                                if ("1".equals(whetherHfc)) {
                                    binding.hfcsfmbYesButton.setChecked(true);
                                } else {
                                    binding.hfcsfmbNoButton.setChecked(true);
                                }

                            } else {
                                binding.wscsNoButton.setChecked(true);
                                binding.wscsLayout.setVisibility(View.GONE);
                            }
                        }

                        // A housing level loaded here does not change whetherWfh; that comes from
                        // the record's own whetherWfh key above.
                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("poorWfjbC"))) {
                            housingLevel = jsonObject.getString("poorWfjb");
                            setOptionText(binding.bwjbText, jsonObject.getString("poorWfjbC"));
                        }

                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("poorZyrllxC"))) {
                            mainFuelType = jsonObject.getString("poorZyrllx");
                            setOptionText(binding.rllxText, jsonObject.getString("poorZyrllxC"));
                        }

                        // poorWssl serves as both the stored value and the shown text, since the
                        // count picker's labels equal its values.
                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("poorWssl"))) {
                            drinkingWaterSource = jsonObject.getString("poorWssl");
                            setOptionText(binding.wsslText, jsonObject.getString("poorWssl"));
                        }

                        // Here the guard tests the value key houseBuild, while the text comes from
                        // houseBuildC.
                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("houseBuild"))) {
                            houseStructure = jsonObject.getString("houseBuild");
                            setOptionText(binding.zfjgText, jsonObject.getString("houseBuildC"));
                        }

                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("isTdlyd"))) {
                            isTdlyd = jsonObject.getString("isTdlyd");
                            if ("1".equals(isTdlyd)) {
                                binding.dlydYesButton.setChecked(true);
                            } else {
                                binding.dlydNoButton.setChecked(true);
                            }
                        }

                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("whetherTzls"))) {
                            whetherTzls = jsonObject.getString("whetherTzls");
                            if ("1".equals(whetherTzls)) {
                                binding.zlsYesButton.setChecked(true);
                            } else {
                                binding.zlsNoButton.setChecked(true);
                            }
                        }

                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("isTwlkd"))) {
                            isTwlkd = jsonObject.getString("isTwlkd");
                            if ("1".equals(isTwlkd)) {
                                binding.wlkdYesButton.setChecked(true);
                            } else {
                                binding.wlkdNoButton.setChecked(true);
                            }
                        }

                        // The setChecked call also runs the zyzf listener, which sets the same row
                        // visibility and clears housingSource.
                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("isHashouse"))) {
                            isHashouse = jsonObject.getString("isHashouse");
                            if ("1".equals(isHashouse)) {
                                binding.zyzfYesButton.setChecked(true);
                                binding.fzyzfLayout.setVisibility(View.GONE);
                                binding.fzyzfView.setVisibility(View.GONE);
                            } else {
                                binding.zyzfNoButton.setChecked(true);
                                binding.fzyzfLayout.setVisibility(View.VISIBLE);
                                binding.fzyzfView.setVisibility(View.VISIBLE);
                            }
                        }
                        // After the answer above, whose listener clears the source, so the stored one stays.
                        if (!StringUtils.isEmptyOrNull(jsonObject.getString("sourceFzyzfC"))) {
                            housingSource = jsonObject.getString("sourceFzyzf");
                            setOptionText(binding.fzyzfText, jsonObject.getString("sourceFzyzfC"));
                        }

                        // Chips are built only after the rest of the record loads, from the
                        // record's comma-separated cyType.
                        loadCyTypes(jsonObject.getString("cyType"));
                        // Called only after every key above was read without an exception.
                        showContent();
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed; the form keeps whatever was filled before
                    // the failing key.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Attaches text watchers, focus warnings, the shared click listener and one listener per
     * yes/no radio group. Most radio listeners only copy the answer into a field; the water pair
     * also cross-check each other, and wscs and zyzf also show or hide dependent rows.
     */
    private void bindListeners() {

        App.addMaxLengthWatcher(binding.gdmjEdit);
        App.addMaxLengthWatcher(binding.ldmjEdit);
        App.addMaxLengthWatcher(binding.tghlmjEdit);
        App.addMaxLengthWatcher(binding.lgmjEdit);
        App.addMaxLengthWatcher(binding.mcdmjEdit);
        App.addMaxLengthWatcher(binding.smmjEdit);
        App.addMaxLengthWatcher(binding.shZfmjEdit);
        App.addMaxLengthWatcher(binding.shJlEdit);

        // The focus warnings run on both gaining and losing focus, since hasFocus is not checked,
        // and they only toast, never blocking submit. The thresholds use >=, so exactly 30 warns.
        binding.gdmjEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!StringUtils.isEmptyOrNull(binding.gdmjEdit.getText().toString())) {
                    if (isAtLeast(binding.gdmjEdit.getText().toString(), 30)) {
                        ToastUtils.showToast("耕地面积（亩）大于等于30亩，请核实");
                    }
                }
            }
        });
        // Forest area warns at 1000 or more, housing area at 500 or more and distance at 10 or
        // more, all with the same >= test.
        binding.ldmjEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!StringUtils.isEmptyOrNull(binding.ldmjEdit.getText().toString())) {
                    if (isAtLeast(binding.ldmjEdit.getText().toString(), 1000)) {
                        ToastUtils.showToast("林地面积大于等于1000亩，请核实");
                    }
                }
            }
        });
        binding.shZfmjEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!StringUtils.isEmptyOrNull(binding.shZfmjEdit.getText().toString())) {
                    if (isAtLeast(binding.shZfmjEdit.getText().toString(), 500)) {
                        ToastUtils.showToast("住房面积大于等于500平方米，请核实");
                    }
                }
            }
        });
        binding.shJlEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!StringUtils.isEmptyOrNull(binding.shJlEdit.getText().toString())) {
                    if (isAtLeast(binding.shJlEdit.getText().toString(), 10)) {
                        ToastUtils.showToast("请核实与村主干道距离");
                    }
                }
            }
        });

        // Each bound view acts only if its id is one of the cases in optionClickListener's switch.
        binding.productionOfLifeText.setOnClickListener(optionClickListener);
        binding.rhlxLayout.setOnClickListener(optionClickListener);
        binding.wsslLayout.setOnClickListener(optionClickListener);
        binding.bwjbLayout.setOnClickListener(optionClickListener);
        binding.rllxLayout.setOnClickListener(optionClickListener);
        binding.zfjgLayout.setOnClickListener(optionClickListener);
        binding.fzyzfLayout.setOnClickListener(optionClickListener);
        binding.cslxLayout.setOnClickListener(optionClickListener);
        binding.pwlxLayout.setOnClickListener(optionClickListener);

        binding.dtrGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both the id and isChecked are tested, so a call with any other id, such as -1
                // when the group is cleared, leaves the field unchanged. The same pattern holds
                // for each group below.
                if (checkedId == binding.dtrYesButton.getId() && binding.dtrYesButton.isChecked()) {
                    whetherCyzfdt = "1";
                } else if (checkedId == binding.dtrNoButton.getId() && binding.dtrNoButton.isChecked()) {
                    whetherCyzfdt = "0";
                }
            }
        });

        binding.ltGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.ltYesButton.getId() && binding.ltYesButton.isChecked()) {
                    whetherLtqydd = "1";
                } else if (checkedId == binding.ltNoButton.getId() && binding.ltNoButton.isChecked()) {
                    whetherLtqydd = "0";
                }
            }
        });

        binding.hzsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.hzsYesButton.getId() && binding.hzsYesButton.isChecked()) {
                    whetherNmzyhzs = "1";
                } else if (checkedId == binding.hzsNoButton.getId() && binding.hzsNoButton.isChecked()) {
                    whetherNmzyhzs = "0";
                }
            }
        });

        binding.dlydGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.dlydYesButton.getId() && binding.dlydYesButton.isChecked()) {
                    isTdlyd = "1";
                } else if (checkedId == binding.dlydNoButton.getId() && binding.dlydNoButton.isChecked()) {
                    isTdlyd = "0";
                }
            }
        });

        binding.wlkdGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.wlkdYesButton.getId() && binding.wlkdYesButton.isChecked()) {
                    isTwlkd = "1";
                } else if (checkedId == binding.wlkdNoButton.getId() && binding.wlkdNoButton.isChecked()) {
                    isTwlkd = "0";
                }
            }
        });

        // This group and zlsGroup warn when whetherAqyys is "0" while whetherTzls is "1". Example:
        // loading sets aqyys to No with the count at 0, so there is no toast and the count becomes
        // 1. A later tap on zls Yes sees a count of 1 and whetherAqyys "0", and shows the toast.
        binding.aqyysGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.aqyysYesButton.getId() && binding.aqyysYesButton.isChecked()) {
                    whetherAqyys = "1";
                } else if (checkedId == binding.aqyysNoButton.getId() && binding.aqyysNoButton.isChecked()) {
                    whetherAqyys = "0";
                    // Only this No branch and the zls Yes branch raise the count; the other two
                    // answers change nothing beyond their field.
                    if (waterChoiceCount > 0) {
                        if ("1".equals(whetherTzls)) {
                            ToastUtils.showToast("解决安全饮水，但通自来水，请核实");
                        }
                    }
                    waterChoiceCount++;
                }
            }
        });

        binding.zlsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.zlsYesButton.getId() && binding.zlsYesButton.isChecked()) {
                    whetherTzls = "1";
                    if (waterChoiceCount > 0) {
                        if ("0".equals(whetherAqyys)) {
                            ToastUtils.showToast("解决安全饮水，但通自来水，请核实");
                        }
                    }
                    waterChoiceCount++;
                } else if (checkedId == binding.zlsNoButton.getId() && binding.zlsNoButton.isChecked()) {
                    whetherTzls = "0";
                }
            }
        });

        binding.shydGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.shydYesButton.getId() && binding.shydYesButton.isChecked()) {
                    whetherTshyd = "1";
                } else if (checkedId == binding.shydNoButton.getId() && binding.shydNoButton.isChecked()) {
                    whetherTshyd = "0";
                }
            }
        });

        binding.gbdsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.gbdsYesButton.getId() && binding.gbdsYesButton.isChecked()) {
                    whetherTgbds = "1";
                } else if (checkedId == binding.gbdsNoButton.getId() && binding.gbdsNoButton.isChecked()) {
                    whetherTgbds = "0";
                }
            }
        });

        binding.hfcsfmbGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.hfcsfmbYesButton.getId() && binding.hfcsfmbYesButton.isChecked()) {
                    whetherHfc = "1";
                } else if (checkedId == binding.hfcsfmbNoButton.getId() && binding.hfcsfmbNoButton.isChecked()) {
                    whetherHfc = "0";
                }
            }
        });

        // Hiding wscsLayout only changes visibility; toiletType, waterDrainType and whetherHfc
        // keep their values.
        binding.wscsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.wscsYesButton.getId() && binding.wscsYesButton.isChecked()) {
                    whetherWscs = "1";
                    binding.wscsLayout.setVisibility(View.VISIBLE);
                } else if (checkedId == binding.wscsNoButton.getId() && binding.wscsNoButton.isChecked()) {
                    whetherWscs = "0";
                    binding.wscsLayout.setVisibility(View.GONE);
                }
            }
        });

        // Either answer clears housingSource and resets its label to the grey placeholder, so
        // every switch needs a fresh pick. Yes hides the source row; No shows it and makes the
        // source required at submit.
        binding.zyzfGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.zyzfYesButton.getId() && binding.zyzfYesButton.isChecked()) {
                    isHashouse = "1";
                    housingSource = "";
                    binding.fzyzfText.setText("请选择");
                    binding.fzyzfText.setTextColor(Color.parseColor("#666666"));
                    binding.fzyzfLayout.setVisibility(View.GONE);
                    binding.fzyzfView.setVisibility(View.GONE);
                } else if (checkedId == binding.zyzfNoButton.getId() && binding.zyzfNoButton.isChecked()) {
                    isHashouse = "0";
                    housingSource = "";
                    binding.fzyzfText.setText("请选择");
                    binding.fzyzfText.setTextColor(Color.parseColor("#666666"));
                    binding.fzyzfLayout.setVisibility(View.VISIBLE);
                    binding.fzyzfView.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.wyzfGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.wyzfYesButton.getId() && binding.wyzfYesButton.isChecked()) {
                    isOnlyHousing = "1";
                } else if (checkedId == binding.wyzfNoButton.getId() && binding.wyzfNoButton.isChecked()) {
                    isOnlyHousing = "0";
                }
            }
        });
    }

    /**
     * Builds and shows a picker of the numbers 0 to 15, styled like the dictionary pickers; the
     * chosen string goes into both wsslText and drinkingWaterSource.
     */
    private void showCountPicker() {
        final List<String> counts = new ArrayList<>();
        // Sixteen entries with indices 0 to 15, so options1 equals the number shown: index 4
        // yields "4".
        for (int i = 0; i < 16; i++) {
            counts.add(i + "");
        }

        // options1 indexes counts directly; options2 and options3 go unused with a single column.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                binding.wsslText.setText(counts.get(options1));
                binding.wsslText.setTextColor(ContextCompat.getColor(ProductionOfFifeEditActivity.this, R.color.colorText));
                // Stored as the string shown, such as "4", the same form loadFormData later shows
                // from poorWssl.
                drinkingWaterSource = counts.get(options1);
            }
        });
        builder.setDecorView(binding.rootLayout);
        builder.setDividerColor(Color.parseColor("#F1F1F1"));
        builder.setTextColorCenter(Color.parseColor("#0C0C0C"));
        builder.setContentTextSize(15);
        builder.setLineSpacingMultiplier(3.0f);
        // Same title layout and button ids as OptionViewInitializer, written inline.
        builder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView cancelView = v.findViewById(R.id.select_option_cancel);
                TextView okView = v.findViewById(R.id.select_option_next);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionPicker.dismiss();
                    }
                });
                okView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionPicker.returnData();
                        optionPicker.dismiss();
                    }
                });
            }
        });
        // Assigned before show, so the title buttons, which read optionPicker at tap time, find
        // this picker.
        optionPicker = builder.build();
        optionPicker.setPicker(counts);
        optionPicker.show();
    }

    /**
     * Used for values loaded from the record. The dark #333333 colour marks a filled field, while
     * picker choices use R.color.colorText.
     */
    private void setOptionText(TextView textView, String value) {
        textView.setText(value);
        textView.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * Returns whether text parses as a float at least limit; unparseable text gives false, so no
     * warning. Example: "30" with limit 30 is true, while "29.9" and "abc" are false.
     */
    private boolean isAtLeast(String text, float limit) {
        try {
            return Float.valueOf(text) >= limit;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
