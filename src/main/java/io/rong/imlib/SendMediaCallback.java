/*
 * Receives media-send events from the remote service and posts each one to the engine's handler as
 * a task carrying the message the service returned. onCancel posts SendMediaCompleteTask, which
 * reports onCanceled and clears the holder. onAttached posts SendMediaCancelTask, which reports
 * onAttached and keeps the holder.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message2;

class SendMediaCallback extends ISendMediaMessageCallback.SendMediaMessageCallbackStub {
    final SendMediaMessageTask task;

    SendMediaCallback(SendMediaMessageTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Message2 message) {
        task.engine.runOnHandler(new SendMediaSuccessTask(this, message));
    }

    @Override
    public void onCancel(Message2 message) {
        task.engine.runOnHandler(new SendMediaCompleteTask(this, message));
    }

    @Override
    public void onProgress(Message2 message, int progress) {
        task.engine.runOnHandler(new SendMediaProgressTask(this, message, progress));
    }

    @Override
    public void onAttached(Message2 message) {
        task.engine.runOnHandler(new SendMediaCancelTask(this, message));
    }

    @Override
    public void onError(Message2 message, int code) {
        task.engine.runOnHandler(new SendMediaErrorTask(this, message, code));
    }
}
