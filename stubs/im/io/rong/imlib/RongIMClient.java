/*
 * Stand-in for the parts of io.rong.imlib.RongIMClient (RongCloud IM client, not served and not rebuilt) that the
 * app names: the connect callback and the two codes it is given.
 */
package io.rong.imlib;

public class RongIMClient {

    public enum DatabaseOpenStatus {
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public abstract static class ConnectCallback {

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);

        public abstract void onError(ConnectionErrorCode code);

        public abstract void onSuccess(String userId);
    }
}
