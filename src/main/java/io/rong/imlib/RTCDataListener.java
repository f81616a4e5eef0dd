/*
 * Binder IPC contract for reporting RTC data results: a list on success or an int code on failure.
 * The stub dispatches transaction 1 to onReceived and 2 to onFailed. The private proxy sends those
 * same codes from the matching methods, so the numbers on both sides must stay in step.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface RTCDataListener extends IInterface {
    void onReceived(List data) throws RemoteException;

    void onFailed(int code) throws RemoteException;

    abstract class RTCDataListenerStub extends Binder implements RTCDataListener {
        public static RTCDataListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface("io.rong.imlib.RTCDataListener");
                // Returns the in-process implementation when the binder is local, otherwise a
                // proxy that marshals calls.
                return iInterface != null && iInterface instanceof RTCDataListener ? (RTCDataListener) iInterface : new RTCDataListenerProxy(obj);
            }
        }

        public static RTCDataListener getDefaultImpl() {
            return RTCDataListenerProxy.defaultImpl;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("io.rong.imlib.RTCDataListener");
                    // The list is read with this stub's class loader, so any Parcelable element
                    // types the sender wrote must be loadable from it; the proxy's writeList
                    // produces the matching layout.
                    List _arg0 = data.readArrayList(this.getClass().getClassLoader());
                    this.onReceived(_arg0);
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("io.rong.imlib.RTCDataListener");
                    int _code = data.readInt();
                    this.onFailed(_code);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class RTCDataListenerProxy implements RTCDataListener {
            public static RTCDataListener defaultImpl;
            private IBinder remote;

            RTCDataListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onReceived(List data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("io.rong.imlib.RTCDataListener");
                    // writeList accepts only values Parcel knows how to write, such as strings,
                    // boxed primitives, Parcelables and nested lists; any other element makes it
                    // throw.
                    _data.writeList(data);
                    boolean _status = this.remote.transact(1, _data, _reply, 0);
                    // When the remote does not handle the call and a default implementation is
                    // set, that implementation receives the data and the reply is not read;
                    // otherwise readException rethrows any exception the stub side reported.
                    if (!_status && RTCDataListenerStub.getDefaultImpl() != null) {
                        RTCDataListenerStub.getDefaultImpl().onReceived(data);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    // Parcels are recycled on every path, including when an exception is thrown.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void onFailed(int code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("io.rong.imlib.RTCDataListener");
                    _data.writeInt(code);
                    // Code 2 pairs with the stub's onFailed case; the fallback works the same way
                    // as in onReceived.
                    boolean _status = this.remote.transact(2, _data, _reply, 0);
                    if (!_status && RTCDataListenerStub.getDefaultImpl() != null) {
                        RTCDataListenerStub.getDefaultImpl().onFailed(code);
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
