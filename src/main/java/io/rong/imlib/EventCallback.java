package io.rong.imlib;

/**
 * This is a plain callback, not a Binder interface. onUpdate reports an ErrorCode rather
 * than an int.
 */
public interface EventCallback {
    void onMessage(String message);

    void onProgress(int progress);

    void onStart();

    void onStop();

    void onUpdate(ErrorCode errorCode);
}
