/*
 * Carries a media download's progress, error code and finished path from one process to another
 * through Binder. The side holding the binder turns it into an interface with asInterface: in the
 * process that made the stub it gets the stub object itself, and elsewhere it gets a proxy. Each
 * proxy method writes the interface token and one argument into a parcel, makes a blocking
 * transaction with its code, and rethrows any exception written into the reply. On the receiving
 * side onTransact checks the token, reads the argument in the same order and calls the subclass's
 * implementation.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback for a media download. The proxy sends onComplete as code 1, onProgress as 2 and
 * onError as 3, and the stub's onTransact dispatches by those same numbers.
 */
public interface IDownloadMediaCallback extends IInterface {
    void onProgress(int progress) throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    void onComplete(String path) throws RemoteException;

    abstract class DownloadMediaCallbackStub extends Binder implements IDownloadMediaCallback {
        /**
         * A null binder gives null. queryLocalInterface finds an object only when the binder was
         * made in this process under the same descriptor; otherwise calls go through a proxy, and
         * each call here makes a new one.
         */
        public static IDownloadMediaCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("io.rong.imlib.IDownloadMediaCallback");
                return iInterface != null && iInterface instanceof IDownloadMediaCallback ? (IDownloadMediaCallback) iInterface : new DownloadMediaCallbackProxy(binder);
            }
        }

        /**
         * The proxy falls back to this when a transaction reports that it was not handled; it
         * stays null unless the proxy's static field is assigned.
         */
        public static IDownloadMediaCallback getDefaultImpl() {
            return DownloadMediaCallbackProxy.defaultImpl;
        }

        public DownloadMediaCallbackStub() {
            // Attaching the descriptor lets asInterface return this stub directly to same-process
            // callers.
            this.attachInterface(this, "io.rong.imlib.IDownloadMediaCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case reads exactly what the proxy wrote after the token, so the order of writes and
         * reads must match on both sides. The empty no-exception reply is what the proxy's
         * readException consumes. Returning true marks the code as handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Parcel.enforceInterface throws SecurityException when the parcel carries a
                    // different interface token.
                    data.enforceInterface("io.rong.imlib.IDownloadMediaCallback");
                    this.onComplete(data.readString());
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("io.rong.imlib.IDownloadMediaCallback");
                    this.onProgress(data.readInt());
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("io.rong.imlib.IDownloadMediaCallback");
                    this.onError(data.readInt());
                    reply.writeNoException();
                    return true;
                // Answers the framework's query for the interface name of this binder.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("io.rong.imlib.IDownloadMediaCallback");
                    return true;
                default:
                    // Binder.onTransact handles the framework's own codes and returns false for
                    // any other, telling the caller that nothing ran.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class DownloadMediaCallbackProxy implements IDownloadMediaCallback {
            /**
             * Static, so one fallback serves every proxy.
             */
            public static IDownloadMediaCallback defaultImpl;
            private IBinder remote;

            DownloadMediaCallbackProxy(IBinder binder) {
                this.remote = binder;
            }

            /**
             * Flags 0 make this a two-way call that waits until the receiver's onProgress returns.
             * Only a false result from transact, together with a default implementation being set,
             * sends the progress there instead of reading the reply.
             */
            @Override
            public void onProgress(int progress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("io.rong.imlib.IDownloadMediaCallback");
                    data.writeInt(progress);
                    boolean result = this.remote.transact(2, data, reply, 0);
                    if (result || DownloadMediaCallbackStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        DownloadMediaCallbackStub.getDefaultImpl().onProgress(progress);
                    }
                } finally {
                    // Both pooled parcels are recycled in finally, so they go back to the pool
                    // even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Same steps as onProgress, with code 3 and the error code as the only argument.
             */
            @Override
            public void onError(int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("io.rong.imlib.IDownloadMediaCallback");
                    data.writeInt(errorCode);
                    boolean result = this.remote.transact(3, data, reply, 0);
                    if (result || DownloadMediaCallbackStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        DownloadMediaCallbackStub.getDefaultImpl().onError(errorCode);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            /**
             * Same steps with code 1; writeString and readString carry a null path through as
             * null.
             */
            @Override
            public void onComplete(String path) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("io.rong.imlib.IDownloadMediaCallback");
                    data.writeString(path);
                    boolean result = this.remote.transact(1, data, reply, 0);
                    if (result || DownloadMediaCallbackStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        DownloadMediaCallbackStub.getDefaultImpl().onComplete(path);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
