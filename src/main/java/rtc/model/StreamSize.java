/*
 * Stream sizes, with NORMAL coded 1 and TINY coded 2.
 */
package rtc.model;

/**
 * 流尺寸。
 *
 *
 */
public enum StreamSize {

    /**
     * 超小流
     */
    TINY(2),

    /**
     * 普通尺寸
     */
    NORMAL(1),
    ;

    private int value;

    StreamSize(int value) {
        this.value = value;
    }

    /**
     * Only code 1 yields NORMAL; 2 and any other code, such as 0, yield TINY.
     */
    public static StreamSize fromValue(int value) {
        switch (value) {
            case 1:
                return NORMAL;
            case 2:
            default:
                return TINY;
        }
    }

    public int getValue() {
        return value;
    }
}
