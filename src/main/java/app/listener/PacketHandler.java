/*
 * Single-method callback that receives an RTCErrorCode result through deliver.
 */
package app.listener;

import rtc.model.RTCErrorCode;

public interface PacketHandler {

    void deliver(RTCErrorCode result);
}
