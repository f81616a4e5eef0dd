/*
 * Binder callback for resolved server hosts, whose Stub registers itself under a fixed descriptor
 * so that a local binder lookup returns the object itself.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Receives the addresses a host name resolves to, or an error code. */
public interface SolveServerHostsCallback extends IInterface {

    void onHostsSolved(List<String> hosts) throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    abstract class Stub extends Binder implements SolveServerHostsCallback {
        private static final String DESCRIPTOR = "io.rong.imlib.ISolveServerHostsCallback";

        public Stub() {
            // With attachInterface, a queryLocalInterface call with this descriptor returns this
            // object, so callers in the same process skip marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
