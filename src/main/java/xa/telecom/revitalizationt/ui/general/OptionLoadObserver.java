package xa.telecom.revitalizationt.ui.general;

import android.graphics.Color;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.List;

import app.databinding.FamilyDetails02Binding;
import app.model.ItemModel;

import xa.telecom.revitalizationt.R;

/**
 * Opens a dictionary picker once the list for one field arrives. Its labels are appended to
 * activity.optionItems in order, so picker positions match positions in items.
 */
class OptionLoadObserver implements Observer<List<ItemModel>> {

    final ProductionOfFifeEditActivity activity;
    final TextView textView;
    final String title;

    OptionLoadObserver(ProductionOfFifeEditActivity activity, TextView textView, String title) {
        this.activity = activity;
        this.textView = textView;
        this.title = title;
    }

    @Override
    public void onChanged(List<ItemModel> items) {
        for (int i = 0; i < items.size(); i++) {
            activity.optionItems.add(items.get(i).getLabel());
        }
        // The listener keeps this same items list to turn a chosen position back into its value.
        f.a.a.g.a builder = new f.a.a.g.a(activity, new OptionSelectListener(this, items));
        builder.c(((FamilyDetails02Binding) activity.binding).rootLayout);
        builder.d(Color.parseColor("#F1F1F1"));
        builder.g(Color.parseColor("#0C0C0C"));
        builder.b(15);
        builder.f(3.0f);
        builder.e(R.layout.select_option_title, new OptionViewInitializer(this));
        // Stored on the activity so the title-bar buttons can reach the picker.
        activity.optionPicker = builder.a();
        activity.optionPicker.z(activity.optionItems);
        activity.optionPicker.u();
    }
}
