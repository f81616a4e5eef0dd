/*
 * Dismisses whichever picker the activity's pickerView field holds at click time, wired to the
 * cancel view of the picker's custom title layout.
 */
package xa.telecom.revitalizationt.ui.familydetails;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final OptionLayoutBinder layoutBinder;

    CancelClickListener(OptionLayoutBinder layoutBinder) {
        this.layoutBinder = layoutBinder;
    }

    @Override
    public void onClick(View v) {
        layoutBinder.observer.activity.pickerView.dismiss();
    }
}
