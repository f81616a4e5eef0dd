/*
 * Binder interface with no methods of its own. Its stub only provides asInterface, which returns
 * the in-process implementation when the binder has one registered under the descriptor. Otherwise
 * it wraps the binder in a proxy whose only behaviour is returning that binder from asBinder.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IGetUserStatusCallback extends IInterface {
    abstract class IGetUserStatusCallbackStub extends Binder implements IGetUserStatusCallback {
        public static IGetUserStatusCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface("io.rong.imlib.IGetUserStatusCallback");
            if (iInterface == null || !(iInterface instanceof IGetUserStatusCallback)) {
                return new IGetUserStatusCallbackProxy(obj);
            }
            return (IGetUserStatusCallback) iInterface;
        }

        private static class IGetUserStatusCallbackProxy implements IGetUserStatusCallback {
            private IBinder remote;

            IGetUserStatusCallbackProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
