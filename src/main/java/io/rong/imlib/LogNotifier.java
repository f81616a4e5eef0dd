package io.rong.imlib;

import android.os.RemoteException;

/** A callback of the messaging service: the client's log listener: the level, each log line and flush. */
public interface LogNotifier {

    void onLevel(int level) throws RemoteException;

    void onLog(String message, int level) throws RemoteException;

    void onFlush() throws RemoteException;
}
