package io.rong.imlib;

/** Another name the library uses for its client, ImEngine. */
public class RongCoreClient extends ImEngine {

    private RongCoreClient() {
    }

    /** Receives each message; returns true when it took the message. */
    public interface OnReceiveMessageListener {
        boolean onReceived(io.rong.imlib.model.Message2 message, int left, boolean hasPackage, boolean offline);
    }
}
