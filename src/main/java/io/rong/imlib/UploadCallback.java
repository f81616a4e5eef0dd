package io.rong.imlib;

import android.os.RemoteException;

/** A callback of the messaging service: progress and result of a media upload. */
public interface UploadCallback {

    void onProgress(int progress) throws RemoteException;

    void onComplete(String url) throws RemoteException;

    void onError(int errorCode) throws RemoteException;
}
