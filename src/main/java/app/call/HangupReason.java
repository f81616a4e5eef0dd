package app.call;

/**
 * Why a call or one participant ended. The int value travels in hangup messages and in the
 * "hang_up_key" of the state machine's messages.
 */
public enum HangupReason {
    CANCEL(1),
    REJECT(2),
    HANGUP(3),
    BUSY_LINE(4),
    NO_RESPONSE(5),
    ENGINE_UNSUPPORTED(6),
    NETWORK_ERROR(7),
    REMOTE_CANCEL(11),
    REMOTE_REJECT(12),
    REMOTE_HANGUP(13),
    REMOTE_BUSY_LINE(14),
    REMOTE_NO_RESPONSE(15),
    REMOTE_ENGINE_UNSUPPORTED(16),
    SERVICE_NOT_OPENED(21),
    OTHER_DEVICE_HAD_ACCEPTED(22),
    INIT_VIDEO_ERROR(23),
    KICKED_BY_SERVER(24),
    REJECTED_BY_BLACKLIST(25);

    private final int value;

    HangupReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Null for a value that names no reason.
     */
    public static HangupReason fromValue(int value) {
        for (HangupReason reason : values()) {
            if (reason.value == value) {
                return reason;
            }
        }
        return null;
    }
}
