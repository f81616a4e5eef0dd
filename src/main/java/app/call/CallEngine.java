package app.call;

import android.content.Context;
import android.view.SurfaceView;

import rtc.api.RtcConfig;
import app.listener.BaseListener;
import app.rtc.session.ConfigSource;
import app.rtc.session.VideoEncoderConfig;

/**
 * Contract for the media engine behind a call. Several setters return an int result whose meaning
 * is left to the implementation.
 */
public interface CallEngine {

     /**
      * engineCallback receives the channel join and leave, errors, remote users joining, going
      * offline and publishing or unpublishing streams, their first video frame and their mutes.
      */
     void init(Context context, String appId, CallStatsListener engineCallback);

     void setLocalView(SurfaceView localview);

     /**
      * Starts the camera cameraId, mirrored or not; the result goes to statusCallback.
      */
     void startCapture(int cameraId, boolean mirror, CallStateCallback statusCallback);

     void setUserType(int userType);

     int joinChannel(String token, String roomId, String targetId, String userId, CallRole role);

     void setAudioConfig(ConfigSource.Provider config);

    void setEncodeConfig(RtcConfig.Builder builder);

     void setSpeakerphoneEnabled(boolean enable);

     int setAudioMuted(boolean muted);

     int setVideoEnabled(boolean enable);

     int setAudioEnabled(boolean enable);

     int startDefaultCapture();

     void setFrameProcessor(FrameProcessor processor);

     void setVideoConfig(VideoEncoderConfig.VideoEncoderConfigBuilder config);

     int changeToAudio();

     int switchCamera();

    void startPreview();

    void setupRemoteVideo(SurfaceView videoView, String userId);

    /**
     * Leaves the call room; reason is handed back with the result.
     */
    int leaveChannel(int reason);

     void setResolution(int width, int height);

     int changeToVideo();

    int stopCapture();

    void releaseLocalVideo();

     /**
     * 创建 SurfaceView
     */
    SurfaceView createVideoView(Context context);

    void release();

    void setVoipListener(BaseListener baselistener);
}
