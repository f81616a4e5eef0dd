package app.call;

import java.util.List;

public interface CallRequestHandler {
    void cancelRequest(RequestInfo requestInfo);

    void requestCall(List<String> callIds, io.rong.imlib.h3.l_2 message, String key, String sessionId, CallRequestHandler.RequestCallback callback);

    /**
     * Marker interfaces with no methods. Implementations carry their own data.
     */
    public interface RequestCallback {
    }

    public interface RequestInfo {
    }
}
