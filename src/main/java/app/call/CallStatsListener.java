/*
 * Callbacks for engine events: leaving the channel, integer error codes, remote users joining or
 * going offline, stream publish and unpublish by user id, name and stream id, a successful join,
 * audio and video mutes, and the first remote frame.
 */
package app.call;

public interface CallStatsListener {

    void onLeaveChannel(int state);

    void onError(int err);

    void onUserOffline(String id, int level);

    /**
     * The dimensions arrive height first, then width, the reverse of
     * CallEventHandler.onFirstRemoteVideoFrame.
     */
    void onFirstRemoteVideoFrame(String id, int height, int width, int frameRate);

    void onUserJoined(String id, int userType, int joinType);

    void onRemoteUserUnpublishStream(String userId, String userName, String streamId);

    void onRemoteUserPublishStream(String userId, String userName, String streamId);

    void onJoinChannelSuccess(String userId, String userName, int status);

    void onUserMuteAudio(String userId, boolean mute);

    void onUserMuteVideo(String userId, boolean mute);

}
