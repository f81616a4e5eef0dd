package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * Chat room key/value events: changed and removed entries arrive in batches (onDataChanged,
 * onDataRemoved), each batch closed by its onComplete* call; onKvStatusSync marks a room's KV as
 * synced.
 */
public interface KvStatusListener extends IInterface {

    void onKvStatusSync(String chatRoomId) throws RemoteException;

    void onCompleteDataChange(String chatRoomId) throws RemoteException;

    void onCompleteDataRemove(String chatRoomId) throws RemoteException;

    void onDataChanged(Map data) throws RemoteException;

    void onDataRemoved(Map data) throws RemoteException;

    abstract class KvStatusListenerStub extends Binder implements KvStatusListener {
        private static final String DESCRIPTOR = "io.rong.imlib.IKvStatusListener";

        public KvStatusListenerStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
