package io.rong.imlib.statistics;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import io.rong.common.log.RongLogger;

/**
 * Sends the stored events to the statistics server, oldest first, one GET per event with the
 * event as the query; an event is dropped from the store once the server answered 2xx. The first
 * failure stops the round; the rest wait for the next one.
 */
class EventSender {

    private final String serverUrl;
    private final EventStore store;
    private final String deviceId;

    EventSender(String serverUrl, EventStore store, String deviceId) {
        this.serverUrl = serverUrl;
        this.store = store;
        this.deviceId = deviceId;
    }

    /** Blocks while sending: call on a worker thread. */
    void sendEvents() {
        for (String query : store.events()) {
            if (!send(query)) {
                return;
            }
            store.removeEvent(query);
        }
    }

    private boolean send(String query) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serverUrl + (serverUrl.contains("?") ? "&" : "?") + query).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (IOException e) {
            RongLogger.log(Statistics.TAG, "send events of " + deviceId + " failed: " + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
