/*
 * Compresses a video on the calling thread with VideoCompressor to the given size and reports
 * progress through CompressProgressListener. When compression finishes it calls the listener's i
 * on success, or a with an exception on failure; if there is no listener, the result is dropped.
 */
package io.rong.imlib.http.upload.provider;

import io.rong.common.video.VideoCompressor;
import io.rong.imlib.model.VideoSize;

class CompressTask implements Runnable {
    final f.c.a.f.g_2.c_2 listener;
    final VideoSize size;
    final String sourcePath;
    final String outputPath;

    CompressTask(ProviderUploader uploader, VideoSize size, String sourcePath, String outputPath,
            f.c.a.f.g_2.c_2 listener) {
        this.size = size;
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The bitrate is a quarter of the pixel count times 10; for 544x960 that is 272 * 480 * 10
        // = 1,305,600. Integer halving drops the remainder of odd dimensions.
        int bitrate = (size.getWidth() / 2) * (size.getHeight() / 2) * 10;

        VideoCompressor compressor = new VideoCompressor();
        boolean success = compressor.compressVideo(
                sourcePath,
                outputPath,
                size.getWidth(),
                size.getHeight(),
                bitrate,
                new CompressProgressListener(this));

        f.c.a.f.g_2.c_2 compressListener = listener;
        if (compressListener == null) {
            return;
        }

        if (success) {
            compressListener.i();
        } else {
            compressListener.a(new Exception("compress error"));
        }
    }
}
