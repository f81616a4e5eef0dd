/*
 * Builds one JSON object describing the OS, device, locale and app version, then percent-encodes
 * its text so it can travel as a single query-string value.
 */
package io.rong.imlib.statistics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/** The device description sent with the start record, as URL-encoded JSON. */
class DeviceInfoUtils {

    static String getDeviceInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("os", "Android");
            // Build.VERSION.RELEASE is the user-visible Android version string. The device value
            // joins manufacturer and model with one space.
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("device", Build.MANUFACTURER + " " + Build.MODEL);
            json.put("locale", Locale.getDefault().toString());
            json.put("appVersion", appVersion(context));
        } catch (JSONException e) {
            // string values never fail
        }
        try {
            // Encodes the whole JSON text, including its braces and quotes, so it can sit inside a
            // URL. UTF-8 is a charset Java always supports, so the empty-string fallback is not
            // expected to be reached.
            return URLEncoder.encode(json.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    private static String appVersion(Context context) {
        try {
            // Flags 0 request only the basic package info, which already includes versionName. If
            // the package name is not found, the version is an empty string.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
