package io.rong.imlib.config;

import android.content.Context;

import io.rong.imlib.http.RtcEngine;
import io.rong.imlib.http.upload.UploadServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The upload servers that the IM server's navigation answer names, kept in the library's
 * preferences: a JSON array of {"host", "priority", "provider"}, the provider by its RtcEngine
 * name.
 */
public class UploadServerStore {

    private static final String PREFS = "RongIMLib.navigation";
    private static final String KEY = "uploadServers";
    private static final UploadServerStore INSTANCE = new UploadServerStore();

    public static UploadServerStore getInstance() {
        return INSTANCE;
    }

    public void saveUploadServers(Context context, String servers) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, servers).apply();
    }

    /** The servers in priority order; empty when the navigation named none or none can be read. */
    public List<UploadServer> getUploadServers(Context context) {
        List<UploadServer> servers = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject server = array.getJSONObject(i);
                servers.add(new UploadServer(server.getString("host"), server.optString("priority", String.valueOf(i)),
                        RtcEngine.valueOf(server.getString("provider"))));
            }
        } catch (JSONException | IllegalArgumentException e) {
            return new ArrayList<>();
        }
        Collections.sort(servers);
        return servers;
    }
}
