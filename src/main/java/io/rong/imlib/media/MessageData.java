package io.rong.imlib.media;

/** Answer to a request for a message's media: the data, or an error code. */
public interface MessageData {

    void onSuccess(Object data);

    void onError(int errorCode);
}
