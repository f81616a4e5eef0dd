/*
 * Opens an HttpURLConnection for a URL with both timeouts already set, so every connection made
 * here gives up after 30 s connecting or 60 s waiting on a read.
 */
package io.rong.imlib.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens the HTTP connections of the library's transfers. */
public class HttpConnectionFactory {

    public static final int CONNECT_TIMEOUT_MS = 30 * 1000;
    public static final int READ_TIMEOUT_MS = 60 * 1000;

    /**
     * A malformed URL throws MalformedURLException, an IOException; openConnection does not
     * connect yet.
     */
    public static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        return connection;
    }
}
