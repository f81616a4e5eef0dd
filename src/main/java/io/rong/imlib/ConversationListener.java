/*
 * Binder interface whose single call, onChanged, carries no data; it only tells the receiver that
 * something changed. The receiving side subclasses the Stub, which registers its descriptor and
 * turns transaction 1 into onChanged. The sending side gets a Proxy from asInterface when the
 * binder lives in another process. The Proxy sends a Parcel holding only the interface token and
 * waits for the reply.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ConversationListener extends IInterface {

    abstract class ConversationListenerStub extends Binder implements ConversationListener {
        public static ConversationListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Same-process callers get the Stub itself, so onChanged runs directly on the caller's
            // thread with no Parcel.
            IInterface localInterface = binder.queryLocalInterface("io.rong.imlib.IConversationListener");
            if (localInterface == null || !(localInterface instanceof ConversationListener)) {
                return new ConversationListenerProxy(binder);
            }
            return (ConversationListener) localInterface;
        }

        public static ConversationListener getDefaultImpl() {
            return ConversationListenerProxy.defaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only the descriptor token is read; enforceInterface throws if the caller wrote a
            // different one.
            if (code == 1) {
                data.enforceInterface("io.rong.imlib.IConversationListener");
                onChanged();
                reply.writeNoException();
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("io.rong.imlib.IConversationListener");
                return true;
            }
        }

        public ConversationListenerStub() {
            attachInterface(this, "io.rong.imlib.IConversationListener");
        }

        private static class ConversationListenerProxy implements ConversationListener {
            public static ConversationListener defaultImpl;
            private IBinder remote;

            ConversationListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Nothing follows the token, so the exception marker in the reply is the only result.
             */
            public void onChanged() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IConversationListener");
                    // False means the receiver did not handle code 1. The default implementation,
                    // when set, is called instead, and readException is skipped.
                    if (!this.remote.transact(1, data, reply, 0)) {
                        if (ConversationListenerStub.getDefaultImpl() != null) {
                            ConversationListenerStub.getDefaultImpl().onChanged();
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

    void onChanged() throws RemoteException;
}
