/*
 * Uploads a message's media file by trying a list of upload providers in turn. uploadMedia builds
 * the provider list, resolves the Uri to file info and hands both to tryUpload, which takes the
 * first provider and, on a retryable error, recurses with the rest. A table of per-message
 * progress lets only rising percentages reach the caller. Each finished attempt reports size and
 * duration statistics. One instance is created lazily through a holder class.
 */
package io.rong.imlib.http.upload;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import io.rong.common.FileInfo;
import io.rong.common.FileUtils;
import io.rong.common.log.Logger;
import io.rong.common.statistics.StatisticsReporter;
import io.rong.imlib.ErrorCode;
import io.rong.imlib.LibCore;
import io.rong.imlib.NativeObject;
import io.rong.imlib.config.DeployConfig;
import io.rong.imlib.config.UploadServerStore;
import io.rong.imlib.http.MimeTypeUtils;
import io.rong.imlib.http.RtcEngine;
import io.rong.imlib.http.upload.provider.ProviderUploader;
import io.rong.imlib.model.Message2;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class UploadManager extends BaseUploader {
    private static final String TAG = "d";
    /**
     * Highest percentage already forwarded per message id; the entry is removed when an attempt
     * ends in error, completion or failure.
     */
    private Hashtable<Integer, Integer> lastProgress = new Hashtable<>();

    private UploadManager() {
    }

    /**
     * The holder class is loaded on the first call, which builds the single instance, and class
     * loading makes that thread-safe.
     */
    public static UploadManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void uploadMedia(
            final NativeObject nativeObject,
            final Message2 message,
            Uri uri,
            String channelId,
            String type,
            String appKey,
            final LibCore.ResultCallback<String> resultCallback) {

        List<ProviderUploader> uploaders =
                createUploaders(nativeObject, channelId, message, type, appKey);

        // Without a usable provider the call fails with the upload-failed code before the file is
        // looked at.
        if (uploaders == null || uploaders.size() == 0) {
            resultCallback.onError(ErrorCode.RC_FILE_UPLOAD_FAILED.getCode());
            return;
        }

        final FileInfo mediaTool =
                FileUtils.getFileInfo(LibCore.getContext(), uri);

        // A Uri that cannot be resolved to file info is reported as a parameter error rather than
        // an upload failure.
        if (mediaTool == null) {
            Logger.warn(TAG, "Uri error path is " + uri.toString());
            resultCallback.onError(ErrorCode.PARAMETER_ERROR.getCode());
            return;
        }
        tryUpload(uploaders, mediaTool, message, resultCallback);
    }

    private List<ProviderUploader> createUploaders(final NativeObject nativeObject, String channelId, final Message2 message, String type, String appKey) {
        List<UploadServer> servers;
        // A private deployment with a channel id gets two fixed servers using that id as host:
        // PRIVATE_CLOUD with priority "0", then QI_NIU with "1"; otherwise the stored server list
        // is used.
        if (DeployConfig.isPrivateDeployment(LibCore.getContext()) && !TextUtils.isEmpty(channelId)) {
            servers = new ArrayList<>();
            servers.add(new UploadServer(channelId, "0", RtcEngine.PRIVATE_CLOUD));
            servers.add(new UploadServer(channelId, "1", RtcEngine.QI_NIU));
        } else {
            servers = UploadServerStore.getInstance().getUploadServers(LibCore.getContext());
        }

        // Null here makes uploadMedia fail with the upload-failed code.
        if (servers == null || servers.size() == 0) {
            return null;
        }
        // One timestamp is shared by every uploader built in this call, so their statistics carry
        // the same task id.
        long taskId = System.currentTimeMillis();
        List<ProviderUploader> uploaders = new ArrayList<>();
        for (UploadServer server : servers) {
            ProviderUploader uploader = ProviderUploader.UploaderFactory.create(taskId, server, nativeObject, message, type, appKey);
            // Servers the factory returns null for are skipped, so the list can come back empty
            // even when servers exist.
            if (null != uploader)
                uploaders.add(uploader);
        }
        return uploaders;
    }

    // 依次尝试各个上传服务，可重试的失败换下一个
    private void tryUpload(
            final List<ProviderUploader> uploaders,
            final FileInfo mediaTool,
            final Message2 message,
            final LibCore.ResultCallback<String> resultCallback) {
        // Callers reach here only with a non-empty list, since uploadMedia checks the size and the
        // retry path checks isEmpty first.
        if (uploaders == null || uploaders.size() == 0) {
            return;
        }
        // Timing restarts with each provider, so a reported duration covers only the last attempt.
        final long startTime = SystemClock.elapsedRealtime();

        // Removing the head from the shared list is how a retry moves on to the next provider, so
        // the list passed in is consumed.
        ProviderUploader uploader = uploaders.remove(0);
        uploader.startTask(getClient(), mediaTool, new UploadCallback() {
            @Override
            public void onError(final int errorCode, final String response) {
                // Compression, null-message and unsupported-format errors go straight to the
                // caller, while any other error tries the next provider while one remains. With
                // two providers, a network error on the first starts the second, and only the
                // second's outcome is reported.
                if (errorCode != ErrorCode.RC_VIDEO_COMPRESS_FAILED.code
                        && errorCode != ErrorCode.RC_MESSAGE_NULL_EXCEPTION.code
                        && errorCode != ErrorCode.RC_MEDIA_FILE_FORMAT_NOT_SUPPORTED.code) {
                    // The progress entry is kept across a retry, so if the first provider reached
                    // 40, the next provider's progress is forwarded only once it passes 40.
                    if (uploaders != null && !uploaders.isEmpty()) {
                        tryUpload(uploaders, mediaTool, message, resultCallback);
                        return;
                    }
                }
                long endTime = SystemClock.elapsedRealtime();
                StatisticsReporter.report(
                        1,
                        1,
                        StatisticsReporter.StatisticsEvent.L_MEDIA_S.getName(),
                        "type|media_type|user_stop|size|fileUri|duration|code",
                        "upload", MimeTypeUtils.getMediaType(mediaTool.getName()),
                        false,
                        mediaTool.getSize() / 1024L,
                        response,
                        endTime - startTime,
                        errorCode);
                Logger.error(TAG, "uploadMedia onError code =" + errorCode);
                // Those three codes are passed through unchanged, and every other code is reported
                // as upload failed.
                resultCallback.onError(
                        (errorCode == ErrorCode.RC_VIDEO_COMPRESS_FAILED.code
                                || errorCode == ErrorCode.RC_MESSAGE_NULL_EXCEPTION.code
                                || errorCode == ErrorCode.RC_MEDIA_FILE_FORMAT_NOT_SUPPORTED.code)
                                ? errorCode
                                : ErrorCode.RC_FILE_UPLOAD_FAILED.getCode());
                lastProgress.remove(message.getMessageId());
            }

            @Override
            public void onProgress(int progress) {
                Integer lastPercent = lastProgress.get(message.getMessageId());
                // Only strictly rising values are forwarded, so 10, 10, 8, 25 reaches the caller
                // as 10, 25.
                if (null == lastPercent || lastPercent < progress) {
                    resultCallback.onProgress(progress);
                    lastProgress.put(message.getMessageId(), progress);
                }
            }

            @Override
            public void onComplete(final String response, String url) {
                long endTime = SystemClock.elapsedRealtime();
                // The statistics record success, the returned url and code 0.
                StatisticsReporter.report(
                        4,
                        1,
                        StatisticsReporter.StatisticsEvent.L_MEDIA_S.getName(),
                        "type|media_type|user_stop|size|fileUri|duration|code",
                        "upload",
                        MimeTypeUtils.getMediaType(mediaTool.getName()),
                        true,
                        mediaTool.getSize() / 1024L,
                        url,
                        endTime - startTime,
                        0);
                resultCallback.onCanceled(message.getMessageId());
                // Clearing the entry lets a later upload of the same message id start from no
                // recorded percentage.
                lastProgress.remove(message.getMessageId());
            }

            @Override
            public void onFailure(final String errorMsg) {
                resultCallback.onResult(errorMsg);
                lastProgress.remove(message.getMessageId());
                long endTime = SystemClock.elapsedRealtime();
                // Recorded as unsuccessful with the message as detail, yet with code 0.
                StatisticsReporter.report(
                        4,
                        1,
                        StatisticsReporter.StatisticsEvent.L_MEDIA_S.getName(),
                        "type|media_type|user_stop|size|fileUri|duration|code",
                        "upload",
                        MimeTypeUtils.getMediaType(mediaTool.getName()),
                        false,
                        mediaTool.getSize() / 1024L,
                        errorMsg,
                        endTime - startTime,
                        0);
            }
        });
    }

    private static class InstanceHolder {
        private static final UploadManager INSTANCE = new UploadManager();
    }

    public static interface UploadCallback {
        public void onError(int errorCode, String response);

        public void onProgress(int percentage);

        public void onComplete(String response, String url);

        public void onFailure(String errorMsg);
    }

}
