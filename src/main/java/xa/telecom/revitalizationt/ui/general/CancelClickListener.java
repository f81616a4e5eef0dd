package xa.telecom.revitalizationt.ui.general;

import android.view.View;

/**
 * Cancel action for a dictionary picker. It calls dismiss() on the activity's current optionPicker.
 */
class CancelClickListener implements View.OnClickListener {

    final OptionViewInitializer initializer;

    CancelClickListener(OptionViewInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void onClick(View v) {
        initializer.observer.activity.optionPicker.dismiss();
    }
}
