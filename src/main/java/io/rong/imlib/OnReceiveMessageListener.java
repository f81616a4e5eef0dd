/*
 * Binder IPC contract that delivers a received message across processes, together with left,
 * offline, hasPackage and total values, and gets a boolean back. The stub unmarshals incoming
 * transactions and calls the local onReceive. The private proxy marshals the same arguments into a
 * Parcel and sends them through the remote binder. Both sides must write and read the fields in
 * the same order: a presence flag and the message, then left, offline, hasPackage and total.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import io.rong.imlib.model.Message2;

public interface OnReceiveMessageListener extends IInterface {
    boolean onReceive(Message2 message, int left, boolean offline, boolean hasPackage, int total) throws RemoteException;

    abstract class OnReceiveMessageListenerStub extends Binder implements OnReceiveMessageListener {
        private static final int TRANSACTION_onReceive = 1;

        public static OnReceiveMessageListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // A binder living in this process returns its own implementation directly, which
                // skips marshalling; otherwise calls go through a proxy that wraps the remote
                // binder.
                IInterface iInterface = obj.queryLocalInterface("io.rong.imlib.OnReceiveMessageListener");
                return iInterface != null && iInterface instanceof OnReceiveMessageListener ? (OnReceiveMessageListener) iInterface : new OnReceiveMessageListenerProxy(obj);
            }
        }

        public static OnReceiveMessageListener getDefaultImpl() {
            // This is the fallback the proxy uses when the remote transact returns false; it stays
            // null unless something assigns the proxy's static field.
            return OnReceiveMessageListenerProxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Message2 _arg0;
            int _arg1;
            boolean _arg2;
            boolean _arg3;
            int _arg4;
            boolean _result;
            switch (code) {
                case TRANSACTION_onReceive:
                    data.enforceInterface("io.rong.imlib.OnReceiveMessageListener");
                    // A leading int of 0 means the sender passed a null message; any other value
                    // means a parcelled Message2 follows.
                    if (data.readInt() != 0) {
                        _arg0 = Message2.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    _arg1 = data.readInt();
                    // Booleans travel as ints, so any nonzero value reads as true.
                    _arg2 = data.readInt() != 0;
                    _arg3 = data.readInt() != 0;
                    _arg4 = data.readInt();
                    _result = this.onReceive(_arg0, _arg1, _arg2, _arg3, _arg4);
                    // The reply carries a no-exception header before the result; the proxy's
                    // readException consumes that header before its readInt.
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                // Answers descriptor queries with the same interface token that the proxy writes
                // and that enforceInterface checks.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("io.rong.imlib.OnReceiveMessageListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public OnReceiveMessageListenerStub() {
            this.attachInterface(this, "io.rong.imlib.OnReceiveMessageListener");
        }

        private static class OnReceiveMessageListenerProxy implements OnReceiveMessageListener {
            public static OnReceiveMessageListener defaultImpl;
            private IBinder remote;

            OnReceiveMessageListenerProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean onReceive(Message2 message2, int left, boolean offline, boolean hasPackage, int total) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("io.rong.imlib.OnReceiveMessageListener");
                    if (message2 != null) {
                        data.writeInt(1);
                        message2.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    data.writeInt(left);
                    data.writeInt(offline ? 1 : 0);
                    data.writeInt(hasPackage ? 1 : 0);
                    data.writeInt(total);
                    boolean _result = this.remote.transact(TRANSACTION_onReceive, data, reply, 0);
                    // If the remote did not handle the transaction and a default implementation is
                    // set, the call is served locally instead and the reply is never read.
                    if (!_result && OnReceiveMessageListenerStub.getDefaultImpl() != null) {
                        return OnReceiveMessageListenerStub.getDefaultImpl().onReceive(message2, left, offline, hasPackage, total);
                    }
                    reply.readException();

                    return reply.readInt() != 0;
                } finally {
                    // Both parcels go back to the pool on every path, including the early return
                    // and any exception.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
