package cn.rongcloud.rtc.core;

/*
 * Stand-in for the native media engine (no native library is in the project): it keeps the
 * values handed to it and does no media work, so that the library code around it can run.
 */
/** Session description: type and SDP text. */
public class w0 {
    public final a type;
    public final String description;

    public w0(a type, String sdp) {
        this.type = type;
        this.description = sdp;
    }

    /** Text for logs. */
    public String a() {
        return type + ":" + description;
    }

    public enum a {
        OFFER, PRANSWER, ANSWER;

        public String a() {
            return name().toLowerCase(java.util.Locale.US);
        }
    }
}
