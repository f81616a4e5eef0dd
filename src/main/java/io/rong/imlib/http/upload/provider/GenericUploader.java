/*
 * Uploader for the generic provider. It builds a GenericTask from the message media and fills the
 * task's mime type, region and URL from an upload credential. The upload URL it is given is also
 * handed back as the download URL.
 */
package io.rong.imlib.http.upload.provider;

import io.rong.common.statistics.StatisticsReporter;
import io.rong.imlib.LibCore;
import io.rong.imlib.NativeObject;
import io.rong.imlib.http.GenericTask;
import io.rong.imlib.media.MediaUploadTask;
import io.rong.imlib.media.UploadConfig;
import io.rong.imlib.http.upload.UploadCredential;
import io.rong.imlib.http.upload.UploadServer;
import io.rong.imlib.model.Message2;

public class GenericUploader extends CredentialUploader {
    public GenericUploader(UploadServer host, NativeObject nativeObject, Message2 message) {
        super(host, nativeObject, message);
    }

    @Override
    public void fetchDownloadUrl(String url, Callback callback) {
        // No lookup is made, so the request and result statistics are sent together, both with
        // type "B", and the result carries code 0.
        StatisticsReporter.report(3,
                1,
                StatisticsReporter.StatisticsEvent.L_MEDIA_URL_T.getName(), "id|type", taskId, "B");
        StatisticsReporter.report(3,
                1,
                StatisticsReporter.StatisticsEvent.L_MEDIA_URL_R.getName(),
                "id|type|code", taskId, "B", 0);
        // The URL passed in is returned unchanged and synchronously.
        callback.onSuccess(url);
    }

    @Override
    protected UploadConfig getUploadConfig() {
        return null;
    }

    @Override
    public MediaUploadTask createTask() {
        MediaUploadTask task = new GenericTask(server, this);
        task.setContext(LibCore.getContext());
        task.source = media.getSource();
        task.method = "POST";
        task.uri = media.getUri();
        // The tag is the media id as text, e.g. id 7 gives "7".
        task.tag =
                String.valueOf(media.getId());
        task.fileName = media.getFileName();
        task.taskId = taskId;
        return task;
    }

    @Override
    public boolean applyCredential(MediaUploadTask task) {

        // The last two credential arguments are empty strings.
        UploadCredential uploadCredential =
                getUploadCredential(media.getSource().getValue(), media.getFileName(),"", "");
        // Without a credential the task gets no URL and false is returned.
        if (uploadCredential != null) {
            task.mimeType = uploadCredential.getMimeType();
            task.region = uploadCredential.getRegion();
            // E.g. key "k1" and extension "jpg" give buildUrl("k1.jpg").
            task.url = buildUrl(uploadCredential.getGenericKey() + "." + media.getExtension());
            return true;
        }
        return false;
    }
}
