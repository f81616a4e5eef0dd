/*
 * Receives the outcome of one room heartbeat: success, or an error code.
 */
package rtc.media;

import rtc.model.RTCErrorCode;

public interface PingCallback {
    void onSuccess(String roomId);

    void onError(final RTCErrorCode errorCode, String roomId);
}
