/*
 * Delivers a success-or-error-code result across a Binder boundary. The stub on the receiving side
 * maps transaction 1 to onSuccess and transaction 2 to onError, which reads one int. The proxy on
 * the calling side writes the same layout. Because the interface methods declare no
 * RemoteException, the proxy catches every Throwable and rethrows it unchecked through
 * sneakyThrow, so remote failures still reach the caller. asInterface picks between the local stub
 * and a proxy in the same way as the other callbacks.
 */
package io.rong.imlib;

public interface OperationCallback extends android.os.IInterface {
    void onSuccess();

    void onError(int errorCode);

    abstract class OperationCallbackStub extends android.os.Binder implements OperationCallback {
        private static final java.lang.String DESC = "io.rong.imlib.IOperationCallback";
        /**
         * Proxy and stub must agree on both codes; if they are swapped, a success is delivered as
         * an error and the reverse.
         */
        static final int TRANSACTION_onSuccess = 1;
        static final int TRANSACTION_onError = 2;

        public OperationCallbackStub() {
            this.attachInterface(this, DESC);
        }

        /**
         * Null in gives null out. A binder owned by this process yields the stub itself; any other
         * binder is wrapped in a new proxy.
         */
        public static OperationCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESC);
            if (((iin != null) && (iin instanceof OperationCallback))) {
                return ((OperationCallback) iin);
            }
            return new OperationCallbackStub.OperationCallbackProxy(obj);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * For onError the single int is the only payload, read after the token check just as the
         * proxy writes it.
         */
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESC);
                    return true;
                }
                case TRANSACTION_onSuccess: {
                    data.enforceInterface(DESC);
                    this.onSuccess();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    data.enforceInterface(DESC);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onError(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unmatched codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class OperationCallbackProxy implements OperationCallback {
            private android.os.IBinder remote;

            OperationCallbackProxy(android.os.IBinder binder) {
                remote = binder;
            }

            public android.os.IBinder asBinder() {
                return remote;
            }

            /**
             * Static fallback shared by all proxies, used only when transact returns false.
             */
            public static OperationCallback defaultImpl;

            /**
             * The inner try recycles the parcels. The outer catch lets RemoteException from
             * transact or readException escape even though onSuccess declares no checked
             * exception.
             */
            public void onSuccess() {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    android.os.Parcel _reply = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESC);
                        boolean _status = remote.transact(OperationCallbackStub.TRANSACTION_onSuccess, _data, _reply, 0);
                        if (!_status && OperationCallbackStub.getDefaultImpl() != null) {
                            OperationCallbackStub.getDefaultImpl().onSuccess();
                            return;
                        }
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable throwable) {
                    // sneakyThrow never returns normally. The throw keyword only marks this path
                    // as ending, so the method needs no return after the catch.
                    throw sneakyThrow(throwable);
                }
            }

            public void onError(int errorCode) {
                try {
                    android.os.Parcel _data = android.os.Parcel.obtain();
                    android.os.Parcel _reply = android.os.Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESC);
                        // Written after the token, in the position the stub reads it.
                        _data.writeInt(errorCode);
                        boolean _status = remote.transact(OperationCallbackStub.TRANSACTION_onError, _data, _reply, 0);
                        if (!_status && OperationCallbackStub.getDefaultImpl() != null) {
                            OperationCallbackStub.getDefaultImpl().onError(errorCode);
                            return;
                        }
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            // 将 RemoteException 等受检异常原样抛出，无需在接口上声明
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased at runtime, so it never fails. The
                // original exception object is thrown unchanged, checked or not.
                throw (T) thrown;
            }
        }

        /**
         * Reads the proxy's static field, which is null until assigned.
         */
        public static OperationCallback getDefaultImpl() {
            return OperationCallbackProxy.defaultImpl;
        }
    }
}
