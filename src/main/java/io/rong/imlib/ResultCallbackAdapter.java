package io.rong.imlib;

import io.rong.imlib.ipc.IpcCallbackHolder;

/**
 * Adapts operation results to a BaseSendHandler. The first of onError or onSuccess clears the
 * holder, so the handler is called at most once, on the calling thread.
 */
public class ResultCallbackAdapter extends OperationCallback.OperationCallbackStub {
    private IpcCallbackHolder<BaseSendHandler> callback;

    public ResultCallbackAdapter(IpcCallbackHolder<BaseSendHandler> iRemoteCallback) {
        this.callback = iRemoteCallback;
    }

    @Override
    public void onError(int errorCode) {
        BaseSendHandler sendHandler = callback.callback;
        if (sendHandler != null) {
            sendHandler.onError(errorCode);
            callback.callback = null;
        }
    }

    @Override
    public void onSuccess() {
        BaseSendHandler sendHandler = callback.callback;
        if (sendHandler != null) {
            sendHandler.onSuccess();
            callback.callback = null;
        }
    }
}
