/*
 * Reports whether the device runs Android 10 (API level Q) or newer.
 */
package io.rong.imkit.picture.util;

import android.os.Build;

/**
 * @describe:Android版本适配工具类
 */
public class VersionUtils {

    /**
     * 是否是Android 10
     */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

}
