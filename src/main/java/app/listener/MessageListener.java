/*
 * Subclasses must implement onResult for a room's kick reason; handleData ignores error codes
 * unless overridden.
 */
package app.listener;

import rtc.model.KickReason;
import rtc.model.RTCErrorCode;

public abstract class MessageListener {

    public abstract void onResult(String roomId, KickReason kickReason);

    public void handleData(RTCErrorCode errorCode) {}
}
