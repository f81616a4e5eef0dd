package e.b.a.d;

/*
 * Stand-in for the media engine the call engine drives (rooms, users, camera, microphone,
 * renderer): no native library is in the project, so it keeps the values handed to it, joins a
 * room of one (no remote users) and does no media work.
 */

/** An engine error; d() is its code, c() its description. */
public class v {
    private final int code;
    private final String message;

    public v(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String c() {
        return message;
    }

    public int d() {
        return code;
    }

    @Override
    public String toString() {
        return String.valueOf(code);
    }
}
