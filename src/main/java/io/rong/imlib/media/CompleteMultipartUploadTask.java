/*
 * Finishes a multipart upload by POSTing an XML list of the uploaded parts, then hands the object
 * location from the response to the callback. The constructor takes the part list and reads the
 * upload id from the first part. upload() asks the callback for permission, signs the request
 * through setHeaders and streams the body built by writeCompleteXml. On a 2xx status it parses the
 * Location element with a LocationHandler and calls onSuccess. Failures reach the callback as the
 * HTTP status, or as 30002 when the start is refused or any exception is thrown.
 */
package io.rong.imlib.media;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Xml;

import io.rong.common.RLog;
import io.rong.common.logging.RongLogger;
import io.rong.common.statistics.StatisticsReporter;
import io.rong.imlib.dns.DnsResolver;
import io.rong.imlib.http.upload.ServerConfig;
import io.rong.imlib.network.ConnectionFactory;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

/**
 * 结束分片上传
 */
public class CompleteMultipartUploadTask extends MediaUploadTask {

    /**
     * Parts in upload order; each entry carries the part's ETag in getToken() and its part number
     * in getPort(), which is how writeCompleteXml reads them.
     */
    private List<ServerConfig> parts;
    private String uploadId;

    public CompleteMultipartUploadTask(UploadConfig config, MultipartCallback callback, List<ServerConfig> parts) {
        super(config, callback);
        this.parts = parts;
        // With a null or empty list uploadId stays null; a null list also makes the loop in
        // writeCompleteXml throw, and upload reports that as 30002.
        if (parts != null && parts.size() > 0) {
            uploadId = this.parts.get(0).getHost();
        }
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
        return "application/xml";
    }

    /**
     * Parses the whole response with SAX; the result is null when no Location element appears, and
     * malformed XML throws into upload's catch, giving 30002.
     */
    private String parseLocation(InputStream response) throws IOException, ParserConfigurationException, SAXException {
        SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
        LocationHandler locationHandler = new LocationHandler();
        parser.parse(response, locationHandler);
        return locationHandler.getLocation();
    }

    @Override
    public String getPreamble() {
        return "";
    }

    /**
     * Writes one Part per list entry, in list order; for two parts with tokens e1, e2 and ports 1,
     * 2 the body is a CompleteMultipartUpload element holding Part(ETag e1, PartNumber 1) then
     * Part(ETag e2, PartNumber 2).
     */
    private void writeCompleteXml(List<ServerConfig> parts, OutputStream dataOutputStream) throws IOException {
        XmlSerializer xmlSerializer = Xml.newSerializer();
        xmlSerializer.setOutput(dataOutputStream, "utf-8");
        xmlSerializer.startDocument("utf-8", true);
        xmlSerializer.startTag(null, "CompleteMultipartUpload");
        xmlSerializer.attribute(null, "xmlns", "http://s3.amazonaws.com/doc/2006-03-01/");
        for (ServerConfig part : parts) {
            xmlSerializer.startTag(null, "Part");
            xmlSerializer.startTag(null, "ETag");
            xmlSerializer.text(part.getToken());
            xmlSerializer.endTag(null, "ETag");
            xmlSerializer.startTag(null, "PartNumber");
            xmlSerializer.text(String.valueOf(part.getPort()));
            xmlSerializer.endTag(null, "PartNumber");
            xmlSerializer.endTag(null, "Part");
        }
        xmlSerializer.endTag(null, "CompleteMultipartUpload");
        xmlSerializer.endDocument();
        // The serializer writes into the connection's stream, and this flush pushes out the last
        // bytes before upload asks for the response code.
        dataOutputStream.flush();
    }

    @Override
    protected void setHeaders(HttpURLConnection connection) {
        // The three signing values are read from inherited fields at call time; this class never
        // sets them, so they must be filled before upload runs.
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
     * 结束分片上传。
     */
    @Override
    public void upload() {
        RLog.info("upload", "completeRequest auth start");
        // A refusal from canUpload ends the task with 30002 before any connection is opened.
        if (!this.callback.canUpload(this)) {
            callback.onError(this, 30002);
            return;
        }
        RLog.info("upload", "completeRequest auth finish");
        DataOutputStream dataOutputStream = null;
        InputStream serverIs = null;
        try {
            // Only POST sends anything; with any other method the task ends without a callback,
            // and the finally block has nothing open to close.
            if (method.equals("POST")) {
                StatisticsReporter.report(3, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_UPLOAD_T.getKey(), "id|type", uploadId, this.getType());
                long start = SystemClock.elapsedRealtime();
                connection = ConnectionFactory.create(url);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                connection.setRequestMethod(method);
                connection.setConnectTimeout(120000);
                setHeaders(connection);

                connection.setRequestProperty("Content-Type", getContentType());

                // Every header must be set before connect(); the body is written afterwards
                // through getOutputStream().
                connection.connect();
                OutputStream outputStream = connection.getOutputStream();
                dataOutputStream = new DataOutputStream(outputStream);
                writeCompleteXml(parts, dataOutputStream);

                // getResponseCode completes the request, so the XML body must be fully written and
                // flushed by this point.
                int code = connection.getResponseCode();
                RongLogger.info("upload", "upload  end finish,responseCode:" + code);
                serverIs = connection.getInputStream();
                serverIs = new BufferedInputStream(serverIs);
                StatisticsReporter.report(3, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_UPLOAD_R.getKey(), "id|type|code", uploadId, this.getType(), code);
                long duration = SystemClock.elapsedRealtime() - start;
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                //统计
                if (code >= 200 && code < 300) {
                    int finalCode = code;
                    // The success statistics, including a DNS lookup of the host, run on their own
                    // thread so that parsing and onSuccess are not held up.
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            String ip = DnsResolver.resolveIp(host);
                            StatisticsReporter.report(-1, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_STATISTICS_S.getKey(), "id|code|type|size|duration|host|ip", uploadId, finalCode, CompleteMultipartUploadTask.this.getType(), fileSize, duration, host, ip);
                        }
                    };
                    new Thread(runnable).start();
                    RLog.info("upload", "completeRequest request finish");
                    String location = this.parseLocation(serverIs);
                    callback.onSuccess(location);
                } else {
                    RLog.error("upload", "completeRequest responseCode error:" + code);
                    StatisticsReporter.report(-1, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_STATISTICS_S.getKey(), "id|code|type|host", uploadId, code, this.getType(), host);
                    callback.onError(this, code);
                }
            }
        } catch (Exception e) {
            callback.onError(this, 30002);
            StatisticsReporter.report(2, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_S.getKey(), "stacks", StatisticsReporter.getStackTraceString(e));
        } finally {
            // Each helper accepts null, so the same cleanup runs whichever step threw.
            closeInputStream(serverIs);
            closeOutputStream(dataOutputStream);
            disconnect(connection);
        }
    }

    /**
     * The id taken from the first part, or null when no parts were given.
     */
    public String getUploadId() {
        return this.uploadId;
    }
}
