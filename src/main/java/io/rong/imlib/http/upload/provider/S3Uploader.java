/*
 * Package-private uploader for the S3 provider. It builds an S3Task from the message media and
 * fills the task's bucket, object key, signing fields and URL from an upload credential. The
 * download URL comes from the native client.
 */
package io.rong.imlib.http.upload.provider;

import android.net.Uri;

import io.rong.common.FileInfo;
import io.rong.common.FileUtils;
import io.rong.common.statistics.StatisticsReporter;
import io.rong.imlib.LibCore;
import io.rong.imlib.NativeObject;
import io.rong.imlib.media.MediaUploadTask;
import io.rong.imlib.http.S3Task;
import io.rong.imlib.media.UploadConfig;
import io.rong.imlib.http.upload.UploadCredential;
import io.rong.imlib.http.upload.UploadServer;
import io.rong.imlib.model.Message2;

class S3Uploader extends CredentialUploader {

    public S3Uploader(UploadServer host, NativeObject nativeObject, Message2 message) {
        super(host, nativeObject, message);
    }

    @Override
    public void fetchDownloadUrl(String url, final Callback callback) {
        // File info supplies only a name; when the Uri cannot be resolved, the media file name is
        // sent in its place.
        final FileInfo mediaTool =
                FileUtils.getFileInfo(LibCore.getContext(), Uri.parse(media.getUri()));
        // Only the request statistic is sent here, with type "AS3"; no result statistic follows in
        // this method.
        StatisticsReporter.report(3,
                1,
                StatisticsReporter.StatisticsEvent.L_MEDIA_URL_T.getName(), "id|type", taskId, "AS3");
        // The url argument is not used. Whatever the native call returns goes to onSuccess, with
        // no error branch. The trailing 2 is passed as is, where the private cloud uploader passes
        // 1.
        client.GetDownloadUrl(media.getSource().getValue(), media.getFileName(),
                mediaTool != null ? mediaTool.getName() : media.getFileName(), new NativeObject.DownloadUrlCallback<String>() {
            public void onComplete(String result) {
                callback.onSuccess(result);
            }
        }, 2);
    }

    @Override
    protected UploadConfig getUploadConfig() {
        return null;
    }

    @Override
    public MediaUploadTask createTask() {
        MediaUploadTask task = new S3Task(server, this);
        task.setContext(LibCore.getContext());
        task.source = media.getSource();
        task.method = "POST";
        task.uri = media.getUri();
        // The tag is the media id as text, so media id 12 gives tag "12".
        task.tag =
                String.valueOf(media.getId());
        task.fileName = media.getFileName();
        task.taskId = taskId;
        return task;
    }

    @Override
    public boolean applyCredential(MediaUploadTask task) {

        UploadCredential uploadCredential =
                getUploadCredential(media.getSource().getValue(),
                        media.getFileName(), "", "");
        // On success the task gets the bucket name, object key, signature, policy, credential and
        // URL. Otherwise no task field is set and false is returned.
        if (uploadCredential != null) {
            task.bucketName = uploadCredential.getBucketName();
            task.objectKey = uploadCredential.getObjectKey();
            task.signature = uploadCredential.getSignature();
            task.policy = uploadCredential.getPolicy();
            task.credential = uploadCredential.getCredential();
            // E.g. S3 key "k1" and extension "mp4" give buildUrl("k1.mp4").
            String url = buildUrl(uploadCredential
                    .getS3Key() + "." + media.getExtension());
            task.url = url;
            return true;
        }
        return false;
    }
}
