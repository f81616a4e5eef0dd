/*
 * Declares sending a request and cancelling requests for a list of call ids. Both nested callback
 * interfaces are empty, so they serve only as parameter types.
 */
package app.call;

import java.util.List;

public interface CallRequestHandler {
    void sendRequest(InviteCallback requestInfo);

    void cancelRequest(List<String> callIds, io.rong.imlib.model.Message2 message, String key, String sessionId, CallRequestHandler.RequestCallback callback);

    public interface RequestCallback {
    }

    public interface InviteCallback {
    }
}
