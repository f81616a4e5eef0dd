package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.MessageResult;

/** A callback of the messaging service: answer with a MessageResult, or a failure code. */
public interface MessageResultCallback {

    void onSuccess(MessageResult result) throws RemoteException;

    void onFailure(int errorCode) throws RemoteException;
}
