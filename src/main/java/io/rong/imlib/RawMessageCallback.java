package io.rong.imlib;

import android.os.RemoteException;

/** A callback of the messaging service: progress and result of a transfer. */
public interface RawMessageCallback {

    void onProgress(int progress) throws RemoteException;

    void onComplete(String uid) throws RemoteException;

    void onError(int errorCode) throws RemoteException;
}
