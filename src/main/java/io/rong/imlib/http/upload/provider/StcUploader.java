/*
 * Uploader for the STC provider. It PUTs the file, and the destination URL and signed-request
 * headers are filled in only after requestAuth returns credentials. After a successful upload it
 * looks up the download URL through the native client.
 */
package io.rong.imlib.http.upload.provider;

import android.net.Uri;

import io.rong.common.FileInfo;
import io.rong.common.FileUtils;
import io.rong.common.report.StatisticsReporter;
import io.rong.imlib.ErrorCode;
import io.rong.imlib.ImClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.media.MediaUploadTask;
import io.rong.imlib.media.UploadConfig;
import io.rong.imlib.media.UploadFileTask;
import io.rong.imlib.http.upload.UploadAuth;
import io.rong.imlib.http.upload.UploadServer;
import io.rong.imlib.model.Message2;

public class StcUploader extends ProviderUploader {

    public StcUploader(UploadServer uploadServer, NativeObject client, Message2 message) {
        super(uploadServer, client, message);
    }

    @Override
    protected UploadConfig createConfig() {
        return null;
    }


    @Override
    public void requestDownloadUrl(String url, final UrlCallback callback) {
        // Without readable file info, the manager is told RC_FILE_UPLOAD_FAILED with the host, and
        // callback is never invoked.
        FileInfo fileInfo = FileUtils.getFileInfo(ImClient.getContext(), Uri.parse(request.getPath()));
        StatisticsReporter.report(3, 1, StatisticsReporter.StatisticsEvent.L_MEDIA_URL_T.getName(), "id|type", taskId, "SS3");
        if (fileInfo != null) {
            // The same native lookup as the Qiniu uploader, but with 3 as the final argument.
            client.GetDownloadUrl(
                    this.request.getSource().getValue(),
                    this.request.getName(),
                    fileInfo.getName(),
                    new NativeObject.DownloadUrlCallback<String>() {
                        @Override
                        public void onComplete(String downloadUrl) {
                            callback.onUrl(downloadUrl);
                        }
                    },
                    3);
        } else if (this.callback != null) {
            this.callback.onError(ErrorCode.RC_FILE_UPLOAD_FAILED.getCode(), uploadServer.getHost());
        }
    }

    @Override
    public MediaUploadTask buildRequest() {
        MediaUploadTask task = new UploadFileTask(this.config, this);
        task.setContext(ImClient.getContext());
        task.source = this.request.getSource();
        task.method = "PUT";
        task.uri = this.request.getPath();
        task.tag = String.valueOf(this.request.getPartSize());
        task.fileName = this.request.getName();
        task.taskId = this.taskId;
        return task;
    }

    @Override
    public boolean canUpload(MediaUploadTask task) {
        // Waits up to 5 seconds for credentials. On success it copies the authorization, content
        // SHA-256 and amz date into the task and builds the target as content type, bucket and
        // name joined by "/".
        UploadAuth auth = requestAuth(this.request.getSource().getValue(), this.request.getName(), "", "");
        if (auth != null) {
            task.authorization = auth.getAuthorization();
            task.contentSha256 = auth.getContentSha256();
            task.amzDate = auth.getAmzDate();
            String url = this.request.getContentType() + "/" + auth.getBucket() + "/" + this.request.getName();
            if (!url.toLowerCase().startsWith("http")) {
                url = "https://" + url;
            }
            task.url = url;
            return true;
        }
        return false;
    }

}
