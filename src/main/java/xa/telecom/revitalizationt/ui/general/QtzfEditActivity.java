/*
 * Lets the user edit a list of extra housing entries for the record whose id arrives in the "huId"
 * intent extra, each entry being an item_add_qtzf row stacked in binding.rootLayout. loadHouses
 * fills rows from the view model, addHouseItem appends blank ones, and refreshHouseItems renumbers
 * every row and rebinds its listeners. Each picker choice is stored twice on a row: the display
 * name as the view's text and the dictionary code as its tag. submitHouses reads those tags back
 * into a JSON array and sends it through saveOtherHousing. The single picker field is shared by
 * both picker methods, so only the most recently built picker is reachable from the picker
 * buttons.
 */
package xa.telecom.revitalizationt.ui.general;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import app.databinding.AbstractOtherEditBinding;
import app.model.ItemModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.app.App;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.ToastUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * description ：其他住房
 */

public class QtzfEditActivity extends BaseActivity<PovertyRecordViewModel, AbstractOtherEditBinding> {
    /**
     * Record id sent as "poorId" at the top level and in every submitted row; onCreate replaces
     * the initial "" with the extra, which is null when the extra is absent.
     */
    private String houseId = "";
    /**
     * Last picker built by either showOptionPicker or showDictionaryPicker. The cancel and confirm
     * buttons in the custom title layout read this field when clicked, not when built, so they act
     * on whichever picker was assigned most recently.
     */
    OptionsPickerView picker;
    /**
     * Names of the last dictionary loaded, handed to the picker as its single column.
     */
    List<String> options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qtzf_edit);
        StatusBarUtils.setStatusBarColor(QtzfEditActivity.this, ContextCompat.getColor(QtzfEditActivity.this, R.color.colorWhite), 0);
        WindowUtils.setStatusBarLightMode(this);
        setTitle("其他住房编辑");
        // Read before loadHouses runs, since that call uses it as the query key.
        houseId = getIntent().getStringExtra("huId");
        bindButtons();
        // Existing rows are built only once the view model's data arrives, and showContent is
        // called at the end of that callback.
        loadHouses();
    }

    /*按钮点击*/
    private void bindButtons() {
        binding.addButton.setOnClickListener(buttonListener);
        binding.okButton.setOnClickListener(buttonListener);
    }

    /*按钮点击事件监听*/
    private SingleClickListener buttonListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            // Dispatches by view id: qtzf_edit_add appends a blank row and qtzf_edit_ok sends
            // every row as it currently stands. Any other id falls through and does nothing.
            switch (v.getId()) {
                case R.id.qtzf_edit_add:
                    addHouseItem();
                    break;
                case R.id.qtzf_edit_ok:
                    submitHouses();
                    break;
            }
        }
    };

    /*数量栏选择*/
    private void showOptionPicker(TextView tv_cwsl) {
        // Fixed count choices "0" through "15", sixteen entries, so the list index equals the
        // number shown.
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            items.add(i + "");
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index of the confirmed entry; picking the fourth entry gives
                // options1 = 3 and writes "3", which submitHouses later sends unchanged as
                // poorWssl. The colour switch to colorText marks a real choice rather than the
                // grey placeholder.
                tv_cwsl.setText(items.get(options1));
                tv_cwsl.setTextColor(ContextCompat.getColor(QtzfEditActivity.this, R.color.colorText));
            }
        });
        // Attaches the picker inside binding.editView instead of the window's decor view.
        builder.setDecorView(binding.editView);
        builder.setDividerColor(Color.parseColor("#F1F1F1"));
        builder.setTextColorCenter(Color.parseColor("#0C0C0C"));
        builder.setContentTextSize(15);
        builder.setLineSpacingMultiplier(3f);
        // The custom title bar replaces the library's default buttons, so dismissing and
        // confirming are wired here by hand.
        builder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView cancel = v.findViewById(R.id.select_option_cancel);
                TextView next = v.findViewById(R.id.select_option_next);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        picker.dismiss();
                    }
                });
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData makes the library call the OnOptionsSelectListener with the
                        // current wheel position, and dismiss then closes the picker. Without
                        // returnData the confirm button would only close the picker and write no
                        // value.
                        picker.returnData();
                        picker.dismiss();
                    }
                });
            }
        });
        // Assigned after the button listeners above were created; they still work because they
        // read the field only on click.
        picker = builder.build();
        picker.setPicker(items);
        picker.show();
    }

    /*加载房屋列表*/
    private void loadHouses() {
        viewModel.loadHousingDetail(houseId).observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(List<ItemModel> items) {
                // Runs once per emission of the loaded LiveData. Each element becomes one row
                // appended after any rows already in rootLayout.
                for (int i = 0; i < items.size(); i++) {
                    ItemModel itemModel = items.get(i);
                    View itemView = LayoutInflater.from(QtzfEditActivity.this).inflate(R.layout.item_add_qtzf, binding.rootLayout, false);
                    binding.rootLayout.addView(itemView);
                    TextView tv_title = itemView.findViewById(R.id.item_qtzf_tv_title);
                    // Titles start at 2, so the first loaded entry reads "住房信息2";
                    // refreshHouseItems uses the same i + 2 rule.
                    tv_title.setText("住房信息" + (i + 2));

                    LinearLayout ll_zfjg = itemView.findViewById(R.id.item_qtzf_ll_zfjg);
                    TextView tv_zfjg = itemView.findViewById(R.id.item_qtzf_tv_zfjg);
                    tv_zfjg.setText(itemModel.getName());
                    tv_zfjg.setTextColor(Color.parseColor("#333333"));
                    // The code kept as the tag is what submitHouses sends for this field; the name
                    // is only for display.
                    tv_zfjg.setTag(itemModel.getCode());
                    LinearLayout ll_fzyzfly = itemView.findViewById(R.id.item_qtzf_ll_fzyzfxzfly);
                    TextView tv_fzyzfly = itemView.findViewById(R.id.item_qtzf_tv_fzyzfxzfly);
                    tv_fzyzfly.setText(itemModel.getSourceFzyzfName());
                    tv_fzyzfly.setTag(itemModel.getSourceFzyzf());
                    tv_fzyzfly.setTextColor(Color.parseColor("#333333"));
                    LinearLayout ll_dj = itemView.findViewById(R.id.item_qtzf_ll_zfdj);
                    TextView tv_dj = itemView.findViewById(R.id.item_qtzf_tv_zfdj);
                    tv_dj.setText(itemModel.getPoorZfdjName());
                    tv_dj.setTag(itemModel.getPoorZfdj());
                    tv_dj.setTextColor(Color.parseColor("#333333"));
                    EditText et_mj = itemView.findViewById(R.id.item_qtzf_et_zfmj);
                    et_mj.setText(itemModel.getPoorZfmj());
                    LinearLayout ll_sl = itemView.findViewById(R.id.item_qtzf_ll_wssl);
                    TextView tv_js = itemView.findViewById(R.id.item_qtzf_tv_wssl);
                    // The count is restored as plain text with no tag, and it is sent back from
                    // the text.
                    tv_js.setText(itemModel.getPoorWssl());
                    tv_js.setTextColor(Color.parseColor("#333333"));
                    View line = itemView.findViewById(R.id.item_qtzf_fzyzfxzfly_line);
                    RadioButton rby = itemView.findViewById(R.id.item_qtzf_zyzf_rby);
                    RadioButton rbn = itemView.findViewById(R.id.item_qtzf_zyzf_rbn);
                    RadioGroup zyzf_rg = itemView.findViewById(R.id.item_qtzf_zyzf_rg);
                    TextView tv_wf = itemView.findViewById(R.id.item_qtzf_tv_wf);
                    // Only the exact string "1" shows "是"; null, "" or any other value shows "否",
                    // while the tag keeps the raw value, which may be null.
                    tv_wf.setText("1".equals(itemModel.getWhetherWf()) ? "是" : "否");
                    zyzf_rg.setTag(itemModel.getWhetherYzyzf());
                    tv_wf.setTag(itemModel.getWhetherWf());
                    // With a null or empty flag neither radio button is checked, and the source
                    // field keeps the layout's own visibility.
                    if (!StringUtils.isEmptyOrNull(itemModel.getWhetherYzyzf())) {
                        if ("1".equals(itemModel.getWhetherYzyzf())) {
                            rby.setChecked(true);
                            line.setVisibility(View.GONE);
                            ll_fzyzfly.setVisibility(View.GONE);
                        } else {
                            rbn.setChecked(true);
                            line.setVisibility(View.VISIBLE);
                            ll_fzyzfly.setVisibility(View.VISIBLE);
                        }
                    }
                    // Registered after the setChecked calls above, so restoring the saved state
                    // does not fire it and the loaded source value survives. A later user choice
                    // clears the source: "1" hides the source field and its divider, "0" shows
                    // them, and both reset its text to "请选择" and its tag to "".
                    zyzf_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int i) {
                            if (i == rby.getId() && rby.isChecked()) {
                                zyzf_rg.setTag("1");
                                ll_fzyzfly.setVisibility(View.GONE);
                                tv_fzyzfly.setText("请选择");
                                tv_fzyzfly.setTextColor(Color.parseColor("#666666"));
                                tv_fzyzfly.setTag("");
                                line.setVisibility(View.GONE);
                            } else if (i == rbn.getId() && rbn.isChecked()) {
                                zyzf_rg.setTag("0");
                                tv_fzyzfly.setText("请选择");
                                tv_fzyzfly.setTextColor(Color.parseColor("#666666"));
                                tv_fzyzfly.setTag("");
                                ll_fzyzfly.setVisibility(View.VISIBLE);
                                line.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    App.addMaxLengthWatcher(et_mj);
                    ll_sl.setOnClickListener(new SingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            showOptionPicker(tv_js);
                        }
                    });
                    ll_zfjg.setOnClickListener(new SingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            // Every dictionary picker receives tv_wf, but only the "sys_wfdj"
                            // dictionary changes it.
                            showDictionaryPicker("poor_house_bulid", tv_zfjg,tv_wf);
                        }
                    });
                    ll_fzyzfly.setOnClickListener(new SingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            showDictionaryPicker("housing_from", tv_fzyzfly,tv_wf);
                        }
                    });
                    ll_dj.setOnClickListener(new SingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            showDictionaryPicker("sys_wfdj", tv_dj,tv_wf);
                        }
                    });
                    TextView tv_delete = itemView.findViewById(R.id.item_qtzf_tv_delete);
                    tv_delete.setOnClickListener(new SingleClickListener() {
                        @Override
                        protected void onSingleClick(View v) {
                            // Removing the view is enough to drop the row from the request, since
                            // submitHouses walks rootLayout's current children.
                            binding.rootLayout.removeView(itemView);
                        }
                    });
                }
                // Reached even for an empty list, in which case the screen shows with no rows.
                showContent();
            }
        });
    }

    /*字典项选择*/
    private void showDictionaryPicker(String dictCode, final TextView tv,TextView tv_wf) {
        // Each call observes the view model result again and builds a fresh picker when the
        // dictionary arrives. The tapped field and tv_wf are captured for that picker.
        viewModel.loadDictionary(dictCode).observe(this, new Observer<List<ItemModel>>() {
            @Override
            public void onChanged(final List<ItemModel> items) {
                // The list is rebuilt for every dictionary that arrives, so each picker shows only
                // the dictionary it was built from.
                options = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    options.add(items.get(i).getName());
                }
                OptionsPickerBuilder builder = new OptionsPickerBuilder(QtzfEditActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // items is the list from this emission, so options1 indexes the same list
                        // that the names in options came from.
                        tv.setText(items.get(options1).getName());
                        tv.setTag(items.get(options1).getCode());
                        tv.setTextColor(ContextCompat.getColor(QtzfEditActivity.this, R.color.colorText));
                        if ("sys_wfdj".equals(dictCode)){
                            // Grade rule: a name of exactly "A级" or "B级" sets the danger field to
                            // "否" with tag "0", and any other name, for example "C级", sets "是"
                            // with tag "1". That tag is what submitHouses sends as whetherWf.
                            if ("A级".equals(items.get(options1).getName())||"B级".equals(items.get(options1).getName())){
                                tv_wf.setText("否");
                                tv_wf.setTag("0");
                            }else {
                                tv_wf.setText("是");
                                tv_wf.setTag("1");
                            }
                        }
                    }
                });
                builder.setDecorView(binding.editView);
                builder.setDividerColor(Color.parseColor("#F1F1F1"));
                builder.setTextColorCenter(Color.parseColor("#0C0C0C"));
                builder.setContentTextSize(15);
                builder.setLineSpacingMultiplier(3f);
                builder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        TextView cancel = view.findViewById(R.id.select_option_cancel);
                        TextView next = view.findViewById(R.id.select_option_next);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                picker.dismiss();
                            }
                        });
                        next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                picker.returnData();
                                picker.dismiss();
                            }
                        });
                    }
                });
                picker = builder.build();
                picker.setPicker(options);
                picker.show();
            }
        });
    }

    /*重新编号并绑定各住房条目*/
    private void refreshHouseItems() {
        // Walks every row, including rows from loadHouses. After each add or delete the titles run
        // 2, 3, 4… in layout order, and each row's listeners are replaced with ones bound to that
        // row's current views.
        for (int i = 0; i < binding.rootLayout.getChildCount(); i++) {
            View child = binding.rootLayout.getChildAt(i);
            TextView tv_title = child.findViewById(R.id.item_qtzf_tv_title);
            tv_title.setText("住房信息" + (i + 2));
            LinearLayout ll_zfjg = child.findViewById(R.id.item_qtzf_ll_zfjg);
            TextView tv_zfjg = child.findViewById(R.id.item_qtzf_tv_zfjg);
            LinearLayout ll_fzyzfxzfly = child.findViewById(R.id.item_qtzf_ll_fzyzfxzfly);
            TextView tv_fzyzfxzfly = child.findViewById(R.id.item_qtzf_tv_fzyzfxzfly);
            LinearLayout ll_zfdj = child.findViewById(R.id.item_qtzf_ll_zfdj);
            TextView tv_dj = child.findViewById(R.id.item_qtzf_tv_zfdj);
            EditText et_zfmj = child.findViewById(R.id.item_qtzf_et_zfmj);
            App.addMaxLengthWatcher(et_zfmj);
            View line = child.findViewById(R.id.item_qtzf_fzyzfxzfly_line);
            LinearLayout ll_wssl = child.findViewById(R.id.item_qtzf_ll_wssl);
            TextView tv_wssl = child.findViewById(R.id.item_qtzf_tv_wssl);
            // Each handler captures its own row's views, so a picker writes back only into the row
            // that opened it.
            ll_wssl.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    showOptionPicker(tv_wssl);
                }
            });
            RadioGroup rg_yzyf = child.findViewById(R.id.item_qtzf_zyzf_rg);
            TextView tv_wf = child.findViewById(R.id.item_qtzf_tv_wf);
            // A row without radio group and 是否危房 tags gets "0", so a newly added row that was
            // never touched still gives submitHouses a tag to call toString on; set tags stay.
            if (rg_yzyf.getTag() == null) rg_yzyf.setTag("0");
            if (tv_wf.getTag() == null) tv_wf.setTag("0");
            RadioButton rby = child.findViewById(R.id.item_qtzf_zyzf_rby);
            RadioButton rbn = child.findViewById(R.id.item_qtzf_zyzf_rbn);
            ll_zfjg.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    showDictionaryPicker("poor_house_bulid", tv_zfjg,tv_wf);
                }
            });
            ll_fzyzfxzfly.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    showDictionaryPicker("housing_from", tv_fzyzfxzfly,tv_wf);
                }
            });
            ll_zfdj.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    showDictionaryPicker("sys_wfdj", tv_dj,tv_wf);
                }
            });
            // This method sets no checked state. A new row's group tag stays at the "0" set above
            // until the user picks a button, which then writes "1" or "0" just as in loadHouses.
            rg_yzyf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if (i == rby.getId() && rby.isChecked()) {
                        rg_yzyf.setTag("1");
                        ll_fzyzfxzfly.setVisibility(View.GONE);
                        tv_fzyzfxzfly.setText("请选择");
                        tv_fzyzfxzfly.setTextColor(Color.parseColor("#666666"));
                        tv_fzyzfxzfly.setTag("");
                        line.setVisibility(View.GONE);
                    } else if (i == rbn.getId() && rbn.isChecked()) {
                        rg_yzyf.setTag("0");
                        tv_fzyzfxzfly.setText("请选择");
                        tv_fzyzfxzfly.setTextColor(Color.parseColor("#666666"));
                        tv_fzyzfxzfly.setTag("");
                        ll_fzyzfxzfly.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                    }
                }
            });
            TextView tv_delete = child.findViewById(R.id.item_qtzf_tv_delete);
            tv_delete.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // Removing and then refreshing closes the numbering gap: with four rows titled
                    // 2 to 5, deleting 住房信息3 turns the former 4 and 5 into 3 and 4.
                    binding.rootLayout.removeView(child);
                    refreshHouseItems();
                }
            });
        }
    }

    /*新增住房*/
    private void addHouseItem() {
        // Inflated without attaching, so addView adds the row exactly once. The refresh then
        // titles it (with three rows present it becomes 住房信息4) and binds its handlers, which a
        // freshly inflated row lacks.
        View child = LayoutInflater.from(this).inflate(R.layout.item_add_qtzf, binding.rootLayout, false);
        binding.rootLayout.addView(child);
        refreshHouseItems();
    }

    /*提交住房信息*/
    private void submitHouses() {
        // Payload is a map with "houseList", one JSON object per row in layout order, and
        // "poorId". It is handed to saveOtherHousing as is.
        Map<String, Object> houses = new HashMap<>();
        JsonArray houseArray = new JsonArray();
        for (int i = 0; i < binding.rootLayout.getChildCount(); i++) {
            JsonObject itemModel = new JsonObject();
            View ll = binding.rootLayout.getChildAt(i);
            TextView tv_zfjg = ll.findViewById(R.id.item_qtzf_tv_zfjg);
            TextView tv_fzyzfxzfly = ll.findViewById(R.id.item_qtzf_tv_fzyzfxzfly);
            TextView tv_zfdj = ll.findViewById(R.id.item_qtzf_tv_zfdj);
            EditText et_zfmj = ll.findViewById(R.id.item_qtzf_et_zfmj);
            TextView tv_wsll = ll.findViewById(R.id.item_qtzf_tv_wssl);
            itemModel.addProperty("poorId", houseId);
            // "请选择" counts as no choice and is sent as ""; any other text, such as "3", is sent as
            // the count.
            if (!"请选择".equals(tv_wsll.getText().toString())) {
                itemModel.addProperty("poorWssl", tv_wsll.getText().toString());
            } else {
                itemModel.addProperty("poorWssl", "");
            }
            // Area is sent trimmed as typed and may be "".
            itemModel.addProperty("poorZfmj", et_zfmj.getText().toString().trim());
            // Codes come from tags, not the shown text. A field that was never picked has a null
            // tag and sends "", and a source cleared by the radio group has the tag "" and sends
            // "" as well.
            if (tv_zfjg.getTag() != null) {
                itemModel.addProperty("poorZfjg", tv_zfjg.getTag().toString());
            } else {
                itemModel.addProperty("poorZfjg", "");
            }
            if (tv_zfdj.getTag() != null) {
                itemModel.addProperty("poorZfdj", tv_zfdj.getTag().toString());
            } else {
                itemModel.addProperty("poorZfdj", "");
            }
            if (tv_fzyzfxzfly.getTag() != null) {
                itemModel.addProperty("sourceFzyzf", tv_fzyzfxzfly.getTag().toString());
            } else {
                itemModel.addProperty("sourceFzyzf", "");
            }
            RadioGroup rg = ll.findViewById(R.id.item_qtzf_zyzf_rg);
            TextView tv_wf = ll.findViewById(R.id.item_qtzf_tv_wf);
            // The "0" fallback matches refreshHouseItems. Loaded rows can still reach this line
            // with a null tag if no refresh has run since loading.
            itemModel.addProperty("whetherYzyzf", rg.getTag() != null ? rg.getTag().toString() : "0");
            itemModel.addProperty("whetherWf", tv_wf.getTag() != null ? tv_wf.getTag().toString() : "0");
            houseArray.add(itemModel);
        }
        houses.put("houseList", houseArray);
        houses.put("poorId", houseId);
        viewModel.saveOtherHousing(houses).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result shows the toast and closes the screen; false or null leaves
                // the rows unchanged with no message.
                if (aBoolean != null && aBoolean) {
                    ToastUtils.showToast("编辑完成");
                    finish();
                }
            }
        });
    }
}
