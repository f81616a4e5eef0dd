package xa.telecom.revitalizationt.ui.general;

import android.view.View;

/**
 * OK action for a dictionary picker. It calls returnData() and then dismiss() on the activity's current
 * optionPicker, in that order.
 */
class ConfirmClickListener implements View.OnClickListener {

    final OptionViewInitializer initializer;

    ConfirmClickListener(OptionViewInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void onClick(View v) {
        initializer.observer.activity.optionPicker.returnData();
        initializer.observer.activity.optionPicker.dismiss();
    }
}
