/*
 * Shows a given message with confirm and cancel buttons; confirm closes the dialog and then calls
 * OnConfirmListener, while cancel only closes it.
 */
package app.member.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import xa.telecom.revitalizationt.R;
import xa.telecom.revitalizationt.utils.SingleClickListener;

public class HintDialog extends Dialog {

    private Context context;
    private TextView submitView, cancelView, contentView;
    private String content = "";
    private OnConfirmListener confirmListener;

    public HintDialog(Context context, String content) {
        super(context, R.style.My_Dialog_Style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(false);
        this.context = context;
        this.content = content;
        initView();
    }

    private SingleClickListener clickListener = new SingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_hint_tv_sumbit:
                    // The dialog is dismissed before the listener runs, so whatever the listener
                    // opens is not covered by this dialog; the listener must be set through
                    // setOnConfirmListener before confirm is tapped.
                    dismiss();
                    confirmListener.onConfirm();
                    break;
                case R.id.dialog_hint_tv_cancle:
                    dismiss();
                    break;
            }
        }
    };


    private void initView() {
        View view = View.inflate(context, R.layout.dialog_hint_common, null);
        setContentView(view);
        bindViews(view);
    }

    private void bindViews(View view) {
        submitView = view.findViewById(R.id.dialog_hint_tv_sumbit);
        cancelView = view.findViewById(R.id.dialog_hint_tv_cancle);
        contentView = view.findViewById(R.id.dialog_hint_tv_content);
        // The message is fixed at construction and has no setter, so a different message needs a
        // new dialog.
        contentView.setText(content);
        submitView.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmListener{
        void onConfirm();
    }
}
