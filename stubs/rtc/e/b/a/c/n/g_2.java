package e.b.a.c.n;

/*
 * Stand-in for the media engine the call engine drives (rooms, users, camera, microphone,
 * renderer): no native library is in the project, so it keeps the values handed to it, joins a
 * room of one (no remote users) and does no media work.
 */
import app.listener.BaseListener;

/** The microphone stream: config, mute flag, and the listener for its audio. */
public class g_2 implements h_2 {
    private Object config;
    private boolean muted;
    private BaseListener listener;

    public void n(Object config) {
        this.config = config;
    }

    public void r(boolean muted) {
        this.muted = muted;
    }

    public void F(BaseListener listener) {
        this.listener = listener;
    }
}
