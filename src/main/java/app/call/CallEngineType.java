package app.call;

/**
 * Media engine family of a call. getValue is compared with "engineType" in the server's call
 * configuration.
 */
public enum CallEngineType {
    ENGINE_TYPE_AGORA(1), ENGINE_TYPE_RONG(2), ENGINE_TYPE_BLINK(3), ENGINE_TYPE_RTC(4);

    private final int value;

    CallEngineType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown values give ENGINE_TYPE_RTC, the only engine this app carries.
     */
    public static CallEngineType fromValue(int value) {
        for (CallEngineType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return ENGINE_TYPE_RTC;
    }
}
