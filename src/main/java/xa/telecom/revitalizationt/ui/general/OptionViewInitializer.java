/*
 * Fills the picker's custom title layout by giving its two text views Cancel and Confirm
 * listeners; both reach the picker through the activity's optionPicker field.
 */
package xa.telecom.revitalizationt.ui.general;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import xa.telecom.revitalizationt.R;

class OptionViewInitializer implements CustomListener {

    final OptionLoadObserver observer;

    OptionViewInitializer(OptionLoadObserver observer) {
        this.observer = observer;
    }

    @Override
    public void customLayout(View v) {
        // Both ids must exist in select_option_title, or findViewById returns null.
        TextView cancelView = v.findViewById(R.id.select_option_cancel);
        TextView okView = v.findViewById(R.id.select_option_next);
        cancelView.setOnClickListener(new CancelClickListener(this));
        okView.setOnClickListener(new ConfirmClickListener(this));
    }
}
