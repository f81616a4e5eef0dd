/*
 * Turns a kick result into CallStatsListener.onError: reason SERVER gives 2, any other reason or
 * null gives 0, and status is ignored.
 */
package app.call;

public class ConnectionStateListener extends app.listener.MessageListener {
    private CallStatsListener listener;

    public ConnectionStateListener(CallStatsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(String status, rtc.model.KickReason reason) {
        if (listener != null) {
            listener.onError(reason == rtc.model.KickReason.SERVER ? 2 : 0);
        }
    }
}
