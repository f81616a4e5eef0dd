/*
 * Stream kinds, each pairing an integer code with a lowercase text name returned by getName.
 */
package rtc.model;

/**
 *
 *
 *  流分类。
 *
 *
 */

public enum StreamKind {
    /**
     * 音频
     */
    AUDIO(0, "audio"),

    /**
     * 视频
     */
    VIDEO(1, "video"),

    /**
     * 应用
     */
    APPLICATION(2,"application"),
    ;

    private int value;
    private String name;

    StreamKind(int value, String name) {

        this.value = value;
        this.name = name;
    }

    /**
     * Linear search over values(). Any code without a match, such as 3 or -1, returns AUDIO, the
     * same as code 0.
     */
    public static StreamKind fromValue(int value) {
        StreamKind[] array = StreamKind.values();
        for (StreamKind v : array) {
            if (value == v.value) {
                return v;
            }
        }
        return AUDIO;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
