/*
 * Uploads a media message's file to object storage using the multipart protocol. startTask
 * dispatches an init request. onUploadId receives the upload id, cuts the file into 10 MB parts
 * and dispatches them all. onPartUploaded collects each finished part and, once every registered
 * part has reported, dispatches a complete request listing the parts in ascending getPort() order.
 * canUpload signs each request and fills in its URL. Progress is kept in counters guarded by this
 * object's lock and is capped at 97 before the final 98 and 99 steps.
 */
package io.rong.imlib.http.upload.provider;

import android.net.Uri;

import im.message.content.FileMessageContent;
import im.message.content.MediaMessageContent;

import io.rong.common.FileInfo;
import io.rong.common.FileUtils;
import io.rong.common.logging.RongLogger;
import io.rong.common.statistics.StatisticsReporter;
import io.rong.imlib.ErrorCode;
import io.rong.imlib.NativeObject;
import io.rong.imlib.RongCore;
import io.rong.imlib.media.CompleteMultipartUploadTask;
import io.rong.imlib.media.InitMultipartUploadTask;
import io.rong.imlib.media.MediaUploadTask;
import io.rong.imlib.media.MultipartCallback;
import io.rong.imlib.http.RequestDispatcher;
import io.rong.imlib.http.HttpClient;
import io.rong.imlib.media.UploadConfig;
import io.rong.imlib.media.UploadPartTask;
import io.rong.imlib.media.UploadRequest;
import io.rong.imlib.media.UploadSource;
import io.rong.imlib.http.UploadUtils;
import io.rong.imlib.http.upload.ServerConfig;
import io.rong.imlib.http.upload.SignatureInfo;
import io.rong.imlib.http.upload.UploadManager;
import io.rong.imlib.http.upload.UploadServer;
import io.rong.imlib.model.Message2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChunkedUploadTask extends BaseUploadTask implements MultipartCallback {
    /**
     * Storage source derived from the file path in startTask and passed into the upload request.
     */
    private UploadSource uploadKey;
    /**
     * Object name made of the key prefix built from tag and token plus the file's suffix; set in
     * startTask.
     */
    private String objectKey;
    private HttpClient requestQueue;
    /**
     * Compared with parts.size() in onPartUploaded; both change only while this object's lock is
     * held.
     */
    private int registeredPartCount = 0; // 累计注册的分片数（需要等待上传完成的分片数）
    /**
     * Records of parts that finished uploading, one per onPartUploaded call; sorted and handed to
     * the complete request.
     */
    private List<ServerConfig> parts = new ArrayList<>();

    /**
     * Percentage points credited so far, capped at 97 by onInit; 98 and 99 are reported directly
     * at later milestones.
     */
    private int progress = 0;

    /**
     * 超时分片延后上传时，当前进度可能会超过超时时对应的进度
     * 由于超时分片上传完成时会重新设置进度，所以在当前进度追上超时真实进度前，需要预留一定的进度
     */
    private int reservedProgress = 0;

    public ChunkedUploadTask(
            UploadServer server, NativeObject nativeObject, Message2 message) {
        super(server, nativeObject, message);
    }

    @Override
    protected UploadConfig createConfig() {
        return null;
    }

    /**
     * Raising the count before dispatch keeps registeredPartCount at least as large as the number
     * of parts that can already have finished.
     */
    private void uploadPart(UploadPart part) {
        synchronized (this) {
            registeredPartCount++; // 每注册一个分片执行上传，累计注册的分片数加 1
        }
        MediaUploadTask request = buildPartRequest(part);
        RequestDispatcher.dispatch(requestQueue, request).start();
    }

    /**
     * Opens the multipart upload; canUpload sets its URL and signature when it is handed an
     * InitMultipartUploadTask.
     */
    private MediaUploadTask buildInitRequest() {
        InitMultipartUploadTask initTask = new InitMultipartUploadTask(config, this);
        initTask.setContext(RongCore.getContext());
        initTask.source = request.getSource();
        initTask.method = "POST";
        initTask.tag = String.valueOf(request.getPartSize()); // 设置分段上传的分片大小
        initTask.fileName = request.getName();
        initTask.taskId = this.taskId;
        return initTask;
    }

    /**
     * The part carries its byte range, part number and upload id, which canUpload puts into the
     * signed query.
     */
    private MediaUploadTask buildPartRequest(UploadPart part) {
        UploadPartTask partRequest = new UploadPartTask(config, this, part);
        partRequest.setContext(RongCore.getContext());
        partRequest.source = request.getSource();
        partRequest.method = "PUT";
        partRequest.uri = request.getPath();
        partRequest.tag = String.valueOf(request.getPartSize()); // 设置分段上传的分片大小
        partRequest.fileName = request.getName();
        return partRequest;
    }

    /**
     * Sorting by getPort() puts the part list into one fixed order, whatever order the parts
     * finished in.
     */
    private MediaUploadTask buildCompleteRequest(String uploadId) {
        Collections.sort(
                parts,
                new Comparator<ServerConfig>() {
                    @Override
                    public int compare(ServerConfig o1, ServerConfig o2) {
                        return o1.getPort() - o2.getPort();
                    }
                });
        CompleteMultipartUploadTask completeRequest =
                new CompleteMultipartUploadTask(config, this, parts);
        completeRequest.setContext(RongCore.getContext());
        completeRequest.source = request.getSource();
        completeRequest.method = "POST";
        completeRequest.uri = request.getPath();
        completeRequest.tag = String.valueOf(request.getPartSize()); // 设置分段上传的分片大小
        completeRequest.fileName = request.getName();
        return completeRequest;
    }

    /**
     * 根据文件大小确定分段数并返回每个分段的信息
     *
     * @param uri 文件 URI
     * @param fileLength 文件大小
     * @param fileName 分片上传 ID
     * @return 分段上传数据，用于在媒体服务器并发上传
     */
    protected List<UploadPart> splitIntoParts(Uri uri, long fileLength, String fileName) {
        // Cuts [0, fileLength) into consecutive ranges of 10 MB. Each part's end equals the next
        // part's start, the last part ends at fileLength, and part numbers start at 1.
        List<UploadPart> uploadParts = new ArrayList<>();
        int partIndex = 1;
        long offset = 0;
        long remaining = fileLength;
        // 按 10 MB 的分片大小计算分片总数，并把 96 个百分点的进度均分给各分片
        int totalPartsCount = (int) Math.ceil(1.0 * fileLength / 10485760L);
        int partInterval = 96 / totalPartsCount;
        // Leftover points go one each to the first parts. For example, 5 parts get 96 / 5 = 19
        // with remainder 1, giving weights 20, 19, 19, 19, 19, which sum to 96.
        int partRemainder = 96 % totalPartsCount;
        while (remaining > 0) {
            int partProgress = partInterval;
            if (partRemainder > 0) {
                partProgress += 1;
                partRemainder -= 1;
            }
            UploadPart part;
            // A full 10 MB part is cut only while more than 10 MB remains; exactly 10 MB left
            // falls to the else branch and ends the loop.
            if (remaining > 10485760L) {
                part =
                        new UploadPart(
                                uri,
                                fileName,
                                partIndex,
                                offset,
                                offset + 10485760L,
                                partProgress);
                remaining -= 10485760L;
                offset += 10485760L;
            } else {
                part =
                        new UploadPart(
                                uri, fileName, partIndex, offset, offset + remaining, partProgress);
                offset = offset + remaining;
                remaining = 0;
            }
            partIndex += 1;
            uploadParts.add(part);
        }
        return uploadParts;
    }

    @Override
    public void onUploadId(String uploadId) {
        // With the database open, the message is reloaded so the content read below is current. A
        // missing message or content ends the task with RC_MESSAGE_NULL_EXCEPTION, and no parts
        // are sent. With the database closed, the stored message is used as is.
        if (RongCore.getInstance().isDatabaseOpened()) {
            message = RongCore.getInstance().getMessageManager().queryMessage(message);
            if (message == null || message.getContent() == null) {
                StatisticsReporter.report(
                        2,
                        1,
                        StatisticsReporter.StatisticsEvent.L_INTERCEPT_MSG_S.getValue(),
                        "method|code",
                        "onUploadMediaMessage",
                        ErrorCode.RC_MESSAGE_NULL_EXCEPTION.code);
                if (callback != null) {
                    callback.onError(ErrorCode.RC_MESSAGE_NULL_EXCEPTION.code, null);
                }
                return;
            }
        }
        MediaMessageContent content = (MediaMessageContent) message.getContent();
        // The upload id is passed as each part's fileName, and canUpload reads it back from there
        // for the uploadId query parameter.
        List<UploadPart> parts = splitIntoParts(content.getUri(), content.getSize(), uploadId);
        // Holding the lock while every part is registered keeps onPartUploaded, which needs the
        // same lock, from comparing counts on another thread before all parts are counted.
        synchronized (this) {
            for (UploadPart part : parts) {
                if (part != null) {
                    uploadPart(part);
                }
            }
        }
    }

    @Override
    public void requestDownloadUrl(String name, final UrlCallback callback) {
        // The parameter callback receives the URL. this.callback, the upload callback stored in
        // startTask, receives the error when no file info can be read for the request path.
        reportProgress(99);
        FileInfo fileInfo = FileUtils.getFileInfo(RongCore.getContext(), Uri.parse(this.request.getPath()));

        StatisticsReporter.report(
                3,
                1,
                StatisticsReporter.StatisticsEvent.L_MEDIA_URL_T.getValue(),
                "id|type",
                taskId,
                "SS3");
        if (fileInfo != null) {
            client.GetDownloadUrl(
                    this.request.getSource().getRegion(),
                    this.request.getName(),
                    fileInfo.getPath(),
                    new NativeObject.UrlResultCallback() {
                        @Override
                        public void onComplete(String url) {
                            callback.onUrl(url);
                        }
                    },
                    3);
        } else if (this.callback != null) {
            this.callback.onError(ErrorCode.RC_MESSAGE_NULL_EXCEPTION.code, uploadServer.getHost());
        }
    }

    /**
     * Adds percent to progress after first paying down reservedProgress. With 20 reserved,
     * onInit(15) leaves progress unchanged and 5 reserved; a following onInit(12) uses up those 5,
     * clears the reserve and adds 7. Progress is reported after every call, even when it did not
     * change.
     */
    @Override
    public void onInit(int percent) {
        synchronized (this) {
            if (reservedProgress == 0) {
                progress += percent;
                if (progress > 97) {
                    progress = 97;
                }
            } else {
                if (reservedProgress >= percent) {
                    reservedProgress -= percent;
                } else {
                    int diff = percent - reservedProgress;
                    reservedProgress = 0;
                    progress += diff;
                    if (progress > 97) {
                        progress = 97;
                    }
                }
            }
        }
        reportProgress(progress);
    }

    /**
     * A task failing with status 0 is retried once: a part's weight goes into reservedProgress,
     * status becomes 1, and the same task is dispatched again. A failure at status 1 or above
     * passes the message id to requestQueue.execute, then reports errorCode with the server host.
     */
    @Override
    public void onError(MediaUploadTask task, int errorCode) {
        if (task.status > 0) {
            requestQueue.execute(String.valueOf(this.message.getMessageId()), null);
            if (callback != null) {
                callback.onError(errorCode, uploadServer.getHost());
            }
        } else {
            if (task instanceof UploadPartTask) { // 如果超时的分段正好上传完成，目前暂不衡量有重复进度的情况
                synchronized (this) {
                    reservedProgress += ((UploadPartTask) task).getProgress();
                }
            }
            task.status =
                    task.status
                            + 1; // 标记任务已重试过一次，再次失败时直接回调错误
            RequestDispatcher.dispatch(requestQueue, task).start();
        }
    }

    @Override
    public MediaUploadTask buildRequest() {
        return null;
    }

    /**
     * Completion starts only when parts.size() equals registeredPartCount, both read under the
     * lock. At that point 98 is reported and mediaTask switches to the complete request.
     */
    @Override
    public void onPartUploaded(ServerConfig config) {
        synchronized (this) {
            parts.add(config); // 记录已经上传成功的分片信息,后面提交的时候使用
        if (registeredPartCount
                == parts.size()) { // 当已经注册和完成上传的分片数相同时，并且各个段已经上传成功。
            reportProgress(98); // 分段上传成功
            RongLogger.info("upload", "auth upload  end start");
            MediaUploadTask request = buildCompleteRequest(config.getHost());
            mediaTask = request;
            RequestDispatcher.dispatch(requestQueue, request).start();
        }
        }
    }

    /**
     * Signs each kind of task with region, object name, HTTP method and the same query string that
     * ends its URL: uploads for init, partNumber and uploadId for a part, uploadId for completion.
     * A failed signature or any other task type returns false, leaving the task's authorization,
     * hash, date and URL untouched.
     */
    @Override
    public boolean canUpload(MediaUploadTask task) {
        if (task instanceof InitMultipartUploadTask) {
            SignatureInfo signatureInfo =
                    sign(request.getSource().getRegion(), request.getName(), "POST", "uploads");
            if (signatureInfo != null) {
                task.authorization = signatureInfo.getAuthorization();
                task.contentSha256 = signatureInfo.getContentSha256();
                task.amzDate = signatureInfo.getAmzDate();
                String url =
                        request.getContentType()
                                + "/"
                                + signatureInfo.getBucketName()
                                + "/"
                                + request.getName()
                                + "?uploads";
                if (!url.toLowerCase().startsWith("http")) {
                    url = "https://" + url;
                }
                task.url = url;
            } else {
                return false;
            }
        } else if (task instanceof UploadPartTask) {
            UploadPart part = ((UploadPartTask) task).getPartInfo();
            SignatureInfo signatureInfo =
                    sign(
                            request.getSource().getRegion(),
                            request.getName(),
                            "PUT",
                            "partNumber=" + part.getPartNumber() + "&uploadId=" + part.getFileName());
            if (signatureInfo != null) {
                task.authorization = signatureInfo.getAuthorization();
                task.contentSha256 = signatureInfo.getContentSha256();
                task.amzDate = signatureInfo.getAmzDate();
                String url =
                        request.getContentType()
                                + "/"
                                + signatureInfo.getBucketName()
                                + "/"
                                + request.getName()
                                + "?partNumber="
                                + part.getPartNumber()
                                + "&uploadId="
                                + part.getFileName();
                if (!url.toLowerCase().startsWith("http")) {
                    url = "https://" + url;
                }
                task.url = url;
            } else {
                return false;
            }
        } else if (task instanceof CompleteMultipartUploadTask) {
            // For completion, the upload id comes from the complete task itself rather than from a
            // part.
            String uploadId = ((CompleteMultipartUploadTask) task).getUploadId();
            SignatureInfo signatureInfo =
                    sign(request.getSource().getRegion(), request.getName(), "POST", "uploadId=" + uploadId);
            if (signatureInfo != null) {
                task.authorization = signatureInfo.getAuthorization();
                task.contentSha256 = signatureInfo.getContentSha256();
                task.amzDate = signatureInfo.getAmzDate();
                String url =
                        request.getContentType()
                                + "/"
                                + signatureInfo.getBucketName()
                                + "/"
                                + request.getName()
                                + "?uploadId="
                                + uploadId;
                if (!url.toLowerCase().startsWith("http")) {
                    url = "https://" + url;
                }
                task.url = url;
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * request must exist before buildInitRequest runs, because that method reads its source, part
     * size and name. The message content must be a FileMessageContent, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public void startTask(HttpClient queue, FileInfo info, UploadManager.UploadCallback callback) {
        this.callback = callback;
        uploadKey = UploadUtils.getSource(info.getPath());
        objectKey = UploadUtils.buildKeyPrefix(tag, token) + UploadUtils.getSuffix(info.getPath());
        requestQueue = queue;
        request = UploadRequest.FileUploadRequest.create(
                        ((FileMessageContent) message.getContent()).getUri(),
                        objectKey,
                        uploadKey,
                        this.message.getMessageId(),
                        uploadServer.getHost())
                .build();

        MediaUploadTask initRequest = buildInitRequest();
        // mediaTask holds the init request here and is replaced by the complete request in
        // onPartUploaded.
        mediaTask = initRequest;
        RequestDispatcher.dispatch(queue, initRequest).start();
    }
}
