/*
 * Sends a message, with push content, push data and MessageOptions, through the engine's remote
 * service. It passes a SendMessageCallback whose posted tasks report to the holder's
 * MessageListener. Failures take one of two paths: an unbound service posts
 * SendMessageDisconnectTask, while a throwing remote call is handled inline on the current thread.
 */
package io.rong.imlib;

import io.rong.common.stats.StatisticsReporter;
import io.rong.common.log.RongLogger;
import io.rong.imlib.ipc.IpcCallbackHolder;
import io.rong.imlib.model.Message2;
import io.rong.imlib.model.MessageOptions;

class SendMessageTask implements Runnable {
    final ImEngine engine;
    /**
     * Shared slot that each final result empties after reporting, so only the first result reaches
     * the listener.
     */
    final IpcCallbackHolder holder;
    final Message2 message;
    final String pushContent;
    final String pushData;
    final MessageOptions options;

    SendMessageTask(ImEngine engine, IpcCallbackHolder holder, Message2 message, String pushContent, String pushData, MessageOptions options) {
        this.engine = engine;
        this.holder = holder;
        this.message = message;
        this.pushContent = pushContent;
        this.pushData = pushData;
        this.options = options;
    }

    @Override
    public void run() {
        if (engine.remoteService == null) {
            engine.runOnHandler(new SendMessageDisconnectTask(this));
            return;
        }
        try {
            engine.remoteService.sendMessage(message, pushContent, pushData, options, new SendMessageCallback(this));
        } catch (Exception e1) {
            RongLogger.error("RongCoreClient", "sendMessage exception : ", e1);
            // Unlike the error task, this path records the statistic only when a listener is still
            // present, using IPC_DISCONNECT's code. The failure is reported on this thread rather
            // than posted.
            if (holder.callback != null) {
                StatisticsReporter.record(3, 1, StatisticsReporter.StatisticsEvent.L_SEND_MESSAGES_S.getValue(), "messageId|errorCode", message.getMessageId(), ErrorCode.IPC_DISCONNECT.getCode());
                ((MessageListener) holder.callback).onFailure(message, ErrorCode.IPC_DISCONNECT);
                holder.callback = null;
            }
        }
    }
}
