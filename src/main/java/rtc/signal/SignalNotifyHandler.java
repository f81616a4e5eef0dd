/*
 * Receives raw room-event bytes as an RtcRoomEventListener stub and turns them into an engine
 * notification through RtcEngineImpl's singleton.
 */
package rtc.signal;

import app.data.EventProto;
import com.google.protobuf.InvalidProtocolBufferException;
import app.room.state.RtcEngineImpl;
import app.rtc.support.RtcLogUtil;
import io.rong.imlib.RtcRoomEventListener;

public final class SignalNotifyHandler extends RtcRoomEventListener.RtcRoomEventListenerStub {

    // Parses a pushed room event, logs it and forwards type 1 events to the engine.
    @Override
    public void onRoomEvent(byte[] bytes) {
        try {
            // Malformed bytes throw InvalidProtocolBufferException, caught below, so such an event
            // is neither logged nor forwarded.
            EventProto.Event roomEvent = EventProto.Event.newBuilder().mergeFrom(bytes).build();

            int type = roomEvent.getType();
            long time = roomEvent.getTime();
            String roomId = roomEvent.getRoomId();
            RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.SIGNAL_NOTIFY_MSG, "roomId|time|type", roomId, time, type);
            if (type == 1) {
                // The room id is the only data handed to the engine; time is used just for the
                // log.
                RtcEngineImpl.getInstance().sendEvent(2086, roomId);
            }

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
