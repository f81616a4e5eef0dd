/*
 * Forwards a message's read-receipt update to the messaging service, and tells the handler
 * IPC_DISCONNECT when no service is bound or the remote call throws.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.common.logging.RongLogger;
import io.rong.imlib.ipc.IpcCallbackHolder;
import io.rong.imlib.model.Conversation;

/** Tells the service that a received message has been read (its receipt status). */
public class ReceiptSender {

    private static final ReceiptSender INSTANCE = new ReceiptSender();

    public static ReceiptSender getInstance() {
        return INSTANCE;
    }

    private ReceiptSender() {
    }

    public void updateMessageReceiptStatus(Conversation.ConversationType type, String targetId, String channelId, String messageUId, BaseSendHandler handler) {
        // The service is read once into a local, so the null check and the call below use the same
        // reference.
        IHandler service = ImEngine.getInstance().remoteService;
        if (service == null) {
            if (handler != null) {
                handler.dispatchResult(ErrorCode.IPC_DISCONNECT);
            }
            return;
        }
        try {
            // A null type is sent as 0, and the handler is wrapped so that the service's answer
            // reaches it through ResultCallbackAdapter.
            service.updateMessageReceiptStatus(type == null ? 0 : type.getValue(), targetId, channelId, messageUId,
                    new ResultCallbackAdapter(new IpcCallbackHolder<>(handler)));
        } catch (RemoteException e) {
            RongLogger.e("ReceiptSender", "updateMessageReceiptStatus", e);
            if (handler != null) {
                handler.dispatchResult(ErrorCode.IPC_DISCONNECT);
            }
        }
    }
}
