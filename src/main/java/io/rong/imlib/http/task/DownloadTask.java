/*
 * Downloads a request's URL into its file over HTTP GET, reporting progress, completion or errors
 * through the interceptor. download sets timeouts and headers, lets configureRequest and then the
 * interceptor change the connection, and on a 2xx reply copies the body, gunzipped when marked,
 * into the file, appending when shouldAppend says so. copyStream counts bytes on from the
 * request's offset, calls onProgress for each chunk and interceptor.onProgress only when the whole
 * percentage rises, and stops on cancel. Exceptions and non-2xx codes go to onError with a
 * statistics report, and the finally block disconnects.
 */
package io.rong.imlib.http.task;

import android.text.TextUtils;

import io.rong.common.LogUtils;
import io.rong.common.stats.StatisticsReporter;
import io.rong.imlib.http.HttpConnectionFactory;
import io.rong.imlib.http.error.HttpStatusException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

public abstract class DownloadTask<V extends TransferRequest> extends AbstractTransferTask<ConnectionInterceptor> {

    private static final String TAG = "a";

    protected V request;

    protected ConnectionInterceptor interceptor;

    protected DownloadTask(V downloadRequest, ConnectionInterceptor messageData) {
        // The url field receives the request key, not the address; download connects to
        // request.getUrl instead.
        super(downloadRequest.getKey(), messageData);
        this.request = downloadRequest;
        this.interceptor = messageData;
    }

    protected abstract boolean shouldAppend();

    protected abstract void onProgress(long totalSize, long total, int readBytes);

    protected abstract void configureRequest(HttpURLConnection connection);
    /**
     * Uses a numeric Content-Length header; when it is missing, empty or not a number, falls back
     * to the request's total size.
     */
    private long getContentLength(HttpURLConnection connection) {
        String contentLength = connection.getHeaderField("Content-Length");
        if (!TextUtils.isEmpty(contentLength)) {
            try {
                return Long.parseLong(contentLength);
            } catch (NumberFormatException e) {
                LogUtils.error(TAG, "string can not cast to long,string is" + contentLength);
            }
        }
        return request.getTotalSize();
    }

    private boolean isGzipEncoded(HttpURLConnection connection) {
        String contentEncoding = connection.getHeaderField("Content-Encoding");
        // Exact, case-sensitive match, so only the value "gzip" selects the GZIP stream.
        return "gzip".equals(contentEncoding);
    }

    private boolean copyStream(InputStream inputStream, OutputStream outputStream, long readedSize, long totalSize) throws IOException{
        final byte[] buffer = new byte[524288];
        int bytesRead;
        long total = readedSize;

        // With readedSize 50 and totalSize 200 this starts at 25, so 25 is not reported again;
        // when totalSize is 0 or less the percentage stays 0 and no percentage event fires.
        int oldProgress = totalSize > 0 ? (int) (total * 100 / totalSize) : 0;
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            // Checked after a read and before the write, so the chunk just read is dropped and
            // false tells download to stop without onComplete or onError.
            if (cancelled.get()) {
                return false;
            }
            outputStream.write(buffer, 0, bytesRead);
            total += bytesRead;
            // Passes the size used for percentages, the running count including the starting
            // offset, and this chunk's byte count.
            onProgress(totalSize, total, bytesRead);
            int progress = totalSize > 0 ? (int) (total * 100 / totalSize) : 0;
            // Fires only on an increase of the whole percentage, e.g. 25 to 26, not on every
            // chunk.
            if (oldProgress < progress) {
                interceptor.onProgress(progress);
                oldProgress = progress;
            }
        }

        return true;
    }

    @Override
    public void execute() {
        download();
    }

    protected void download() {
        HttpURLConnection httpUrlConnection = null;
        try {
            httpUrlConnection = HttpConnectionFactory.open(request.getUrl());
            httpUrlConnection.setConnectTimeout(60000);
            httpUrlConnection.setReadTimeout(60000);
            httpUrlConnection.setUseCaches(false);
            httpUrlConnection.setRequestMethod("GET");
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.setRequestProperty("Connection","close");
            httpUrlConnection.setRequestProperty("Accept-Encoding", "gzip,identity");
            configureRequest(httpUrlConnection);
            // The connection the interceptor returns replaces the configured one; it is the one
            // connected and later disconnected.
            httpUrlConnection = interceptor.intercept(httpUrlConnection);
            httpUrlConnection.connect();
            final int responseCode = httpUrlConnection.getResponseCode();
            if (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                // Append mode keeps the file's bytes and writes after them; otherwise the file is
                // overwritten.
                try (OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(request.getFilePath(), shouldAppend()))) {
                    final boolean gzippedStream = isGzipEncoded(httpUrlConnection);
                    try (InputStream inputStream = gzippedStream ?
                            new GZIPInputStream(httpUrlConnection.getInputStream()) :
                            new BufferedInputStream(httpUrlConnection.getInputStream())) {
                        // Despite its name this is the request's offset, the byte count progress
                        // starts from.
                        final long totalSize = request.getOffset();
                        final long contentLength = getContentLength(httpUrlConnection);
                        if (!copyStream(inputStream, outputStream, totalSize, contentLength)) {
                            // Cancelled: both streams are still closed by try-with-resources and
                            // the connection by finally, but no completion is reported.
                            return;
                        }
                    }
                }
                // Reached only after both streams have closed, so all bytes are flushed to the
                // file before completion is reported.
                interceptor.onComplete(request.getFilePath());
            } else {
                interceptor.onError(this, new HttpStatusException(responseCode));
                StatisticsReporter.report(2, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_S.getTag(), "responseCode", responseCode);
            }
        } catch (Exception e) {
            interceptor.onError(this, e);
            StatisticsReporter.report(2, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_S.getTag(), "stacks",  StatisticsReporter.getStackTrace(e));
        } finally {
            disconnectQuietly(httpUrlConnection);
        }
    }
}
