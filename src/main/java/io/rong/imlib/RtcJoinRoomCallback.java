/*
 * Binder interface with no methods of its own; it offers only asInterface. That method returns a
 * same-process object implementing the interface, or wraps a remote IBinder in a Proxy whose only
 * behavior is to hand the binder back from asBinder. Incoming transactions are left to Binder's
 * default handling.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RtcJoinRoomCallback extends IInterface {
    abstract class RtcJoinRoomCallbackStub extends Binder implements RtcJoinRoomCallback {
        public static RtcJoinRoomCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("io.rong.imlib.IRTCJoinRoomCallback");
            if (localInterface == null || !(localInterface instanceof RtcJoinRoomCallback)) {
                return new RtcJoinRoomCallbackProxy(binder);
            }
            return (RtcJoinRoomCallback) localInterface;
        }

        private static class RtcJoinRoomCallbackProxy implements RtcJoinRoomCallback {
            private IBinder remote;

            RtcJoinRoomCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
