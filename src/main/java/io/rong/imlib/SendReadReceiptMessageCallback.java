/*
 * A Binder interface for read-receipt results that declares no methods of its own. Its stub only
 * converts an IBinder: it returns null for null, the local object when queryLocalInterface finds
 * one, and otherwise a proxy whose asBinder returns the wrapped binder.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract interface SendReadReceiptMessageCallback extends IInterface
{
  public static abstract class SendReadReceiptMessageCallbackStub extends Binder
    implements SendReadReceiptMessageCallback
  {
    public static SendReadReceiptMessageCallback asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      // The lookup succeeds only if the local object registered itself under exactly this
      // descriptor string; otherwise the binder is wrapped in a proxy.
      IInterface localInterface = binder.queryLocalInterface("io.rong.imlib.ISendReadReceiptMessageCallback");
      if ((localInterface != null) && ((localInterface instanceof SendReadReceiptMessageCallback)))
        return (SendReadReceiptMessageCallback)localInterface;
      return new SendReadReceiptMessageCallbackProxy(binder);
    }

    private static class SendReadReceiptMessageCallbackProxy
      implements SendReadReceiptMessageCallback
    {
      private IBinder remote;

      SendReadReceiptMessageCallbackProxy(IBinder remote)
      {
        this.remote = remote;
      }

      public IBinder asBinder()
      {
        return this.remote;
      }
    }
  }
}
