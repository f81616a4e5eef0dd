/*
 * Gives process-wide access to one private SharedPreferences file for RTC settings. The file is
 * opened once, either by init with a given Context or lazily by initPreferences from the engine's
 * context. Every getter and setter calls initPreferences first. Writes go through commit, so each
 * one finishes writing before it returns.
 */
package app.rtc.support;

import android.content.Context;
import android.content.SharedPreferences;

import app.room.state.RtcEngineImpl;

public class RtcSettings {
    private static final RtcSettings instance = new RtcSettings();
    /**
     * Static and only ever set while null, so the first successful open stays for the life of the
     * process. If init never ran and the engine has no context, it stays null and the accessors
     * throw NullPointerException.
     */
    private static SharedPreferences preferences;

    public static RtcSettings getInstance() {
        return instance;
    }

    private void initPreferences() {
        // Does nothing while the engine has no context, so a later call can still open the file.
        if (preferences == null && RtcEngineImpl.getInstance().getContext() != null) {
            preferences = RtcEngineImpl.getInstance().getContext().getSharedPreferences("RONGRTC_SETTIONS", Context.MODE_PRIVATE);
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        initPreferences();
        return preferences.getBoolean(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        initPreferences();
        return preferences.getFloat(key, defValue);
    }

    public int getInt(String key, int defValue) {
        initPreferences();
        return preferences.getInt(key, defValue);
    }

    public String getLoggedString(String key) {
        initPreferences();
        // Logs the key and its value, reading the preference once for the log and once for the
        // result; a missing key gives "".
        RtcLog.logDebugLegacy("RongRTCSessionManager", "getString with key == " + key + "  &result == " + preferences.getString(key, ""));
        return preferences.getString(key, "");
    }

    public String getString(String key, String defValue) {
        initPreferences();
        return preferences.getString(key, defValue);
    }

    /**
     * Ignores context once the file is open, whether it was opened by an earlier init or lazily.
     */
    public synchronized void init(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences("RONGRTC_SETTIONS", Context.MODE_PRIVATE);
        }
    }

    public void putString(String key, String value) {
        initPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * Same as putString, but returns value unchanged.
     */
    public String saveString(String key, String value) {
        initPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        edit.commit();
        return value;
    }

    public void saveBoolean(String key, boolean b) {
        initPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, b);
        edit.commit();
    }

    public void saveFloat(String key, float f) {
        initPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putFloat(key, f);
        edit.commit();
    }

    public void saveInt(String key, int i) {
        initPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(key, i);
        edit.commit();
    }
}
