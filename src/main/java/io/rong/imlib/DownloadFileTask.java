/*
 * Starts a file download through the engine's remote service and passes in a DownloadFileCallback
 * that routes the service's events back to the listener. The holder's callback is a shared slot
 * that each terminal task empties after reporting, so the first terminal event wins and later ones
 * are dropped.
 */
package io.rong.imlib;

import io.rong.common.log.RongLogger;
import io.rong.imlib.ipc.IpcCallbackHolder;

class DownloadFileTask implements Runnable {
    final ImEngine engine;
    final IpcCallbackHolder holder;
    final String mediaType;
    final String mediaId;
    final String mediaName;
    final String mediaPath;
    /**
     * Used for onComplete and for the disconnect report. The other events go through
     * holder.callback instead.
     */
    final DownloadFileListener listener;

    DownloadFileTask(ImEngine engine, IpcCallbackHolder holder, String mediaType, String mediaId, String mediaName, String mediaPath, DownloadFileListener listener) {
        this.engine = engine;
        this.holder = holder;
        this.mediaType = mediaType;
        this.mediaId = mediaId;
        this.mediaName = mediaName;
        this.mediaPath = mediaPath;
        this.listener = listener;
    }

    @Override
    public void run() {
        // With no bound service, the error is reported directly on the current thread rather than
        // posted, and the holder is then cleared.
        if (engine.remoteService == null) {
            if (holder.callback != null) {
                ((DownloadFileListener) holder.callback).onError(ErrorCode.IPC_DISCONNECT);
                holder.callback = null;
            }
            return;
        }
        try {
            engine.remoteService.downloadMediaFile(mediaType, mediaId, mediaName, mediaPath, new DownloadFileCallback(this));
        } catch (Exception e1) {
            RongLogger.error("RongCoreClient", "downloadMediaFile", e1);
            // Any exception from the remote call is logged and reported as IPC_DISCONNECT on the
            // handler thread through the listener field.
            engine.runOnHandler(new DownloadFileDisconnectTask(this));
        }
    }
}
