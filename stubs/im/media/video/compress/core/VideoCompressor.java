package media.video.compress.core;

/**
 * Stand-in for the outside video-compressor library's listener type (not served here). The
 * multipart video uploader compresses through the io.rong.common.video.VideoCompressor stand-in
 * and reports to this listener.
 */
public class VideoCompressor {

    /** Compression events: started, output size, progress (0..1), completed or failed. */
    public interface VideoCompressListener {
        void onStart();

        void onSize(long size);

        void onProgress(double percent);

        void onComplete();

        void onError(Exception e);
    }
}
