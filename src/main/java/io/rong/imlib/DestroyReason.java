package io.rong.imlib;

/** Why a chat room event was raised for a room: it was closed by hand or by the server's rules. */
public enum DestroyReason {
    UNKNOWN(-1),
    MANUAL(0),
    AUTO(1);

    private final int code;

    DestroyReason(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static DestroyReason fromCode(int code) {
        for (DestroyReason reason : values()) {
            if (reason.code == code) {
                return reason;
            }
        }
        return UNKNOWN;
    }
}
