package io.rong.imlib;

import android.os.RemoteException;

/** A callback of the messaging service: answer with a number, or an error code. */
public interface LongCallback {

    void onSuccess(long value) throws RemoteException;

    void onError(int errorCode) throws RemoteException;
}
