/*
 * Binder interface with two calls to a receiver in another process. onSignalingData carries an
 * opaque byte array as transaction 1, and onSignalingError carries an int code as transaction 2.
 * The receiver subclasses the Stub, which registers its descriptor in its constructor. Its
 * onTransact maps each code back to its method and answers INTERFACE_TRANSACTION with the
 * descriptor. asInterface gives same-process callers the Stub itself and all others a Proxy, which
 * writes the token and the argument into a Parcel and waits for the reply.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RtcSignalingCallback extends IInterface {

    abstract class RtcSignalingCallbackStub extends Binder implements RtcSignalingCallback {
        public static RtcSignalingCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // This descriptor must be the one the Stub's constructor attaches; otherwise an
            // in-process Stub is not found and gets wrapped in a Proxy.
            IInterface localInterface = binder.queryLocalInterface("io.rong.imlib.IRTCSignalingCallback");
            if (localInterface == null || !(localInterface instanceof RtcSignalingCallback)) {
                return new RtcSignalingCallbackProxy(binder);
            }
            return (RtcSignalingCallback) localInterface;
        }

        public static RtcSignalingCallback getDefaultImpl() {
            return RtcSignalingCallbackProxy.defaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("io.rong.imlib.IRTCSignalingCallback");
                // A null array from the sender arrives here as null.
                onSignalingData(data.createByteArray());
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface("io.rong.imlib.IRTCSignalingCallback");
                // The error code is passed on as read; this side checks no range.
                onSignalingError(data.readInt());
                reply.writeNoException();
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("io.rong.imlib.IRTCSignalingCallback");
                return true;
            }
        }

        public RtcSignalingCallbackStub() {
            attachInterface(this, "io.rong.imlib.IRTCSignalingCallback");
        }

        private static class RtcSignalingCallbackProxy implements RtcSignalingCallback {
            /**
             * Fallback for calls the receiver does not handle; while it is null, the Proxy reads
             * the reply as usual.
             */
            public static RtcSignalingCallback defaultImpl;
            private IBinder remote;

            RtcSignalingCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onSignalingError(int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IRTCSignalingCallback");
                    data.writeInt(errorCode);
                    // Code 2 is the Stub's error branch, which reads one int after the token.
                    if (!this.remote.transact(2, data, reply, 0)) {
                        if (RtcSignalingCallbackStub.getDefaultImpl() != null) {
                            RtcSignalingCallbackStub.getDefaultImpl().onSignalingError(errorCode);
                            return;
                        }
                    }
                    // Rethrows an exception written by the receiving side; a RemoteException from
                    // transact itself propagates as declared.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onSignalingData(byte[] payload) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IRTCSignalingCallback");
                    // The byte array is written with a length prefix, so the Stub's
                    // createByteArray rebuilds it whole.
                    data.writeByteArray(payload);
                    if (!this.remote.transact(1, data, reply, 0)) {
                        if (RtcSignalingCallbackStub.getDefaultImpl() != null) {
                            RtcSignalingCallbackStub.getDefaultImpl().onSignalingData(payload);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Both methods throw RemoteException, so Proxy callers must handle a failure of the transport.
     */
    void onSignalingData(byte[] payload) throws RemoteException;

    void onSignalingError(int errorCode) throws RemoteException;
}
