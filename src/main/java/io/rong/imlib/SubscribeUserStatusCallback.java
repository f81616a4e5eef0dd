/*
 * Binder interface with no methods of its own, used to pass a user-status subscription callback
 * between processes. asInterface returns an object registered locally under the descriptor when
 * there is one, and otherwise a proxy that only exposes the wrapped binder.
 */
package io.rong.imlib;

public interface SubscribeUserStatusCallback extends android.os.IInterface {

    abstract class SubscribeUserStatusCallbackStub extends android.os.Binder implements SubscribeUserStatusCallback {
        /**
         * Null in gives null out. A local object is returned only if queryLocalInterface finds one
         * under the descriptor; anything else is wrapped.
         */
        public static SubscribeUserStatusCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface("io.rong.imlib.ISubscribeUserStatusCallback");
            if (((iin != null) && (iin instanceof SubscribeUserStatusCallback))) {
                return ((SubscribeUserStatusCallback) iin);
            }
            return new SubscribeUserStatusCallback.SubscribeUserStatusCallbackStub.SubscribeUserStatusCallbackProxy(obj);
        }

        private static class SubscribeUserStatusCallbackProxy implements SubscribeUserStatusCallback {
            private android.os.IBinder remote;

            SubscribeUserStatusCallbackProxy(android.os.IBinder obj) {
                remote = obj;
            }

            public android.os.IBinder asBinder() {
                // Returns the remote binder passed to the constructor, so the callback can be
                // forwarded again as a binder.
                return remote;
            }
        }
    }
}
