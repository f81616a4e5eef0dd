/*
 * Binder interface that forwards one opaque byte array per call, through onRoomEvent, to a
 * receiver in another process. The receiving side subclasses the Stub. Its constructor registers
 * the descriptor, and its onTransact turns transaction 1 back into onRoomEvent. The sending side
 * gets a Proxy from asInterface. The bytes are copied into the Parcel unchanged, so their format
 * is agreed between the two ends, not here.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RtcRoomEventListener extends IInterface {

    abstract class RtcRoomEventListenerStub extends Binder implements RtcRoomEventListener {
        public static RtcRoomEventListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("io.rong.imlib.IRTCRoomEventListener");
            if (localInterface == null || !(localInterface instanceof RtcRoomEventListener)) {
                return new RtcRoomEventListenerProxy(binder);
            }
            return (RtcRoomEventListener) localInterface;
        }

        public static RtcRoomEventListener getDefaultImpl() {
            return RtcRoomEventListenerProxy.defaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("io.rong.imlib.IRTCRoomEventListener");
                // createByteArray returns null when the sender wrote a null array, so onRoomEvent
                // must accept null.
                onRoomEvent(data.createByteArray());
                reply.writeNoException();
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("io.rong.imlib.IRTCRoomEventListener");
                return true;
            }
        }

        public RtcRoomEventListenerStub() {
            attachInterface(this, "io.rong.imlib.IRTCRoomEventListener");
        }

        private static class RtcRoomEventListenerProxy implements RtcRoomEventListener {
            public static RtcRoomEventListener defaultImpl;
            private IBinder remote;

            RtcRoomEventListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            public void onRoomEvent(byte[] payload) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IRTCRoomEventListener");
                    // The length is written along with the bytes; a null array is sent as null,
                    // not as an empty one.
                    data.writeByteArray(payload);
                    // A false result routes the payload to the default implementation, if one is
                    // set, and skips readException.
                    if (!this.remote.transact(1, data, reply, 0)) {
                        if (RtcRoomEventListenerStub.getDefaultImpl() != null) {
                            RtcRoomEventListenerStub.getDefaultImpl().onRoomEvent(payload);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    // Recycled in finally, so the Parcel buffers holding a copy of the payload are
                    // released even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }
    }

    void onRoomEvent(byte[] payload) throws RemoteException;
}
