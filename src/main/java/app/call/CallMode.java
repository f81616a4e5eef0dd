package app.call;

/**
 * Media of a call: audio only or audio with video. The int value travels in parcels and in the call
 * messages' JSON.
 */
public enum CallMode {
    AUDIO(1), VIDEO(2);

    private final int value;

    CallMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown values give AUDIO.
     */
    public static CallMode fromValue(int value) {
        for (CallMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return AUDIO;
    }
}
