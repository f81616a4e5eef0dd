package io.rong.imlib;

/**
 * Stand-in for the native client that holds the link to the messaging server. There is no
 * server here: a ping reports that no connection is open.
 */
public class NativeObject {

    /** What ping() returns while no connection is open. */
    public static final int PING_NOT_CONNECTED = -1;

    /** Sends a ping on the open connection; returns 0 when sent, PING_NOT_CONNECTED otherwise. */
    public int ping() {
        return PING_NOT_CONNECTED;
    }
}
