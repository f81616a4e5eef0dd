package io.rong.imlib.http.upload.provider;

import android.content.Context;
import android.net.Uri;

import io.rong.common.FileUtils;
import io.rong.common.video.VideoCompressor;
import io.rong.imlib.NativeObject;
import io.rong.imlib.http.upload.SignatureInfo;
import io.rong.imlib.http.upload.UploadServer;
import io.rong.imlib.model.CompressOptions;
import io.rong.imlib.model.Message2;
import io.rong.imlib.model.VideoSize;

import app.ui.resources.utils.ThreadPool;

import java.io.File;
import java.io.IOException;

/**
 * The base the multipart uploaders (ChunkedUploadTask, VideoUploadTask) are written against: a
 * ProviderUploader that also signs each request of a multipart upload, reports its own progress
 * and compresses a video while its parts upload.
 */
public abstract class BaseUploadTask extends ProviderUploader {

    protected BaseUploadTask(UploadServer server, NativeObject nativeObject, Message2 message) {
        super(server, nativeObject, message);
    }

    protected void reportProgress(int progress) {
        onProgress(progress);
    }

    /**
     * Asks the IM server to sign one request (method and query) on the key; null when no answer
     * came in time. The server knows the region of its own storage.
     */
    protected SignatureInfo sign(String region, String key, String method, String query) {
        return requestAuth(request.getSource().getValue(), key, method, query);
    }

    /** The frame size readVideoSize picks and a bitrate of ten bits per pixel of the halved frame. */
    protected CompressOptions createCompressOptions(Context context, String path) throws IOException {
        VideoSize size = readVideoSize(context, path);
        return new CompressOptions(size, (size.getWidth() / 2) * (size.getHeight() / 2) * 10);
    }

    /** Compresses on the shared pool; the listener hears the start, progress (0..1) and the end. */
    protected void compressVideo(Context context, final String path, final String outputPath, final CompressOptions options,
                                 final media.video.compress.core.VideoCompressor.VideoCompressListener listener) {
        final String source = FileUtils.isFileUri(Uri.parse(path)) ? path.substring(7) : path;
        ThreadPool.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                boolean done = new VideoCompressor().compressVideo(source, outputPath, options.getSize().getWidth(),
                        options.getSize().getHeight(), options.getBitrate(), progress -> listener.onProgress(progress / 100.0));
                if (done) {
                    listener.onSize(new File(outputPath).length());
                    listener.onComplete();
                } else {
                    listener.onError(new IOException("compress error"));
                }
            }
        });
    }
}
