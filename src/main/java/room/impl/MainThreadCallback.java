/*
 * Wraps a MessageListener so that its handleData and onResult calls run on the given Handler's
 * thread instead of the caller's. After release clears both fields, new calls are dropped, and
 * runnables already queued find a null listener and do nothing.
 */
package room.impl;

import android.os.Handler;

import app.listener.MessageListener;
import rtc.model.KickReason;
import rtc.model.RTCErrorCode;

public class MainThreadCallback extends MessageListener {
    private Handler handler;
    private MessageListener listener;

    public MainThreadCallback(Handler handler, MessageListener proxy) {
        this.listener= proxy;
        this.handler=handler;
    }

    private void post(Runnable runnable) {
        // Reads the field once, so the null check and the post use the same handler even if
        // release runs in between.
        Handler h = handler;
        if (listener!=null && h!=null) {
            h.post(runnable);
        }
    }

    @Override
    public void handleData(final RTCErrorCode errorCode) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener!=null) {
                    listener.handleData(errorCode);
                }
            }
        });
    }

    @Override
    public void onResult(final String userid,final KickReason reason) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener!=null) {
                    listener.onResult(userid,reason);
                }
            }
        });
    }





    /**
     * Queued runnables re-check the listener when they run, so calling release before they run
     * suppresses delivery.
     */
    public void release() {
        this.handler=null;
        this.listener=null;
    }
}
