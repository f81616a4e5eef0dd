/*
 * Carries media-send progress across a Binder boundary, where callers hold an
 * ISendMediaMessageCallback that asInterface resolves to either the local stub or a proxy. The
 * proxy packs each call into a Parcel as the interface token, then a presence int (1 followed by
 * the Message2, or 0 for null), then any trailing int. It sends the parcel under a fixed code:
 * onAttached 1, onProgress 2, onSuccess 3, onError 4, onCancel 5. The stub's onTransact reads the
 * same layout in the same order and calls the matching abstract method, so the codes and the field
 * order must stay identical on both sides.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import io.rong.imlib.model.Message2;

public interface ISendMediaMessageCallback extends IInterface
{
  public void onAttached(Message2 message)
    throws RemoteException;

  public void onCancel(Message2 message)
    throws RemoteException;

  public void onError(Message2 message, int errorCode)
    throws RemoteException;

  public void onProgress(Message2 message, int progress)
    throws RemoteException;

  public void onSuccess(Message2 message)
    throws RemoteException;

  /**
   * This is the receiving side: a subclass supplies the five callbacks, and the constructor
   * registers this object under the descriptor, which is what later lets queryLocalInterface find
   * it in the same process.
   */
  public static abstract class SendMediaMessageCallbackStub extends Binder
    implements ISendMediaMessageCallback
  {
    public SendMediaMessageCallbackStub()
    {
      attachInterface(this, "io.rong.imlib.ISendMediaMessageCallback");
    }

    public static ISendMediaMessageCallback asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      // Inside the stub's own process this finds the registered object, so calls go straight to it
      // with no parceling; across processes it yields null and the binder is wrapped in a proxy.
      IInterface localInterface = binder.queryLocalInterface("io.rong.imlib.ISendMediaMessageCallback");
      if ((localInterface != null) && ((localInterface instanceof ISendMediaMessageCallback)))
        return (ISendMediaMessageCallback)localInterface;
      return new SendMediaMessageCallbackProxy(binder);
    }

    public static ISendMediaMessageCallback getDefaultImpl()
    {
      // Returns the fallback the proxy uses when transact reports a call as unhandled; it stays
      // null unless some code assigns sDefaultImpl.
      return SendMediaMessageCallbackProxy.sDefaultImpl;
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // INTERFACE_TRANSACTION skips the switch and falls through to the descriptor reply at the
      // end, while codes outside 1 to 5 go to Binder's default handling.
      if (code != IBinder.INTERFACE_TRANSACTION)
        switch (code)
        {
        default:
          return super.onTransact(code, data, reply, flags);
        case 5:
        {
          // Rejects a parcel whose interface token differs from this descriptor, before any of its
          // fields are read.
          data.enforceInterface("io.rong.imlib.ISendMediaMessageCallback");
          // A non-zero flag means a Message2 follows, so a proxy call made with a null message
          // writes 0 and arrives here as null.
          Message2 message = data.readInt() != 0 ? Message2.CREATOR.createFromParcel(data) : null;
          onCancel(message);
          // Writes the no-exception header, which the proxy's readException consumes before
          // returning normally.
          reply.writeNoException();
          return true;
        }
        case 4:
        {
          data.enforceInterface("io.rong.imlib.ISendMediaMessageCallback");
          Message2 message = data.readInt() != 0 ? Message2.CREATOR.createFromParcel(data) : null;
          // The message is read before the error code because the proxy writes them in that order;
          // changing the order on either side would read message bytes as the code.
          onError(message, data.readInt());
          reply.writeNoException();
          return true;
        }
        case 3:
        {
          data.enforceInterface("io.rong.imlib.ISendMediaMessageCallback");
          Message2 message = data.readInt() != 0 ? Message2.CREATOR.createFromParcel(data) : null;
          onSuccess(message);
          reply.writeNoException();
          return true;
        }
        case 2:
        {
          data.enforceInterface("io.rong.imlib.ISendMediaMessageCallback");
          Message2 message = data.readInt() != 0 ? Message2.CREATOR.createFromParcel(data) : null;
          onProgress(message, data.readInt());
          reply.writeNoException();
          return true;
        }
        case 1:
        {
          data.enforceInterface("io.rong.imlib.ISendMediaMessageCallback");
          Message2 message = data.readInt() != 0 ? Message2.CREATOR.createFromParcel(data) : null;
          onAttached(message);
          reply.writeNoException();
          return true;
        }
        }
      // INTERFACE_TRANSACTION: answer with the interface descriptor
      reply.writeString("io.rong.imlib.ISendMediaMessageCallback");
      return true;
    }

    /**
     * This is the sending side, used when the binder lives in another process; each method is a
     * round trip that serializes its arguments and waits for the reply.
     */
    private static class SendMediaMessageCallbackProxy
      implements ISendMediaMessageCallback
    {
      /**
       * Optional local fallback, invoked only when transact returns false.
       */
      public static ISendMediaMessageCallback sDefaultImpl;
      private IBinder remote;

      SendMediaMessageCallbackProxy(IBinder remote)
      {
        this.remote = remote;
      }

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
          data.writeInterfaceToken("io.rong.imlib.ISendMediaMessageCallback");
          if (message != null)
          {
            data.writeInt(1);
            message.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Flags 0 makes this a synchronous call, and a false result means the remote did not
          // handle code 1.
          boolean handled = this.remote.transact(1, data, reply, 0);
          if ((!handled) && (ISendMediaMessageCallback.SendMediaMessageCallbackStub.getDefaultImpl() != null))
          {
            ISendMediaMessageCallback.SendMediaMessageCallbackStub.getDefaultImpl().onAttached(message);
            return;
          }
          // Rethrows an exception the remote side recorded in the reply, or returns quietly after
          // reading the header written by writeNoException.
          reply.readException();
          return;
        }
        finally
        {
          // The finally block returns both parcels to the pool even when transact throws
          // RemoteException.
          reply.recycle();
          data.recycle();
        }
      }

      public void onCancel(Message2 message)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("io.rong.imlib.ISendMediaMessageCallback");
          if (message != null)
          {
            data.writeInt(1);
            message.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          boolean handled = this.remote.transact(5, data, reply, 0);
          if ((!handled) && (ISendMediaMessageCallback.SendMediaMessageCallbackStub.getDefaultImpl() != null))
          {
            ISendMediaMessageCallback.SendMediaMessageCallbackStub.getDefaultImpl().onCancel(message);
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

      public void onError(Message2 message, int errorCode)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("io.rong.imlib.ISendMediaMessageCallback");
          if (message != null)
          {
            data.writeInt(1);
            message.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // The error code is written after the message so that the stub's case 4 reads it as the
          // trailing int.
          data.writeInt(errorCode);
          boolean handled = this.remote.transact(4, data, reply, 0);
          if ((!handled) && (ISendMediaMessageCallback.SendMediaMessageCallbackStub.getDefaultImpl() != null))
          {
            ISendMediaMessageCallback.SendMediaMessageCallbackStub.getDefaultImpl().onError(message, errorCode);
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

      public void onProgress(Message2 message, int progress)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("io.rong.imlib.ISendMediaMessageCallback");
          if (message != null)
          {
            data.writeInt(1);
            message.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Progress travels as a plain int after the message, and the stub's case 2 reads it from
          // the same position.
          data.writeInt(progress);
          boolean handled = this.remote.transact(2, data, reply, 0);
          if ((!handled) && (ISendMediaMessageCallback.SendMediaMessageCallbackStub.getDefaultImpl() != null))
          {
            ISendMediaMessageCallback.SendMediaMessageCallbackStub.getDefaultImpl().onProgress(message, progress);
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
          data.writeInterfaceToken("io.rong.imlib.ISendMediaMessageCallback");
          if (message != null)
          {
            data.writeInt(1);
            message.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          boolean handled = this.remote.transact(3, data, reply, 0);
          if ((!handled) && (ISendMediaMessageCallback.SendMediaMessageCallbackStub.getDefaultImpl() != null))
          {
            ISendMediaMessageCallback.SendMediaMessageCallbackStub.getDefaultImpl().onSuccess(message);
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
