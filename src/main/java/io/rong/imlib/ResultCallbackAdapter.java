/*
 * Adapts remote operation results to the BaseSendHandler stored in an IpcCallbackHolder. Results
 * are delivered on the calling thread, without posting to a handler. Each method reports only if
 * the holder still has a handler and then empties it, so after the first success or error, any
 * later result is dropped.
 */
package io.rong.imlib;

import io.rong.imlib.ipc.IpcCallbackHolder;

public class ResultCallbackAdapter extends OperationCallback.OperationCallbackStub {
    private IpcCallbackHolder<BaseSendHandler> holder;

    public ResultCallbackAdapter(IpcCallbackHolder<BaseSendHandler> holder) {
        this.holder = holder;
    }

    @Override
    public void onError(int errorCode) {
        BaseSendHandler sendHandler = holder.callback;
        if (sendHandler != null) {
            sendHandler.onError(errorCode);
            holder.callback = null;
        }
    }

    @Override
    public void onSuccess() {
        BaseSendHandler sendHandler = holder.callback;
        if (sendHandler != null) {
            sendHandler.onSuccess();
            holder.callback = null;
        }
    }
}
