package app.push;

/**
 * Types carried by call notifications.
 */
public class PushTypes {

    /**
     * Media engine of the call a notification is about; values match app.call.CallEngineType.
     */
    public enum EngineType {
        AGORA(1), RONG(2), BLINK(3), RTC(4);

        private final int value;

        EngineType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unknown values give RTC.
         */
        public static EngineType fromValue(int value) {
            for (EngineType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return RTC;
        }
    }
}
