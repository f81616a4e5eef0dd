/*
 * Delivers the progress, errors, cancellation and completion of a message media download across a
 * Binder boundary. On the receiving side, DownloadMediaMessageCallbackStub.onTransact checks the
 * interface token, reads the arguments and calls the abstract callback methods. On the sending
 * side, DownloadMediaMessageCallbackProxy writes the token and arguments into a Parcel and
 * transacts on the remote binder. asInterface chooses between the two: a same-process stub is
 * returned as itself, and any other binder is wrapped in a proxy. Both sides must use the same
 * transaction codes and the same argument order inside each parcel.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import io.rong.imlib.model.Message2;

/**
 * Binder callback for downloading a message's media; completion delivers the whole Message2. The
 * codes are onComplete 1, onProgress 2, onError 3 and onCancel 4, matching the numbers the proxy
 * passes to transact.
 */
public interface IDownloadMediaMessageCallback extends IInterface {
    void onProgress(int progress) throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    void onComplete(Message2 message) throws RemoteException;

    void onCancel() throws RemoteException;

    abstract class DownloadMediaMessageCallbackStub extends Binder implements IDownloadMediaMessageCallback {
        /**
         * The constants are declared out of numeric order, but only their values matter: the proxy
         * sends them and onTransact switches on them, so renumbering one side alone would route a
         * call to the wrong method.
         */
        private static final int TRANSACTION_onProgress = 2;
        private static final int TRANSACTION_onError = 3;
        private static final int TRANSACTION_onCancel = 4;
        private static final int TRANSACTION_onComplete = 1;

        /**
         * A null binder gives null. queryLocalInterface finds an object only where attachInterface
         * was called in this process with the same descriptor, so a local stub is used directly
         * and anything else is wrapped in a new proxy on each call.
         */
        public static IDownloadMediaMessageCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface("io.rong.imlib.IDownloadMediaMessageCallback");
                return iInterface != null && iInterface instanceof IDownloadMediaMessageCallback ? (IDownloadMediaMessageCallback) iInterface : new DownloadMediaMessageCallbackProxy(obj);
            }
        }

        /**
         * Reads the proxy's public static field, which stays null until some code assigns it;
         * while it is null, the proxies never fall back.
         */
        public static IDownloadMediaMessageCallback getDefaultImpl() {
            return DownloadMediaMessageCallbackProxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Message2 _arg0;
            int _arg1;
            switch (code) {
                case TRANSACTION_onComplete:
                    data.enforceInterface("io.rong.imlib.IDownloadMediaMessageCallback");
                    // This reads the null marker written by the proxy. 0 stands for a null
                    // message; otherwise Message2.CREATOR reads the parcelled fields that follow.
                    if (data.readInt() != 0) {
                        _arg0 = Message2.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    // The callback receives null when the sender passed null.
                    this.onComplete(_arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onProgress:
                    data.enforceInterface("io.rong.imlib.IDownloadMediaMessageCallback");
                    // The int passes through unchanged, with no range check; onProgress sees
                    // whatever value the sender wrote.
                    _arg1 = data.readInt();
                    this.onProgress(_arg1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface("io.rong.imlib.IDownloadMediaMessageCallback");
                    _arg1 = data.readInt();
                    this.onError(_arg1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onCancel:
                    data.enforceInterface("io.rong.imlib.IDownloadMediaMessageCallback");
                    this.onCancel();
                    reply.writeNoException();
                    return true;
                // Answers a query for the interface name with the descriptor and performs no token
                // check, because the caller is asking which interface this binder implements.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("io.rong.imlib.IDownloadMediaMessageCallback");
                    return true;
                default:
                    // Binder.onTransact handles only its own system codes, so an unknown code ends
                    // up reported as unhandled, and the proxy's transact then returns false.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public DownloadMediaMessageCallbackStub() {
            // Attaching the descriptor lets asInterface return this stub directly to same-process
            // callers, with no parcel marshalling.
            this.attachInterface(this, "io.rong.imlib.IDownloadMediaMessageCallback");
        }

        private static class DownloadMediaMessageCallbackProxy implements IDownloadMediaMessageCallback {
            /**
             * Static, so one default is shared by every proxy instance; it receives a call only
             * when the remote side reports the code as unhandled.
             */
            public static IDownloadMediaMessageCallback defaultImpl;
            private IBinder remote;

            DownloadMediaMessageCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onProgress(int progress) throws RemoteException {
                // Both parcels come from the shared pool, and the finally block returns them even
                // when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("io.rong.imlib.IDownloadMediaMessageCallback");
                    _data.writeInt(progress);
                    // Flags 0 make this a two-way call that waits for the reply. A false result
                    // means the remote binder did not handle the code.
                    boolean _status = this.remote.transact(TRANSACTION_onProgress, _data, _reply, 0);
                    if (!_status && DownloadMediaMessageCallbackStub.getDefaultImpl() != null) {
                        DownloadMediaMessageCallbackStub.getDefaultImpl().onProgress(progress);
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
                // Returns the wrapped remote binder rather than the proxy, so passing it to
                // asInterface again yields a new proxy around the same binder.
                return this.remote;
            }

            @Override
            public void onError(int errorCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("io.rong.imlib.IDownloadMediaMessageCallback");
                    _data.writeInt(errorCode);
                    boolean _status = this.remote.transact(TRANSACTION_onError, _data, _reply, 0);
                    if (!_status && DownloadMediaMessageCallbackStub.getDefaultImpl() != null) {
                        DownloadMediaMessageCallbackStub.getDefaultImpl().onError(errorCode);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onComplete(Message2 message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("io.rong.imlib.IDownloadMediaMessageCallback");
                    // Writes 1 followed by the message, or just 0 for null. The stub reads this
                    // marker first, so both sides must agree on the order.
                    if (message != null) {
                        _data.writeInt(1);
                        // Flags 0 write the message as a plain value with no return-value
                        // handling.
                        message.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    boolean _status = this.remote.transact(TRANSACTION_onComplete, _data, _reply, 0);
                    if (!_status && DownloadMediaMessageCallbackStub.getDefaultImpl() != null) {
                        // The default implementation gets the original object rather than a
                        // parcelled copy.
                        DownloadMediaMessageCallbackStub.getDefaultImpl().onComplete(message);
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
                    _data.writeInterfaceToken("io.rong.imlib.IDownloadMediaMessageCallback");
                    // No arguments follow the token.
                    boolean _status = this.remote.transact(TRANSACTION_onCancel, _data, _reply, 0);
                    if (!_status && DownloadMediaMessageCallbackStub.getDefaultImpl() != null) {
                        DownloadMediaMessageCallbackStub.getDefaultImpl().onCancel();
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
