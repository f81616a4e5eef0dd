/*
 * Keeps one static Toast so that a new message cancels the previous one instead of queuing behind
 * it.
 */
package xa.telecom.revitalizationt.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 防止多次点击出现多个土丝
 */
public class SingleToast {
    /**
     * Shared by all callers; cancelToast only affects the toast most recently created here.
     */
    private static Toast toast;

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public static void showSingleToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            cancelToast();
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

}
