package rtc.model;

/**
 * IM 被踢下线通知。
 *
 */

public enum KickReason {
    /**
     * 被服务器踢出。
     */
    SERVER,

    /**
     * IM 连接断开。
     */
    IM_DISCONNECTED,

    /**
     * 调用 IM 退出方法被踢下线。
     */
    IM_LOGOUT,

    /**
     * 调用 IM 多端登录被踢下线。
     */
    OTHER_CLIENT_LOGIN,
    /**
     * Carries no numeric value, so reordering constants changes their ordinals.
     */
    ;
}
