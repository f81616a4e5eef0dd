package io.rong.imlib;

/** Answer to a remote-history query. The service passes it on or registers nothing; nothing is called on it. */
public interface RemoteHistoryCallback {
}
