package app.listener;

import io.rong.imlib.model.Message2;
import rtc.api.RtcSession;
import rtc.api.RtcStreamManager;
import app.rtc.session.SessionInfo;

import java.util.List;

/**
 * Subclasses must implement the membership, state, sync and close callbacks; onOpen, onNotify and
 * onOtherRoomVideoAdded are optional no-ops.
 */
public abstract class SessionListener {

    public void onOpen(final RtcSession session, final Message2 message) {}

    public abstract void onMessageAdded(
            RtcSession session, RtcStreamManager streamManager, SessionInfo info, boolean mode);

    public abstract void onMessageRemoved(
            RtcSession session, RtcStreamManager streamManager, SessionInfo info, boolean mode);

    /**
     * This is the batch form of onMessageAdded: it takes a list of infos and no mode flag.
     */
    public abstract void onMessagesAdded(
            RtcSession session, RtcStreamManager streamManager, List<SessionInfo> infos);

    public abstract void onMessagesRemoved(
            RtcSession session, RtcStreamManager streamManager, List<SessionInfo> infos);

    public abstract void onStateChanged(RtcSession session, RtcStreamManager streamManager);

    public abstract void onSynced(RtcSession session, RtcStreamManager streamManager);

    public abstract void onClosed(RtcSession session, RtcStreamManager streamManager);

    public void onNotify(final RtcSession session, final String key, final String value) {}

    /** A remote user's video track of another (joined) room is ready. */
    public void onOtherRoomVideoAdded(final rtc.api.RtcRoom room, final String userId, final String tag) {}

}
