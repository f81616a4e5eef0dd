/*
 * Stand-in for the native client that holds the link to the messaging server (the IM server
 * stand-in imserver.ImServer): a ping is sent while the engine holds a connection; upload tokens and
 * download URLs come from the storage stand-in (imserver.StorageServer) when it runs in this process.
 */
package io.rong.imlib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import imserver.StorageServer;

import io.rong.imlib.model.Message2;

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

    /** Answer to GetUploadToken: the upload credentials as named values, or an error code. */
    public interface UploadTokenCallback {
        default void onSuccess(Map<String, String> values) {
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

    /**
     * Asks the server for upload credentials for one key (the media kind, method and headers are
     * the server's to check): the storage stand-in issues a token for the key, which every
     * provider's credential field carries, with the bucket and the request date. With no storage
     * running it answers PING_NOT_CONNECTED.
     */
    public void GetUploadToken(int provider, String key, String httpMethod, String headers, UploadTokenCallback callback) {
        StorageServer storage = StorageServer.running();
        if (storage == null) {
            callback.onError(PING_NOT_CONNECTED);
            return;
        }
        String token = storage.issueToken(key);
        Map<String, String> values = new HashMap<>();
        for (String name : new String[]{"token", "authorization", "signature", "securityToken"}) {
            values.put(name, token);
        }
        for (String name : new String[]{"objectKey", "genericKey", "s3Key", "privateCloudKey"}) {
            values.put(name, key);
        }
        SimpleDateFormat date = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        date.setTimeZone(TimeZone.getTimeZone("UTC"));
        values.put("amzDate", date.format(new Date()));
        values.put("contentSha256", "UNSIGNED-PAYLOAD");
        values.put("bucket", StorageServer.BUCKET);
        callback.onSuccess(values);
    }

    /**
     * The URL the storage serves an uploaded key at: type 3 (STC) in the bucket, types 1 and 2
     * (private cloud, S3) with the file's extension, others as the key; null with no storage.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void GetDownloadUrl(int provider, String key, String fileName, DownloadUrlCallback callback, int type) {
        StorageServer storage = StorageServer.running();
        String name = type == 3 ? StorageServer.BUCKET + "/" + key
                : type == 1 || type == 2 ? key + fileName.substring(Math.max(fileName.lastIndexOf('.'), 0)) : key;
        callback.onComplete(storage == null ? null : storage.getBaseUrl() + "/" + name);
    }

    @SuppressWarnings("rawtypes")
    public void GetDownloadUrl(int provider, String key, String fileName, DownloadUrlCallback callback) {
        GetDownloadUrl(provider, key, fileName, callback, 0);
    }

    /** The URL of a key that a multipart upload put in the bucket; null with no storage. */
    public void GetDownloadUrl(String region, String key, String fileName, UrlResultCallback callback, int type) {
        StorageServer storage = StorageServer.running();
        callback.onComplete(storage == null ? null : storage.getBaseUrl() + "/" + StorageServer.BUCKET + "/" + key);
    }

    /** Listener types the messaging service registers on the engine. */
    public interface RoomListener {
        /** An RTC room event the server pushed (EventProto.Event bytes). */
        default void onRoomEvent(byte[] event) {
        }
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
