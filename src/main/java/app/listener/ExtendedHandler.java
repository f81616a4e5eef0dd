/*
 * Extends PacketHandler with ready, update and remove callbacks, so implementers supply all four
 * methods.
 */
package app.listener;

import app.rtc.session.RtcSessionHandle;
import app.rtc.session.VideoSession;

public interface ExtendedHandler extends PacketHandler {

    void onReady();

    void onUpdate(RtcSessionHandle rtcSession);

    void onRemove(VideoSession rtcSession);
}
