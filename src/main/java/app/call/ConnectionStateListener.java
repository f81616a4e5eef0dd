package app.call;

public class ConnectionStateListener extends e.b.a.c.l.b {
    private CallStatsListener listener;

    public ConnectionStateListener(CallStatsListener listener) {
        this.listener = listener;
    }

    @Override
    public void b(String status, e.b.a.d.l_2 reason) {
        if (listener != null) {
            // SERVER maps to error code 2; every other reason, including null, maps to 0.
            listener.onError(reason == e.b.a.d.l_2.SERVER ? 2 : 0);
        }
    }
}
