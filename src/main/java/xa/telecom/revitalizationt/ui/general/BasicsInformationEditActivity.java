/*
 * Lets the user change a household's two region fields and submit them. On start it reads the
 * household id and a starting region code from the intent, then loads the household detail, shows
 * the saved region names and keeps their codes and names in the level fields. Tapping a region row
 * opens a picker that drills down level by level: each choice records its codes and names, then
 * loads and opens the children of the chosen entry, stopping when a level has none. Submit sends
 * the current level fields through the view model and closes the screen once a non-empty result
 * arrives.
 */
package xa.telecom.revitalizationt.ui.general;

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

import app.databinding.ActivityBasicsInformationBinding;
import app.model.ItemModel;
import app.ui.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

public class BasicsInformationEditActivity extends BaseActivity<PovertyRecordViewModel, ActivityBasicsInformationBinding> {
    /**
     * Shared by both pickers and replaced each time a level is built; the cancel and finish
     * handlers read this field, so they act on the most recently built picker.
     */
    private OptionsPickerView pickerView;
    /**
     * Code and name chosen in showRegionPicker or loaded from the detail; they start empty and are
     * sent as "" if never set.
     */
    private String level6Code = "";
    private String level6Name = "";
    /**
     * Levels 5, 4 and 3 are set together, from one picked item or from the loaded detail, so they
     * change as a set.
     */
    private String level5Code = "";
    private String level5Name = "";
    private String level4Code = "";
    private String level4Name = "";
    private String level3Code = "";
    private String level3Name = "";
    /**
     * Opens a picker of the children of regionCode, one level per call; picking an entry calls
     * this method again with that entry's id, so the user drills down until a level returns no
     * children.
     */
    private void showAzdRegionPicker(String regionCode) {
        // Filled in the same order as list, so the picker index options1 points straight into
        // list.
        List<String> regionList = new ArrayList<>();
        viewModel.loadRegionsByParent(regionCode).observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> list) {
                // An empty level ends the drill-down without opening a picker, and the last choice
                // stays applied.
                if (list.size() == 0) {
                    return;
                }

                for (int i = 0; i < list.size(); i++) {
                    regionList.add(list.get(i).getName());
                }

                pickerView = new OptionsPickerBuilder(BasicsInformationEditActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Each choice overwrites all three levels from the picked item, so a
                        // deeper choice replaces what the level above set.
                        level3Name=list.get(options1).getLevel3Name();
                        level4Name=list.get(options1).getLevel4Name();
                        level5Name=list.get(options1).getLevel5Name();
                        level3Code=list.get(options1).getLevel3Code();
                        level4Code=list.get(options1).getLevel4Code();
                        level5Code=list.get(options1).getLevel5Code();
                        binding.azdRegionText.setText(list.get(options1).getName());
                        binding.azdRegionText.setTextColor(Color.parseColor("#333333"));
                        // Dismissed before the next level loads; the next picker is built only
                        // when that level's data arrives.
                        pickerView.dismiss();
                        showAzdRegionPicker(list.get(options1).getId());
                    }
                })
                        .setDecorView(binding.contentLayout)
                        .setDividerColor(Color.parseColor("#F1F1F1"))
                        .setTextColorCenter(Color.parseColor("#0C0C0C"))
                        .setContentTextSize(15)
                        .setLineSpacingMultiplier(3)
                        .setLayoutRes(R.layout.select_option_title, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final TextView tvCancel = v.findViewById(R.id.select_option_cancel);
                                final TextView tvFinish = v.findViewById(R.id.select_option_next);
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        pickerView.dismiss();
                                    }
                                });
                                tvFinish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // returnData hands the current wheel position to the
                                        // select listener above, which applies the choice and
                                        // starts the next level.
                                        pickerView.returnData();
                                        pickerView.dismiss();
                                    }
                                });
                            }
                        }).build();
                pickerView.setPicker(regionList);
                pickerView.show();

            }
        });
    }

    /**
     * Same drill-down as showAzdRegionPicker, but it loads through loadRegionTree, records only
     * level 6, and starts from the intent's regionCode05 value.
     */
    private void showRegionPicker(String parentCode) {
        List<String> regionList = new ArrayList<>();
        viewModel.loadRegionTree(parentCode).observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> list) {
                if (list.size() == 0) {
                    return;
                }

                for (int i = 0; i < list.size(); i++) {
                    regionList.add(list.get(i).getName());
                }

                pickerView = new OptionsPickerBuilder(BasicsInformationEditActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Each deeper choice replaces level6Code and level6Name, so the deepest
                        // level picked is the one submitted.
                        level6Code=list.get(options1).getCode();
                        level6Name=list.get(options1).getName();
                        binding.regionText.setText(level6Name);
                        binding.regionText.setTextColor(Color.parseColor("#333333"));
                        // This listener does not dismiss the picker itself; the finish handler
                        // dismisses it right after returnData.
                        showRegionPicker(list.get(options1).getId());
                    }
                }).setDecorView(binding.contentLayout)
                        .setDividerColor(Color.parseColor("#F1F1F1"))
                        .setTextColorCenter(Color.parseColor("#0C0C0C"))
                        .setContentTextSize(15)
                        .setLineSpacingMultiplier(3)
                        .setLayoutRes(R.layout.select_option_title, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final TextView tvCancel = v.findViewById(R.id.select_option_cancel);
                                final TextView tvFinish = v.findViewById(R.id.select_option_next);
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        pickerView.dismiss();
                                    }
                                });
                                tvFinish.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        pickerView.returnData();
                                        pickerView.dismiss();
                                    }
                                });
                            }
                        }).build();
                pickerView.setPicker(regionList);
                pickerView.show();
            }
        });
    }

    private String householdId = "";
    private String regionCode="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basics_information);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.init(this);
        setTitle("基础信息修改");
        // getStringExtra returns null for a missing extra, so either field can become null here.
        householdId = getIntent().getStringExtra("huId");
        regionCode=getIntent().getStringExtra("regionCode05");
        // Listeners are bound before the detail arrives, so a picker can be opened before the
        // saved values are shown.
        bindClickListeners();
        loadHouseholdDetail();
    }
    private void loadHouseholdDetail() {
        viewModel.loadHouseholdDetail(householdId).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {

                // A null or empty result shows the error state instead of the form.
                if (!StringUtils.isEmptyOrNull(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        // getString throws on a missing key. A detail lacking any key read here
                        // therefore ends in the catch, which shows the error state.
                        if(!StringUtils.isEmptyOrNull(jsonObject.getString("region06"))){
                            binding.regionText.setText(jsonObject.getString("region06"));
                            binding.regionText.setTextColor(Color.parseColor("#333333"));
                            level6Name=jsonObject.getString("region06");
                            level6Code=jsonObject.getString("regionCode06");
                        }
                        // Levels 3 to 5 are filled only when azdregion05 is non-empty, which keeps
                        // them as a set.
                        if(!StringUtils.isEmptyOrNull(jsonObject.getString("azdregion05"))){
                            binding.azdRegionText.setText(jsonObject.getString("azdregion05"));
                            binding.azdRegionText.setTextColor(Color.parseColor("#333333"));
                            level3Code=jsonObject.getString("azdregionCode03");
                            level4Code=jsonObject.getString("azdregionCode04");
                            level5Code=jsonObject.getString("azdregionCode05");
                            level3Name=jsonObject.getString("azdregion03");
                            level4Name=jsonObject.getString("azdregion04");
                            level5Name=jsonObject.getString("azdregion05");
                        }

                        showContent();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showError();
                    }
                } else {
                    showError();
                }
            }
        });
    }

    private void bindClickListeners() {
        binding.regionLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                showRegionPicker(regionCode);
            }
        });
        binding.azdRegionLayout.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // This row's drill-down always starts from this fixed code, not from an intent
                // value.
                showAzdRegionPicker("610900000000");
            }
        });
        binding.submitButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // All nine values are sent as they stand, including empty strings for any level
                // that was never loaded or picked.
                Map map=new HashMap<>();
                map.put("poorId",householdId);
                map.put("regionCode06",level6Code);
                map.put("region06",level6Name);
                map.put("azdregionCode05",level5Code);
                map.put("azdregionCode04",level4Code);
                map.put("azdregionCode03",level3Code);
                map.put("azdregion05",level5Name);
                map.put("azdregion04",level4Name);
                map.put("azdregion03",level3Name);
                // Each click observes a new LiveData; a null or empty result leaves the screen
                // open and shows no message from here.
                viewModel.saveBasicInfoEdit(map).observe(BasicsInformationEditActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if(!StringUtils.isEmptyOrNull(s)){
                            ToastUtils.showToast("修改成功");
                            finish();
                        }

                    }
                });
            }
        });
    }
}
