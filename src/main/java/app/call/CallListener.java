/*
 * Receives a call event as its CallInfo together with a HangupReason.
 */
package app.call;

public interface CallListener {
    void onEvent(CallInfo callInfo, HangupReason callEvent);
}
