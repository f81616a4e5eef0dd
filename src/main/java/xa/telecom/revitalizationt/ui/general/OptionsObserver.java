package xa.telecom.revitalizationt.ui.general;

import android.graphics.Color;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.model.ItemModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import java.util.ArrayList;
import java.util.List;

import xa.telecom.revitalizationt.R;

// 选项观察者
class OptionsObserver implements Observer<List<ItemModel>> {

    /**
     * The activity whose picker, option list and selection fields this observer writes.
     */
    final TpJcProductionOfFifeEditActivity activity;

    final TextView targetView;
    final String title;

    OptionsObserver(TpJcProductionOfFifeEditActivity activity, TextView textView, String title) {
        this.activity = activity;
        this.targetView = textView;
        this.title = title;
    }

    @Override
    public void onChanged(List<ItemModel> itemModels) {
        // Names are appended in list order, so the index the picker returns also indexes
        // itemModels. A new list for each dictionary that arrives: reusing one would mix names
        // from another field's dictionary, still loading or opened before, into this picker.
        activity.optionNames = new ArrayList<>();
        for (int i = 0; i < itemModels.size(); i++) {
            activity.optionNames.add(itemModels.get(i).getName());
        }
        // The same itemModels list goes to the select listener, which maps the chosen index back
        // to a code.
        OptionsPickerBuilder optionPickerBuilder = new OptionsPickerBuilder(activity, new OptionsSelectListener(this, itemModels));
        optionPickerBuilder.setDecorView(activity.binding.rlRoot);
        optionPickerBuilder.setDividerColor(Color.parseColor("#F1F1F1"));
        optionPickerBuilder.setTextColorCenter(Color.parseColor("#0C0C0C"));
        optionPickerBuilder.setContentTextSize(15);
        optionPickerBuilder.setLineSpacingMultiplier(3f);
        optionPickerBuilder.setLayoutRes(R.layout.select_option_title, new OptionTitleBinder(this));
        activity.optionsPicker = optionPickerBuilder.build();

        activity.optionsPicker.setPicker(activity.optionNames);
        activity.optionsPicker.show();
    }
}
