package io.rong.common.video.listener;

/** Progress of a video compression, in percent (0..100). */
public interface ProgressListener {
    void onProgress(float progress);
}
