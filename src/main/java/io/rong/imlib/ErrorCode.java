/*
 * Maps each named error to a fixed int and back. code and value hold the same number, and lookups
 * by int scan the constants.
 */
package io.rong.imlib;

/**
 * Error codes of the messaging library. The numbers are this library's own; callers only compare
 * them through {@link #fromCode(int)} and {@link #getCode()}.
 */
public enum ErrorCode {
    UNKNOWN(-1),
    PARAMETER_ERROR(-3),
    IPC_DISCONNECT(-2),
    APP_NOT_CONNECT(32001),
    BIZ_ERROR_CLIENT_NOT_INIT(33001),
    RC_CONNECTION_EXIST(34001),
    RC_ENVIRONMENT_ERROR(34002),
    RC_CONNECT_TIMEOUT(34003),
    RC_CONN_CLUSTER_ERROR(34004),
    RC_CONN_TOKEN_EXPIRE(34005),
    RC_CONN_ID_REJECT(31001),
    RC_CONN_USER_OR_PASSWD_ERROR(31002),
    RC_CONN_NOT_AUTHRORIZED(31003),
    RC_CONN_PACKAGE_NAME_INVALID(31004),
    RC_CONN_APP_BLOCKED_OR_DELETED(31005),
    RC_CONN_USER_BLOCKED(31006),
    RC_DISCONN_KICK(31007),
    RC_CONN_OTHER_DEVICE_LOGIN(31008),
    REJECTED_BY_BLACKLIST(35001),
    RC_OPERATION_NOT_SUPPORT(35002),
    RC_OPERATION_BLOCKED(35003),
    RC_MESSAGE_NULL_EXCEPTION(35004),
    RC_GROUP_READ_RECEIPT_VERSION_NOT_SUPPORT(35005),
    RC_FILE_UPLOAD_FAILED(36001),
    RC_VIDEO_COMPRESS_FAILED(36002),
    RC_MEDIA_FILE_FORMAT_NOT_SUPPORTED(36003),
    RC_CHATROOM_NOT_EXIST(37001),
    RC_CHATROOM_IS_FULL(37002),
    RC_CHATROOM_RESET(37003),
    KICKED_FROM_CHATROOM(37004),
    RC_NET_CHANNEL_INVALID(30001),
    RC_MSG_RESP_TIMEOUT(30003);

    /**
     * Both fields are set from the one constructor argument, so getCode and getValue always agree.
     */
    public final int code;
    public final int value;

    ErrorCode(int code) {
        this.code = code;
        this.value = code;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return value;
    }

    /** The constant with this code, or UNKNOWN. */
    public static ErrorCode fromCode(int code) {
        // Linear scan in declaration order that returns the first match. The codes are all
        // distinct, so fromCode(37002) gives RC_CHATROOM_IS_FULL, and an unlisted code such as 0
        // gives UNKNOWN, as does -1.
        for (ErrorCode errorCode : values()) {
            if (errorCode.code == code) {
                return errorCode;
            }
        }
        return UNKNOWN;
    }

    /**
     * An int overload beside the enum's built-in valueOf(String); it looks up by code, not by
     * name.
     */
    public static ErrorCode valueOf(int code) {
        return fromCode(code);
    }
}
