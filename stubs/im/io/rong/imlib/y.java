package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.l_2;

/**
 * Stand-in for the messaging service link the call signalling talks to: h0() gives the
 * configuration ("navi") JSON, K0 sends a message to some members of a conversation. The real
 * service is not rebuilt: the JSON is what setNaviInfo stored, and a send is attached and reported
 * as sent to the callback at once.
 */
public class y {

    private String naviInfo = "";
    private int nextMessageId = 1;

    public void setNaviInfo(String naviInfo) {
        this.naviInfo = naviInfo;
    }

    public String h0() {
        return naviInfo;
    }

    public void K0(l_2 message, String pushContent, String pushData, String[] userIds,
                   io.rong.imlib.h3.y options, c2.a callback) throws RemoteException {
        synchronized (this) {
            message.setMessageId(nextMessageId++);
        }
        message.setSenderId(ImEngine.getInstance().getCurrentUserId());
        message.setSentTime(System.currentTimeMillis());
        if (callback != null) {
            callback.k(message);
            callback.g(message);
        }
    }
}
