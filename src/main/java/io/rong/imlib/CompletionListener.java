/*
 * Callback with no arguments, invoked through onComplete; it carries no result and no error.
 */
package io.rong.imlib;

public interface CompletionListener {
    void onComplete();
}
