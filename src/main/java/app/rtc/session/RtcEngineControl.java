package app.rtc.session;

import app.listener.TypedListener;

/**
 * Extends CallSession, so an implementation also supplies setVideoView, setCallbackOptions
 * and the base session members alongside these engine controls.
 */
public interface RtcEngineControl extends  CallSession {
    /**
     * 设置视频流的配置。
     *
     * @param config {@link VideoEncoderConfig} 视频编码配置。
     */
    void setStreamConfig(VideoEncoderConfig config);

    /**
     * 设置音量。
     * @param volume {@code int} - 音量大小
     */
    void setVolume(int volume);

    /**
     * 停止会话。
     */
    void stop();

    void setCallback(cn.rongcloud.rtc.core.l_2.c_2 callback);

    void setMode(int mode);

    void setMuted(TypedListener<Boolean> muted);

    void setMuteWithCallback(int index, boolean muted, TypedListener<Boolean> callback);

    void setEnabled(boolean enabled);
}
