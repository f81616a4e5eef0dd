/*
 * Shows a short toast from the application context, cancelling the one it showed before; null or
 * empty text is ignored.
 */
package xa.telecom.revitalizationt.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.Toast;

import xa.telecom.revitalizationt.app.App;

public class ToastUtils {

    private static Toast toast;

    @SuppressLint("ShowToast")
    public static void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {

            if (toast != null) {
                toast.cancel();
            }

            // Using the application context lets this be called without holding an activity.
            toast = Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(text);
            toast.show();
        }
    }
}
