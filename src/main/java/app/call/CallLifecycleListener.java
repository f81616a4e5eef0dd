/*
 * Callbacks for a call starting and ending, each passed that call's CallInfo.
 */
package app.call;

public interface CallLifecycleListener {
    void onCallEnded(CallInfo info);

    void onCallStarted(CallInfo info);
}
