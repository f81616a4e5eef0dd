/*
 * Compresses a video message's file and uploads the output with the multipart protocol, sending
 * parts while compression is still running. startTask dispatches the init request. onUploadId
 * starts compression into a file named after the upload id. The compressor listener turns
 * compression progress into the first 40 points, takes parts cut by UploadPartPlanner from the
 * growing output, and on completion plans and sends the rest. onPartUploaded sends the complete
 * request only after compression has ended and every registered part has reported. Part failures
 * that occur during compression wait in pendingErrorCode until a compressor callback reports them.
 */
package io.rong.imlib.http.upload.provider;

import android.net.Uri;

import im.message.content.ConnectListener;
import im.message.content.FileMessageContent;

import io.rong.common.FileInfo;
import io.rong.common.FileUtils;
import io.rong.common.LogUtils;
import io.rong.common.SavePathUtils;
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
import io.rong.imlib.model.CompressOptions;
import io.rong.imlib.model.Message2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import media.video.compress.core.VideoCompressor;

public class VideoUploadTask extends BaseUploadTask implements MultipartCallback {
    private static final String TAG = "j";
    private String objectKey;
    private HttpClient requestQueue;
    private int registeredPartCount = 0; // 累计注册的分片数（需要等待上传完成的分片数）
    /**
     * False from onUploadId until compression ends in success or error. While false,
     * onPartUploaded does not complete and a part failure after its retry is deferred. It starts
     * true, so failures before onUploadId are reported at once.
     */
    private boolean compressDone = true;
    /**
     * Error code of a part that failed after its retry while compression was running. A nonzero
     * value stops onProgress from crediting points or cutting parts, and is reported by onStart or
     * onComplete.
     */
    private int pendingErrorCode = 0;
    /**
     * Records of finished parts, sorted by getPort() when the complete request is built.
     */
    private List<ServerConfig> parts = new ArrayList<>();

    private UploadSource uploadKey;

    /**
     * Points credited so far: up to 40 from compression plus the part weights from
     * UploadPartPlanner, capped at 97.
     */
    int progress = 0;

    /**
     * 超时分片延后上传时，当前进度可能会超过超时时对应的进度
     * 由于超时分片上传完成时会重新设置进度，所以在当前进度追上超时真实进度前，需要预留一定的进度
     */
    private int reservedProgress = 0;

    public VideoUploadTask(
            UploadServer server, NativeObject nativeObject, Message2 message) {
        super(server, nativeObject, message);
    }

    @Override
    protected UploadConfig createConfig() {
        return null;
    }

    /**
     * request is rebuilt from the content's current URI before each part, so parts sent after
     * onComplete use whatever URI the content then reports. The count rises before dispatch.
     */
    private void uploadPart(UploadPart part) {
        synchronized (this) {
            registeredPartCount++; // 每注册一个分片执行上传，累计注册的分片数加 1
        }
        request = UploadRequest.FileUploadRequest.create(((FileMessageContent) message.getContent()).getUri(), this.objectKey, this.uploadKey, message.getMessageId(), uploadServer.getHost()).build();
        MediaUploadTask task = buildPartRequest(part);
        RequestDispatcher.dispatch(requestQueue, task).start();
    }

    /**
     * Opens the multipart upload; canUpload fills in its URL and signature.
     */
    private MediaUploadTask buildInitRequest() {
        MediaUploadTask initTask = new InitMultipartUploadTask(config, this);
        initTask.setContext(RongCore.getContext());
        initTask.source = request.getSource();
        initTask.method = "POST";
        initTask.uri = request.getPath();
        initTask.tag = String.valueOf(request.getPartSize()); // 设置分段上传的分片大小
        initTask.fileName = request.getName();
        initTask.taskId=this.taskId;
        return initTask;
    }



    /**
     * Part requests also carry taskId, in addition to the byte range and upload id held in the
     * part.
     */
    private MediaUploadTask buildPartRequest(UploadPart part) {
        MediaUploadTask partRequest = new UploadPartTask(config, this, part);
        partRequest.setContext(RongCore.getContext());
        partRequest.source = request.getSource();
        partRequest.method = "PUT";
        partRequest.uri = request.getPath();
        partRequest.tag = String.valueOf(request.getPartSize()); // 设置分段上传的分片大小
        partRequest.fileName = request.getName();
        partRequest.taskId=this.taskId;
        return partRequest;
    }

    /**
     * Sorting by getPort() lists the parts in one fixed order for the complete request, whatever
     * order they finished in.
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


    @Override
    public void onUploadId(String uploadId) {
        // Compression is marked as running first, so part successes and failures that arrive in
        // the meantime wait for it.
        compressDone = false;
        String filePath = ((FileMessageContent) message.getContent()).getUri().toString();
        try {
            CompressOptions options = createCompressOptions(RongCore.getContext(), filePath);
            // The output goes to the video save directory as RONGCLOUD_ followed by the upload id
            // and .mp4. The planner reads the length of that same path as it grows.
            String compressFile = SavePathUtils.getSavePath(RongCore.getContext(), "video") + File.separator + "RONGCLOUD_" + uploadId + ".mp4";
            final UploadPartPlanner uploadPartPlanner = new UploadPartPlanner(Uri.parse(compressFile), uploadId);
            RongLogger.info("upload", "compress start");
            compressVideo(
                    RongCore.getContext(),
                    filePath,
                    compressFile,
                    options,
                    new VideoCompressor.VideoCompressListener() {
                        // Compression points already reported, so that onProgress sends only the
                        // increase to onInit.
                        int realProgress = 0;
                        @Override
                        public void onStart() {
                            // A part failure recorded before compression starts is reported here.
                            compressDone = false;
                            if (pendingErrorCode != 0) {
                                callback.onError(pendingErrorCode, uploadServer.getHost());
                            }
                        }

                        @Override
                        public void onSize(long size) {
                        }

                        @Override
                        public void onProgress(double percent) {
                            if (pendingErrorCode != 0) {
                                return;
                            }
                            // 压缩阶段占总进度的 40%
                            int currentProgress =
                                    (int) (percent * 100)
                                            * 4
                                            / 10;
                            if (realProgress < currentProgress) {
                                onInit(currentProgress - realProgress);
                                realProgress = currentProgress;
                            }

                            // The planner receives the 0 to 100 value, so cuts are checked against
                            // 33 and 66 percent of compression.
                            UploadPart part = uploadPartPlanner.checkSplit((int) (percent * 100));
                            if (part != null) {
                                uploadPart(part);
                            }
                        }

                        @Override
                        public void onComplete() {
                            RongLogger.info("upload", "compress completed");
                            compressDone = true;
                            String path = String.format("file://%s", compressFile);
                            if (message.getContent() instanceof ConnectListener) {
                                Uri compressUri = Uri.parse(path);
                                FileInfo compressInfo = FileUtils.getFileInfo(RongCore.getContext(), compressUri);
                                ((ConnectListener) message.getContent()).setUri(compressUri);
                                ((ConnectListener) message.getContent()).setSize(compressInfo.getSize());
                            }

                            // A deferred part failure ends the task here, before any more parts
                            // are planned.
                            if (pendingErrorCode != 0) {
                                callback.onError(pendingErrorCode, uploadServer.getHost());
                                return;
                            }
                            // Tops compression progress up to exactly 40 if the last onProgress
                            // stopped short; for example, a realProgress of 38 adds 2.
                            if (realProgress
                                    < 40) {
                                int currentProgress = 40;
                                onInit(currentProgress - realProgress);
                                realProgress = currentProgress;
                            }
                            // planParts always includes part 1, and these parts are sent after
                            // compressDone is true, so one of them is the part that can trigger
                            // completion.
                            List<UploadPart> parts = uploadPartPlanner.planParts();
                            for (UploadPart part : parts) {
                                if (part != null) {
                                    uploadPart(part);
                                }
                            }
                        }

                        // A compression failure ends the task with code 34012 and the original
                        // file path in place of the server host.
                        @Override
                        public void onError(Exception e) {
                            compressDone = true;
                            LogUtils.error(TAG, "compress video error", e);
                            callback.onError(34012, filePath);
                        }
                    });
        } catch (Exception e) {
            compressDone = true;
            LogUtils.error(TAG, "compress video error", e);
            callback.onError(34012, filePath);
        }
    }

    /**
     * Reports 99, then the parameter callback gets the URL. this.callback gets
     * RC_FILE_UPLOAD_FAILED when no file info exists for the request path.
     */
    @Override
    public void requestDownloadUrl(String name, final UrlCallback callback) {
        reportProgress(99);
        FileInfo fileInfo = FileUtils.getFileInfo(RongCore.getContext(), Uri.parse(request.getPath()));
        StatisticsReporter.report(
                3,
                1,
                StatisticsReporter.StatisticsEvent.L_MEDIA_URL_T.getValue(),
                "id|type",
                taskId,
                "SS3");
        if (fileInfo != null) {
            client.GetDownloadUrl(
                    request.getSource().getRegion(),
                    request.getName(),
                    fileInfo.getPath(),
                    new NativeObject.UrlResultCallback() {
                        @Override
                        public void onComplete(String url) {
                            callback.onUrl(url);
                        }
                    },
                    3);
        } else if (this.callback != null) {
            this.callback.onError(ErrorCode.RC_FILE_UPLOAD_FAILED.getCode(), uploadServer.getHost());
        }
    }

    /**
     * Both compression deltas and part weights pass through here. Points reserved by retried parts
     * absorb later deltas before progress moves: with 10 reserved, onInit(4) leaves 6 reserved and
     * progress unchanged.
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
     * First failure: the part's weight is reserved, status is raised and the task is dispatched
     * again. Later failure: the message id goes to requestQueue.execute, then the error is
     * reported at once if compression is over, or stored in pendingErrorCode for the compressor
     * callbacks to report.
     */
    @Override
    public void onError(MediaUploadTask task, int errorCode) {
        if (task.status > 0) {
            requestQueue.execute(String.valueOf(this.message.getMessageId()), null);
            if (compressDone) {
                if (callback != null) {
                    callback.onError(errorCode, uploadServer.getHost());
                }
                pendingErrorCode = 0;
            } else {
                pendingErrorCode = errorCode;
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
     * Completion needs compression finished and every registered part reported; a part that
     * finishes before then is only recorded. request is rebuilt first because buildCompleteRequest
     * reads its source, path, part size and name.
     */
    @Override
    public void onPartUploaded(ServerConfig config) {
        parts.add(config); // 记录已经上传成功的分片信息,后面提交的时候使用
        if (compressDone && registeredPartCount
                == parts.size()) { // 当已经注册和完成上传的分片数相同时，并且各个段已经上传成功。
            reportProgress(98); // 分段上传成功
            RongLogger.info("upload", "auth upload  end start");
            request = UploadRequest.FileUploadRequest.create(
                            ((FileMessageContent) message.getContent()).getUri(),
                            this.objectKey,
                            this.uploadKey,
                            message.getMessageId(),
                            uploadServer.getHost())
                    .build();
            MediaUploadTask request = buildCompleteRequest(config.getHost());
            mediaTask = request;
            RequestDispatcher.dispatch(requestQueue, request).start();
        }
    }

    /**
     * Signs each task with the same query string that ends its URL; returns false when signing
     * fails or the task is of another kind.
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
     * request is built before buildInitRequest, which reads it. The message content must be a
     * FileMessageContent, otherwise the cast throws ClassCastException.
     */
    @Override
    public void startTask(HttpClient queue, FileInfo info, UploadManager.UploadCallback callback) {
        this.callback = callback;
        requestQueue = queue;
        uploadKey = UploadUtils.getSource(info.getPath());
        objectKey = UploadUtils.buildKeyPrefix(tag, token) + UploadUtils.getSuffix(info.getPath());
        request = UploadRequest.FileUploadRequest.create(
                        ((FileMessageContent) message.getContent()).getUri(),
                        this.objectKey,
                        this.uploadKey,
                        message.getMessageId(),
                        uploadServer.getHost())
                .build();

        MediaUploadTask request = buildInitRequest();
        mediaTask = request;
        RequestDispatcher.dispatch(queue, request).start();
    }
}
