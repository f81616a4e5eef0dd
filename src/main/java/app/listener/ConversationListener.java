package app.listener;

import io.rong.imlib.model.Message2;
import rtc.api.RtcStreamManager;
import app.rtc.session.SessionInfo;

import java.util.List;

/**
 * Only onSystemEvent, onNotice, onTyping, onCallInvited, onVideoTrackAdded and onTrackChanged have
 * default no-op bodies; every other callback must be implemented.
 */
public abstract class ConversationListener{

    public void onSystemEvent(String roomId, String key, String value) {}

    public void onNotice(String roomId, String content) {}

    public abstract void onKicked(String roomId, String content);

    public abstract void onSync(List<SessionInfo> result);

    public abstract void onProfile(Message2 message);

    public abstract void onJoined(RtcStreamManager streamManager, SessionInfo target, boolean mode);

    public abstract void onLeft(RtcStreamManager streamManager, SessionInfo target, boolean mode);

    /**
     * This is the batch counterpart of onJoined and carries no mode flag.
     */
    public abstract void onMembersAdded(RtcStreamManager streamManager, List<SessionInfo> members);

    public abstract void onMembersRemoved(RtcStreamManager streamManager, List<SessionInfo> leftList);

    public void onTyping(final String roomId, final String id, final String name) {}

    public void onCallInvited(String roomId, String inviterId, String activityUrl, String mediaType, boolean isAudioCall, String pttServer) {}

    public abstract void onMessageReceived(List<SessionInfo> messages);

    public abstract void onChatOpened(RtcStreamManager streamManager);

    public abstract void onChatClosed(RtcStreamManager streamManager);

    public abstract void onChatCleared(RtcStreamManager streamManager);

    /**
     * It is deprecated but still abstract, so every subclass must still implement it.
     */
    @Deprecated
    public abstract void onLegacyNotice(String roomId, String content);

    /** A remote user's video track (userId, tag) is ready to be rendered. */
    public void onVideoTrackAdded(String userId, String tag) {}

    /** The first frame of a remote user's track (userId, tag) was rendered. */
    public void onTrackChanged(String userId, String tag) {}
}
