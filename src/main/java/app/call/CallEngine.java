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
      * engineCallback receives engine state, errors, audio levels, frame and network stats, and
      * user join and leave events.
      */
     void init(Context context, String appId, CallStatsListener engineCallback);

     void setLocalView(SurfaceView localview);

     /**
      * userId is an int here, while startCall takes string ids.
      */
     void joinChannel(int userId, boolean audioOnly, CallStateCallback statusCallback);

     void setVideoProfile(int videoProfile);

     int startCall(String token, String roomId, String targetId, String callId, CallRole role);

     void setCallStateListener(ConfigSource.Provider listener);

    void setCallListener(RtcConfig.Builder listener);

     void setSpeakerphoneEnabled(boolean enable);

     int setAudioMuted(boolean muted);

     int setVideoEnabled(boolean enable);

     int setAudioEnabled(boolean enable);

     int getCameraId();

     void setFrameProcessor(FrameProcessor processor);

     void setEngineListener(VideoEncoderConfig.VideoEncoderConfigBuilder listener);

     int getMediaType();

     int getEngineState();

    void startPreview();

    void setupRemoteVideo(SurfaceView videoView, String userId);

    /**
     * devType selects which device's level is returned.
     */
    int getAudioLevel(int devType);

     void setResolution(int width, int height);

     int getConnectionState();

    int getMemberCount();

     /**
     * 创建 SurfaceView
     */
    SurfaceView createVideoView(Context context);

    void release();

    void setVoipListener(BaseListener baselistener);
}
