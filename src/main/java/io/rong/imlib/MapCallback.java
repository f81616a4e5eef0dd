package io.rong.imlib;

import java.util.Map;

import android.os.RemoteException;

/** A callback of the messaging service: answer with a key/value map, or an error code. */
public interface MapCallback {

    void onSuccess(Map<String, String> map) throws RemoteException;

    void onError(int errorCode) throws RemoteException;
}
