/*
 * Dispatcher hook that hands every RTC_ROOM conversation message to the engine's onRoomEvent and
 * returns true for it, and returns false for any other conversation type.
 */
package rtc.extension;

import app.room.state.RtcEngineImpl;

import io.rong.imlib.model.Message2;
import io.rong.imlib.MessageDispatcher;

public class RtcRoomMessageHandler implements MessageDispatcher.DispatcherListener {
    @Override
    public boolean dispatch(Message2 message, int i2, boolean b, int i1) {
        if (message.getConversationType() == io.rong.imlib.model.Conversation.ConversationType.RTC_ROOM) {
            RtcEngineImpl.getInstance().onRoomEvent(message);
            return true;
        }
        return false;
    }
}
