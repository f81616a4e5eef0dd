package io.rong.imlib.env;

import android.content.Context;
import android.os.Build;

/** The environment a report is made in: device, Android version, app package, and the message. */
public class EnvHelper {

    public static String envInfo(Context context, String message) {
        return Build.MODEL + "|" + Build.VERSION.SDK_INT + "|" + (context == null ? "" : context.getPackageName()) + "|" + message;
    }
}
