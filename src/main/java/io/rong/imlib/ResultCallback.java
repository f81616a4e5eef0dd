/*
 * Binder interface that reports an outcome to a receiver in another process: onSuccess with an
 * optional ResultData, or onFailure with an int error code. The Proxy sends success as transaction
 * 1, with a presence flag before the object, and failure as transaction 2. The Stub's onTransact
 * decodes each one and calls the matching method, and it answers INTERFACE_TRANSACTION with its
 * descriptor. Neither method declares RemoteException, so a Proxy failure surfaces as that
 * exception rethrown unchecked.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import io.rong.imlib.model.ResultData;

public interface ResultCallback extends IInterface {

    abstract class ResultCallbackStub extends Binder implements ResultCallback {
        public static ResultCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // In-process callers receive the registered Stub, so onSuccess and onFailure run
            // directly without a Parcel.
            IInterface localInterface = binder.queryLocalInterface("io.rong.imlib.IResultCallback");
            if (localInterface == null || !(localInterface instanceof ResultCallback)) {
                return new ResultCallbackProxy(binder);
            }
            return (ResultCallback) localInterface;
        }

        public static ResultCallback getDefaultImpl() {
            return ResultCallbackProxy.defaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("io.rong.imlib.IResultCallback");
                // Example: a Parcel holding flag 0 calls onSuccess(null), while flag 1 reads the
                // ResultData that follows through its CREATOR.
                onSuccess(data.readInt() != 0 ? ResultData.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface("io.rong.imlib.IResultCallback");
                // The error code is passed on as read; this side does not check its value.
                onFailure(data.readInt());
                reply.writeNoException();
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("io.rong.imlib.IResultCallback");
                return true;
            }
        }

        /**
         * Registers this object under the descriptor, so that queryLocalInterface in asInterface
         * can find it.
         */
        public ResultCallbackStub() {
            attachInterface(this, "io.rong.imlib.IResultCallback");
        }

        private static class ResultCallbackProxy implements ResultCallback {
            /**
             * Used only when transact returns false; if it is unset, the Proxy goes on to
             * readException.
             */
            public static ResultCallback defaultImpl;
            private IBinder remote;

            ResultCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onSuccess(ResultData resultData) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IResultCallback");
                    // The presence flag comes before the object so the Stub can tell null apart
                    // from a ResultData.
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.remote.transact(1, data, reply, 0)) {
                        if (ResultCallbackStub.getDefaultImpl() != null) {
                            ResultCallbackStub.getDefaultImpl().onSuccess(resultData);
                            return;
                        }
                    }
                    // Throws any exception the receiver recorded; the catch below rethrows it
                    // unchecked.
                    reply.readException();
                } catch (RemoteException e) {
                    // finally still recycles the Parcels before the exception leaves the method.
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onFailure(int errorCode) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IResultCallback");
                    data.writeInt(errorCode);
                    // Code 2 selects the Stub's failure branch, which reads exactly one int after
                    // the token.
                    if (!this.remote.transact(2, data, reply, 0)) {
                        if (ResultCallbackStub.getDefaultImpl() != null) {
                            ResultCallbackStub.getDefaultImpl().onFailure(errorCode);
                            return;
                        }
                    }
                    reply.readException();
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            // Rethrows the checked exception unchanged, as the interface methods declare none
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast is erased at run time, so the original exception object is thrown as it
                // is. The RuntimeException return type only lets callers write throw in front of
                // the call.
                throw (T) thrown;
            }
        }
    }

    /**
     * Declared without throws, so a caller cannot catch RemoteException by name around these
     * calls; the compiler rejects such a catch.
     */
    void onFailure(int errorCode);

    void onSuccess(ResultData resultData);
}
