package app.rtc.outstream;

/**
 * Stream Subscribe Mode. <br>
 *
 */
public enum StreamSubscribeMode {
    // Index For Audio, Video
    /**
     * Subscribe Audio & Video Stream
     */
    AUDIO_VIDEO_ALL(0),
    AUDIO_VIDEO_NO(1),
    AUDIO_ALL_VIDEO_NO(2),
    /**
     * Subscribe Video Stream Only
     */
    AUDIO_NO_VIDEO_ALL(3),

    // Index For Audio, InputStream Video
    AUDIO_VIDEO_INPUT(4),
    AUDIO_ALL_VIDEO_INPUT(5),
    AUDIO_NO_VIDEO_INPUT(6),
    AUDIO_INPUT_VIDEO_ALL(7),
    AUDIO_INPUT_VIDEO_NO(8),

    // Index For Room Event
    ROOM_AUDIO_VIDEO_APPEND(9),
    ROOM_AUDIO_VIDEO_NOT_APPEND(10),

    ROOM_AUDIO_APPEND(11),
    ROOM_AUDIO_NOT_APPEND(12),

    ROOM_VIDEO_APPEND(13),
    ROOM_VIDEO_NOT_APPEND(14),
    ;

    private int value;

    /**
     * Values run 0 to 14 in declaration order, so getValue equals ordinal(). Keep them in step
     * when adding constants.
     */
    StreamSubscribeMode(int value) {
        this.value = value;
    }

    /**
     * @return AVSubscribe Value
     */
    public int getValue() {
        return value;
    }

}
