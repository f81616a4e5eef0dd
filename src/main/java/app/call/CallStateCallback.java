/*
 * Callback that receives an integer state change and a mute-flag change.
 */
package app.call;

public interface CallStateCallback {

    void onStateChanged(int state);

    void onMuteChanged(boolean muted);
}
