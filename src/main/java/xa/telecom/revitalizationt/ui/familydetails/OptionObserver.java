/*
 * Turns each dictionary list the view model delivers into a single-column options picker and shows
 * it. The item names are copied into the activity's optionNames. An OptionSelectListener built
 * with the same list handles the pick, and an OptionLayoutBinder supplies the cancel and confirm
 * buttons. The built picker is stored in the activity's shared pickerView so those buttons can
 * reach it.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import android.graphics.Color;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import java.util.ArrayList;
import java.util.List;

import app.model.ItemModel;

import xa.telecom.revitalizationt.R;

class OptionObserver implements Observer<List<ItemModel>> {
    final PerfectDatumActivity activity;
    final TextView textView;
    final String title;

    OptionObserver(PerfectDatumActivity activity, TextView view, String s) {
        this.activity = activity;
        this.textView = view;
        this.title = s;

    }

    @Override
    public void onChanged(List<ItemModel> response) {
        // A new list for each dictionary that arrives: reusing one would mix names from another
        // field's dictionary, still loading or opened before, into this picker.
        activity.optionNames = new ArrayList<>();
        // Names are added in response order, so picker index i is the same as response.get(i).
        for (int i = 0; i < response.size(); i++) {
            activity.optionNames.add(response.get(i).getName());
        }


        // The listener gets the same response list whose names fill the picker, so the chosen
        // index maps straight back to the item's code.
        OptionsPickerBuilder option = new OptionsPickerBuilder(activity, new OptionSelectListener(this,response));

        option.setDecorView(activity.binding.rootLayout);
        option.setDividerColor(Color.parseColor("#F1F1F1"));
        option.setTextColorCenter(Color.parseColor("#0C0C0C"));
        option.setContentTextSize(15);
        option.setLineSpacingMultiplier(3.0F);
        option.setLayoutRes(R.layout.select_option_title, new OptionLayoutBinder(this));
        // Assigned before show() because the cancel and confirm listeners read this field when
        // tapped.
        activity.pickerView = option.build();
        activity.pickerView.setPicker(activity.optionNames);
        activity.pickerView.show();
    }
}
