/*
 * Echo-cancel modes numbered 0 to 2, exposed through getValue.
 */
package rtc.model;

/**
 *
 *
 *  收音模式。
 *
 *
 */

public enum EchoCancelMode {

    AEC_MODE0(0),

    AEC_MODE1(1),

    AEC_MODE2(2),
    ;
    private int value;

    EchoCancelMode(int value) {
        this.value = value;
    }

    /**
     * Codes 1 and 2 select their own mode; 0 and any other integer, such as -1 or 7, give
     * AEC_MODE0.
     */
    public static EchoCancelMode fromValue(int value) {
        switch (value) {
            case 2:
                return AEC_MODE2;
            case 1:
                return AEC_MODE1;
            case 0:
            default:
                return AEC_MODE0;
        }
    }

    public int getValue() {
        return value;
    }
}
