package xa.telecom.revitalizationt.ui.general;

import android.view.View;
import android.widget.TextView;

import xa.telecom.revitalizationt.R;

/**
 * Wires the cancel and OK buttons in the picker's title layout to the activity's current picker.
 */
class OptionViewInitializer implements f.a.a.i.a {

    final OptionLoadObserver observer;

    OptionViewInitializer(OptionLoadObserver observer) {
        this.observer = observer;
    }

    @Override
    public void a(View v) {
        TextView cancelView = v.findViewById(R.id.select_option_cancel);
        TextView okView = v.findViewById(R.id.select_option_next);
        cancelView.setOnClickListener(new CancelClickListener(this));
        okView.setOnClickListener(new ConfirmClickListener(this));
    }
}
