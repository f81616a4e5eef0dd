/*
 * Finishes a viewer join once pullRoomKv answers: on success it hands the caller's listener an
 * Object[] of the token and the room map, and on failure it quits the viewer room with no
 * listener, logs the error, and reports it re-mapped by code.
 */
package rtc.signal;

import app.listener.TypedListener;

import app.rtc.support.RtcLogUtil;
import app.rtc.support.RtcLogUtil.RtcEvent;

import rtc.model.RTCErrorCode;

import java.util.Map;

class ViewerTokenCallback extends TypedListener<Map<String, String>> {

    final String token;
    final ViewerJoinCallback owner;

    ViewerTokenCallback(ViewerJoinCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void deliver(RTCErrorCode error) {
        owner.wrapper.viewerQuitRoom(owner.roomId, null);
        RtcLogUtil.logLocalError(RtcEvent.VIEWERJOINROOM,
                "roomId|code|desc", owner.roomId, error.getCode(), error.getReason());
        if (owner.listener != null) {
            owner.listener.deliver(RTCErrorCode.fromCode(error.getCode()));
        }
    }

    @Override
    public void process(Map<String, String> data) {
        if (owner.listener != null) {
            // Index 0 is the token string and index 1 the key/value map.
            owner.listener.process(new Object[]{token, data});
        }
    }
}
