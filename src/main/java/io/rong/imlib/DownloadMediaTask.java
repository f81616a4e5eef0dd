/*
 * Asks the engine's remote service to download a message's media. It passes a
 * DownloadMediaCallback that turns service events into handler tasks working on the engine's
 * downloadListeners map.
 */
package io.rong.imlib;

import io.rong.common.log.RongLogger;
import io.rong.imlib.model.Message2;

class DownloadMediaTask implements Runnable {
    final ImEngine engine;
    final DownloadMediaListener listener;
    final Message2 message;

    DownloadMediaTask(ImEngine engine, DownloadMediaListener listener, Message2 message) {
        this.engine = engine;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        // Without a bound service, the error goes straight to this task's listener on the current
        // thread. The listener must be non-null here, because it is called without a check.
        if (engine.remoteService == null) {
            listener.onError(message, ErrorCode.IPC_DISCONNECT);
            return;
        }
        try {
            engine.remoteService.downloadMediaMessage(message, new DownloadMediaCallback(this));
        } catch (Exception e) {
            // A throwing remote call is logged and then reported as IPC_DISCONNECT on the handler
            // thread.
            RongLogger.error("RongCoreClient", "downloadMediaMessage", e);
            engine.runOnHandler(new DownloadMediaDisconnectTask(this));
        }
    }
}
