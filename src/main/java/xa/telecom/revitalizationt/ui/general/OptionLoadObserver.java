/*
 * Turns a dictionary list that has arrived into a shown picker. It copies each item's label into
 * the activity's optionItems, builds a picker styled like the count picker, stores it in the
 * activity's optionPicker field and shows it. OptionSelectListener gets the same item list, so a
 * chosen index maps back to its item. OptionViewInitializer wires the title buttons to whatever
 * picker that field holds when they are tapped.
 */
package xa.telecom.revitalizationt.ui.general;

import android.graphics.Color;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import java.util.ArrayList;
import java.util.List;

import app.model.ItemModel;

import xa.telecom.revitalizationt.R;

class OptionLoadObserver implements Observer<List<ItemModel>> {

    final ProductionOfFifeEditActivity activity;
    final TextView textView;
    /**
     * Must equal one of the titles OptionSelectListener compares against; any other title only
     * updates the label on a choice.
     */
    final String title;

    OptionLoadObserver(ProductionOfFifeEditActivity activity, TextView textView, String title) {
        this.activity = activity;
        this.textView = textView;
        this.title = title;
    }

    @Override
    public void onChanged(List<ItemModel> items) {
        // A new list for each dictionary that arrives: reusing one would mix names from another
        // field's dictionary, still loading or opened before, into this picker.
        activity.optionItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            activity.optionItems.add(items.get(i).getLabel());
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(activity, new OptionSelectListener(this, items));
        builder.setDecorView(activity.binding.rootLayout);
        builder.setDividerColor(Color.parseColor("#F1F1F1"));
        builder.setTextColorCenter(Color.parseColor("#0C0C0C"));
        builder.setContentTextSize(15);
        builder.setLineSpacingMultiplier(3.0f);
        builder.setLayoutRes(R.layout.select_option_title, new OptionViewInitializer(this));
        activity.optionPicker = builder.build();
        activity.optionPicker.setPicker(activity.optionItems);
        activity.optionPicker.show();
    }
}
