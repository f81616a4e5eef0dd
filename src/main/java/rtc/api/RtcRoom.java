/*
 * Read view of a room: its id, name and member stream managers.
 */
package rtc.api;

import java.util.List;

public interface RtcRoom {

    String getRoomId();

    String getRoomName();

    List<RtcStreamManager> getMembers();

    RtcStreamManager getMember(String uid);

}
