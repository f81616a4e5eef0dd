/*
 * A public, mutable holder that pairs a user id and name with a stream id and a SurfaceView; the
 * constructor sets all four fields.
 */
package app.call;

import android.view.SurfaceView;

public class CallMember {
    public String userId;
    public String userName;
    public String streamId;
    public SurfaceView videoView;

    public CallMember(String userId, String userName, String streamId, SurfaceView videoView) {
        this.userId = userId;
        this.userName = userName;
        this.streamId = streamId;
        this.videoView = videoView;
    }
}
