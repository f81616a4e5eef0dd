package io.rong.imlib;

import android.os.RemoteException;

/** A callback of the messaging service: answer to connect: the user id, or an error code. */
public interface TokenCallback {

    void onSuccess(String userId) throws RemoteException;

    void onError(int errorCode) throws RemoteException;
}
