/*
 * Delivers either a string result or an int error code across a Binder boundary. The descriptor
 * literal is repeated in the proxy, in onTransact and in asInterface, and all three copies must
 * stay identical. The proxy writes the token and the value and sends code 1 for success or 2 for
 * error, falling back to the static defaultImpl if transact returns false. The stub checks the
 * token, reads the value and calls the matching method.
 */
package io.rong.imlib;

public interface StringCallback extends android.os.IInterface {
    void onSuccess(String value) throws android.os.RemoteException;

    void onError(int errorCode) throws android.os.RemoteException;

    abstract class StringCallbackStub extends android.os.Binder implements StringCallback {
        /**
         * Success and error are told apart only by these codes, so the proxy and onTransact must
         * use the same numbers.
         */
        static final int TRANSACTION_onSuccess = 1;
        static final int TRANSACTION_onError = 2;

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case TRANSACTION_onSuccess:
                    data.enforceInterface("io.rong.imlib.IStringCallback");
                    this.onSuccess(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface("io.rong.imlib.IStringCallback");
                    this.onError(data.readInt());
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Returns null for a null binder. It returns the local object only when one is registered
         * under the descriptor in this process; anything else gets a proxy.
         */
        public static StringCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface("io.rong.imlib.IStringCallback");
            if (((iin != null) && (iin instanceof StringCallback))) {
                return ((StringCallback) iin);
            }
            return new StringCallbackStub.StringCallbackProxy(obj);
        }

        private static class StringCallbackProxy implements StringCallback {
            private android.os.IBinder remote;

            StringCallbackProxy(android.os.IBinder binder) {
                remote = binder;
            }

            public android.os.IBinder asBinder() {
                return remote;
            }

            /**
             * Null unless assigned; it is shared by all proxies and consulted only after a failed
             * transact.
             */
            public static StringCallback defaultImpl;

            /**
             * The string may be null, because Parcel.writeString encodes null and the stub's
             * readString returns it as null.
             */
            public void onSuccess(String string) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("io.rong.imlib.IStringCallback");
                    _data.writeString(string);
                    // A blocking call. The reply carries only the exception status, which
                    // readException rethrows.
                    boolean _status = remote.transact(StringCallbackStub.TRANSACTION_onSuccess, _data, _reply, 0);
                    if (!_status && StringCallbackStub.getDefaultImpl() != null) {
                        StringCallbackStub.getDefaultImpl().onSuccess(string);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same sequence as onSuccess, but with an int payload and code 2.
             */
            public void onError(int errorCode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("io.rong.imlib.IStringCallback");
                    _data.writeInt(errorCode);
                    boolean _status = remote.transact(StringCallbackStub.TRANSACTION_onError, _data, _reply, 0);
                    if (!_status && StringCallbackStub.getDefaultImpl() != null) {
                        StringCallbackStub.getDefaultImpl().onError(errorCode);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Reads the proxy's static fallback field.
         */
        public static StringCallback getDefaultImpl() {
            return StringCallbackProxy.defaultImpl;
        }
    }
}
