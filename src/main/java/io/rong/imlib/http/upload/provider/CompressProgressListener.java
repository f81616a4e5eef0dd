/*
 * Adapts the video compressor's progress callback to the owning task's listener by dividing the
 * reported value by 100 (50 becomes 0.5), and skips the call when no listener is set.
 */
package io.rong.imlib.http.upload.provider;

import io.rong.common.video.listener.ProgressListener;

class CompressProgressListener implements ProgressListener {
    final CompressTask owner;

    CompressProgressListener(CompressTask owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(float progress) {
        f.c.a.f.g_2.c_2 listener = owner.listener;
        if (listener != null) {
            listener.g(progress / 100.0F);
        }
    }
}
