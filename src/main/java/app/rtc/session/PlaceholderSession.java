/*
 * A session class whose connect method always throws a NullPointerException.
 */
package app.rtc.session;

/**
 * 空白会话。
 */

public class PlaceholderSession  {
     public void connect() {
        throw null;
    }
}
