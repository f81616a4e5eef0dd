package xa.telecom.revitalizationt.utils;

import android.content.Context;
import android.content.SharedPreferences;

import xa.telecom.revitalizationt.app.App;

/**
 * SharedPreferences工具类
 */

public class PreferenceUtils {

    private static SharedPreferences getPrefs(String name) {
        return App.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString2(String key, String defaultValue) {
        return getPrefs("XCZXconfig").getString(key, defaultValue);
    }

    public static void putString2(String key, String value) {
        getPrefs("XCZXconfig").edit().putString(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return getString2(key, defaultValue);
    }

    public static void putString(String key, String value) {
        putString2(key, value);
    }

    public static void remove(String key) {
        getPrefs("XCZXconfig").edit().remove(key).apply();
    }
}
