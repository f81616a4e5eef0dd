/*
 * A Binder-side callback for one send task: each report from the remote side is wrapped in a task
 * object and posted through task.engine.runOnHandler, rather than handled on the calling thread.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message2;

class SendMessageCallback extends ISendMessageCallback.SendMessageCallbackStub {
    final SendMessageTask task;

    SendMessageCallback(SendMessageTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Message2 message) {
        task.engine.runOnHandler(new SendMessageSuccessTask(this, message));
    }

    @Override
    public void onAttached(Message2 message) {
        task.engine.runOnHandler(new SendMessageCancelTask(this, message));
    }

    @Override
    public void onError(Message2 message, int errorCode) {
        task.engine.runOnHandler(new SendMessageErrorTask(this, message, errorCode));
    }
}
