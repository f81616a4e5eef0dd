/*
 * Denoise on/off state with integer codes; fromValue scans every constant and maps any unmatched
 * code, such as 5, to NORMAL.
 */
package rtc.model;

public enum DenoiseState {

    // 禁用。
    DISABLED(0),

    // 普通降噪。
    NORMAL(1),
    ;

    int value;

    DenoiseState(int value) {
        this.value = value;
    }

    public static DenoiseState fromValue(int value) {
        for (DenoiseState state : DenoiseState.values()) {
            if (value == state.value) {
                return state;
            }
        }
        return NORMAL;
    }

    public int getValue() {
        return value;
    }
}
