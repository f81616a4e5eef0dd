package io.rong.imlib;

import android.os.RemoteException;

/** A callback of the messaging service: told when the navigation content is updated. */
public interface NaviContentListener {

    void onNaviContentUpdated() throws RemoteException;
}
