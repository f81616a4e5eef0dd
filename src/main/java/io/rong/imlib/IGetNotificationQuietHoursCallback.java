/*
 * Binder interface for receiving the outcome of a quiet-hours query across processes:
 * onQuietHoursSet carries a start time string and a span in minutes, and onQuietHoursFailed
 * carries an error code. The abstract stub is the receiving side; it unpacks incoming transactions
 * in onTransact and calls the subclass's methods. Its private proxy is the sending side; it packs
 * the same arguments into a Parcel and transacts them to a remote binder. Both sides must agree on
 * the descriptor string, on code 1 for success and code 2 for failure, and on writing the string
 * before the int.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IGetNotificationQuietHoursCallback extends IInterface {
    void onQuietHoursFailed(int errorCode) throws RemoteException;

    void onQuietHoursSet(String startTime, int spanMinutes) throws RemoteException;

    abstract class IGetNotificationQuietHoursCallbackStub extends Binder implements io.rong.imlib.IGetNotificationQuietHoursCallback {
        public IGetNotificationQuietHoursCallbackStub() {
            // Registers this object under the descriptor, so queryLocalInterface on it returns
            // this stub and asInterface can skip the proxy within the same process.
            attachInterface(this, "io.rong.imlib.IGetNotificationQuietHoursCallback");
        }

        /**
         * Returns null for a null binder. If the binder lives in this process and implements the
         * interface, it returns that local object. Otherwise it returns a proxy that forwards
         * calls over the binder.
         */
        public static io.rong.imlib.IGetNotificationQuietHoursCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface("io.rong.imlib.IGetNotificationQuietHoursCallback");
            if (iInterface == null || !(iInterface instanceof io.rong.imlib.IGetNotificationQuietHoursCallback)) {
                return new IGetNotificationQuietHoursCallbackProxy(obj);
            }
            return (io.rong.imlib.IGetNotificationQuietHoursCallback) iInterface;
        }

        public static io.rong.imlib.IGetNotificationQuietHoursCallback getDefaultImpl() {
            return IGetNotificationQuietHoursCallbackProxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class IGetNotificationQuietHoursCallbackProxy implements io.rong.imlib.IGetNotificationQuietHoursCallback {
            /**
             * Fallback used when the remote transact returns false. It is consulted only when
             * non-null.
             */
            public static io.rong.imlib.IGetNotificationQuietHoursCallback defaultImpl;
            private IBinder remote;

            IGetNotificationQuietHoursCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onQuietHoursSet(String startTime, int spanMinutes) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IGetNotificationQuietHoursCallback");
                    data.writeString(startTime);
                    data.writeInt(spanMinutes);
                    // transact with flags 0 waits for the reply. If it returns false and a default
                    // implementation is set, the call is handled locally instead. Otherwise
                    // readException rethrows any exception the receiving side wrote into the
                    // reply.
                    if (!this.remote.transact(1, data, reply, 0) && IGetNotificationQuietHoursCallbackStub.getDefaultImpl() != null) {
                        IGetNotificationQuietHoursCallbackStub.getDefaultImpl().onQuietHoursSet(startTime, spanMinutes);
                    } else {
                        reply.readException();
                    }
                } finally {
                    // Both parcels come from the shared pool and are returned here even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onQuietHoursFailed(int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IGetNotificationQuietHoursCallback");
                    data.writeInt(errorCode);
                    // Same fallback rule as onQuietHoursSet, under code 2.
                    if (!this.remote.transact(2, data, reply, 0) && IGetNotificationQuietHoursCallbackStub.getDefaultImpl() != null) {
                        IGetNotificationQuietHoursCallbackStub.getDefaultImpl().onQuietHoursFailed(errorCode);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // enforceInterface first checks the token written by writeInterfaceToken and throws if
            // it differs. The arguments are then read in the order the proxy wrote them.
            if (code == 1) {
                data.enforceInterface("io.rong.imlib.IGetNotificationQuietHoursCallback");
                onQuietHoursSet(data.readString(), data.readInt());
                // writeNoException marks the reply as successful, so the proxy's readException
                // returns normally.
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface("io.rong.imlib.IGetNotificationQuietHoursCallback");
                onQuietHoursFailed(data.readInt());
                reply.writeNoException();
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("io.rong.imlib.IGetNotificationQuietHoursCallback");
                return true;
            }
        }
    }
}
