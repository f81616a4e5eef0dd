/*
 * Reads, writes and removes string values in one private SharedPreferences file named
 * "XCZXconfig".
 */
package xa.telecom.revitalizationt.utils;

import android.content.Context;
import android.content.SharedPreferences;

import xa.telecom.revitalizationt.app.App;

/**
 * SharedPreferences工具类
 */

public class PreferenceUtils {

    private static SharedPreferences getPrefs(String name) {
        // App.getInstance() must already be set before any of these helpers is called.
        return App.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return getPrefs("XCZXconfig").getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a following
        // getString already sees the value.
        getPrefs("XCZXconfig").edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        getPrefs("XCZXconfig").edit().remove(key).apply();
    }
}
