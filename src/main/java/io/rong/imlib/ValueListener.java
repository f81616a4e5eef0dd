/*
 * Callback that reports either an error message, or a long value with accompanying text.
 */
package io.rong.imlib;

public interface ValueListener {
    void onError(String message);

    void onValue(long value, String text);
}
