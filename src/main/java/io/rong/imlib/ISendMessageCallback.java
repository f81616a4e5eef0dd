/*
 * Carries the result of sending a plain message (attached, success or error) from one process to
 * another over Binder. The stub registers itself under the descriptor, and asInterface gives
 * callers either that local object or a proxy. The proxy writes the token, a presence flag, the
 * message and, for errors, the code into pooled parcels and makes a blocking transact. The stub's
 * onTransact reads these back in the same order and calls the matching method. The static
 * sDefaultImpl, shared by every proxy, is used only when the remote side does not handle a code.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import io.rong.imlib.model.Message2;

/**
 * Binder callback for sending a plain message. Codes: onAttached 1, onSuccess 2, onError 3. These
 * differ from the media callback's numbering, so the two cannot share code constants.
 */
public interface ISendMessageCallback extends IInterface
{
  public void onAttached(Message2 message)
    throws RemoteException;

  public void onError(Message2 message, int errorCode)
    throws RemoteException;

  public void onSuccess(Message2 message)
    throws RemoteException;

  public static abstract class SendMessageCallbackStub extends Binder
    implements ISendMessageCallback
  {
    /**
     * Attaching under the descriptor lets queryLocalInterface in asInterface find this object when
     * the binder lives in the same process, so calls skip parcelling.
     */
    public SendMessageCallbackStub()
    {
      attachInterface(this, "io.rong.imlib.ISendMessageCallback");
    }

    /**
     * Null binder gives null. A binder from this process yields the local object. Anything else
     * gets a marshalling proxy.
     */
    public static ISendMessageCallback asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("io.rong.imlib.ISendMessageCallback");
      if ((localInterface != null) && ((localInterface instanceof ISendMessageCallback)))
        return (ISendMessageCallback)localInterface;
      return new SendMessageCallbackProxy(binder);
    }

    /**
     * Returns the proxy class's static field, which is null until something assigns it; while it
     * is null, proxies never take the fallback path.
     */
    public static ISendMessageCallback getDefaultImpl()
    {
      return SendMessageCallbackProxy.sDefaultImpl;
    }

    /**
     * The stub is its own binder, so this object itself is what gets handed to another process.
     */
    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Per-call layout: token, int flag, the message when the flag is nonzero, then the error
      // code for onError only.
      if (code != IBinder.INTERFACE_TRANSACTION)
        switch (code)
        {
        default:
          // Any code other than 1 to 3 goes to Binder.onTransact, which handles the framework's
          // own codes and returns false for the rest.
          return super.onTransact(code, data, reply, flags);
        case 3:
        {
          data.enforceInterface("io.rong.imlib.ISendMessageCallback");
          Message2 message = data.readInt() != 0 ? Message2.CREATOR.createFromParcel(data) : null;
          // The error code is read only after the message because the proxy writes it after the
          // message; swapping the reads would misparse the parcel.
          onError(message, data.readInt());
          // This empty exception header is what the proxy's readException expects at the start of
          // the reply.
          reply.writeNoException();
          return true;
        }
        case 2:
        {
          data.enforceInterface("io.rong.imlib.ISendMessageCallback");
          Message2 message = data.readInt() != 0 ? Message2.CREATOR.createFromParcel(data) : null;
          onSuccess(message);
          reply.writeNoException();
          return true;
        }
        case 1:
        {
          data.enforceInterface("io.rong.imlib.ISendMessageCallback");
          Message2 message = data.readInt() != 0 ? Message2.CREATOR.createFromParcel(data) : null;
          onAttached(message);
          reply.writeNoException();
          return true;
        }
        }
      // INTERFACE_TRANSACTION: answer with the interface descriptor
      reply.writeString("io.rong.imlib.ISendMessageCallback");
      return true;
    }

    private static class SendMessageCallbackProxy
      implements ISendMessageCallback
    {
      /**
       * Being static, one value applies to all proxies of this interface in the process, not to a
       * single remote.
       */
      public static ISendMessageCallback sDefaultImpl;
      private IBinder remote;

      SendMessageCallbackProxy(IBinder remote)
      {
        this.remote = remote;
      }

      /**
       * Returns the wrapped remote binder rather than the proxy, so passing this callback on sends
       * the original binder.
       */
      public IBinder asBinder()
      {
        return this.remote;
      }

      public void onAttached(Message2 message)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("io.rong.imlib.ISendMessageCallback");
          // The 1 or 0 flag lets a null message cross; the stub turns 0 back into null without
          // reading a message.
          if (message != null)
          {
            data.writeInt(1);
            message.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Flags 0 make this synchronous. When the code goes unhandled and a default
          // implementation is set, that implementation runs locally instead.
          boolean handled = this.remote.transact(1, data, reply, 0);
          if ((!handled) && (ISendMessageCallback.SendMessageCallbackStub.getDefaultImpl() != null))
          {
            ISendMessageCallback.SendMessageCallbackStub.getDefaultImpl().onAttached(message);
            return;
          }
          reply.readException();
          return;
        }
        finally
        {
          // Recycled on every path, including when transact or readException throws.
          reply.recycle();
          data.recycle();
        }
      }

      public void onError(Message2 message, int errorCode)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("io.rong.imlib.ISendMessageCallback");
          if (message != null)
          {
            data.writeInt(1);
            message.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Placed after the message to match the read order in the stub's case 3.
          data.writeInt(errorCode);
          // Code 3 is onError only in this interface; the media callback uses 3 for success, so
          // the codes must not be mixed between the two.
          boolean handled = this.remote.transact(3, data, reply, 0);
          if ((!handled) && (ISendMessageCallback.SendMessageCallbackStub.getDefaultImpl() != null))
          {
            ISendMessageCallback.SendMessageCallbackStub.getDefaultImpl().onError(message, errorCode);
            return;
          }
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void onSuccess(Message2 message)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("io.rong.imlib.ISendMessageCallback");
          if (message != null)
          {
            data.writeInt(1);
            message.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Code 2 is onSuccess here, while in the media callback 2 means progress.
          boolean handled = this.remote.transact(2, data, reply, 0);
          if ((!handled) && (ISendMessageCallback.SendMessageCallbackStub.getDefaultImpl() != null))
          {
            ISendMessageCallback.SendMessageCallbackStub.getDefaultImpl().onSuccess(message);
            return;
          }
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
