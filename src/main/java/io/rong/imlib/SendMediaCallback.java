package io.rong.imlib;

import io.rong.imlib.model.Message2;

/**
 * Binder stub that receives send events from the remote service. Each event is posted through
 * runOnHandler, so listener calls run on the engine's handler rather than on the binder thread.
 */
class SendMediaCallback extends ISendMediaMessageCallback.SendMediaMessageCallbackStub {
    final SendMediaMessageTask task;

    SendMediaCallback(SendMediaMessageTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Message2 message) {
        SendMediaSuccessTask enqueue = new SendMediaSuccessTask(this, message);
        task.engine.runOnHandler(enqueue);
    }

    @Override
    public void onCancel(Message2 message) {
        SendMediaCompleteTask enqueue = new SendMediaCompleteTask(this, message);
        task.engine.runOnHandler(enqueue);
    }

    @Override
    public void onProgress(Message2 message, int progress) {
        SendMediaProgressTask enqueue = new SendMediaProgressTask(this, message, progress);
        task.engine.runOnHandler(enqueue);
    }

    @Override
    public void onAttached(Message2 message) {
        SendMediaCancelTask enqueue = new SendMediaCancelTask(this, message);
        task.engine.runOnHandler(enqueue);
    }

    @Override
    public void onError(Message2 message, int code) {
        SendMediaErrorTask enqueue = new SendMediaErrorTask(this, message, code);
        task.engine.runOnHandler(enqueue);
    }
}
