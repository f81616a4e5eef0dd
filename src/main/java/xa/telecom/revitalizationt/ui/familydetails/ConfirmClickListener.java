package xa.telecom.revitalizationt.ui.familydetails;

import android.view.View;

/**
 * Calls returnData() then dismiss() on whichever picker pickerView holds at click time, in that order.
 */
class ConfirmClickListener implements View.OnClickListener {
    final OptionLayoutBinder layoutBinder;

    ConfirmClickListener(OptionLayoutBinder layoutBinder) {
        this.layoutBinder = layoutBinder;
    }

    @Override
    public void onClick(View v) {
        layoutBinder.observer.activity.pickerView.returnData();
        layoutBinder.observer.activity.pickerView.dismiss();
    }
}
