/*
 * Binder interface that passes one ResultData, or null, to a receiver in another process through
 * onHistory. The Proxy writes a presence flag of 1 or 0 before the parcelled object. The Stub
 * reads that flag to decide whether to rebuild the object with ResultData.CREATOR or pass null.
 * asInterface chooses between a local object and a Proxy. onHistory declares no checked exception,
 * so the Proxy rethrows a failed call's RemoteException without declaring it.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import io.rong.imlib.model.ResultData;

public interface HistoryMessagesCallback extends IInterface {

    abstract class HistoryMessagesCallbackStub extends Binder implements HistoryMessagesCallback {
        public static HistoryMessagesCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // This descriptor is also the token the Proxy writes; the two must match for
            // enforceInterface to pass.
            IInterface localInterface = binder.queryLocalInterface("io.rong.imlib.OnGetHistoryMessagesCallback");
            if (localInterface == null || !(localInterface instanceof HistoryMessagesCallback)) {
                return new HistoryMessagesCallbackProxy(binder);
            }
            return (HistoryMessagesCallback) localInterface;
        }

        public static HistoryMessagesCallback getDefaultImpl() {
            return HistoryMessagesCallbackProxy.defaultImpl;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("io.rong.imlib.OnGetHistoryMessagesCallback");
                // Example: a flag of 0 gives onHistory(null) without reading further, and any
                // nonzero flag rebuilds the object from the rest of the Parcel.
                ResultData resultData = data.readInt() != 0 ? ResultData.CREATOR.createFromParcel(data) : null;
                onHistory(resultData);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class HistoryMessagesCallbackProxy implements HistoryMessagesCallback {
            public static HistoryMessagesCallback defaultImpl;
            private IBinder remote;

            HistoryMessagesCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onHistory(ResultData resultData) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.OnGetHistoryMessagesCallback");
                    // The flag comes first, then the object, matching the Stub's read order; for
                    // null, only the 0 is sent.
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // False means the receiver did not take code 1. A default implementation, if
                    // set, gets the same ResultData, and readException is skipped.
                    if (!this.remote.transact(1, data, reply, 0)) {
                        if (HistoryMessagesCallbackStub.getDefaultImpl() != null) {
                            HistoryMessagesCallbackStub.getDefaultImpl().onHistory(resultData);
                            return;
                        }
                    }
                    reply.readException();
                } catch (RemoteException e) {
                    // The RemoteException reaches the caller unchecked, after finally has recycled
                    // both Parcels.
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            // Rethrows the checked exception unchanged, as the interface method declares none
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * There is no throws clause, so callers meet transport failures only as the rethrown
     * RemoteException at run time.
     */
    void onHistory(ResultData resultData);
}
