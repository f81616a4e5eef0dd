package rtc.signal;

import app.data.EventProto;
import app.protocol.ProtocolException;
import app.room.state.RtcEngineImpl;
import app.rtc.support.RtcLogUtil;
import io.rong.imlib.n0;

/**
 * Handles room events pushed from the IM connection; registered through
 * RtcManager.setNotifyHandler.
 */
public final class SignalNotifyHandler extends n0.a {

    // Parses a pushed room event, logs it and forwards type 1 events to the engine.
    @Override
    public void J(byte[] bytes) {
        try {
            EventProto.Event roomEvent = EventProto.Event.newBuilder().mergeFrom(bytes).build();

            int type = roomEvent.getType();
            long time = roomEvent.getTime();
            String roomId = roomEvent.getRoomId();
            RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.SIGNAL_NOTIFY_MSG, "roomId|time|type", roomId, time, type);
            // Other event types are only logged, never forwarded.
            if (type == 1) {
                RtcEngineImpl.getInstance2().sendEvent(2086, roomId);
            }

        } catch (ProtocolException e) {
            // An unparseable payload is printed and dropped, so nothing reaches the engine.
            e.printStackTrace();
        }
    }
}
