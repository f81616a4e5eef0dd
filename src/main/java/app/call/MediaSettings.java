package app.call;

/**
 * User type in a call: a NORMAL member publishes media, an OBSERVER only watches. The value 2 is
 * the engine's "watch only" role.
 */
public enum MediaSettings {
    NORMAL(1), OBSERVER(2);

    private final int value;

    MediaSettings(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown values give NORMAL.
     */
    public static MediaSettings fromValue(int value) {
        return value == OBSERVER.value ? OBSERVER : NORMAL;
    }
}
