package e.b.a.c.n;

/*
 * Stand-in for the media engine the call engine drives (rooms, users, camera, microphone,
 * renderer): no native library is in the project, so it keeps the values handed to it, joins a
 * room of one (no remote users) and does no media work.
 */
import android.content.Context;
import android.view.SurfaceView;

/** The view a video stream is rendered into. */
public class n_2 extends SurfaceView {
    public n_2(Context context) {
        super(context);
    }
}
