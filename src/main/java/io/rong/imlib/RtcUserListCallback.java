package io.rong.imlib;

import java.util.List;

import android.os.RemoteException;

import io.rong.imlib.model.RtcUserData;

/** A callback of the messaging service: answer with RTC user data, or an error code. */
public interface RtcUserListCallback {

    void onSuccess(List<RtcUserData> users) throws RemoteException;

    void onError(int errorCode) throws RemoteException;
}
