/*
 * Base for upload tasks that send one file in a single streamed HTTP request. upload() checks
 * canUpload and opens the file, from a file Uri directly or otherwise through the content
 * resolver. It then writes the subclass's preamble, the file bytes and, when hasBody() is true, a
 * closing boundary line, reporting progress as it goes. The status goes through checkResponse; on
 * success the body is read in full, turned into a result by parseResponse and handed to onSuccess.
 * Subclasses supply the boundary, content type, headers and preamble, and may replace upload()
 * entirely.
 */
package io.rong.imlib.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.SystemClock;

import io.rong.common.FileUtils;
import io.rong.common.RLog;
import io.rong.common.statistics.StatisticsReporter;
import io.rong.imlib.ErrorCode;
import io.rong.imlib.dns.DnsResolver;
import io.rong.imlib.network.ConnectionFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public abstract class MediaUploadTask extends BaseUploadTask {

    /**
     * Polled once per 64 KiB chunk in upload(); setting it stops the transfer with no further
     * callback.
     */
    public boolean canceled;
    private static final String LOG_TAG = "n";
    public Context context;
    public String tag;
    public String fileName;
    public String mimeType;
    public long fileSize;
    public String uri;
    public String objectKey;
    public UploadSource source;
    public String bucketName;
    public String securityToken;
    public String region;
    public String credential;
    public String authorization;
    public String signature;
    public String accessKeyId;
    public String secretKey;
    public long taskId;
    public String amzDate;
    public String policy;
    public String contentSha256;
    public String url;
    public String method;
    protected UploadCallback callback;
    public int status;
    /**
     * Shared with subclasses, whose own upload() methods also store their connection here before
     * disconnecting it.
     */
    protected HttpURLConnection connection;

    public MediaUploadTask(UploadConfig config, UploadCallback callback) {
        config.getMimeType();
        config.getUri();
        this.callback = callback;
    }

    public UploadCallback getCallback() {
        return this.callback;
    }

    public abstract String getBoundary();

    public abstract String getContentType();

    protected void disconnect(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /**
     * Accepts null and logs an IOException instead of throwing, so a finally block can close
     * several streams in a row; closeOutputStream below keeps the same contract.
     */
    public static void closeInputStream(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                RLog.exception(LOG_TAG, "closeInputStream", e);
            }
        }
    }

    public static void closeOutputStream(OutputStream dataOutputStream) {
        if (dataOutputStream != null) {
            try {
                dataOutputStream.close();
            } catch (IOException e) {
                RLog.exception(LOG_TAG, "closeOutputStream", e);
            }
        }
    }

    protected abstract boolean hasBody();

    protected abstract void setHeaders(HttpURLConnection connection);

    public abstract String getType();

    public abstract String parseResponse(String response);

    public abstract String getPreamble();

    /**
     * Any status outside 200–299 counts as failure, is reported to statistics and goes to onError.
     * 415 falls outside that range too but is reported as RC_MEDIA_FILE_FORMAT_NOT_SUPPORTED
     * instead of the raw status: 404 gives onError(404), and 415 gives the format code.
     */
    protected boolean checkResponse(int responseCode, String host) {
        if (responseCode < 200 || responseCode >= 300 || responseCode == HttpURLConnection.HTTP_UNSUPPORTED_TYPE) {
            StatisticsReporter.report(-1, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_STATISTICS_S.getKey(), "id|code|type|host", taskId, responseCode, getType(), host);
            callback.onError(this, (responseCode == HttpURLConnection.HTTP_UNSUPPORTED_TYPE ? ErrorCode.RC_MEDIA_FILE_FORMAT_NOT_SUPPORTED.code : responseCode));
            return false;
        }
        return true;
    }

    public void upload() {
        if (!callback.canUpload(this)) {
            callback.onError(this, 30002);
            return;
        }
        ByteArrayOutputStream responseStream = null;
        DataOutputStream outputStream = null;
        InputStream inputStream = null;
        InputStream serverIs = null;
        try {
            int bytesRead;
            int sended = 0;
            // Only POST and PUT upload; with any other method the task ends without a callback.
            if (method.equals("POST") || method.equals("PUT")) {
                StatisticsReporter.report(3, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_UPLOAD_T.getKey(), "id|type", taskId, getType());
                long start = SystemClock.elapsedRealtime();
                connection = ConnectionFactory.create(url);

                // Stays -1 when the resolver returns no descriptor, or becomes -1 when the
                // descriptor's length is unknown; the size then falls back to available() on the
                // opened stream.
                long length = -1;
                if (FileUtils.isFileUri(Uri.parse(uri))) {
                    // 去掉 "file://" 前缀
                    String filePath = Uri.parse(uri).getPath();
                    File file = new File(filePath);
                    length = file.length();
                    inputStream = new FileInputStream(file);
                } else {
                    // The descriptor is opened only to learn the length and is closed at once; the
                    // data is read through a separate stream.
                    AssetFileDescriptor afd = context.getContentResolver().openAssetFileDescriptor(Uri.parse(uri), "r");
                    if (afd != null) {
                        length = afd.getLength();
                        afd.close();
                    }
                    inputStream = (FileInputStream) context.getContentResolver().openInputStream(Uri.parse(uri));
                }

                connection.setUseCaches(false);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setRequestMethod(method);
                connection.setConnectTimeout(120000);
                connection.setRequestProperty("Connection", "close");
                //设置请求头
                String endLine = "\r\n--" + getBoundary() + "--";
                if (!hasBody()) {
                    endLine = "";
                }
                setHeaders(connection);
                connection.setRequestProperty("Charset", "UTF-8");

                connection.setRequestProperty("Content-Type", getContentType());
                String preamble = getPreamble();
                int graphicsSize = length >= 0 ? (int) length : inputStream.available();
                if (graphicsSize < 0) {
                    callback.onError(this, 31002);
                }

                // Must equal the bytes actually written, because fixed-length streaming mode
                // rejects a body of any other size; writeBytes writes one byte per char, so string
                // lengths match byte counts. For example, a 1000-byte file, a 200-char preamble
                // and a 20-char boundary give 1000 + 200 + 26 = 1226.
                int logSize = graphicsSize + preamble.length() + endLine.length();
                connection.setRequestProperty("Content-Length", "" + logSize);
                connection.setFixedLengthStreamingMode(logSize);
                connection.connect();
                outputStream = new DataOutputStream(connection.getOutputStream());
                //写入外层信息
                outputStream.writeBytes(preamble);

                sended += preamble.length();
                // sum counts the bytes since the last flush, starting with the preamble, while
                // sended counts all bytes for progress.
                int sum = sended;

                callback.onProgress(1);
                byte[] fileBytes = new byte[1024 * 64];
                // The last reported percentage; it starts at 1 because onProgress(1) was just
                // sent, so only larger values are reported.
                int offset = 1;
                int flushSize = 1024 * 1024 * 2;

                while ((bytesRead = inputStream.read(fileBytes)) != -1) {
                    if (canceled) {
                        RLog.info(LOG_TAG, "upload cancel,tag is:" + tag);
                        // Returning here skips the closing line and the response, but finally
                        // still closes the streams and the connection.
                        return;
                    }
                    outputStream.write(fileBytes, 0, bytesRead);
                    sended += bytesRead;
                    sum += bytesRead;
                    // Long arithmetic keeps 100 * sended from overflowing; continuing the example,
                    // after the preamble and all 1000 file bytes sended is 1200, and 120000 / 1226
                    // gives 97.
                    int progress = (int) ((100L * sended) / logSize);
                    if (progress > offset) {
                        callback.onProgress(progress);
                        offset = progress;
                    }
                    // Flushes once more than 2 MiB has gone out since the last flush.
                    if (sum > flushSize) {
                        outputStream.flush();
                        sum = 0;
                    }
                }

                //写入尾界定符
                outputStream.writeBytes(endLine);
                // 100 is reported once every byte is written, before the server has answered.
                callback.onProgress(100);
                outputStream.flush();

                int code = connection.getResponseCode();
                Uri url = Uri.parse(this.url);
                String host = url.getHost();
                // 检测上传状态码
                if (checkResponse(code, host)) {
                    serverIs = new BufferedInputStream(connection.getInputStream());
                    responseStream = new ByteArrayOutputStream(1024);

                    int c;
                    while ((c = serverIs.read()) != -1) {
                        responseStream.write(c);
                    }
                    StatisticsReporter.report(3, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_UPLOAD_R.getKey(), "id|type|code", taskId, getType(), code);
                    long duration = SystemClock.elapsedRealtime() - start;
                    //统计
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            String ip = DnsResolver.resolveIp(host);
                            StatisticsReporter.report(-1, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_STATISTICS_S.getKey(), "id|code|type|size|duration|host|ip", taskId, code, getType(), fileSize, duration, host, ip);
                        }
                    };
                    new Thread(runnable).start();
                    // toString decodes with the platform default charset, and parseResponse
                    // decides what string onSuccess receives.
                    String p = parseResponse(responseStream.toString());
                    callback.onSuccess(p);
                }
            }
        } catch (Exception e) {
            // Any exception, including a failure to open the file, ends the task with 30002 and a
            // stack-trace report.
            callback.onError(this, 30002);
            StatisticsReporter.report(2, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_S.getKey(), "stacks", StatisticsReporter.getStackTraceString(e));
        } finally {
            // Each helper accepts null, so everything opened so far is closed whichever step
            // threw, and also after a cancel.
            closeOutputStream(responseStream);
            closeInputStream(serverIs);
            closeOutputStream(outputStream);
            closeInputStream(inputStream);
            disconnect(connection);
        }
    }

    /**
     * Must be set before upload() for any uri that is not a file Uri, because the content resolver
     * comes from this context.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
