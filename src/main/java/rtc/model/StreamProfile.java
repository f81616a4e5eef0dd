/*
 * Each profile holds a kind and a sub kind. Each tiny variant shares its kind with the full
 * profile but uses sub kind 2 instead of 1, and AUDIO uses sub kind -1.
 */
package rtc.model;

/**
 * 会话类型。
 *
 *
 */

public enum  StreamProfile {
    /**
     * 仅音频
     */
    AUDIO(0, -1),
    /**
     * 视频
     */
    VIDEO(1, 1),
    /**
     * 音视频
     */
    AUDIO_VIDEO(2, 1),
    /**
     * 视频小流
     */
    VIDEO_TINY(1, 2),
    /**
     * 音视频小流
     */
    AUDIO_VIDEO_TINY(2, 2),;

    private int kind;

    private int subKind;

    StreamProfile(int kind, int subKind) {
        this.kind = kind;
        this.subKind = subKind;
    }

    public int getKind() {
        return kind;
    }

    /**
     * Only AUDIO maps to LIVE_AUDIO; every other profile, tiny ones included, maps to
     * LIVE_AUDIO_VIDEO.
     */
    public ChannelProfile toChannelProfile() {
        if (this == AUDIO) {
            return ChannelProfile.LIVE_AUDIO;
        } else {
            return ChannelProfile.LIVE_AUDIO_VIDEO;
        }
    }

    public int getSubKind() {
        return subKind;
    }
}
