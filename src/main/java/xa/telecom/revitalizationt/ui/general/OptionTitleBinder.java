/*
 * Wires the cancel and confirm buttons of the picker's custom title layout when the picker library
 * inflates it, giving each a listener that reaches the activity's current optionsPicker through
 * the stored observer.
 */
package xa.telecom.revitalizationt.ui.general;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import xa.telecom.revitalizationt.R;

// 选项标题绑定
class OptionTitleBinder implements CustomListener {

    final OptionsObserver observer;

    OptionTitleBinder(OptionsObserver observer) {
        this.observer = observer;
    }

    @Override
    public void customLayout(View v) {
        final TextView cancel = v.findViewById(R.id.select_option_cancel);
        final TextView next = v.findViewById(R.id.select_option_next);
        cancel.setOnClickListener(new OptionsCancelListener(this));
        next.setOnClickListener(new OptionsConfirmListener(this));
    }
}
