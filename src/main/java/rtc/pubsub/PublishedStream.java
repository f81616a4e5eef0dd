/*
 * Describes one publishable track. RtcPubSubManager matches resources by its app id and kind, and
 * finds streams by its user id.
 */
package rtc.pubsub;

import cn.rongcloud.rtc.core.MediaStreamTrack;

import rtc.model.DenoiseState;
import rtc.model.StreamKind;

public interface PublishedStream {
    String getAppId();
    StreamKind getKind();
    String getUserId();
    DenoiseState getNoiseMode();
    void setTrack(MediaStreamTrack stream);
    MediaStreamTrack getTrack();
    String getTrackId();
}
