package io.rong.imlib;

import io.rong.imlib.model.Message2;

/**
 * Stand-in for the native client that holds the link to the messaging server (the IM server
 * stand-in imserver.ImServer): a ping is sent while the engine holds a connection.
 */
public class NativeObject {

    /** What ping() returns while no connection is open. */
    public static final int PING_NOT_CONNECTED = -1;

    private volatile boolean connected;

    void setConnected(boolean connected) {
        this.connected = connected;
    }

    /** Sends a ping on the open connection; returns 0 when sent, PING_NOT_CONNECTED otherwise. */
    public int ping() {
        return connected ? 0 : PING_NOT_CONNECTED;
    }

    /** Answer to GetUploadToken: the upload credentials, or an error code. */
    public interface UploadTokenCallback {
        default void onSuccess(String token, String authorization, String date, String bucket) {
        }

        default void onError(int errorCode) {
        }
    }

    /** Answer to GetDownloadUrl by provider number. */
    public interface DownloadUrlCallback<T> {
        default void onComplete(T result) {
        }
    }

    /** Answer to GetDownloadUrl by region. */
    public interface UrlResultCallback {
        default void onComplete(String url) {
        }
    }

    /** Asks the server for upload credentials; with no server it answers PING_NOT_CONNECTED. */
    public void GetUploadToken(int provider, String key, String httpMethod, String headers, UploadTokenCallback callback) {
        if (callback != null) {
            callback.onError(PING_NOT_CONNECTED);
        }
    }

    /** Asks the server for the download URL of an uploaded file; with no server there is none (null). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void GetDownloadUrl(int provider, String key, String fileName, DownloadUrlCallback callback, int type) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }

    @SuppressWarnings("rawtypes")
    public void GetDownloadUrl(int provider, String key, String fileName, DownloadUrlCallback callback) {
        GetDownloadUrl(provider, key, fileName, callback, 0);
    }

    public void GetDownloadUrl(String region, String key, String fileName, UrlResultCallback callback, int type) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }

    /** Listener types the messaging service registers on the engine. */
    public interface RoomListener {
    }

    public interface MessageReceiveListener {
        /** A received message; left: messages still to come in this batch, cmdLeft: commands still to come. */
        default void onReceived(Message2 message, int left, boolean offline, int cmdLeft) {
        }
    }

    public interface ConversationStatusListener {
    }

    public interface StatusChangeListener {
    }

    public interface HistoryCallback {
    }

    /** A key/value record kept on the server for a room or user. */
    public static class RemoteData {
    }
}
