package app.call;

/**
 * Engine-level events, registered through CallEngine.init.
 */
public interface CallStatsListener {

    void onStateChanged(int state);

    void onError(int err);

    void onAudioLevelChanged(String id, int level);

    /**
     * Argument order is height before width.
     */
    void onFrameStatsChanged(String id, int height, int width, int frameRate);

    void onNetworkStatsChanged(String id, int txLossRate, int rxLossRate);

    void onUserJoined(String userId, String userName, String streamId);

    void onUserLeft(String userId, String userName, String streamId);

    void onUserStatusChanged(String userId, String userName, int status);

    void onVideoMuted(String userId, boolean mute);

    void onAudioMuted(String userId, boolean mute);

}
