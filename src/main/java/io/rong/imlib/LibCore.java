package io.rong.imlib;

/** Another name the library uses for its client, ImEngine; also names the upload result callback. */
public class LibCore extends ImEngine {

    private LibCore() {
    }

    /** Result of a media upload: progress, the final URL, or an error or cancel for the message id. */
    public interface ResultCallback<T> {
        void onProgress(int progress);

        void onResult(T result);

        void onError(int errorCode);

        void onCanceled(int messageId);
    }
}
