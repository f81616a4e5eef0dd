package io.rong.imlib.statistics;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the statistic events (query strings) not yet sent, in the app's preferences, so they
 * survive a restart.
 */
class EventStore {

    private static final String PREFS = "io.rong.imlib.statistics";
    private static final String KEY_EVENTS = "events";
    private static final String KEY_LAST_START = "lastStartDay";
    private static final int MAX_EVENTS = 1000;

    private final SharedPreferences prefs;

    EventStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** True once a day: the first call of a day notes the day and returns true. */
    synchronized boolean needsStartRecord() {
        long today = System.currentTimeMillis() / (24L * 60 * 60 * 1000);
        if (prefs.getLong(KEY_LAST_START, -1) == today) {
            return false;
        }
        prefs.edit().putLong(KEY_LAST_START, today).apply();
        return true;
    }

    synchronized void addEvent(String query) {
        List<String> events = events();
        events.add(query);
        while (events.size() > MAX_EVENTS) {
            events.remove(0);
        }
        save(events);
    }

    synchronized List<String> events() {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString(KEY_EVENTS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            // a damaged list is dropped
        }
        return list;
    }

    synchronized void removeEvent(String query) {
        List<String> events = events();
        if (events.remove(query)) {
            save(events);
        }
    }

    private void save(List<String> events) {
        prefs.edit().putString(KEY_EVENTS, new JSONArray(events).toString()).apply();
    }
}
