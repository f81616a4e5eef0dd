/*
 * Base for the engine's states. The final processMessage logs each message code, wraps msg.obj in
 * a new StateArgs and passes both to the subclass's handleMessage. The remaining helpers forward
 * callbacks, posts, message sends and transitions to the shared RtcEngineImpl.
 */
package app.room.state;

import android.os.Message;

import app.listener.PacketHandler;
import app.listener.TaskListener;
import app.listener.TypedListener;
import app.rtc.support.RtcLog;
import app.state.core.StateNode;
import rtc.model.RTCErrorCode;

public abstract class BaseState extends StateNode {
    protected RtcEngineImpl engine;

    public BaseState(RtcEngineImpl engine) {
        this.engine = engine;
    }

    @Override
    public final boolean processMessage(Message msg) {
        RtcLog.logDebug(getStateName(), "processMessage: "+msg.what);
        // The boolean returned by handleMessage tells the machine whether the message was handled.
        return handleMessage(msg, new StateArgs(msg.obj));
    }

    // message handler
    protected abstract boolean handleMessage(Message msg, StateArgs args);

    public void forwardRequest(RTCErrorCode code, PacketHandler handler) {
        engine.notifyError(code, handler);
    }

    protected void forwardCallback(TaskListener listener) {
        engine.notifySuccess(listener);
    }

    protected void forwardValueCallback(Object result, TypedListener listener) {
        engine.notifySuccessWithResult(result, listener);
    }

    protected void postRunnable(Runnable runnable) {
        // Used for listener callbacks, as opposed to sendMessage, which goes back through the
        // state machine.
        engine.postToCallback(runnable);
    }

    protected final void sendMessage(int what, Object obj) {
        engine.sendEvent(what, obj);
    }

    protected final void sendMessageWithArgs(int what, Object... args) {
        engine.sendEventWithArgs(what, args);
    }

    protected void transitionTo(BaseState state) {
        engine.transitionTo(state);
    }
}
