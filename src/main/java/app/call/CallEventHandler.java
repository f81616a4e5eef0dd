package app.call;

import android.view.SurfaceView;

import java.util.HashMap;

/**
 * Call-level events keyed by CallInfo or call id.
 */
public interface CallEventHandler {
    void onCallFinished(CallInfo info, CallExtra extra);

    void onConversationTypeChanged(String callId, CallMode mode);

    void onIncomingCall(IncomingCallInfo info);

    void onLocalVideoAttached(CallInfo info, SurfaceView view);

    /**
     * The transmit quality comes before the receive quality.
     */
    void onNetworkQualityChanged(int txQuality, int rxQuality);

    void onRemoteCallEnded(String callId, CallExtra extra);

    void onRemoteMuteChanged(String callId, boolean muted);

    void onRemoteResolutionChanged(String callId, int width, int height);

    void onRemoteStateChanged(String callId, int state);

    void onRemoteUserInvited(String callId, String inviterId, String inviteeId);

    void onRemoteUserOffline(String callId);

    void onRemoteVideoAdded(CallInfo info, SurfaceView view);

    void onRemoteVideoAttached(String callId, CallMode mode, SurfaceView view);

    /**
     * Carries both the user id and the stream id, so one user may appear with several streams.
     */
    void onRemoteVideoJoined(String userId, String streamId, String key, SurfaceView view);

    void onRemoteAudioMuted(String callId, boolean muted);

    void onRemoteVideoAttachedWithType(String callId, CallMode mode, int type, SurfaceView view);

    void onUserLeft(String callId);

    /**
     * Keys and values are plain strings.
     */
    void onUserInfoUpdated(HashMap<String, String> deviceInfo);
}
