package io.rong.imlib.network;

import java.io.IOException;
import java.net.HttpURLConnection;

import io.rong.imlib.http.HttpConnectionFactory;

/** The upload tasks' name for the connection factory; the connection is opened by HttpConnectionFactory. */
public class ConnectionFactory extends HttpConnectionFactory {

    public static HttpURLConnection create(String url) throws IOException {
        return open(url);
    }
}
