package io.rong.imlib.http;

/** Answer to a request made on a message's uploads by its id: done, or an error code. */
public interface MessageData {

    void onSuccess(Object result);

    void onError(int errorCode);
}
