/*
 * Stand-in for the video renderer (the native renderer is not in the project): a SurfaceView that
 * takes the renderer calls and keeps its settings; it draws nothing.
 */
package app.rtc.session;

import android.content.Context;
import android.view.SurfaceView;

import cn.rongcloud.rtc.core.l1;
import cn.rongcloud.rtc.core.s;
import cn.rongcloud.rtc.core.s0;

public class VideoView extends SurfaceView implements l1 {
    private boolean local;
    private boolean mirror;
    private boolean initialized;
    private s0.c_2 events;

    public VideoView(Context context) {
        super(context);
    }

    public void setIsLocal(boolean local) {
        this.local = local;
    }

    public boolean isLocal() {
        return local;
    }

    /** Binds the view to the graphics context; renderer events go to events. */
    public void init(s.a context, s0.c_2 events) {
        this.events = events;
        this.initialized = true;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean isMirror() {
        return mirror;
    }

    public void release() {
        initialized = false;
        events = null;
    }
}
