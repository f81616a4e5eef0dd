/*
 * Sends a media message, with push content and push data, through the engine's remote service. It
 * registers a SendMediaCallback whose posted tasks report to the holder's listener.
 */
package io.rong.imlib;

import io.rong.common.log.RongLogger;
import io.rong.imlib.ipc.IpcCallbackHolder;
import io.rong.imlib.model.Message2;

class SendMediaMessageTask implements Runnable {
    final ImEngine engine;
    /**
     * Shared callback slot: whichever terminal path runs first reports to it and then sets it to
     * null, so each send gets at most one final result.
     */
    final IpcCallbackHolder holder;
    final Message2 message;
    final String pushContent;
    final String pushData;

    SendMediaMessageTask(ImEngine engine, IpcCallbackHolder holder, Message2 message, String pushContent, String pushData) {
        this.engine = engine;
        this.holder = holder;
        this.message = message;
        this.pushContent = pushContent;
        this.pushData = pushData;
    }

    @Override
    public void run() {
        // Service not bound: report the disconnection on the callback thread
        if (engine.remoteService == null) {
            engine.runOnHandler(new SendMediaDisconnectTask(this));
            return;
        }
        try {
            engine.remoteService.sendMediaMessage(message, pushContent, pushData, new SendMediaCallback(this));
        } catch (Exception e1) {
            RongLogger.error("RongCoreClient", "sendMediaMessage", e1);
            // A throwing remote call is logged and reported as IPC_DISCONNECT directly on this
            // thread rather than posted, and the holder is cleared.
            SendMediaListener enqueue = (SendMediaListener) holder.callback;
            if (enqueue != null) {
                enqueue.onError(message, ErrorCode.IPC_DISCONNECT);
                holder.callback = null;
            }
        }
    }
}
