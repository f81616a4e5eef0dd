package e.b.a.c.n;

/*
 * Stand-in for the media engine the call engine drives (rooms, users, camera, microphone,
 * renderer): no native library is in the project, so it keeps the values handed to it, joins a
 * room of one (no remote users) and does no media work.
 */

/** The camera stream: capture start/stop, camera choice, zoom, orientation, frame hook, view. */
public class d_2 {
    private Object config;
    private boolean mirror;
    private boolean capturing;
    private int cameraId;
    private int zoom;
    private int orientation;
    private e.b.a.c.l.i_2 frameHook;
    private n_2 view;

    public void E(Object config) {
        this.config = config;
    }

    public void w(boolean mirror) {
        this.mirror = mirror;
    }

    public void g() {
        capturing = false;
    }

    public void p(e.b.a.c.l.f_2<Boolean> callback) {
        capturing = true;
        if (callback != null) {
            callback.e(true);
        }
    }

    public void t(int cameraId, boolean mirror, e.b.a.c.l.f_2<Boolean> callback) {
        this.cameraId = cameraId;
        this.mirror = mirror;
        p(callback);
    }

    public void k(cn.rongcloud.rtc.core.l_2.c_2 callback) {
        cameraId = cameraId == 0 ? 1 : 0;
        if (callback != null) {
            callback.b(cameraId == 1);
        }
    }

    public void c(int zoom) {
        this.zoom = zoom;
    }

    public void l(int orientation) {
        this.orientation = orientation;
    }

    public void u(e.b.a.c.l.i_2 hook) {
        frameHook = hook;
    }

    public void j(n_2 view) {
        this.view = view;
    }
}
