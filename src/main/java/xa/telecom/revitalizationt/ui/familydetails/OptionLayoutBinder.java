package xa.telecom.revitalizationt.ui.familydetails;

import android.view.View;
import android.widget.TextView;

import xa.telecom.revitalizationt.R;

/**
 * Wires the cancel and confirm buttons in the picker title layout. Both reach the activity's
 * pickerView only when clicked.
 */
class OptionLayoutBinder implements f.a.a.i.a {

    final OptionObserver observer;
    OptionLayoutBinder(OptionObserver observer) {
        this.observer = observer;
    }

    @Override
    public void a(View v) {
        TextView cancel = (TextView) v.findViewById(R.id.select_option_cancel);
        TextView ok = (TextView) v.findViewById(R.id.select_option_next);

        cancel.setOnClickListener(new CancelClickListener(this));

        ok.setOnClickListener(new ConfirmClickListener(this));
    }


}
