/*
 * Client roles, each holding the fixed integer getValue returns: broadcaster is 1, audience 2.
 */
package rtc.model;

/**
 * 权限类型。
 *
 *
 */
public enum ClientRole {
    /**
     * 广播身份
     */
    BROADCASTER(1),
    /**
     * 观众身份
     */
    AUDIENCE(2),
    ;
    private int value;

    ClientRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
