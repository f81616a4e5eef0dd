/*
 * Each request gets its own HttpURLConnection, opened, used and disconnected on a pool thread.
 * Both callbacks run on that worker thread, never on the thread that called request. Only one of
 * them runs per request.
 */
package rtc.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Asynchronous HTTP client of the media-server signalling. A request runs on a worker thread; a
 * 2xx reply body goes to onSuccess, anything else to onFailure with the HTTP status, or -1 when
 * no reply came.
 */
public class HttpClient {
    private static final HttpClient instance = new HttpClient();

    /** Connect and read timeout in milliseconds. */
    public int timeout = 10 * 1000;

    /**
     * A cached pool creates threads as needed and reuses idle ones, so concurrent requests do not
     * queue behind each other.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static HttpClient getInstance() {
        return instance;
    }

    public void request(final HttpRequest request, final HttpCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                execute(request, callback);
            }
        });
    }

    /**
     * The steps run in order: open the connection, set timeouts and method, copy the headers,
     * write the body, read the status, then read the reply only on 2xx. Every exit path passes
     * through the finally block that disconnects.
     */
    private void execute(HttpRequest request, HttpCallback callback) {
        HttpURLConnection connection = null;
        int code;
        String reply;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod(request.getMethod());
            // Headers are set in the request's insertion order.
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            String body = request.getBody();
            // Only a non-null body switches the connection to output mode. Content-Type is set
            // after the header loop, so it replaces any Content-Type the request carried.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body.getBytes("UTF-8"));
                } finally {
                    out.close();
                }
            }
            // getResponseCode sends the request if it has not been sent yet, and waits for the
            // status line, bounded by the read timeout.
            code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                // For a non-2xx status the reply body is not read, and the finally block still
                // disconnects before the method returns.
                callback.onFailure(code);
                return;
            }
            reply = read(connection.getInputStream());
        } catch (IOException | RuntimeException e) {
            // A malformed URL, a method HttpURLConnection rejects (a ProtocolException) and
            // timeouts are all IOExceptions, so they also end here with -1. RuntimeExceptions are
            // caught too.
            callback.onFailure(-1);
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // onSuccess runs after the connection is disconnected and outside the try, so an exception
        // thrown by the callback is not turned into an onFailure call.
        callback.onSuccess(reply);
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The reply is always decoded as UTF-8, whatever charset the server declares.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    public interface HttpCallback {
        void onSuccess(String result);

        void onFailure(int errorCode);
    }
}
