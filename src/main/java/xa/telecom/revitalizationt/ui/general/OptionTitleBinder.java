package xa.telecom.revitalizationt.ui.general;

import android.view.View;
import android.widget.TextView;

import xa.telecom.revitalizationt.R;

// 选项标题绑定
class OptionTitleBinder implements f.a.a.i.a {

    final OptionsObserver observer;

    /**
     * Binds the cancel and confirm views of the select_option_title layout to the current picker.
     */
    OptionTitleBinder(OptionsObserver observer) {
        this.observer = observer;
    }

    @Override
    public void a(View v) {
        final TextView cancel = (TextView) v.findViewById(R.id.select_option_cancel);
        final TextView next = (TextView) v.findViewById(R.id.select_option_next);
        cancel.setOnClickListener(new CancelClickListener(this));
        next.setOnClickListener(new ConfirmClickListener(this));
    }
}
