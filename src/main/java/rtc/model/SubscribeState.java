/*
 * Two subscription states, INIT and SUBSCRIBED, each declared with a code and a name.
 */
package rtc.model;

/**
 * <p>订阅状态</p>
 *
 *
 */
public enum SubscribeState {

    /**
     * 初始状态
     */
    INIT(0, "init"),

    /**
     * 已经订阅
     */
    SUBSCRIBED(2, "Subscribed"),
    ;

    SubscribeState(int value, String name) {

    }
}
