/*
 * Keeps pending invitations in a concurrent map keyed by invitee user ID, each entry holding only
 * a timestamp. Puts and removals go through that map, and reset empties it.
 */
package app.room.element;

import android.text.TextUtils;

import app.rtc.support.RtcLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InviteMessageElement extends BaseElement {

    /**
     * Keyed by invitee user ID; a later put for the same ID replaces the earlier entry.
     */
    private Map<String, InviteEntry> invitees = new ConcurrentHashMap<>(16);
    @Override
    public void reset() {
        super.reset();
        if (invitees != null) {
            invitees.clear();
        }
    }

    public void putInvitee(String inviteeUserId, InviteEntry entry) {
        // Empty IDs and null entries are dropped silently, so callers get no signal that nothing
        // was stored.
        if (TextUtils.isEmpty(inviteeUserId) || entry == null) {
            return;
        }
        RtcLog.logDebug("InviteMessageElement", "put.inviteeUserid : " + inviteeUserId);
        invitees.put(inviteeUserId, entry);
    }

    public InviteEntry removeInvitee(String inviteeUserId) {
        RtcLog.logDebug("InviteMessageElement", "remove.inviteeUserid : " + inviteeUserId);
        return invitees.remove(inviteeUserId);
    }

    public static class InviteEntry {

        private long timestamp;

        public InviteEntry(String inviteeRoomId, long timestamp) {

            this.timestamp = timestamp;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
