/*
 * Binder interface that passes an int connection status from one process to a listener in another.
 * The receiving side subclasses the Stub. Its constructor registers the descriptor, and its
 * onTransact turns transaction 1 back into onStatusChanged. A sender calls asInterface on the
 * IBinder it was given: in the same process it gets the Stub itself, otherwise a Proxy that writes
 * the descriptor and the int into a Parcel and sends transaction 1. The ConnectionStatus enum
 * gives the ints names, and its valueOf(int) converts a received int back into a constant.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ConnectionStatusListener extends IInterface {

    abstract class ConnectionStatusListenerStub extends Binder implements ConnectionStatusListener {
        /**
         * The instanceof check returns a local object only when it implements this interface; any
         * other binder is wrapped in a Proxy that calls across processes.
         */
        public static ConnectionStatusListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("io.rong.imlib.IConnectionStatusListener");
            if (localInterface == null || !(localInterface instanceof ConnectionStatusListener)) {
                return new ConnectionStatusListenerProxy(binder);
            }
            return (ConnectionStatusListener) localInterface;
        }

        public static ConnectionStatusListener getDefaultImpl() {
            return ConnectionStatusListenerProxy.defaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Code 1 must come from the Proxy, and enforceInterface throws if the Parcel was written
         * with another descriptor. INTERFACE_TRANSACTION is answered with the descriptor. Any
         * other code goes to Binder's default handling, which lets the sender's transact return
         * false.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("io.rong.imlib.IConnectionStatusListener");
                onStatusChanged(data.readInt());
                // Writes the no-exception marker that the Proxy's readException expects to find in
                // the reply.
                reply.writeNoException();
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("io.rong.imlib.IConnectionStatusListener");
                return true;
            }
        }

        /**
         * attachInterface lets queryLocalInterface find this object by descriptor, so in-process
         * callers skip Parcel marshalling altogether.
         */
        public ConnectionStatusListenerStub() {
            attachInterface(this, "io.rong.imlib.IConnectionStatusListener");
        }

        private static class ConnectionStatusListenerProxy implements ConnectionStatusListener {
            /**
             * Used only when transact returns false; while it is null, such a call falls through
             * to readException.
             */
            public static ConnectionStatusListener defaultImpl;
            private IBinder remote;

            ConnectionStatusListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * The token is written first, then the status, in the same order onTransact reads
             * them; changing one side without the other breaks decoding.
             */
            public void onStatusChanged(int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IConnectionStatusListener");
                    data.writeInt(status);
                    // False means the receiver did not handle code 1. The call then goes to the
                    // default implementation, if one is set, and readException is skipped.
                    if (!this.remote.transact(1, data, reply, 0)) {
                        if (ConnectionStatusListenerStub.getDefaultImpl() != null) {
                            ConnectionStatusListenerStub.getDefaultImpl().onStatusChanged(status);
                            return;
                        }
                    }
                    // Throws any exception that the receiving side wrote into the reply.
                    reply.readException();
                } finally {
                    // Both Parcels go back to the pool even when transact or readException throws;
                    // neither may be used after this.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Declared to throw RemoteException because a Proxy call crosses processes, and the link can
     * fail.
     */
    void onStatusChanged(int status) throws RemoteException;

    /** The IM link's state as passed to onStatusChanged. */
    enum ConnectionStatus {
        NETWORK_UNAVAILABLE(-1),
        CONNECTED(0),
        CONNECTING(1),
        UNCONNECTED(2),
        KICKED_OFFLINE_BY_OTHER_CLIENT(3),
        TOKEN_INCORRECT(4),
        CONN_USER_BLOCKED(6),
        SIGN_OUT(12),
        SUSPEND(13),
        TIMEOUT(14);

        /**
         * This is the value sent through onStatusChanged. Constants are not numbered by ordinal,
         * so code must use getValue and valueOf(int), never ordinal().
         */
        private final int value;

        ConnectionStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The status with this value; UNCONNECTED for an unknown one. */
        public static ConnectionStatus valueOf(int value) {
            // Linear scan over all constants. For example, valueOf(-1) returns
            // NETWORK_UNAVAILABLE, while valueOf(5) matches nothing, because the values jump from
            // 4 to 6, and falls through to the default below.
            for (ConnectionStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return UNCONNECTED;
        }
    }
}
