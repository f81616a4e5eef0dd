package io.rong.imlib;

import java.util.List;

import android.os.RemoteException;

import io.rong.imlib.model.RtcUserData;

/** A callback of the messaging service: answer with RTC user data, or a failure code. */
public interface RtcUserDataCallback {

    void onReceived(List<RtcUserData> users) throws RemoteException;

    void onFailed(int errorCode) throws RemoteException;
}
