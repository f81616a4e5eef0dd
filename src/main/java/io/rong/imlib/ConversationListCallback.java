/*
 * Defines an Android Binder callback that delivers a list of conversations and then a completion
 * signal across process boundaries. On the sending side, Proxy writes each call into a Parcel,
 * sends it synchronously and reads back any remote exception. On the receiving side,
 * Stub.onTransact checks the interface token, rebuilds the list with Conversation.CREATOR and
 * calls the implementation's methods. asInterface decides which side the caller gets: the local
 * object in the same process, or a Proxy otherwise.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import io.rong.imlib.model.Conversation;

import java.util.List;

public interface ConversationListCallback extends IInterface {
  /** Invoked with a list of conversations. */
  void onConversationList(List<Conversation> list);

  void  onComplete();
  /** Local-side IPC implementation stub class. */
  abstract class Stub extends Binder implements ConversationListCallback {
    /**
     * The proxy writes this token and the stub checks it with enforceInterface, so both ends must
     * use the same string.
     */
    private static final String DESCRIPTOR = "io.rong.imlib.IGetConversationListWithProcessCallback";
    /**
     * The proxy sends these codes and the stub's switch matches them, so the two must stay in
     * step.
     */
    static final int TRANSACTION_onConversationList = (IBinder.FIRST_CALL_TRANSACTION);
    static final int TRANSACTION_onComplete = (IBinder.FIRST_CALL_TRANSACTION + 1);

    /** Construct the stub and attach it to the interface. */
    public Stub() {
      // Registering here makes queryLocalInterface return this object within the same process, so
      // asInterface can skip the proxy.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into a ConversationListCallback interface, generating a proxy if
     * needed.
     */
    public static ConversationListCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      // In the same process this returns the Stub itself, so calls run directly without parceling.
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin != null && iin instanceof ConversationListCallback) {
        return (ConversationListCallback) iin;
      }
      return new Proxy(obj);
    }

    /** Returns the default implementation of this service interface. */
    public static ConversationListCallback getDefaultImpl() {
      // The proxies fall back on this when transact returns false.
      return Proxy.instance;
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flag)
            throws RemoteException {
      switch (code) {
        // The framework uses this code to ask for the interface descriptor.
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_onConversationList: {
          data.enforceInterface(DESCRIPTOR);
          // This reads the list that the proxy wrote with writeTypedList, so the order of reads
          // must match the order of writes.
          this.onConversationList(data.createTypedArrayList(Conversation.CREATOR));
          // The proxy's readException then returns normally.
          reply.writeNoException();
          return true;
        }

        case TRANSACTION_onComplete: {
          data.enforceInterface(DESCRIPTOR);
          this.onComplete();
          reply.writeNoException();
          return true;
        }
      }
      // Codes not handled above fall through to Binder's default handling.
      return super.onTransact(code, data, reply, flag);
    }

    private static class Proxy implements ConversationListCallback {
      public static ConversationListCallback instance;
      private IBinder binder;

      Proxy(IBinder obj) {
        this.binder = obj;
      }

      @Override
      public IBinder asBinder() {
        return binder;
      }

      @Override
      public void onConversationList(List<Conversation> list) {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeTypedList(list);
            // Flag 0 makes this a two-way call that blocks until the remote side returns.
            boolean status =
                    binder.transact(Stub.TRANSACTION_onConversationList, data, reply, 0);
            // When transact returns false and a default implementation is set, the call is
            // delivered to it locally instead.
            if (!status && Stub.getDefaultImpl() != null) {
              Stub.getDefaultImpl().onConversationList(list);
              return;
            }
            // Rethrows any exception that the remote side recorded in the reply.
            reply.readException();
          } finally {
            // The finally block returns both parcels to the pool even when transact throws.
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      @Override
      public void onComplete() {
        try {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken(DESCRIPTOR);
            boolean status =
                    binder.transact(TRANSACTION_onComplete, data, reply, 0);
            if (!status && Stub.getDefaultImpl() != null) {
              Stub.getDefaultImpl().onComplete();
              return;
            }
            reply.readException();
          } finally {
            reply.recycle();
            data.recycle();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      /** Rethrows any throwable unchecked, since the interface methods declare no exceptions. */
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
  }
}
