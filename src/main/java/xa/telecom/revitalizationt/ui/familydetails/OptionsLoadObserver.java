/*
 * Turns a delivered dictionary list into a wheel picker on the owning FamilyDetailsActivity02. On
 * confirm, it writes the chosen name into the target row and the chosen id into the owner field
 * that matches optionType. The picker is stored in owner.picker so its custom cancel and confirm
 * buttons can reach it.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.model.ItemModel;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import xa.telecom.revitalizationt.R;

class OptionsLoadObserver implements Observer<List<ItemModel>> {
    final FamilyDetailsActivity02 owner;
    final TextView targetView;
    final String optionType;

    OptionsLoadObserver(FamilyDetailsActivity02 owner, TextView textView, String optionType) {
        this.owner = owner;
        this.targetView = textView;
        this.optionType = optionType;
    }

    @Override
    public void onChanged(final List<ItemModel> list) {
        // A new list for each dictionary that arrives: reusing one would mix names from another
        // field's dictionary, still loading or opened before, into this picker.
        owner.options = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            owner.options.add(list.get(i).getName());
        }
        // The select listener reads from list rather than owner.options, so the wheel index maps
        // straight to the ItemModel whose id is stored.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(owner, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                targetView.setText(list.get(options1).getName());
                targetView.setTextColor(ContextCompat.getColor(owner, R.color.colorText));
                // optionType is the label the activity passes, compared as exact text. A label
                // that matches no branch updates only the row text and stores no id.
                if ("入户路类型".equals(optionType)) {
                    owner.rhlType = list.get(options1).getId();
                } else if ("住房级别".equals(optionType)) {
                    owner.housingLevel = list.get(options1).getId();
                    // Choosing A级 or B级 sets fzyzfFlag to "0" and shows "否". Any other name sets
                    // "1" and shows "是", and submit sends this flag as whetherWfh.
                    if ("A级".equals(list.get(options1).getName()) || "B级".equals(list.get(options1).getName())) {
                        owner.binding.wfText.setText("否");
                        owner.fzyzfFlag = "0";
                    } else {
                        owner.binding.wfText.setText("是");
                        owner.fzyzfFlag = "1";
                    }
                } else if ("主要燃料类型".equals(optionType)) {
                    owner.mainFuelType = list.get(options1).getId();
                } else if ("住房结构".equals(optionType)) {
                    owner.houseBuild = list.get(options1).getId();
                } else if ("非自有住房现住房来源".equals(optionType)) {
                    owner.fzyzfSource = list.get(options1).getId();
                } else if ("厕所类型".equals(optionType)) {
                    owner.csType = list.get(options1).getId();
                } else if ("排污类型".equals(optionType)) {
                    owner.pwType = list.get(options1).getId();
                }
            }
        });
        builder.setDecorView(owner.binding.rootLayout);
        builder.setDividerColor(Color.parseColor("#F1F1F1"));
        builder.setTextColorCenter(Color.parseColor("#0C0C0C"));
        builder.setContentTextSize(15);
        builder.setLineSpacingMultiplier(3.0f);
        // The header buttons reach the picker only through owner.picker, which is assigned below
        // before show.
        builder.setLayoutRes(R.layout.select_option_title, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView cancel = v.findViewById(R.id.select_option_cancel);
                TextView confirm = v.findViewById(R.id.select_option_next);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        owner.picker.dismiss();
                    }
                });

                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        owner.picker.returnData();
                        owner.picker.dismiss();
                    }
                });
            }
        });
        // Overwrites the activity's picker, so the buttons wired above act on this newest picker.
        owner.picker = builder.build();
        owner.picker.setPicker(owner.options);
        owner.picker.show();
    }
}
