/*
 * Binder interface that sends a listener three kinds of call: a Map of values, an int progress
 * figure, and a completion signal. The Proxy numbers them 1 for the map, 3 for progress and 2 for
 * completion. The Stub's onTransact switches on the same numbers to call the matching method.
 * asInterface chooses between a local object and a Proxy wrapping a remote binder. Every Proxy
 * method writes the same descriptor token first and checks the reply for an exception afterward.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

public interface DataBatchListener extends IInterface {

    abstract class DataBatchListenerStub extends Binder implements DataBatchListener {
        public static DataBatchListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Returns the object itself only when queryLocalInterface finds one implementing this
            // interface; otherwise the binder is wrapped in a Proxy.
            IInterface localInterface = binder.queryLocalInterface("io.rong.imlib.IDataByBatchListener");
            if (localInterface == null || !(localInterface instanceof DataBatchListener)) {
                return new DataBatchListenerProxy(binder);
            }
            return (DataBatchListener) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Must equal the token every Proxy method writes, or enforceInterface throws in each
            // case below.
            String descriptor = "io.rong.imlib.IDataByBatchListener";
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case 1:
                    data.enforceInterface(descriptor);
                    // readHashMap rebuilds the map that writeMap wrote. The Stub's class loader is
                    // used to find classes for any Parcelable values in it.
                    onBatchData(data.readHashMap(getClass().getClassLoader()));
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(descriptor);
                    onBatchComplete();
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    onBatchProgress(data.readInt());
                    reply.writeNoException();
                    return true;
                // Unknown codes go to Binder's default, which returns false, so the sender's
                // transact reports the call as unhandled.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static DataBatchListener getDefaultImpl() {
            return DataBatchListenerProxy.defaultImpl;
        }

        private static class DataBatchListenerProxy implements DataBatchListener {
            /**
             * Called in place of the receiver when transact returns false; while it is null, the
             * Proxy just reads the reply.
             */
            public static DataBatchListener defaultImpl;
            private IBinder remote;

            DataBatchListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            public void onBatchData(Map map) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IDataByBatchListener");
                    // Each key and value must be a type that Parcel can write; otherwise writeMap
                    // throws before anything is sent.
                    data.writeMap(map);
                    if (!this.remote.transact(1, data, reply, 0)) {
                        if (DataBatchListenerStub.getDefaultImpl() != null) {
                            DataBatchListenerStub.getDefaultImpl().onBatchData(map);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onBatchProgress(int progress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IDataByBatchListener");
                    data.writeInt(progress);
                    // Code 3, not 2: the numbers are fixed by the Stub's switch, not by the order
                    // in which the methods appear here.
                    if (!this.remote.transact(3, data, reply, 0)) {
                        if (DataBatchListenerStub.getDefaultImpl() != null) {
                            DataBatchListenerStub.getDefaultImpl().onBatchProgress(progress);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onBatchComplete() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IDataByBatchListener");
                    // Code 2 with only the token; the Stub calls onBatchComplete without reading
                    // anything more.
                    if (!this.remote.transact(2, data, reply, 0)) {
                        if (DataBatchListenerStub.getDefaultImpl() != null) {
                            DataBatchListenerStub.getDefaultImpl().onBatchComplete();
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void onBatchComplete() throws RemoteException;

    /**
     * Raw Map type: the receiver gets the HashMap from readHashMap, so entry types are not checked
     * at compile time.
     */
    void onBatchData(Map map) throws RemoteException;

    void onBatchProgress(int progress) throws RemoteException;
}
