/*
 * Chat room calls for the client: two listener setters and three join variants, which all lead
 * into one private join. That join calls the bound service and turns its OperationCallback answer
 * into ImCallback calls. Every method reads the service from ImEngine. The setters do nothing when
 * no service is bound, while join reports IPC_DISCONNECT instead.
 */
package io.rong.imlib.chatroom.base;

import android.os.RemoteException;

import io.rong.common.logging.RongLogger;
import io.rong.imlib.ChatRoomEventListener;
import io.rong.imlib.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.ErrorCode;
import io.rong.imlib.IHandler;
import io.rong.imlib.ImCallback;
import io.rong.imlib.ImEngine;
import io.rong.imlib.KvStatusListener;
import io.rong.imlib.OperationCallback;

/** Passes ChatRoomClient's chat room calls to the service and its answers back to the callbacks. */
class ChatRoomManager {

    private static final String TAG = "ChatRoomManager";

    private static final ChatRoomManager INSTANCE = new ChatRoomManager();

    static ChatRoomManager getInstance() {
        return INSTANCE;
    }

    private ChatRoomManager() {
    }

    boolean isConnected() {
        // Connected means exactly ConnectionStatus.CONNECTED, and every other state counts as not
        // connected.
        return ImEngine.getInstance().getConnectionState() == ConnectionStatus.CONNECTED;
    }

    /**
     * Without a bound service the listener is dropped with no error, while a RemoteException from
     * the service propagates to the caller.
     */
    void setKvStatusListener(KvStatusListener listener) throws RemoteException {
        IHandler service = ImEngine.getInstance().remoteService;
        if (service != null) {
            service.setKvStatusListener(listener);
        }
    }

    void setChatRoomEventListener(ChatRoomEventListener listener) throws RemoteException {
        IHandler service = ImEngine.getInstance().remoteService;
        if (service != null) {
            service.setChatRoomEventListener(listener);
        }
    }

    void joinChatRoom(String chatRoomId, int count, ImCallback callback, int mode) {
        join(chatRoomId, count, false, false, mode, callback);
    }

    void joinExistingChatRoom(String chatRoomId, int count, ImCallback callback, boolean rejoin, int mode) {
        join(chatRoomId, count, true, rejoin, mode, callback);
    }

    void rejoinChatRoom(String chatRoomId, int count, ImCallback callback, int mode) {
        join(chatRoomId, count, false, true, mode, callback);
    }

    /**
     * The public variants differ only in these flags: joinChatRoom passes existing=false and
     * rejoin=false, joinExistingChatRoom passes existing=true with the caller's rejoin, and
     * rejoinChatRoom passes existing=false and rejoin=true.
     */
    private void join(String chatRoomId, int count, boolean existing, boolean rejoin, int mode, final ImCallback callback) {
        IHandler service = ImEngine.getInstance().remoteService;
        if (service == null) {
            // callback must not be null, because it is called without a check on every path.
            callback.onError(ErrorCode.IPC_DISCONNECT.getCode());
            return;
        }
        try {
            service.joinChatRoom(chatRoomId, count, existing, rejoin, mode, new OperationCallback.OperationCallbackStub() {
                @Override
                public void onSuccess() {
                    // Success is reported as onComplete with code 0.
                    callback.onComplete(0);
                }

                @Override
                public void onError(int errorCode) {
                    callback.onError(errorCode);
                }
            });
        } catch (RemoteException e) {
            RongLogger.e(TAG, "join chat room " + chatRoomId, e);
            callback.onError(ErrorCode.IPC_DISCONNECT.getCode());
        }
    }
}
