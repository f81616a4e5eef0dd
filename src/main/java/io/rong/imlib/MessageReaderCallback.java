/*
 * Declares a Binder interface with no methods of its own. Stub.asInterface turns an IBinder into a
 * MessageReaderCallback: it returns the object registered locally under the descriptor, or
 * otherwise wraps the binder in a Proxy, whose only behavior is handing it back from asBinder.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface MessageReaderCallback extends IInterface {
  /**
   * Local-side IPC implementation stub class.
   */
  abstract class Stub extends Binder implements MessageReaderCallback {
    private static final String DESCRIPTOR = "io.rong.imlib.IGetMessageReaderCallback";

    /**
     * Cast an IBinder object into a MessageReaderCallback interface,
     * generating a proxy if needed.
     */
    public static MessageReaderCallback asInterface(IBinder obj) {
      // A null binder yields null rather than a proxy.
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof MessageReaderCallback))) {
        return ((MessageReaderCallback) iin);
      }
      return new Proxy(obj);
    }


    private static class Proxy implements MessageReaderCallback {
      private IBinder binder;

      Proxy(IBinder obj) {
        binder = obj;
      }

      @Override
      public IBinder asBinder() {
        return binder;
      }
    }
  }
}
