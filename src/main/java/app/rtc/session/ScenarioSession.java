package app.rtc.session;

import rtc.model.AudioProfile;

/**
 * Builds on SessionEventListener, so implementers also provide onEvent and the SessionConfig and
 * PublishedStream members.
 */
public interface ScenarioSession extends SessionEventListener {

    /**
     * 设置配置源。
     *
     * @param config {@link ConfigSource} 配置源
     */
    @Deprecated
    void setConfig(ConfigSource config);


    /**
     * 设置发布状态。
     *
     * @param publishing 是否发布
     */
    void setPublishing(boolean publishing);

    /**
     * 获取音频能力配置
     *
     * @return {@link AudioProfile} 音频能力
     */
    AudioProfile getAudioProfile();

}
