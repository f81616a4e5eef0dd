/*
 * Applies a picker choice. options1 indexes the same item list whose labels the picker shows, so
 * items.get(options1) is the chosen entry. It writes that label into the observer's TextView and
 * stores the item's value in the activity field that the title selects.
 */
package xa.telecom.revitalizationt.ui.general;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import java.util.List;

import app.model.ItemModel;

import xa.telecom.revitalizationt.R;

class OptionSelectListener implements OnOptionsSelectListener {

    final OptionLoadObserver observer;
    final List<ItemModel> items;

    OptionSelectListener(OptionLoadObserver observer, List<ItemModel> items) {
        this.observer = observer;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        observer.textView.setText(items.get(options1).getLabel());
        observer.textView.setTextColor(ContextCompat.getColor(observer.activity, R.color.colorText));
        // Titles are compared with the exact strings showOptionPicker passes in. A title matching
        // none of them still gets its label updated but sets no field.
        if ("入户路类型".equals(observer.title)) {
            observer.activity.entryRoadType = items.get(options1).getValue();
        } else if ("住房级别".equals(observer.title)) {
            observer.activity.housingLevel = items.get(options1).getValue();
            // The housing level also sets whetherWfh. A label of A级 or B级 gives "0" and the text
            // 否; any other label, such as C级, gives "1" and 是.
            if ("A级".equals(items.get(options1).getLabel()) || "B级".equals(items.get(options1).getLabel())) {
                observer.activity.binding.shydWfText.setText("否");
                observer.activity.whetherWfh = "0";
            } else {
                observer.activity.binding.shydWfText.setText("是");
                observer.activity.whetherWfh = "1";
            }
        } else if ("主要燃料类型".equals(observer.title)) {
            observer.activity.mainFuelType = items.get(options1).getValue();
        } else if ("住房结构".equals(observer.title)) {
            observer.activity.houseStructure = items.get(options1).getValue();
        } else if ("非自有住房现住房来源".equals(observer.title)) {
            observer.activity.housingSource = items.get(options1).getValue();
        } else if ("厕所类型".equals(observer.title)) {
            observer.activity.toiletType = items.get(options1).getValue();
        } else if ("排污类型".equals(observer.title)) {
            observer.activity.waterDrainType = items.get(options1).getValue();
        }
    }
}
