/*
 * Session types with fixed integer codes: USER is 2 and ROOM is 1.
 */
package rtc.model;

/**
 * <p>会话类型</p>
 *
 *
 */

public enum SessionType {

    /**
     * 用户会话。
     */
    USER(2),

    /**
     * 房间会话。
     */
    ROOM(1),
    ;

    private int value;

    SessionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
