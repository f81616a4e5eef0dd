/*
 * Stops local audio on entry, then decides each message's fate. 1011 and 10000 tear the engine
 * down through unInit and move to unInitState. 1010 is deferred while the state stays put. Any
 * other message is deferred and the machine moves to idleState, which handles it there. unInit
 * clears the UnInitState's flag and handlers, then releases and nulls each engine component that
 * is not null, and clears the context last.
 */
package app.room.state;

import android.os.Message;

import app.rtc.support.RtcLog;
import cn.rongcloud.rtc.core.audio.c_2;
import io.rong.imlib.MessageDispatcher;
import rtc.signal.RtcManager;

public class DisconnectingState extends BaseState {

    public DisconnectingState(RtcEngineImpl engine) {
        super(engine);
    }

    @Override
    public String getStateName() {
        return "DisconnectingState";
    }

    /**
     * The audio engine is stopped on entry, only when pubSubManager exists.
     */
    @Override
    public void enter() {
        super.enter();
        stopAudioEngine();
    }

    @Override
    protected boolean handleMessage(Message msg, StateArgs args) {
        switch (msg.what) {
            case 1011:
            case 10000:
                unInit();
                engine.transitionTo(engine.unInitState);
                break;

            case 1010:
                // Deferred without a transition, so 1010 waits until another message moves the
                // machine on.
                engine.deferMessage(msg);
                break;

            // Other messages are deferred and the machine moves to idleState, where they can be
            // handled. Every branch returns true.
            default:
                engine.deferMessage(msg);
                engine.transitionTo(engine.idleState);
        }
        return true;
    }

    private void stopAudioEngine() {
        if (engine.pubSubManager != null) {
            engine.pubSubManager.stopLocalAudio();
        }
    }

    private void unInit() {
        RtcLog.logDebug(getStateName(), "unInit --> enter");
        UnInitState stateCore = engine.unInitState;
        // Writes directly into unInitState's fields, since that is the state entered next.
        stateCore.initialized = false;
        if (stateCore.eventHandler != null) {
            MessageDispatcher.unregister(stateCore.eventHandler);
            stateCore.eventHandler = null;
        }
        if (stateCore.rtcListener != null) {
            RtcManager.getInstance().setNotifyHandler(null);
            stateCore.rtcListener = null;
        }
        if (null != stateCore.networkReceiver && null != engine.context) {
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered; the catch keeps teardown going.
            try {
                engine.context.unregisterReceiver(stateCore.networkReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            stateCore.networkReceiver = null;
        }

        if (engine.audioStream != null) {
            engine.audioStream.release();
            engine.audioStream = null;
        }
        c_2.a().b(null);
        if (engine.cameraStream != null) {
            engine.cameraStream.release();
            engine.cameraStream = null;
        }
        if (engine.pubSubManager != null) {
            engine.pubSubManager.release();
            engine.pubSubManager = null;
        }
        if (engine.rtcSdk != null) {
            engine.rtcSdk.f();
            engine.rtcSdk.j();
            engine.rtcSdk = null;
            engine.sdkConfig = null;
        }
        // Cleared last because the receiver unregistering above needs it.
        engine.context = null;
        RtcLog.logDebug(getStateName(), "unInit --> over");
    }

}
