package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for a quiet-hours query result. It carries either a start time and a span in
 * minutes, or an error code.
 */
public interface IGetNotificationQuietHoursCallback extends IInterface {
    void onQuietHoursFailed(int i) throws RemoteException;

    void onQuietHoursSet(String startTime, int spanMinutes) throws RemoteException;

    /**
     * Receiving stub. Codes 1 and 2 in onTransact must match the proxy's transact codes, and each
     * side must write and read fields in the same order.
     */
    abstract class IGetNotificationQuietHoursCallbackStub extends Binder implements io.rong.imlib.IGetNotificationQuietHoursCallback {
        public IGetNotificationQuietHoursCallbackStub() {
            attachInterface(this, "io.rong.imlib.IGetNotificationQuietHoursCallback");
        }

        /**
         * Returns the local object when caller and stub share a process, otherwise a proxy that
         * marshals over the binder. A null binder gives null.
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
             * Consulted only when transact returns false. The call then goes to this object
             * instead of reading a reply.
             */
            public static io.rong.imlib.IGetNotificationQuietHoursCallback defaultImpl;
            private IBinder remote;

            IGetNotificationQuietHoursCallbackProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onQuietHoursSet(String startTime, int spanMinutes) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("io.rong.imlib.IGetNotificationQuietHoursCallback");
                    // Writes the string then the int; onTransact case 1 must read them in that
                    // order.
                    obtain.writeString(startTime);
                    obtain.writeInt(spanMinutes);
                    if (!this.remote.transact(1, obtain, obtain2, 0) && IGetNotificationQuietHoursCallbackStub.getDefaultImpl() != null) {
                        IGetNotificationQuietHoursCallbackStub.getDefaultImpl().onQuietHoursSet(startTime, spanMinutes);
                    } else {
                        // readException rethrows any exception the remote side wrote into the
                        // reply.
                        obtain2.readException();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void onQuietHoursFailed(int errorCode) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("io.rong.imlib.IGetNotificationQuietHoursCallback");
                    obtain.writeInt(errorCode);
                    if (!this.remote.transact(2, obtain, obtain2, 0) && IGetNotificationQuietHoursCallbackStub.getDefaultImpl() != null) {
                        IGetNotificationQuietHoursCallbackStub.getDefaultImpl().onQuietHoursFailed(errorCode);
                    } else {
                        obtain2.readException();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // enforceInterface rejects a parcel whose token differs from the descriptor the proxy
            // wrote.
            if (i == 1) {
                parcel.enforceInterface("io.rong.imlib.IGetNotificationQuietHoursCallback");
                onQuietHoursSet(parcel.readString(), parcel.readInt());
                parcel2.writeNoException();
                return true;
            } else if (i == 2) {
                parcel.enforceInterface("io.rong.imlib.IGetNotificationQuietHoursCallback");
                onQuietHoursFailed(parcel.readInt());
                parcel2.writeNoException();
                return true;
            } else if (i != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString("io.rong.imlib.IGetNotificationQuietHoursCallback");
                return true;
            }
        }
    }
}
