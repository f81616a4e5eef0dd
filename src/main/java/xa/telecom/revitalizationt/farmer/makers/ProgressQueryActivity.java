/*
 * Lets the user look up the progress of a farmer application by ID number, name and village. The
 * village is chosen by drilling down: each pick loads the next level of regions under the chosen
 * unit and reopens the picker, until a level returns no rows. The last pick leaves its dept id and
 * region code in two fields, which the query button checks together with the typed inputs before
 * it shows a loading dialog and calls queryProgress. A successful result opens
 * ProgressListActivity with the raw JSON in the "json" extra.
 */
package xa.telecom.revitalizationt.farmer.makers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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

import app.databinding.ProgressQueryBaseBinding;
import app.model.ItemModel;
import app.ui.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.DialogUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.PreferenceUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;

public class ProgressQueryActivity extends BaseActivity<FarmerViewModel, ProgressQueryBaseBinding> {

    /**
     * Dept id of the most recent pick, sent to the server as "areaCode"; it stays empty until the
     * user picks at least one region.
     */
    private String areaCode = "";
    /**
     * Holds the region code of the most recent pick (getRegionCode), not a display name; the query
     * only checks that it is non-empty.
     */
    private String regionName = "";
    /**
     * Created for each query and dismissed by the first value that query's LiveData delivers.
     */
    private Dialog loadingDialog;
    /**
     * Replaced with a new picker at every drill-down level; the cancel and next buttons read this
     * field, so they act on whichever picker is current.
     */
    private OptionsPickerView pickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_query);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setWindowFlags(ProgressQueryActivity.this);
        showContent();
        setTitle("进度查询");

        bindQueryButton();

        binding.villageLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The drill-down starts under the region code stored as "regionCode02" in
                // preferences, read fresh on each click.
                String code = PreferenceUtils.getString("regionCode02", "");
                showVillagePicker(code);
            }
        });
    }

    /**
     * Loads the children of the unit str and shows them in a one-column picker; choosing an entry
     * calls this method again with that entry's dept id.
     */
    private void showVillagePicker(String str){
        // Names are added in the same order as the items, so picker index options1 points to the
        // matching ItemModel.
        List<String> list = new ArrayList<>();
        viewModel.loadRegions(str).observe(ProgressQueryActivity.this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> item) {
                // An empty level, which the view model also posts for a non-"200" code, shows no
                // picker; this is how the drill-down ends, leaving the last pick in place.
                if (item.size()==0){
                    return;
                }
                for(int i=0;i<item.size();i++){
                    list.add(item.get(i).getDeptName());
                }
                pickerView = new OptionsPickerBuilder(ProgressQueryActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The four checks run in order and each overwrites the label, so the
                        // deepest non-empty level wins; e.g. region01 "A", region02 "B", region03
                        // "C" with region04 and region05 empty gives "ABC".
                        if (!StringUtils.isEmptyOrNull(item.get(options1).getRegion02())){
                            String str = item.get(options1).getRegion01() +
                                    item.get(options1).getRegion02();
                            binding.villageTv.setText(str);
                        }
                        if (!StringUtils.isEmptyOrNull(item.get(options1).getRegion03())){
                            String str = item.get(options1).getRegion01() +
                                    item.get(options1).getRegion02() +
                                    item.get(options1).getRegion03();
                            binding.villageTv.setText(str);
                        }
                        if (!StringUtils.isEmptyOrNull(item.get(options1).getRegion04())){
                            String str = item.get(options1).getRegion01() +
                                    item.get(options1).getRegion02() +
                                    item.get(options1).getRegion03() +
                                    item.get(options1).getRegion04();
                            binding.villageTv.setText(str);
                        }
                        if (!StringUtils.isEmptyOrNull(item.get(options1).getRegion05())){
                            String str = item.get(options1).getRegion01() +
                                    item.get(options1).getRegion02() +
                                    item.get(options1).getRegion03() +
                                    item.get(options1).getRegion04() +
                                    item.get(options1).getRegion05();
                            binding.villageTv.setText(str);
                        }
                        binding.villageTv.setTextColor(Color.parseColor("#333333"));
                        pickerView.dismiss();
                        // 继续加载所选区划的下一级
                        showVillagePicker(item.get(options1).getDeptId());
                        areaCode = item.get(options1).getDeptId();
                        regionName = item.get(options1).getRegionCode();
                    }
                }).setDecorView(binding.rootLayout).setDividerColor(Color.parseColor("#F1F1F1")).setTextColorCenter(Color.parseColor("#0C0C0C")).setContentTextSize(15).setLineSpacingMultiplier(3).setLayoutRes(R.layout.select_option_title, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView cancelBut = v.findViewById(R.id.select_option_cancel);
                        final TextView nextBut = v.findViewById(R.id.select_option_next);
                        cancelBut.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });
                        nextBut.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the currently highlighted row to
                                // onOptionsSelect, which records it and loads the next level; the
                                // dismiss that follows closes this picker.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                    }
                }).build();
                // A single list gives a one-column picker; the option2 and options3 indexes go
                // unused.
                pickerView.setPicker(list);
                pickerView.show();
            }
        });
    }

    /**
     * Checks the inputs in a fixed order and stops at the first failure with a toast: ID number
     * present, ID number exactly 18 characters, name present, a village picked, then a region code
     * present.
     */
    private void bindQueryButton(){
        binding.okTv.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                String cardId = binding.cardNumberEt.getText().toString();
                if (StringUtils.isEmptyOrNull(cardId)){
                    ToastUtils.showToast("证件号码不能为空");
                    return;
                }
                // Only the length is checked; any 18 characters pass, e.g. a 15-character number
                // is rejected here.
                if (cardId.length() != 18){
                    ToastUtils.showToast("证件号码错误，请核实");
                    return;
                }
                String name = binding.nameEt.getText().toString();
                if (StringUtils.isEmptyOrNull(name)){
                    ToastUtils.showToast("姓名不能为空");
                    return;
                }
                if (StringUtils.isEmptyOrNull(areaCode)){
                    ToastUtils.showToast("请选择所属村");
                    return;
                }
                if (StringUtils.isEmptyOrNull(regionName)){
                    ToastUtils.showToast("所在地未选择到村，请重新选择");
                    return;
                }

                loadingDialog = DialogUtils.showLoadingDialog(ProgressQueryActivity.this, "正在拼命加载，请稍候", true);
                Map<String, String> map = new HashMap<>();
                map.put("poorCardId", cardId);
                map.put("areaCode", areaCode);
                map.put("poorName", name);
                // Each click creates a new LiveData and observer; since each LiveData receives one
                // value, each observer runs once for its own query.
                viewModel.queryProgress(map).observe(ProgressQueryActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(String str) {
                        loadingDialog.dismiss();
                        // An empty string means the view model already handled a failure, and
                        // toasted the message when a "msg" was available, so nothing more is done.
                        if (!StringUtils.isEmptyOrNull(str)){
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                                if ("200".equals(jsonObject.getString("code"))){
                                    Intent intent = new Intent(ProgressQueryActivity.this, ProgressListActivity.class);
                                    // The full body is forwarded as text under "json" for
                                    // ProgressListActivity to parse.
                                    intent.putExtra("json", str);
                                    startActivity(intent);
                                }else {
                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
            }
        });
    }

}
