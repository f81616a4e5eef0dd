/*
 * Carries chat room event notifications (a chat room id plus an int) across a Binder boundary
 * between processes. A caller uses asInterface to get either the receiving object itself, when it
 * lives in the same process, or a proxy. The proxy writes the descriptor token, the id and the int
 * into a Parcel and sends them with transaction code 1. On the receiving side, the stub's
 * onTransact checks the token, reads the same fields in the same order and invokes the
 * implementation. If transact returns false, the proxy falls back to the static defaultImpl when
 * one is set.
 */
package io.rong.imlib;

public interface ChatRoomEventListener extends android.os.IInterface {
    void onChatRoomEvent(String chatroomId, int status) throws android.os.RemoteException;

    abstract class ChatRoomEventListenerStub extends android.os.Binder implements ChatRoomEventListener {
        /**
         * Both ends must use this exact string: the proxy writes it as the interface token, and
         * enforceInterface in onTransact rejects any parcel carrying a different token.
         */
        private static final java.lang.String DESC = "io.rong.imlib.IChatRoomEventListener";
        static final int TRANSACTION_onChatRoomEvent = 1;

        public ChatRoomEventListenerStub() {
            this.attachInterface(this, DESC);
        }

        /**
         * Returns null for a null binder. When the binder belongs to this process,
         * queryLocalInterface returns the stub itself, so calls are direct and skip parceling; any
         * other binder is wrapped in a new proxy.
         */
        public static ChatRoomEventListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESC);
            if (((iin != null) && (iin instanceof ChatRoomEventListener))) {
                return ((ChatRoomEventListener) iin);
            }
            return new ChatRoomEventListener.ChatRoomEventListenerStub.ChatRoomEventListenerProxy(obj);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * Arguments must be read in the order the proxy wrote them, the string first and then the
         * int. Changing the order on only one side would hand the implementation garbled values.
         */
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESC);
                    return true;
                }
                case TRANSACTION_onChatRoomEvent: {
                    data.enforceInterface(DESC);
                    String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onChatRoomEvent(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not handled above go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class ChatRoomEventListenerProxy implements ChatRoomEventListener {
            private android.os.IBinder remote;

            ChatRoomEventListenerProxy(android.os.IBinder obj) {
                remote = obj;
            }

            public android.os.IBinder asBinder() {
                return remote;
            }

            /**
             * Static, so it is shared by every proxy instance. It stays null until something
             * assigns it, and it is consulted only when transact returns false.
             */
            public static ChatRoomEventListener defaultImpl;

            public void onChatRoomEvent(String chatroomId, int type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESC);
                    _data.writeString(chatroomId);
                    _data.writeInt(type);
                    // Flags 0 make this a synchronous call that waits for the reply. readException
                    // below rethrows any exception the remote side wrote into the reply.
                    boolean _status = remote.transact(ChatRoomEventListenerStub.TRANSACTION_onChatRoomEvent, _data, _reply, 0);
                    if (!_status && ChatRoomEventListenerStub.getDefaultImpl() != null) {
                        ChatRoomEventListenerStub.getDefaultImpl().onChatRoomEvent(chatroomId, type);
                        return;
                    }
                    _reply.readException();
                } finally {
                    // The parcels come from a pool, so they are recycled in finally, on both the
                    // fallback return and the exception path.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static ChatRoomEventListener getDefaultImpl() {
            return ChatRoomEventListenerProxy.defaultImpl;
        }
    }
}
