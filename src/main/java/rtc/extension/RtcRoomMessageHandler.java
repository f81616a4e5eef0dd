package rtc.extension;

import app.room.state.RtcEngineImpl;

import io.rong.imlib.model.l_2;
import io.rong.imlib.o2;

public class RtcRoomMessageHandler implements o2.b {
    @Override
    public boolean a(l_2 message, int i2, boolean b, int i1) {
        // Only RTC_ROOM messages go to the engine and are reported as handled. All others return
        // false so other handlers can take them.
        if (message.c().equals(io.rong.imlib.h3.b.c_2.RTC_ROOM)) {
            RtcEngineImpl.getInstance2().onRoomEvent(message);
            return true;
        }
        return false;
    }
}
