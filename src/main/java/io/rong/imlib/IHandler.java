package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import io.rong.imlib.model.Message2;
import io.rong.imlib.model.MessageOptions;

/**
 * The messaging service as the client side calls it. The service and the client run in one
 * process: {@link Stub#asInterface} hands back the service object itself, so calls are direct.
 */
public interface IHandler extends IInterface {

    String DESCRIPTOR = "io.rong.imlib.IHandler";

    void sendMessage(Message2 message, String pushContent, String pushData, MessageOptions options, ISendMessageCallback callback) throws RemoteException;

    void sendMediaMessage(Message2 message, String pushContent, String pushData, ISendMediaMessageCallback callback) throws RemoteException;

    void downloadMediaMessage(Message2 message, IDownloadMediaMessageCallback callback) throws RemoteException;

    void downloadMediaFile(String mediaType, String mediaId, String mediaName, String mediaPath, IDownloadMediaFileCallback callback) throws RemoteException;

    /** RTC signaling: sends data under a method name for a room and answers with the reply bytes. */
    void uploadData(String roomId, String method, boolean isQuery, byte[] data, RtcSignalingCallback callback) throws RemoteException;

    /** RTC heartbeat for the given rooms; the result of each goes to the ChannelListener. */
    void deleteConversations(String[] roomIds) throws RemoteException;

    void addMessageListener(ChannelListener listener) throws RemoteException;

    void setStatusListener(RtcRoomEventListener listener) throws RemoteException;

    String getVersionName() throws RemoteException;

    /** Whether host resolution through the service is on. */
    boolean isInitialized() throws RemoteException;

    void queryRecords(String host, SolveServerHostsCallback callback) throws RemoteException;

    /** The group read-receipt version. */
    int getVersion() throws RemoteException;

    Message2 getMessageByUid(String uid) throws RemoteException;

    /** Stores the read-receipt JSON of the message with this uid. */
    boolean isDuplicate(String uid, String receiptJson) throws RemoteException;

    /** Marks the message with this UId as read; the result goes to the callback. */
    void updateMessageReceiptStatus(int conversationType, String targetId, String channelId, String messageUId, OperationCallback callback) throws RemoteException;

    /**
     * Joins a chat room. {@code existing}: only when the room exists; {@code rejoin}: a rejoin after
     * the link came back. count is the number of recent messages to fetch (-1 none).
     */
    void joinChatRoom(String chatRoomId, int count, boolean existing, boolean rejoin, int mode, OperationCallback callback) throws RemoteException;

    void setKvStatusListener(KvStatusListener listener) throws RemoteException;

    void setChatRoomEventListener(ChatRoomEventListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IHandler {

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service object living in this process, or null when the binder is another process's. */
        public static IHandler asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IHandler ? (IHandler) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
