/*
 * Closes the activity's current options picker without handing back a selection, reaching it
 * through the binder's observer.
 */
package xa.telecom.revitalizationt.ui.general;

import android.view.View;

// 取消点击监听
class OptionsCancelListener implements View.OnClickListener {

    final OptionTitleBinder binder;

    OptionsCancelListener(OptionTitleBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        this.binder.observer.activity.optionsPicker.dismiss();
    }
}
