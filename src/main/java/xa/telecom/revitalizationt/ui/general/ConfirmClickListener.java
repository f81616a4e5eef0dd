package xa.telecom.revitalizationt.ui.general;

import android.view.View;

/**
 * OK action for a dictionary picker. It calls y() and then f() on the activity's current
 * optionPicker, in that order.
 */
class ConfirmClickListener implements View.OnClickListener {

    final OptionViewInitializer initializer;

    ConfirmClickListener(OptionViewInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void onClick(View v) {
        initializer.observer.activity.optionPicker.y();
        initializer.observer.activity.optionPicker.f();
    }
}
