/*
 * Wraps a StateMachine named RCRTCEngine and registers itself as its listener; states are added,
 * started, messaged and switched through these methods. sendEvent and sendEventWithArgs log the
 * event code with the current state's name before queuing it, and transitionTo logs the source and
 * target states. A message that no state handles is logged with the ILLEGALSTATE code, the event
 * code and the current state's name.
 */
package app.room.state;

import android.os.Handler;
import android.os.Message;

import app.rtc.support.RtcLogUtil;
import app.state.core.StateListener;
import app.state.core.StateMachine;
import rtc.api.RtcEngine;
import rtc.model.RTCErrorCode;

public abstract class BaseEngine extends RtcEngine implements StateListener {
    /**
     * Created in the constructor and never replaced.
     */
    private StateMachine stateMachine;

    protected BaseEngine() {
        stateMachine = new StateMachine("RCRTCEngine");
        stateMachine.setListener(this);
    }

    @Override
    public void handleUnhandledMessage(Message message) {
        RtcLogUtil.logTagged("L-", RtcLogUtil.RtcEvent.UNHANDLEDMESSAGE, "-E", 2,
                "code|event|currentState", RTCErrorCode.ILLEGALSTATE.getCode(), message.what, getCurrentState().getStateName());
    }

    protected final void addState(BaseState state) {
        stateMachine.addState(state);
    }

    public void start() {
        stateMachine.start();
    }

    protected final void deferMessage(Message msg) {
        stateMachine.deferMessage(msg);
    }

    /** The state machine keeps running (as start() leaves it) while a state hands over. */
    protected final void releaseResources() {
        start();
    }

    /** Keeps msg for the state entered next, as deferMessage does. */
    protected final void dispatchMessage(Message msg) {
        deferMessage(msg);
    }

    /**
     * The cast holds because addState accepts only BaseState.
     */
    protected BaseState getCurrentState() {
        return (BaseState) stateMachine.getCurrentState();
    }

    public final Handler getHandler() {
        return stateMachine.getHandler();
    }

    protected final Message obtainMessage() {
        return stateMachine.obtainMessage();
    }

    public final void sendEvent(int what, Object obj) {
        // getCurrentState() is read for the log line, so a current state must already exist when
        // an event is sent.
        RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.SENDEVENTMESSAGE, "event|currentState", what, getCurrentState().getStateName());
        stateMachine.sendMessage(what,obj);
    }

    public final void sendEventWithArgs(int what, Object... args) {
        RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.SENDEVENTMESSAGE, "event|currentState", what, getCurrentState().getStateName());
        stateMachine.sendMessageWithArgs(what, args);
    }

    protected final void setInitialState(BaseState state) {
        stateMachine.setInitialState(state);
    }

    protected final void quit() {
        stateMachine.quit();
    }

    protected void transitionTo(BaseState state) {
        // Logging happens before the switch, so the log shows the state that was current at the
        // time of the call.
        RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.TRANSITIONTOSTATE, "currentState|destState", getCurrentState().getStateName(), state.getStateName());
        stateMachine.transitionTo(state);
    }
}
