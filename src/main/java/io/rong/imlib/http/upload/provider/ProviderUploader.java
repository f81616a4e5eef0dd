/*
 * Base class for the per-provider media uploaders: it turns a media message into an upload
 * request, dispatches it, and relays the task's progress, success and errors to the upload
 * manager's callback. startTask is the entry point. For a non-original video whose path lacks the
 * "RONGCLOUD_" marker, startTask first reads and scales the video size, compresses the video to a
 * new mp4, points the message at that file, and only then calls startUpload. startUpload builds
 * the request and calls the subclass's buildRequest; the subclasses' canUpload fetch credentials
 * through requestAuth, which blocks on the native client. UploaderFactory picks the subclass from
 * the server's provider and fills in taskId, tag and token.
 */
package io.rong.imlib.http.upload.provider;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import im.message.content.FileMessage;
import im.message.content.MediaMessageContent;
import im.message.content.VideoMessage;

import io.rong.common.FileInfo;
import io.rong.common.FileUtils;
import io.rong.common.LogUtils;
import io.rong.common.SavePathUtils;
import io.rong.common.report.StatisticsReporter;
import io.rong.imlib.ErrorCode;
import io.rong.imlib.ImClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.media.MediaUploadTask;
import io.rong.imlib.http.RequestDispatcher;
import io.rong.imlib.http.RtcEngine;
import io.rong.imlib.media.UploadCallback;
import io.rong.imlib.media.UploadConfig;
import io.rong.imlib.http.HttpClient;
import io.rong.imlib.media.UploadRequest;
import io.rong.imlib.media.UploadSource;
import io.rong.imlib.http.UploadUtils;
import io.rong.imlib.http.upload.UploadAuth;
import io.rong.imlib.http.upload.UploadManager;
import io.rong.imlib.http.upload.UploadServer;
import io.rong.imlib.model.Message2;
import io.rong.imlib.model.VideoSize;
import app.ui.resources.utils.ThreadPool;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class ProviderUploader implements UploadCallback, UploadTaskHost {

    private static final String TAG = "d";

    /**
     * Receives the final download URL. A subclass may call it synchronously, from a native
     * callback, or not at all when the file info cannot be read.
     */
    public interface UrlCallback {
        void onUrl(String url);
    }
    /**
     * Built once in the constructor. The subclasses shown here return null from createConfig, so
     * they get the 30/60 timeout defaults.
     */
    protected UploadConfig config;
    protected NativeObject client;
    protected UploadServer uploadServer;
    protected Message2 message;
    /**
     * Set by startTask; each relay method skips its call while this is null.
     */
    protected UploadManager.UploadCallback callback;
    /**
     * Assigned in startUpload. buildRequest, canUpload and requestDownloadUrl all dereference it,
     * so they must not run before startUpload.
     */
    protected UploadRequest.FileUploadRequest request;
    protected MediaUploadTask mediaTask;
    /**
     * tag and token are set by UploaderFactory after construction; startUpload uses them to build
     * the upload key prefix.
     */
    protected String tag;
    protected String token;
    /**
     * Also set by the factory; copied onto each built task and used as the id in statistics
     * reports.
     */
    protected long taskId;

    /**
     * createConfig is called here, before any subclass field initializers run, so an override must
     * not rely on subclass state.
     */
    protected ProviderUploader(UploadServer uploadServer, NativeObject client, Message2 message) {
        this.uploadServer = uploadServer;
        this.client = client;
        this.message = message;
        if (createConfig() != null) {
            config = createConfig();
        } else {
            UploadConfig.Builder builder = new UploadConfig.Builder();
            builder.setConnectTimeout(30);
            builder.setReadTimeout(60);
            config = builder.build();
        }
    }

    protected abstract UploadConfig createConfig();

    /**
     * Rounds down to a multiple of 16: 1080 becomes 1072, 1920 stays 1920, and values below 16
     * become 0.
     */
    private int alignTo16(int size) {
        if (size % 16 != 0) {
            return size / 16 * 16;
        }
        return size;
    }

    /**
     * Reads the video's width, height and rotation, aligns both sides to 16, scales them to fit
     * the default compress box, and swaps them for a 90 or 270 degree rotation. Missing metadata
     * makes Integer.parseInt throw NumberFormatException, which startTask reports as a compress
     * failure. The retriever is released on every path.
     */
    protected VideoSize readVideoSize(Context context, String url) throws IOException {
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            if (FileUtils.isFileUri(Uri.parse(url))) {
                retriever.setDataSource(url.substring(7));
            } else {
                retriever.setDataSource(context, Uri.parse(url));
            }
            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int width = Integer.parseInt(widthStr);
            int height = Integer.parseInt(heightStr);
            int rotation = Integer.parseInt(rotationStr);

            width = alignTo16(width);
            height = alignTo16(height);

            VideoSize defaultSize = getDefaultCompressSize(context);
            int maxHeight = defaultSize.getHeight();
            int maxWidth = defaultSize.getWidth();

            // Scale down to the compress limits, keeping the aspect ratio and 16-pixel alignment
            if (height >= width) {
                // Portrait or square: the box is maxWidth by maxHeight. Example: 1072x1920 in a
                // 544x960 box has height over 960, so width = (int)(1072 / 1920 * 960) = 536,
                // aligned down to 528, and height becomes 960.
                if (height > maxHeight || width > maxWidth) {
                    if (height <= maxHeight) {
                        // Only the width overflows here: width is pinned to maxWidth, and height
                        // is scaled by the same ratio and then aligned down to 16.
                        height = (int) ((double) height / (double) width * (double) maxWidth) / 16 * 16;
                        width = maxWidth;
                    } else {
                        width = (int) ((double) width / (double) height * (double) maxHeight) / 16 * 16;
                        height = maxHeight;
                    }
                }
            } else {
                // Landscape: the box is turned, so width is compared with maxHeight and height
                // with maxWidth; 1920x1072 becomes 960x528.
                if (width > maxHeight || height > maxWidth) {
                    if (width <= maxHeight) {
                        width = (int) ((double) width / (double) height * (double) maxWidth) / 16 * 16;
                        height = maxWidth;
                    } else {
                        height = (int) ((double) height / (double) width * (double) maxHeight) / 16 * 16;
                        width = maxHeight;
                    }
                }
            }

            // A 90 or 270 degree rotation swaps the sides, so 960x528 at 90 degrees is returned as
            // 528x960.
            if (rotation == 90 || rotation == 270) {
                return new VideoSize(height, width);
            } else {
                return new VideoSize(width, height);
            }
        } finally {
            if (retriever != null) {
                retriever.release();
            }
        }
    }

    /**
     * Returns the compress box from the app's integer resources rc_sight_compress_width and
     * rc_sight_compress_height, falling back to 544x960. A lookup failure is only logged. Because
     * the two reads are separate, a width already read is kept when the height lookup fails.
     */
    public static VideoSize getDefaultCompressSize(Context context) {
        int w = 544;
        int h = 960;

        try {
            Resources resources = context.getResources();
            w = resources.getInteger(
                    resources.getIdentifier(
                            "rc_sight_compress_width",
                            "integer",
                            context.getPackageName()));
            h = resources.getInteger(
                    resources.getIdentifier(
                            "rc_sight_compress_height",
                            "integer",
                            context.getPackageName()));
        } catch (Exception e) {
            LogUtils.error(TAG, "getDefaultCompressSize error", e);
        }

        return new VideoSize(w, h);
    }

    /**
     * Runs compression on the shared thread pool and returns at once; results arrive only through
     * listener. From Lollipop on, an f.c.a.f.g_2 is built from a plain path (file Uris with the
     * scheme stripped) or from the Uri and context, given the size, f.c.a.e_2.AVC and listener,
     * and started with i. Older versions run CompressTask instead.
     */
    protected void compress(
            Context context,
            String url,
            String outputPath,
            VideoSize size,
            final f.c.a.f.g_2.c_2 listener) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ThreadPool.getInstance().getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    f.c.a.f.g_2 composer = FileUtils.isFileUri(Uri.parse(url))
                            ? new f.c.a.f.g_2(url.substring(7), outputPath)
                            : new f.c.a.f.g_2(Uri.parse(url), outputPath, context);
                    composer.h(size.getWidth(), size.getHeight());
                    composer.j(f.c.a.e_2.AVC);
                    composer.f(listener);
                    composer.i();
                }
            });
            return;
        }

        ThreadPool.getInstance().getExecutor().execute(new CompressTask(this, size, url, outputPath, listener));
    }

    /**
     * True only for a FileMessage larger than 10 * 1024 * 1024 = 10,485,760 bytes; a file of
     * exactly that size is not large.
     */
    protected static boolean isLargeFile(Message2 message) {
        if (message.getContent() instanceof FileMessage
                && ((FileMessage) message.getContent()).getSize() > 10 * 1024 * 1024) {
            return true;
        }
        return false;
    }

    /**
     * True only for a VideoMessage that is not marked original and whose local path lacks
     * "RONGCLOUD_". startTask compresses such videos before upload, and the factory gives them
     * VideoUploadTask for STC.
     */
    private static boolean isExternalMedia(Message2 message) {
        if (!(message.getContent() instanceof VideoMessage)) {
            return false;
        }

        VideoMessage mediaMsg = (VideoMessage) message.getContent();
        if (mediaMsg.isOriginal()) {
            return false;
        }

        return !mediaMsg.getLocalPath().toString().contains("RONGCLOUD_");
    }

    /**
     * Stores callback, then either compresses first or submits startUpload to the thread pool; the
     * non-video path never runs the upload on the caller's thread.
     */
    public void startTask(
            final HttpClient dispatcher,
            final FileInfo fileInfo,
            final UploadManager.UploadCallback callback) {
        this.callback = callback;
        String path = ((MediaMessageContent) message.getContent()).getLocalPath().toString();

        if (ProviderUploader.isExternalMedia(message)) {
            try {
                // A failure reading the size, or any other exception while setting up compression,
                // lands in the catch below. It is reported as RC_VIDEO_COMPRESS_FAILED with the
                // source path.
                VideoSize size = readVideoSize(ImClient.getContext(), path);
                // The output goes to the app's video save directory, named with the current time
                // in milliseconds plus ".mp4".
                final String outputPath =
                        SavePathUtils.getSavePath(ImClient.getContext(), "video")
                                + File.separator
                                + System.currentTimeMillis()
                                + ".mp4";

                compress(
                        ImClient.getContext(),
                        path,
                        outputPath,
                        size,
                        new f.c.a.f.g_2.c_2() {
                            // A compression failure ends the task with RC_VIDEO_COMPRESS_FAILED,
                            // and no upload is started.
                            public void a(Exception e) {
                                LogUtils.error(TAG, "compress video error", e);
                                callback.onError(ErrorCode.RC_VIDEO_COMPRESS_FAILED.getValue(), path);
                            }

                            // Cancel, progress and written-time reports are only logged; none of
                            // them reaches the upload callback.
                            public void f() {
                                LogUtils.debug(TAG, "compress onCanceled");
                            }

                            public void g(double progress) {
                                LogUtils.debug(TAG, "compress onProgress" + progress);
                            }

                            public void h(long writtenTime) {
                                LogUtils.debug(TAG, "compress onCurrentWrittenVideoTime" + writtenTime);
                            }

                            // The message is pointed at the compressed file and its size updated
                            // before startUpload, which builds the request from the message's
                            // local path. The fileInfo passed on is still the caller's, so the
                            // source type and key suffix come from the original file name.
                            public void i() {
                                String url = String.format("file://%s", outputPath);
                                if (message.getContent() instanceof VideoMessage) {
                                    Uri uri = Uri.parse(url);
                                    FileInfo newFileInfo = FileUtils.getFileInfo(ImClient.getContext(), uri);
                                    ((VideoMessage) message.getContent()).setLocalPath(uri);
                                    ((VideoMessage) message.getContent()).setSize(newFileInfo.getSize());
                                }
                                startUpload(dispatcher, fileInfo);
                            }
                        });
            } catch (Exception e) {
                LogUtils.error(TAG, "compress video error", e);
                callback.onError(ErrorCode.RC_VIDEO_COMPRESS_FAILED.getValue(), path);
            }
        } else {
            ThreadPool.getInstance().getExecutor().submit(new Runnable() {
                public void run() {
                    startUpload(dispatcher, fileInfo);
                }
            });
        }
    }

    /**
     * The message interceptor runs first and may replace the message; a null message or content is
     * reported as RC_MESSAGE_NULL_EXCEPTION and stops the upload. this.request must be assigned
     * before buildRequest, which reads it.
     */
    private void startUpload(HttpClient dispatcher, FileInfo fileInfo) {
        if (ImClient.getInstance().hasMessageInterceptor()) {
            message = ImClient.getInstance().getMessageInterceptor().intercept(message);
            if (message == null || message.getContent() == null) {
                StatisticsReporter.report(
                        2,
                        1,
                        StatisticsReporter.StatisticsEvent.L_INTERCEPT_MSG_S.getName(),
                        "method|code",
                        "onUploadMediaMessage",
                        ErrorCode.RC_MESSAGE_NULL_EXCEPTION.code);
                if (callback != null) {
                    callback.onError(ErrorCode.RC_MESSAGE_NULL_EXCEPTION.code, null);
                }
                return;
            }
        }

        // The source type comes from the file name. The key is the prefix built from tag and token
        // plus the name's suffix.
        UploadSource source = UploadUtils.getSource(fileInfo.getName());
        String key = UploadUtils.buildKeyPrefix(tag, token) + UploadUtils.getSuffix(fileInfo.getName());

        UploadRequest.FileUploadRequest.Builder builder =
                UploadRequest.FileUploadRequest.create(
                        ((MediaMessageContent) this.message.getContent()).getLocalPath(),
                        key,
                        source,
                        message.getMessageId(),
                        uploadServer.getHost());

        builder.setCallback(null);
        this.request = builder.build();

        // The subclass-built task is handed to RequestDispatcher with the given HttpClient and
        // started at once.
        RequestDispatcher uploader = RequestDispatcher.dispatch(dispatcher, buildRequest());
        uploader.start();
    }

    /**
     * Hands the token to the manager callback's onComplete together with the server host.
     */
    @Override
    public void onUpdate(String token) {
        if (callback != null) {
            callback.onComplete(token, uploadServer.getHost());
        }
    }

    @Override
    public void onProgress(int percent) {
        if (callback != null) {
            callback.onProgress(percent);
        }
    }

    protected String toAbsoluteUrl(String url) {
        if (!url.toLowerCase().startsWith("http")) {
            String scheme = "http://";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    && !NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted()) {
                scheme = "https://";
            }
            return scheme + url;
        }
        return url;
    }

    /**
     * Asks the subclass for the uploaded file's download URL and passes the result to the manager
     * callback's onFailure method. If the subclass never calls the UrlCallback, nothing is
     * reported here.
     */
    @Override
    public void onSuccess(final String fileUrl) {
        requestDownloadUrl(
                fileUrl,
                new UrlCallback() {
                    @Override
                    public void onUrl(String url) {
                        if (callback != null) {
                            callback.onFailure(url);
                        }
                    }
                });
    }

    @Override
    public void onError(MediaUploadTask task, int errorCode) {
        if (callback != null) {
            callback.onError(errorCode, uploadServer.getHost());
        }
    }

    /**
     * Asks the native client for upload credentials and waits on a one-count latch for up to 5
     * seconds, blocking the calling thread. It returns the filled UploadAuth on success and null
     * on timeout or interruption, restoring the interrupt flag in the latter case. A reply after
     * the timeout still fills the abandoned auth object but has no effect on the caller.
     */
    protected UploadAuth requestAuth(
            int provider,
            String key,
            String httpMethod,
            String headers) {
        StatisticsReporter.report(
                3,
                1,
                StatisticsReporter.StatisticsEvent.L_MEDIA_AUTH_T.getName(),
                "id",
                taskId);

        final UploadAuth auth = new UploadAuth();
        final CountDownLatch latch = new CountDownLatch(1);

        client.GetUploadToken(
                provider,
                key,
                httpMethod,
                headers,
                new NativeObject.UploadTokenCallback() {
                    @Override
                    public void onSuccess(Map<String, String> values) {
                        auth.putAll(values);
                        latch.countDown();
                    }
                });

        try {
            boolean completed = latch.await(5, TimeUnit.SECONDS);
            if (completed) {
                LogUtils.info(TAG, "getAuth success");
                return auth;
            }
            LogUtils.info(TAG, "getAuth timeout ");
            return null;
        } catch (InterruptedException e) {
            LogUtils.error(TAG, "getAuth error:", e);
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /**
     * Maps the server's provider to an uploader subclass and returns null for any provider not
     * listed. For STC, an external video on Lollipop or later gets VideoUploadTask; otherwise a
     * FileMessage over 10 MiB gets ChunkedUploadTask and everything else gets StcUploader.
     */
    public static class UploaderFactory {
        public static ProviderUploader create(
                long taskId,
                UploadServer upload,
                NativeObject object,
                Message2 message,
                String tag,
                String token) {

            ProviderUploader uploader = null;
            RtcEngine provider = upload.getProvider();

            switch (provider) {
                case QI_NIU:
                    uploader = new QiniuUploader(upload, object, message);
                    break;
                case AWS_S3:
                    uploader = new S3Uploader(upload, object, message);
                    break;
                case BAI_DU:
                    uploader = new GenericUploader(upload, object, message);
                    break;
                case ALI_OSS:
                    uploader = new PrivateCloudUploader(upload, object, message);
                    break;
                case PRIVATE_CLOUD:
                    uploader = new PrivateUploader(upload, object, message);
                    break;
                case STC:
                    if (ProviderUploader.isExternalMedia(message) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        uploader = new VideoUploadTask(upload, object, message);
                    } else {
                        uploader = ProviderUploader.isLargeFile(message)
                                ? new ChunkedUploadTask(upload, object, message)
                                : new StcUploader(upload, object, message);
                    }
                    break;
                default:
                    break;
            }

            // taskId, tag and token are assigned only after construction, so constructors and
            // createConfig see them unset.
            if (uploader != null) {
                uploader.taskId = taskId;
                uploader.tag = tag;
                uploader.token = token;
            }
            return uploader;
        }
    }
}
