/*
 * Enum of connection failure reasons, each carrying the numeric code of a matching ErrorCode
 * constant, with UNKNOWN fixed at -1. fromCode turns a raw integer back into a constant and logs
 * any value it cannot match.
 */
package io.rong.imlib;

import io.rong.common.logger.CoreLogger;

/**
 * 连接错误码
 */
public enum ConnectionErrorCode {
    // 远程服务断开
    IPC_DISCONNECT(ErrorCode.IPC_DISCONNECT.getCode()),
    // ID 被拒绝
    RC_CONN_ID_REJECT(ErrorCode.RC_CONN_ID_REJECT.getCode()),
    // token 错误
    RC_CONN_TOKEN_INCORRECT(ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR.getCode()),
    // 用户未验证
    RC_CONN_NOT_AUTHRORIZED(ErrorCode.RC_CONN_NOT_AUTHRORIZED.getCode()),
    // 包名错误
    RC_CONN_PACKAGE_NAME_INVALID(ErrorCode.RC_CONN_PACKAGE_NAME_INVALID.getCode()),
    // 应用已被停用或删除
    RC_CONN_APP_BLOCKED_OR_DELETED(ErrorCode.RC_CONN_APP_BLOCKED_OR_DELETED.getCode()),
    // 用户帐号已封禁
    RC_CONN_USER_BLOCKED(ErrorCode.RC_CONN_USER_BLOCKED.getCode()),
    // 用户被踢下线
    RC_DISCONN_KICK(ErrorCode.RC_DISCONN_KICK.getCode()),
    // 其他终端登录
    RC_CONN_OTHER_DEVICE_LOGIN(ErrorCode.RC_CONN_OTHER_DEVICE_LOGIN.getCode()),
    // 客户端未初始化
    RC_CLIENT_NOT_INIT(ErrorCode.BIZ_ERROR_CLIENT_NOT_INIT.getCode()),
    // 参数不正确
    RC_INVALID_PARAMETER(ErrorCode.PARAMETER_ERROR.getCode()),
    // 连接已存在
    RC_CONNECTION_EXIST(ErrorCode.RC_CONNECTION_EXIST.getCode()),
    // 环境错误
    RC_ENVIRONMENT_ERROR(ErrorCode.RC_ENVIRONMENT_ERROR.getCode()),
    // 连接超时
    RC_CONNECT_TIMEOUT(ErrorCode.RC_CONNECT_TIMEOUT.getCode()),
    // 集群错误
    RC_CONN_CLUSTER_ERROR(ErrorCode.RC_CONN_CLUSTER_ERROR.getCode()),
    // token 已经过期
    RC_CONN_TOKEN_EXPIRE(ErrorCode.RC_CONN_TOKEN_EXPIRE.getCode()),
    // 未知错误
    UNKNOWN(-1);

    /**
     * Copied from the ErrorCode constant when the enum initializes; getCode returns it unchanged.
     */
    private int code;

    ConnectionErrorCode(int code) {
        this.code = code;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code is equal, so
     * if two constants ever share a code, the earlier one wins. For example, -1 matches UNKNOWN's
     * own code and returns without logging, while any unmatched value such as 99999 is logged and
     * also yields UNKNOWN.
     */
    public static ConnectionErrorCode fromCode(int code) {
        for (ConnectionErrorCode connectionErrorCode : ConnectionErrorCode.values()) {
            if (code == connectionErrorCode.getCode()) {
                return connectionErrorCode;
            }
        }
        CoreLogger.e("ConnectionErrorCode", "valueOf,ConnectionErrorCode:" + code);
        return ConnectionErrorCode.UNKNOWN;
    }

    public int getCode() {
        return code;
    }
}
