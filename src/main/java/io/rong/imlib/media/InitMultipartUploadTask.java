/*
 * Starts a multipart upload with a bodiless, signed POST and passes the upload id found in the XML
 * response to the callback's onUploadId. upload() asks the callback for permission, then connects
 * and reads the status. On a 2xx it parses the UploadId element with an UploadIdHandler, and it
 * reports timing and host statistics under taskId. A non-2xx status reaches onError as that
 * status, while a refused start or any exception reaches it as 30002.
 */
package io.rong.imlib.media;

import android.net.Uri;
import android.os.SystemClock;

import io.rong.common.RLog;
import io.rong.common.logging.RongLogger;
import io.rong.common.statistics.StatisticsReporter;
import io.rong.imlib.dns.DnsResolver;
import io.rong.imlib.network.ConnectionFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * 初始化分片上传
 */
public class InitMultipartUploadTask extends MediaUploadTask {

    /**
     * The same object as the inherited callback, kept with its narrower type so upload can call
     * onUploadId.
     */
    private MultipartCallback multipartCallback;

    public InitMultipartUploadTask(UploadConfig config, MultipartCallback callback) {
        super(config, callback);
        this.multipartCallback = callback;
    }

    @Override
    protected boolean hasBody() {
        return false;
    }

    @Override
    public String getBoundary() {
        return "526f6e67436c6f756498";
    }

    @Override
    public String getContentType() {
        // Not read by this class's upload, which sends no Content-Type header.
        return null;
    }

    /**
     * Parses the whole response; returns null when the document has no UploadId element, so
     * onUploadId then receives null, and malformed XML throws into upload's catch, giving 30002.
     */
    private String parseUploadId(InputStream result) throws IOException, ParserConfigurationException, SAXException {
        SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
        UploadIdHandler uploadIdHandler = new UploadIdHandler();
        parser.parse(result, uploadIdHandler);
        return uploadIdHandler.getUploadId();
    }

    @Override
    public String getPreamble() {
        return "";
    }

    @Override
    protected void setHeaders(HttpURLConnection connection) {
        // Signing values come from inherited fields at call time and must be set before upload
        // runs.
        connection.setRequestProperty("Authorization", this.authorization);
        connection.setRequestProperty("x-amz-content-sha256", this.contentSha256);
        connection.setRequestProperty("x-amz-date", this.amzDate);
    }

    @Override
    public String getType() {
        return "SS3";
    }

    @Override
    public String parseResponse(String response) {
        return null;
    }

    /**
     * 初始化分片上传任务。
     */
    @Override
    public void upload() {
        RLog.info("upload", "initRequest auth start");
        if(!this.callback.canUpload(this)){
            callback.onError(this, 30002);
            return;
        }
        RLog.info("upload", "initRequest auth finish");
        InputStream serverIs = null;
        try {
            // With any method other than POST the task ends without a callback.
            if (this.method.equals("POST")) {
                StatisticsReporter.report(3, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_UPLOAD_T.getKey(), "id|type", this.taskId, this.getType());
                long start = SystemClock.elapsedRealtime();
                connection = ConnectionFactory.create(url);
                connection.setUseCaches(false);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setRequestMethod(this.method);
                connection.setConnectTimeout(120000);
                setHeaders(connection);
                // Nothing is written after connect(); getResponseCode sends the request as it
                // stands and waits for the status.
                connection.connect();

                int code = connection.getResponseCode();
                RongLogger.info("upload", "upload init finish,responseCode:" + code);
                serverIs = new BufferedInputStream(connection.getInputStream());

                StatisticsReporter.report(3, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_UPLOAD_R.getKey(), "id|type|code", taskId, this.getType(), code);
                long duration = SystemClock.elapsedRealtime() - start;
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                //统计
                if (code >= 200 && code < 300) {
                    int finalCode = code;
                    // The DNS lookup and success statistics run off the calling thread so that
                    // onUploadId is not delayed by them.
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            String ip = DnsResolver.resolveIp(host);
                            StatisticsReporter.report(-1, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_STATISTICS_S.getKey(), "id|code|type|size|duration|host|ip", taskId, finalCode, InitMultipartUploadTask.this.getType(), fileSize, duration, host, ip);
                        }
                    };
                    new Thread(runnable).start();
                    RLog.info("upload", "initRequest request finish");
                    String uploadId = parseUploadId(serverIs);
                    multipartCallback.onUploadId(uploadId);
                } else {
                    RLog.error("upload", "initRequest responseCode error:" + code);
                    StatisticsReporter.report(-1, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_STATISTICS_S.getKey(), "id|code|type|host", taskId, code, this.getType(), host);
                    callback.onError(this, code);
                }
            }
        } catch (Exception e) {
            // multipartCallback and callback are one object, so this matches the 30002 sent when
            // the start is refused.
            multipartCallback.onError(this, 30002);
            StatisticsReporter.report(2, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_S.getKey(), "stacks", StatisticsReporter.getStackTraceString(e));
            RLog.exception("upload", "initRequest error", e);
        } finally {
            // No output stream is opened here, so only the response stream and the connection need
            // closing.
            closeInputStream(serverIs);
            disconnect(connection);
        }
    }
}
