package io.rong.imlib;

import android.os.RemoteException;

/** A callback of the messaging service: told of completion, or of a result code. */
public interface CompletionCallback {

    void onComplete() throws RemoteException;

    void onResult(int code) throws RemoteException;
}
