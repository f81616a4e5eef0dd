package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.MessageResult;

/** A callback of the messaging service: answer with the history messages. */
public interface HistoryCallback {

    void onHistory(MessageResult result) throws RemoteException;
}
