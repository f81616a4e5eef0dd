/*
 * Uploader for the private cloud provider. It builds a PrivateCloudTask from the message media and
 * fills the task's URL and access values from an upload credential. The download URL comes from
 * the native client.
 */
package io.rong.imlib.http.upload.provider;

import android.net.Uri;

import io.rong.common.FileInfo;
import io.rong.common.FileUtils;
import io.rong.common.statistics.StatisticsReporter;
import io.rong.imlib.LibCore;
import io.rong.imlib.NativeObject;
import io.rong.imlib.media.MediaUploadTask;
import io.rong.imlib.http.PrivateCloudTask;
import io.rong.imlib.media.UploadConfig;
import io.rong.imlib.http.upload.UploadCredential;
import io.rong.imlib.http.upload.UploadServer;
import io.rong.imlib.model.Message2;

public class PrivateCloudUploader extends CredentialUploader {

    public PrivateCloudUploader(UploadServer host, NativeObject nativeObject, Message2 message) {
        super(host, nativeObject, message);
    }

    @Override
    public void fetchDownloadUrl(String url, final Callback callback) {
        // File info supplies only a name; when the Uri cannot be resolved, the media file name is
        // sent in its place.
        final FileInfo mediaTool =
                FileUtils.getFileInfo(LibCore.getContext(), Uri.parse(media.getUri()));
        // Only the request statistic is sent here, with type "A"; no result statistic follows in
        // this method.
        StatisticsReporter.report(3,
                1,
                StatisticsReporter.StatisticsEvent.L_MEDIA_URL_T.getName(), "id|type", taskId, "A");
        // The url argument is not used. Whatever the native call returns goes to onSuccess, with
        // no error branch. The trailing 1 is passed as is, where the S3 uploader passes 2.
        client.GetDownloadUrl(media.getSource().getValue(),
                media.getFileName(), mediaTool != null ? mediaTool.getName() : media.getFileName(), new NativeObject.DownloadUrlCallback<String>() {
                    public void onComplete(String result) {
                        callback.onSuccess(result);
                    }
                }, 1);


    }

    @Override
    protected UploadConfig getUploadConfig() {
        return null;
    }

    @Override
    public MediaUploadTask createTask() {
        MediaUploadTask task = new PrivateCloudTask(server, this);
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
        // On success the task gets a URL, a security token, a secret key and an access key id.
        // Otherwise no task field is set and false is returned.
        if (uploadCredential != null) {
            // E.g. private-cloud key "k1" and extension "png" give buildUrl("k1.png").
            String url = buildUrl(uploadCredential
                    .getPrivateCloudKey() + "." + media.getExtension());
            task.url = url;
            task.securityToken = uploadCredential.getSecurityToken();
            task.secretKey = uploadCredential.getSecretKey();
            task.accessKeyId = uploadCredential.getAccessKeyId();
            return true;
        }
        return false;
    }
}
