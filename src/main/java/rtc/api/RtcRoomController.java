/*
 * Room view that adds the track manager and an event listener setter.
 */
package rtc.api;

import app.listener.ConversationListener;

public interface RtcRoomController extends RtcRoom {

    RtcTrackManager getTrackManager();


    void setEventListener(final ConversationListener listener);
}
