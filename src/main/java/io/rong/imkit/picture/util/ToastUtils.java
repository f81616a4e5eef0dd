/*
 * Shows a short toast with the message, built from the application context of the given context.
 */
package io.rong.imkit.picture.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
