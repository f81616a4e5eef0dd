/*
 * Stand-in for the media-codec video compressor. It compresses nothing: the source file is copied
 * to the destination unchanged; the size and bitrate are not applied.
 */
package io.rong.common.video;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.rong.common.video.listener.ProgressListener;

public class VideoCompressor {

    /** @return true when the destination file was written */
    public boolean compressVideo(String srcPath, String destPath, int width, int height, int bitrate, ProgressListener listener) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(srcPath);
            out = new FileOutputStream(destPath);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            if (listener != null) {
                listener.onProgress(100f);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
