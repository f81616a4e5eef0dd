/*
 * Confirms the activity's current options picker: returnData passes the selected index to the
 * picker's select listener, then dismiss closes it.
 */
package xa.telecom.revitalizationt.ui.general;

import android.view.View;

class OptionsConfirmListener implements View.OnClickListener {

    final OptionTitleBinder binder;

    OptionsConfirmListener(OptionTitleBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        this.binder.observer.activity.optionsPicker.returnData();
        this.binder.observer.activity.optionsPicker.dismiss();
    }
}
