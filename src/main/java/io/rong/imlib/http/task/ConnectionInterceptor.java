/*
 * Hook that can adjust or replace a connection before DownloadTask connects it.
 */
package io.rong.imlib.http.task;

import java.net.HttpURLConnection;

public interface ConnectionInterceptor extends MessageData {

    HttpURLConnection intercept(HttpURLConnection connection);
}
