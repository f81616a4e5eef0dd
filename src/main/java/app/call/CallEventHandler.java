/*
 * Declares callbacks for a call's events: the call going out, connecting and disconnecting with a
 * HangupReason, remote users being invited, ringing, joining and leaving, remote camera and
 * microphone mutes, media type changes, remote video streams being published or unpublished, the
 * first remote frame's size, network loss in each direction, audio levels and errors. Callbacks
 * that bring new video also hand over a SurfaceView.
 */
package app.call;

import android.view.SurfaceView;

import java.util.HashMap;

public interface CallEventHandler {
    void onCallDisconnected(CallInfo info, HangupReason extra);

    void onRemoteUserInvited(String callId, CallMode mode);

    void onError(CallError info);

    void onCallOutgoing(CallInfo info, SurfaceView view);

    void onNetworkSendLost(int txQuality, int rxQuality);

    void onRemoteUserLeft(String callId, HangupReason extra);

    void onRemoteCameraDisabled(String callId, boolean muted);

    void onFirstRemoteVideoFrame(String callId, int width, int height);

    void onNetworkReceiveLost(String callId, int state);

    void onRemoteUserUnpublishVideoStream(String callId, String inviterId, String inviteeId);

    void onRemoteUserRinging(String callId);

    void onCallConnected(CallInfo info, SurfaceView view);

    void onMediaTypeChanged(String callId, CallMode mode, SurfaceView view);

    void onRemoteUserPublishVideoStream(String userId, String streamId, String key, SurfaceView view);

    void onRemoteMicrophoneDisabled(String callId, boolean muted);

    void onRemoteUserJoined(String callId, CallMode mode, int type, SurfaceView view);

    void onAudioLevelSend(String callId);

    void onAudioLevelReceive(HashMap<String, String> deviceInfo);
}
