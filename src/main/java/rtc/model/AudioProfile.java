/*
 * Audio capability levels, each holding a fixed integer that getValue returns: 32, 64 or 128.
 */
package rtc.model;

/**
 * 音频能力配置，不同的配置对应的不同的能力。
 */
public enum AudioProfile {
    /**
     * 语音
     */
    SPEECH(32),
    /**
     * 音乐
     */
    MUSIC(64),
    /**
     * 音乐（高码率）
     */
    MUSIC_HIGH(128);

    int value;

    AudioProfile(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
