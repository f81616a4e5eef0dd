package app.call;

/**
 * Errors reported to the call listener's onError.
 */
public enum CallError {
    ENGINE_NOT_FOUND(1);

    private final int code;

    CallError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
