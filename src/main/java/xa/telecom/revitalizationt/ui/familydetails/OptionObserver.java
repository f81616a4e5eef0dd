package xa.telecom.revitalizationt.ui.familydetails;

import android.graphics.Color;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.List;

import app.model.ItemModel;

import xa.telecom.revitalizationt.R;

/**
 * Turns a dictionary list into a single-column picker stored in the activity's pickerView. Names
 * are added in response order, so a picked index maps back to the same ItemModel.
 */
class OptionObserver implements Observer<List<ItemModel>> {
    final PerfectDatumActivity outer;
    final TextView textView;
    final String title;

    OptionObserver(PerfectDatumActivity activity, TextView view, String s) {
        this.outer = activity;
        this.textView = view;
        this.title = s;

    }

    @Override
    public void onChanged(List<ItemModel> response) {

        for (int i = 0; i < response.size(); i++) {
            outer.optionNames.add(response.get(i).getName());
        }


        // The listener keeps this same response list so it can look up the code by the picked
        // index.
        f.a.a.g.a option = new f.a.a.g.a(outer, new OptionSelectListener(this,response));

        option.c(outer.binding.rootLayout);
        option.d(Color.parseColor("#F1F1F1"));
        option.g(Color.parseColor("#0C0C0C"));
        option.b(15);
        option.f(3.0F);
        option.e(R.layout.select_option_title, new OptionLayoutBinder(this));
        outer.pickerView = option.a();
        outer.pickerView.z(outer.optionNames);
        outer.pickerView.u();
    }
}
