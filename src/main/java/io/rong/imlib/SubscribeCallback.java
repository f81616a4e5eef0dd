package io.rong.imlib;

import android.os.RemoteException;

/** A callback of the messaging service: answer with a value, or an error code. */
public interface SubscribeCallback {

    void onSuccess(int value) throws RemoteException;

    void onError(int errorCode) throws RemoteException;
}
