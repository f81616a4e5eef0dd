/*
 * Wires the cancel and confirm views of the picker's custom title layout to listeners. Those
 * listeners reach the picker through observer.activity.pickerView, which OptionObserver assigns
 * right after building, so clicks act on that picker.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import xa.telecom.revitalizationt.R;

class OptionLayoutBinder implements CustomListener {

    final OptionObserver observer;
    OptionLayoutBinder(OptionObserver observer) {
        this.observer = observer;
    }

    @Override
    public void customLayout(View v) {
        TextView cancel = v.findViewById(R.id.select_option_cancel);
        TextView ok = v.findViewById(R.id.select_option_next);

        // Both listeners keep this binder so they read pickerView at click time rather than
        // capturing a picker now.
        cancel.setOnClickListener(new CancelClickListener(this));

        ok.setOnClickListener(new ConfirmClickListener(this));
    }


}
