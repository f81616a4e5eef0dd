/*
 * Carries file-download events from one process to another over Binder. A caller turns a binder
 * into an IDownloadMediaFileCallback with asInterface, which gives the stub itself in the same
 * process and a proxy elsewhere. The proxy writes the descriptor token and arguments into a parcel
 * and transacts with the event's code. The receiving stub's onTransact checks the token, reads the
 * arguments in the same order and calls the subclass's method. Every call is two-way, so the
 * sender waits for the reply and rethrows any exception recorded in it.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback for a file download with start, progress, error, cancel and complete events. The
 * codes are onComplete 1, onStart 2, onProgress 3, onError 4 and onCancel 5. The proxy hardcodes
 * these same numbers, so a change must be made in both places.
 */
public interface IDownloadMediaFileCallback extends IInterface {
    void onProgress(int progress) throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    void onStart() throws RemoteException;

    void onCancel() throws RemoteException;

    void onComplete(String path) throws RemoteException;

    abstract class DownloadMediaFileCallbackStub extends Binder implements IDownloadMediaFileCallback {
        /**
         * The codes start at IBinder.FIRST_CALL_TRANSACTION, which is 1. They must stay distinct
         * because they are switch labels in onTransact, and none may equal
         * IBinder.INTERFACE_TRANSACTION.
         */
        private static final int TRANSACTION_onProgress = 3;
        private static final int TRANSACTION_onError = 4;
        private static final int TRANSACTION_onStart = 2;
        private static final int TRANSACTION_onCancel = 5;
        private static final int TRANSACTION_onComplete = 1;

        /**
         * A null binder gives null. queryLocalInterface finds the stub only when it lives in this
         * process and attached this descriptor, and calls then skip marshalling. Otherwise a new
         * proxy is built on every call and nothing is cached.
         */
        public static IDownloadMediaFileCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface("io.rong.imlib.IDownloadMediaFileCallback");
                return iInterface != null && iInterface instanceof IDownloadMediaFileCallback ? (IDownloadMediaFileCallback) iInterface : new DownloadMediaFileCallbackProxy(obj);
            }
        }

        /**
         * The field is static, so one default implementation serves every proxy in the process.
         */
        public static IDownloadMediaFileCallback getDefaultImpl() {
            return DownloadMediaFileCallbackProxy.defaultImpl;
        }

        /**
         * The stub is itself the Binder object, while the proxy's asBinder returns the remote
         * binder. Either way the caller gets the binder to pass across or compare.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // _arg1 is shared by the progress and error cases, since both carry one int.
            String _arg0;
            int _arg1;
            switch (code) {
                case TRANSACTION_onComplete:
                    // enforceInterface throws SecurityException when the token the proxy wrote
                    // differs from this descriptor, before any argument is read.
                    data.enforceInterface("io.rong.imlib.IDownloadMediaFileCallback");
                    // The path is read as writeString wrote it, so a null path arrives as null.
                    _arg0 = data.readString();
                    this.onComplete(_arg0);
                    // The reply carries only the exception header; the proxy reads nothing
                    // further.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onStart:
                    data.enforceInterface("io.rong.imlib.IDownloadMediaFileCallback");
                    this.onStart();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onProgress:
                    data.enforceInterface("io.rong.imlib.IDownloadMediaFileCallback");
                    _arg1 = data.readInt();
                    this.onProgress(_arg1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface("io.rong.imlib.IDownloadMediaFileCallback");
                    _arg1 = data.readInt();
                    this.onError(_arg1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onCancel:
                    data.enforceInterface("io.rong.imlib.IDownloadMediaFileCallback");
                    this.onCancel();
                    reply.writeNoException();
                    return true;
                // A descriptor query gets the descriptor name and no exception header, and no
                // token is enforced for it.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("io.rong.imlib.IDownloadMediaFileCallback");
                    return true;
                default:
                    // Unknown codes fall to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public DownloadMediaFileCallbackStub() {
            // This is the same descriptor that asInterface queries and every proxy call writes as
            // its token; all three must stay identical.
            this.attachInterface(this, "io.rong.imlib.IDownloadMediaFileCallback");
        }

        /**
         * Used when the stub lives in another process. Each method writes the same arguments that
         * the matching onTransact case reads, in the same order.
         */
        private static class DownloadMediaFileCallbackProxy implements IDownloadMediaFileCallback {
            /**
             * Used only when transact returns false. Otherwise exceptions carried in the reply are
             * rethrown.
             */
            public static IDownloadMediaFileCallback defaultImpl;
            /**
             * The binder given to asInterface; it is set once and used for every transact.
             */
            private IBinder remote;

            /**
             * No null check is done here; asInterface only reaches this constructor with a
             * non-null binder.
             */
            DownloadMediaFileCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onProgress(int progress) throws RemoteException {
                // _data carries the token and arguments out, and _reply brings back the receiver's
                // exception header.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("io.rong.imlib.IDownloadMediaFileCallback");
                    _data.writeInt(progress);
                    // Flags 0 makes the call synchronous: this thread blocks until the receiver's
                    // onTransact returns, and a dead receiver process surfaces here as a
                    // RemoteException.
                    boolean _status = this.remote.transact(TRANSACTION_onProgress, _data, _reply, 0);
                    // The same fallback test guards all five proxy methods, so one default
                    // implementation takes over every event at once.
                    if (!_status && DownloadMediaFileCallbackStub.getDefaultImpl() != null) {
                        DownloadMediaFileCallbackStub.getDefaultImpl().onProgress(progress);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onError(int errorCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("io.rong.imlib.IDownloadMediaFileCallback");
                    _data.writeInt(errorCode);
                    // The raw int is sent as is, and nothing in this interface's code looks it up
                    // as an ErrorCode.
                    boolean _status = this.remote.transact(TRANSACTION_onError, _data, _reply, 0);
                    if (!_status && DownloadMediaFileCallbackStub.getDefaultImpl() != null) {
                        DownloadMediaFileCallbackStub.getDefaultImpl().onError(errorCode);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onStart() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("io.rong.imlib.IDownloadMediaFileCallback");
                    // onStart and onCancel send only the interface token, with no arguments.
                    boolean _status = this.remote.transact(TRANSACTION_onStart, _data, _reply, 0);
                    if (!_status && DownloadMediaFileCallbackStub.getDefaultImpl() != null) {
                        DownloadMediaFileCallbackStub.getDefaultImpl().onStart();
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onCancel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("io.rong.imlib.IDownloadMediaFileCallback");
                    boolean _status = this.remote.transact(TRANSACTION_onCancel, _data, _reply, 0);
                    if (!_status && DownloadMediaFileCallbackStub.getDefaultImpl() != null) {
                        DownloadMediaFileCallbackStub.getDefaultImpl().onCancel();
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onComplete(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("io.rong.imlib.IDownloadMediaFileCallback");
                    _data.writeString(path);
                    boolean _status = this.remote.transact(TRANSACTION_onComplete, _data, _reply, 0);
                    // A false result from transact, with a default implementation present, routes
                    // the call locally. In every other case the reply's exception header is
                    // checked.
                    if (!_status && DownloadMediaFileCallbackStub.getDefaultImpl() != null) {
                        DownloadMediaFileCallbackStub.getDefaultImpl().onComplete(path);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    // Recycled in finally so the pooled parcels are returned even when the call
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
