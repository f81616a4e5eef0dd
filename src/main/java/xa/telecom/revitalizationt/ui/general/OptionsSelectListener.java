/*
 * Applies a choice from a dictionary picker. It shows the chosen item's name in the observer's
 * target view in colorText, then stores that item's code in the activity field chosen by the
 * observer's title. options1 indexes the same item list the picker's names were built from;
 * option2 and options3 are not used.
 */
package xa.telecom.revitalizationt.ui.general;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

import app.model.ItemModel;

import xa.telecom.revitalizationt.R;

class OptionsSelectListener implements OnOptionsSelectListener {

    final OptionsObserver observer;
    final List<ItemModel> options;

    OptionsSelectListener(OptionsObserver observer, List<ItemModel> list) {
        this.observer = observer;
        this.options = list;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //设置初始页面的 TextView
        observer.targetView.setText(options.get(options1).getName());
        observer.targetView.setTextColor(ContextCompat.getColor(observer.activity, R.color.colorText));

        // Titles must match the strings passed to showOptionPicker exactly; any other title
        // changes only the displayed text.
        if ("住房结构".equals(observer.title)) {
            observer.activity.houseStructure = options.get(options1).getCode();
        } else if ("非自有住房现住房来源".equals(observer.title)) {
            observer.activity.housingSource = options.get(options1).getCode();
        } else if ("厕所类型".equals(observer.title)) {
            observer.activity.toiletType = options.get(options1).getCode();
        } else if ("排污类型".equals(observer.title)) {
            observer.activity.drainageType = options.get(options1).getCode();
        }
    }
}
