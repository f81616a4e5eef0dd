/*
 * Collects any number of extra housing rows for one household and posts them in one request, then
 * opens the next step. addHouseItem inflates a row into secondLayout, and bindHouseItems rewires
 * every row after each add or delete. Each row keeps its chosen codes as view tags, on its text
 * views, its radio group and wfText, not in fields. loadOptions and showNumberPicker open a picker
 * that writes the chosen name and tag back into the row. submitForm reads every row's texts and
 * tags into a JSON array and opens FamilyDetailsActivity04 with the same huId only when the save
 * result is true.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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

import app.databinding.AbstractFamilyDetailsTopBinding;
import app.model.ItemModel;
import app.ui.base.BaseActivity;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.app.App;
import xa.telecom.revitalizationt.utils.DialogUtils;
import xa.telecom.revitalizationt.utils.SingleClickListener;
import xa.telecom.revitalizationt.utils.StatusBarUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

/**
 * 户详情-其他住房
 */
public class FamilyDetailsActivity03 extends BaseActivity<FamilyDetailsViewModel, AbstractFamilyDetailsTopBinding> {

    /**
     * Read from the "huId" intent extra in initViews. It is sent as poorId in every row and in the
     * outer map, and passed on to the next screen.
     */
    private String huId = "";
    /**
     * Created in submitForm and dismissed in the save observer, whether or not the save succeeded.
     */
    private Dialog loadingDialog;

    /**
     * Holds whichever picker was built most recently. The custom cancel and confirm buttons in
     * both picker builders call this field, and it is assigned just before show, so they act on
     * the picker on screen.
     */
    OptionsPickerView picker;
    /**
     * Replaced with a new list each time a dictionary arrives in loadOptions. It is filled in the
     * same order as that dictionary list, so a picked index points at the same entry in both.
     */
    List<String> optionNames;
    /**
     * 视图按钮监听器
     */
    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            // Only the add and finish ids do anything; any other clicked view falls through the
            // switch with no effect.
            switch (v.getId()) {
                case R.id.family_details_qtzf_add://新增


                    addHouseItem();
                    break;
                case R.id.family_details_qtzf_finish://下一步

                    submitForm();
                    break;

            }
        }
    };

    /**
     * 初始化界面
     */
    private void initViews() {
        // getStringExtra gives null if the extra is absent, and that null would then be sent as
        // poorId.
        huId = getIntent().getStringExtra("huId");
        // Switches the header's first three step indicators to their _xz icons and dark label
        // colour.
        binding.includedLayout.cyxxIcon.setImageResource(R.drawable.family_details_cyxx_xz);
        binding.includedLayout.cyxxText.setTextColor(Color.parseColor("#333333"));
        binding.includedLayout.sctjIcon.setImageResource(R.drawable.family_details_sctj_xz);
        binding.includedLayout.sctjText.setTextColor(Color.parseColor("#333333"));
        binding.includedLayout.qtzfIcon.setImageResource(R.drawable.family_details_qtzf_xz);
        binding.includedLayout.qtzfText.setTextColor(Color.parseColor("#333333"));

        //绑定监听器
        binding.secondText.setOnClickListener(clickListener);
        // All three views share one listener, and its switch decides by view id what each click
        // does.
        binding.firstText.setOnClickListener(clickListener);
        binding.firstLayout.setOnClickListener(clickListener);
    }


    /**
     * 选择数字
     */
    private void showNumberPicker(final TextView targetView) {
        // Builds the strings "0" to "15", sixteen entries, so the wheel index equals the number
        // shown.
        final List<Object> options = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            options.add("" + i);
        }
        OnOptionsSelectListener optionSelectListener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                // options1 is the wheel index. Picking the fourth entry gives options1 = 3 and the
                // text "3". The colour change sets the value apart from the grey placeholder.
                targetView.setText((CharSequence) options.get(options1));
                targetView.setTextColor(androidx.core.content.ContextCompat.getColor(FamilyDetailsActivity03.this, R.color.colorText));
            }
        };
        OptionsPickerBuilder optionPickerBuilder = new OptionsPickerBuilder(this, optionSelectListener);
        // The picker is attached to binding.container, so it appears inside this screen's layout.
        optionPickerBuilder.setDecorView(binding.container);
        optionPickerBuilder.setDividerColor(Color.parseColor("#F1F1F1"));
        optionPickerBuilder.setTextColorCenter(Color.parseColor("#0C0C0C"));
        optionPickerBuilder.setContentTextSize(15);
        optionPickerBuilder.setLineSpacingMultiplier(3f);
        // The custom title layout supplies its own cancel and confirm buttons. Confirm calls
        // returnData, which fires onOptionsSelect with the current wheel position, before it
        // dismisses the picker.
        optionPickerBuilder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
            @Override
            public void customLayout(View view) {
                TextView cancel = view.findViewById(R.id.select_option_cancel);
                TextView next = view.findViewById(R.id.select_option_next);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picker.dismiss();
                    }
                });
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picker.returnData();
                        picker.dismiss();
                    }
                });

            }
        });

        // picker must be assigned before show, because the button handlers above read the field,
        // not a local.
        picker = optionPickerBuilder.build();
        picker.setPicker(options);
        picker.show();

    }


    /**
     * 编辑房屋详情
     */
    private void bindHouseItems() {
        // Runs over every row after each add and delete, so titles renumber from 2. Row index 0 is
        // titled with suffix 2 and index 1 with suffix 3. Deleting the first of three rows turns
        // the remaining two into 2 and 3.
        for (int i = 0; i < binding.secondLayout.getChildCount(); i++) {
            final View childAt = binding.secondLayout.getChildAt(i);
            TextView tvTitle = childAt.findViewById(R.id.item_qtzf_tv_title);
            tvTitle.setText("住房信息" + (i + 2));
            final LinearLayout zfjgLayout = childAt.findViewById(R.id.item_qtzf_ll_zfjg);
            final TextView zfjgText = childAt.findViewById(R.id.item_qtzf_tv_zfjg);
            final LinearLayout fzyzfxzflyLayout = childAt.findViewById(R.id.item_qtzf_ll_fzyzfxzfly);
            final TextView fzyzfxzflyText = childAt.findViewById(R.id.item_qtzf_tv_fzyzfxzfly);
            final LinearLayout zfdjLayout = childAt.findViewById(R.id.item_qtzf_ll_zfdj);
            final TextView zfdjText = childAt.findViewById(R.id.item_qtzf_tv_zfdj);
            final EditText zfmjEdit = childAt.findViewById(R.id.item_qtzf_et_zfmj);

            App.addMaxLengthWatcher(zfmjEdit);

            final View fzyzfxzflyLine = childAt.findViewById(R.id.item_qtzf_fzyzfxzfly_line);
            final LinearLayout wssLayout = childAt.findViewById(R.id.item_qtzf_ll_wssl);
            final TextView wsslText = childAt.findViewById(R.id.item_qtzf_tv_wssl);
            final RadioButton yRadioButton = childAt.findViewById(R.id.item_qtzf_zyzf_rby);
            final RadioButton nRadioButton = childAt.findViewById(R.id.item_qtzf_zyzf_rbn);
            final RadioGroup radioGroup = childAt.findViewById(R.id.item_qtzf_zyzf_rg);
            final TextView wfText = childAt.findViewById(R.id.item_qtzf_tv_wf);
            // submitForm calls toString on these two tags without a null check, so every row must
            // get a tag here. Both start as "0"; on a rebind an existing row keeps its tags.
            if (radioGroup.getTag() == null) radioGroup.setTag("0");
            if (wfText.getTag() == null) wfText.setTag("0");
            // setOnClickListener replaces any earlier listener, so rebinding existing rows does
            // not stack handlers.
            wssLayout.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    showNumberPicker(wsslText);

                }
            });
            zfjgLayout.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // The key picks which dictionary to fetch. wfText is passed along but only
                    // changes for the "sys_wfdj" key.
                    loadOptions("poor_house_bulid", zfjgText, wfText);
                }
            });
            fzyzfxzflyLayout.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    loadOptions("housing_from", fzyzfxzflyText, wfText);
                }
            });
            zfdjLayout.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    loadOptions("sys_wfdj", zfdjText, wfText);
                }
            });
            //是否自有住房
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Yes sets the tag to "1" and hides the source row. No sets the tag to "0" and
                    // shows it. Both reset the source text to the placeholder and its tag to "",
                    // so a source picked earlier is not submitted as a stale value. The isChecked
                    // checks make sure only the button now checked acts.
                    if (i == yRadioButton.getId()) {
                        if (yRadioButton.isChecked()) {
                            radioGroup.setTag("1");
                            fzyzfxzflyLayout.setVisibility(View.GONE);
                            fzyzfxzflyText.setText("请选择");
                            fzyzfxzflyText.setTextColor(Color.parseColor("#666666"));
                            fzyzfxzflyText.setTag("");
                            fzyzfxzflyLine.setVisibility(View.GONE);
                        }
                    } else if (i == nRadioButton.getId()) {
                        if (nRadioButton.isChecked()) {
                            radioGroup.setTag("0");
                            fzyzfxzflyText.setText("请选择");
                            fzyzfxzflyText.setTextColor(Color.parseColor("#666666"));
                            fzyzfxzflyText.setTag("");
                            fzyzfxzflyLayout.setVisibility(View.VISIBLE);
                            fzyzfxzflyLine.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });//删除
            TextView tv_delete = childAt.findViewById(R.id.item_qtzf_tv_delete);
            tv_delete.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // childAt is the final captured for this row, so each delete button removes
                    // its own row. Rebinding then renumbers the rows left.
                    binding.secondLayout.removeView(childAt);
                    bindHouseItems();
                }
            });

        }
    }

    /**
     * 增加房屋详情视图
     */
    private void addHouseItem() {

        // Inflated with secondLayout as parent so the row gets the right layout params.
        // attachToRoot is false because addView attaches it on the next line.
        View view = LayoutInflater.from(this).inflate(R.layout.item_add_qtzf, binding.secondLayout, false);
        binding.secondLayout.addView(view);
        bindHouseItems();
    }

    /**
     * 加载选项值
     */
    private void loadOptions(final String key, final TextView textView, final TextView wfText) {

        // Each tap fetches the dictionary again through the view model. The picker is built only
        // when onChanged delivers the list.
        viewModel.getDictList(key).observe(FamilyDetailsActivity03.this, new androidx.lifecycle.Observer<List<ItemModel>>() {
            @Override
            public void onChanged(final List<ItemModel> list) {
                optionNames = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    optionNames.add(list.get(i).getName());
                }
                //选项选择器
                OnOptionsSelectListener optionSelectListener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes both optionNames and list. The name is shown, and the
                        // value goes into the tag, which submitForm sends.
                        textView.setText(list.get(options1).getName());
                        textView.setTag(list.get(options1).getValue());
                        textView.setTextColor(androidx.core.content.ContextCompat.getColor(FamilyDetailsActivity03.this, R.color.colorText));

                        // Only the "sys_wfdj" picker sets wfText. If the picked name is "A级" or
                        // "B级", wfText gets "否" with tag "0". Any other name gives "是" with tag
                        // "1". So picking any third grade name sends whetherWf "1".
                        if ("sys_wfdj".equals(key)) {
                            if ("A级".equals(list.get(options1).getName()) || ("B级".equals(list.get(options1).getName()))) {
                                wfText.setText("否");
                                wfText.setTag("0");
                            } else {
                                wfText.setText("是");
                                wfText.setTag("1");
                            }
                        }

                    }
                };
                // Same picker setup as showNumberPicker, except the wheel holds the dictionary
                // names.
                OptionsPickerBuilder optionPickerBuilder = new OptionsPickerBuilder(FamilyDetailsActivity03.this, optionSelectListener);
                optionPickerBuilder.setDecorView(binding.container);
                optionPickerBuilder.setDividerColor(Color.parseColor("#F1F1F1"));
                optionPickerBuilder.setTextColorCenter(Color.parseColor("#0C0C0C"));
                optionPickerBuilder.setContentTextSize(15);
                optionPickerBuilder.setLineSpacingMultiplier(3f);
                optionPickerBuilder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        TextView cancel = view.findViewById(R.id.select_option_cancel);
                        TextView next = view.findViewById(R.id.select_option_next);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                picker.dismiss();
                            }
                        });
                        next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                picker.returnData();
                                picker.dismiss();
                            }
                        });

                    }
                });

                // Overwrites the shared picker field so the custom buttons control this new
                // picker.
                picker = optionPickerBuilder.build();
                picker.setPicker(optionNames);
                picker.show();

            }
        });
    }

    /**
     * 数据提交
     */
    private void submitForm() {
        // The loading dialog is closed only inside the save observer below.
        loadingDialog = DialogUtils.showLoading(FamilyDetailsActivity03.this, "正在拼命加载，请稍候", true);

        Map<String, Object> formMap = new HashMap<>();
        JsonArray messageData = new JsonArray();
        // Each row becomes one JSON object, in on-screen child order. With zero rows an empty
        // houseList is sent.
        for (int i = 0; i < binding.secondLayout.getChildCount(); i++) {
            JsonObject houseJson = new JsonObject();
            View childAt = binding.secondLayout.getChildAt(i);
            TextView zfjgText = childAt.findViewById(R.id.item_qtzf_tv_zfjg);
            TextView fzyzfxzflyText = childAt.findViewById(R.id.item_qtzf_tv_fzyzfxzfly);
            TextView zfdjText = childAt.findViewById(R.id.item_qtzf_tv_zfdj);
            EditText zfmjText = childAt.findViewById(R.id.item_qtzf_et_zfmj);
            TextView wsslText = childAt.findViewById(R.id.item_qtzf_tv_wssl);
            final RadioGroup radioGroup = childAt.findViewById(R.id.item_qtzf_zyzf_rg);
            final TextView wfText = childAt.findViewById(R.id.item_qtzf_tv_wf);


            houseJson.addProperty("poorId", huId);
            // A count still showing the same placeholder string this class writes elsewhere is
            // sent as "", not as the placeholder text.
            if (!"请选择".equals(wsslText.getText().toString())) {
                houseJson.addProperty("poorWssl", wsslText.getText().toString());
            } else {
                houseJson.addProperty("poorWssl", "");
            }

            // The area is trimmed but not parsed, so it is sent as whatever text was typed.
            houseJson.addProperty("poorZfmj", zfmjText.getText().toString().trim());
            // A tag is null when nothing was ever picked, and such fields are sent as "". The
            // source tag can also be "" after a radio change.
            if (zfjgText.getTag() != null) {
                houseJson.addProperty("poorZfjg", zfjgText.getTag().toString());
            } else {
                houseJson.addProperty("poorZfjg", "");
            }
            if (zfdjText.getTag() != null) {
                houseJson.addProperty("poorZfdj", zfdjText.getTag().toString());
            } else {
                houseJson.addProperty("poorZfdj", "");

            }
            if (fzyzfxzflyText.getTag() != null) {
                houseJson.addProperty("sourceFzyzf", fzyzfxzflyText.getTag().toString());
            } else {
                houseJson.addProperty("sourceFzyzf", "");
            }
            //自有住房标记
            houseJson.addProperty("whetherYzyzf", radioGroup.getTag().toString());
            //危房
            houseJson.addProperty("whetherWf", wfText.getTag().toString());


            messageData.add(houseJson);

        }
        // The array goes under houseList, and poorId is repeated at the top level beside it.
        formMap.put("houseList", messageData);
        formMap.put("poorId", huId);

        viewModel.saveOtherHousing(formMap).observe(FamilyDetailsActivity03.this, new androidx.lifecycle.Observer<Boolean>() {

            @Override
            public void onChanged(Boolean result) {
                // A null result counts as failure. Only true moves on to the next step, and the
                // dialog is dismissed in both cases.
                if (result != null && result) {
                    Intent intent = new Intent(FamilyDetailsActivity03.this, FamilyDetailsActivity04.class);
                    intent.putExtra("huId", huId);
                    startActivity(intent);
                }
                loadingDialog.dismiss();


            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_details_qtzf);
        StatusBarUtils.setStatusBarColor(FamilyDetailsActivity03.this, androidx.core.content.ContextCompat.getColor(this, R.color.colorWhite), 0);
        WindowUtils.setFullScreen(this);
        showContent();
        setTitle("户详情编辑");
        // initViews runs last in setup, reading the intent extra and wiring listeners on the bound
        // views.
        initViews();
        App.addActivity(this);
    }
}
