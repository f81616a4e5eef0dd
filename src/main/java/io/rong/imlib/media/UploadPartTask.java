/*
 * Uploads one byte range of a file as a single PUT, one part of a multipart upload. upload checks
 * callback.canUpload, opens the source by content, file or plain path URI, skips to the part's
 * start and streams end minus start bytes in 64 KiB chunks, reporting progress in units of the
 * part's weight through listener.onInit. On a 2xx reply the unquoted ETag, part number and file
 * name go to listener.onPartUploaded in a ServerConfig; other codes and exceptions go to the error
 * callbacks with the code or 30002. Streams and connection are closed in finally.
 */
package io.rong.imlib.media;

import android.net.Uri;
import android.os.SystemClock;

import io.rong.common.FileUtils;
import io.rong.common.LogUtils;
import io.rong.common.stats.StatisticsReporter;
import io.rong.imlib.LibContext;
import io.rong.imlib.http.HttpConnectionFactory;
import io.rong.imlib.http.upload.ServerConfig;
import io.rong.imlib.http.upload.provider.UploadPart;
import io.rong.imlib.net.NetUtils;

import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.net.HttpURLConnection;

/**
 * 分块上传文件
 */
public class UploadPartTask extends MediaUploadTask {

    /**
     * The same object as callback, kept with its MultipartCallback type for the part events.
     */
    private MultipartCallback listener;
    private UploadPart partInfo;
    private HttpURLConnection conn;
    /**
     * Weighted units already reported for this part, from 0 up to the part's weight.
     */
    public int progress = 0;

    public UploadPartTask(UploadConfig uploadConfig, MultipartCallback callback, UploadPart partInfo) {
        super(uploadConfig, callback);
        this.listener = callback;
        this.partInfo = partInfo;
    }

    @Override
    protected boolean hasBody() {
        return false;
    }

    @Override
    public String getType() {
        return "SS3";
    }

    @Override
    public String parseResponse(String response) {
        return null;
    }

    @Override
    protected void setHeaders(HttpURLConnection connection) {
        connection.setRequestProperty("Authorization", authorization);
        connection.setRequestProperty("x-amz-content-sha256", contentSha256);
        connection.setRequestProperty("x-amz-date", amzDate);
    }

    @Override
    public void upload() {
        LogUtils.debug("upload", "uploadPart auth start");
        // A refused upload reports 30002 and opens nothing.
        if (!callback.canUpload(this)) {
            callback.onError(this, 30002);
            return;
        }
        LogUtils.debug("upload", "uploadPart start," + "file:" + partInfo.getUri() + "," + "part:" + partInfo.getPartNumber() + ","  + "seek:" + partInfo.getStart() + "length:" +partInfo.getEnd());


        DataOutputStream outputStream = null;
        FileInputStream inputStream = null;
        try {
            // Any method other than PUT returns with no callback at all.
            if (!method.equals("PUT")) {
                return;
            }
            StatisticsReporter.report(3, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_UPLOAD_T.getTag(), "id|type", taskId, getType());
            long start = SystemClock.elapsedRealtime();
            Uri uri = partInfo.getUri();
            if (FileUtils.isContentUri(uri)) {
                inputStream = (FileInputStream) LibContext.getContext().getContentResolver().openInputStream(uri);
            } else if (FileUtils.isFileUri(uri)) {
                inputStream = new FileInputStream(uri.toString().substring("file://".length()));
            } else {
                // Anything else is taken as a plain file path.
                inputStream = new FileInputStream(uri.toString());
            }
            if (partInfo.getStart()!= 0){
                inputStream.skip(partInfo.getStart());
            }
            conn = HttpConnectionFactory.open(url);
            conn.setUseCaches(false);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod(method);
            conn.setConnectTimeout(120000);
            setHeaders(conn);
            // The end is exclusive: start 0 and end 5242880 sends 5242880 bytes.
            final long length = partInfo.getEnd() - partInfo.getStart();
            // Fixed-length streaming sends the body without buffering it whole and requires
            // exactly length bytes to be written.
            conn.setFixedLengthStreamingMode(length);
            conn.setRequestProperty("Content-Length", String.valueOf(length));
            conn.connect();
            outputStream = new DataOutputStream(conn.getOutputStream());
            byte[] bytes = new byte[65536];
            long total = 0;
            long partSize = length;
            int partWeight = partInfo.getWeight();
            while(partSize > 0) {
                // A cancel returns without any callback; finally still closes the streams and
                // connection.
                if (canceled) {
                    return;
                }
                // Reads no more than the bytes left in the part, so it never sends past the part's
                // end.
                int read = inputStream.read(bytes, 0, (int) Math.min(partSize, 65536));
                // The source ended before the part did; the exception is caught below and reported
                // as 30002.
                if (read < 0) {
                    throw new EOFException();
                }
                outputStream.write(bytes, 0, read);
                total += read;
                partSize -= read;
                // Multiplies before dividing in long arithmetic: weight 20, length 1000000 and
                // 65536 bytes sent give 1310720 / 1000000 = 1.
                int progressInt = (int) (partWeight * total / length);
                if (progress < progressInt) {
                    // Only the increase is passed, so the calls for one part add up to its current
                    // progress.
                    listener.onInit(progressInt - progress);
                    progress = progressInt;
                    LogUtils.debug("upload", "uploadPart progress:" + progress + "," + "part:" + partInfo.getPartNumber());
                }
            }
            outputStream.flush();
            // Reading the code completes the request after the body is flushed.
            int code = conn.getResponseCode();
            StatisticsReporter.report(3, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_UPLOAD_R.getTag(), "id|type|code", taskId, getType(), code);
            // Measured from before the source was opened, so it covers opening, connecting and
            // sending.
            long interval = SystemClock.elapsedRealtime() - start;
            final String hostName = Uri.parse(url).getHost();
            if (code >= HttpURLConnection.HTTP_OK && code < HttpURLConnection.HTTP_MULT_CHOICE) {
                // The host's IP is resolved off the upload thread for the statistics report.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String ip = NetUtils.resolveIp(hostName);
                        StatisticsReporter.report(-1, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_STATISTICS_S.getTag(), "id|code|type|size|duration|host|ip", taskId, code, getType(), fileSize, interval, hostName, ip);
                    }
                }).start();
                ServerConfig config = new ServerConfig();
                String etag = conn.getHeaderField("ETag");
                // Drops the first and last character, the ETag's quotes; a reply without an ETag
                // throws here and is reported as 30002.
                config.setToken(etag.substring(1, etag.length() - 1));
                // ServerConfig fields are reused: the port holds the part number and the host the
                // file name.
                config.setPort(partInfo.getPartNumber());
                config.setHost(partInfo.getFileName());
                LogUtils.debug("upload", "uploadPart  finish," + "part:" + partInfo.getPartNumber());
                listener.onPartUploaded(config);
            } else {
                LogUtils.error("upload", "uploadPart  responseCode error:" + code + "," + "part:" + partInfo.getPartNumber());
                StatisticsReporter.report(-1, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_STATISTICS_S.getTag(), "id|code|type|host", taskId, code, getType(), hostName);
                // callback and listener are the same object, so this reaches the same error
                // handler as the catch below.
                callback.onError(this, code);
            }
        } catch (Exception e) {
            // Any exception in the upload, including stream and connection failures, is reported
            // with the fixed code 30002.
            listener.onError(this, 30002);
            StatisticsReporter.report(2, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_S.getTag(), "stacks",  StatisticsReporter.getStackTrace(e));
            LogUtils.error("upload", "uploadPart," + "part:" + partInfo.getPartNumber() + "," + "error:" + e);
        } finally {
            closeInputStream(inputStream);
            closeOutputStream(outputStream);
            disconnect(conn);
        }
    }

    public int getProgress() {
        return progress;
    }

    public UploadPart getPartInfo() {
        return partInfo;
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getPreamble() {
        return "";
    }

    @Override
    public String getBoundary() {
        return "526f6e67436c6f756498";
    }

}
