/*
 * Binder interface for RTC heartbeat results. Subclasses of Stub implement onHeartbeatResult, and
 * the constructor registers the stub under its descriptor string, so a same-process
 * queryLocalInterface with that string returns it.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Receives the result of each RTC heartbeat: a code per room id. */
public interface ChannelListener extends IInterface {

    void onHeartbeatResult(int code, String roomId) throws RemoteException;

    abstract class Stub extends Binder implements ChannelListener {
        private static final String DESCRIPTOR = "io.rong.imlib.IRTCHeartbeatListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
