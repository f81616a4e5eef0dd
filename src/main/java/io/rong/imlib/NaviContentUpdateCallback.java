/*
 * Sends an argument-free notification across a Binder boundary, on the receiving side reporting
 * that navigation content was updated. asInterface returns the local stub when the binder is in
 * this process and otherwise wraps it in a proxy. The proxy sends only the descriptor token, with
 * transaction code 1. The stub checks that token and calls onNaviContentUpdated. When transact
 * reports failure, the proxy runs the static defaultImpl instead, if one is set.
 */
package io.rong.imlib;

public interface NaviContentUpdateCallback extends android.os.IInterface {
    void onNaviContentUpdated() throws android.os.RemoteException;

    abstract class NaviContentUpdateCallbackStub extends android.os.Binder implements NaviContentUpdateCallback {
        /**
         * Written as the token by the proxy and checked by enforceInterface, so both processes
         * must carry the same string.
         */
        private static final java.lang.String DESCRIPTOR = "io.rong.imlib.INaviContentUpdateCallBack";
        static final int TRANSACTION_onNaviContentUpdated = 1;

        public NaviContentUpdateCallbackStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the same-process stub when queryLocalInterface finds
         * it; otherwise it returns a proxy over the remote binder.
         */
        public static NaviContentUpdateCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof NaviContentUpdateCallback))) {
                return ((NaviContentUpdateCallback) iin);
            }
            return new NaviContentUpdateCallbackStub.NaviContentUpdateCallbackProxy(obj);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * The update transaction carries no arguments, so after the token check the stub calls the
         * handler and writes an empty success reply.
         */
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onNaviContentUpdated: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onNaviContentUpdated();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Any code other than these two goes to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class NaviContentUpdateCallbackProxy implements NaviContentUpdateCallback {
            private android.os.IBinder remote;

            NaviContentUpdateCallbackProxy(android.os.IBinder binder) {
                remote = binder;
            }

            public android.os.IBinder asBinder() {
                return remote;
            }

            /**
             * Shared by every proxy and null unless assigned. It is used only when transact
             * returns false.
             */
            public static NaviContentUpdateCallback defaultImpl;

            public void onNaviContentUpdated() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Synchronous: flags 0 wait for the receiver to finish. readException then
                    // rethrows anything the receiver reported.
                    boolean _status = remote.transact(NaviContentUpdateCallbackStub.TRANSACTION_onNaviContentUpdated, _data, _reply, 0);
                    if (!_status && NaviContentUpdateCallbackStub.getDefaultImpl() != null) {
                        NaviContentUpdateCallbackStub.getDefaultImpl().onNaviContentUpdated();
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Pooled parcels are returned in finally, whichever way the call ends.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static NaviContentUpdateCallback getDefaultImpl() {
            return NaviContentUpdateCallbackProxy.defaultImpl;
        }
    }
}
