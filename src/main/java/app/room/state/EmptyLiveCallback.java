/*
 * Implements ExtendedHandler with an empty body in each of its four overrides, so it can be passed
 * wherever a handler is required and every ready, update, remove and error call is dropped.
 */
package app.room.state;

import app.rtc.session.RtcSessionHandle;
import app.rtc.session.VideoSession;
import rtc.model.RTCErrorCode;

import app.listener.ExtendedHandler;

/**
 * An ExtendedHandler that ignores every call.
 */
class EmptyLiveCallback implements ExtendedHandler {
    @Override
    public void onReady() {
    }

    @Override
    public void onUpdate(RtcSessionHandle rtcSession) {
    }

    @Override
    public void onRemove(VideoSession rtcSession) {
    }

    @Override
    public void deliver(RTCErrorCode result) {
    }
}
