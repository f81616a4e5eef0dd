/*
 * Builds and shows a ProgressDialog with the given message, and returns it already on screen, so
 * the caller keeps the reference to dismiss it later. Every overload funnels into the
 * three-argument showLoadingDialog, and each two-argument form passes cancelable as true.
 */
package xa.telecom.revitalizationt.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载框工具类：返回已显示的加载框，由调用者 dismiss()
 */
public class DialogUtils {

    public static Dialog showLoadingDialog(Context context, String msg, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        // Taps outside never close the dialog, even when cancelable is true; cancelable only
        // decides whether the back key can cancel it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static Dialog showLoadingDialog(Context context, String msg) {
        return showLoadingDialog(context, msg, true);
    }

    public static Dialog showLoading(Context context, String msg, boolean cancelable) {
        return showLoadingDialog(context, msg, cancelable);
    }

    public static Dialog showLoading(Context context, String msg) {
        return showLoadingDialog(context, msg, true);
    }

    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable) {
        return showLoadingDialog(context, msg, cancelable);
    }

    public static Dialog createLoadingDialog(Context context, String msg) {
        return showLoadingDialog(context, msg, true);
    }
}
