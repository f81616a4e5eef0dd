/*
 * Implements v0 and is built from a track id, media config, peer connection, connection limit and
 * a Listener.
 */
package rtc.pubsub;

import cn.rongcloud.rtc.core.PeerConnection;
import cn.rongcloud.rtc.core.v0;

import room.impl.config.MediaConfig;

public class ConnectionObserver implements v0 {

    public ConnectionObserver(String trackId, MediaConfig config, PeerConnection pc, int maxConnect, Listener listener) {
    }

    public interface Listener {

    }
}
