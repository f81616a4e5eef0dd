/*
 * Holds one room's message-handling elements. The core room element is built at construction from
 * the room and the uri listener, and each other element is created on its first request and then
 * reused. The room-attributes element wraps the core element. release resets only elements that
 * exist, so no element is created just to be reset.
 */
package chatroom.kv;

import rtc.api.RtcRoom;
import app.room.element.InviteMessageElement;
import app.room.element.InviteNotifyMessageElement;
import app.room.element.InviteResponseElement;
import app.room.element.RoomAttributesElement;
import app.room.element.RoomElement;
import app.room.element.UnsupportedElement;

public class RtcComponentHub {
    private UnsupportedElement unsupported;
    private InviteNotifyMessageElement inviteNotifications;
    private RoomAttributesElement roomAttributes;
    private InviteMessageElement invites;
    private RoomElement core;
    private InviteResponseElement inviteResponses;

    /**
     * The room and listener go only to the core element; the hub keeps neither.
     */
    public RtcComponentHub(RtcRoom room, StreamUrisListener streamUrisListener) {
        core = new RoomElement(room, streamUrisListener);
    }

    public RoomElement getCore() {
        return core;
    }

    public InviteMessageElement getInvites() {
        if (invites == null) {
            invites = new InviteMessageElement();
        }
        return invites;
    }

    public InviteNotifyMessageElement getInviteNotifications() {
        if (inviteNotifications == null) {
            inviteNotifications = new InviteNotifyMessageElement();
        }
        return inviteNotifications;
    }

    /**
     * Built around the core element, which exists from construction onward.
     */
    public RoomAttributesElement getRoomAttributes() {
        if (roomAttributes == null) {
            roomAttributes = new RoomAttributesElement(core);
        }
        return roomAttributes;
    }

    public InviteResponseElement getInviteResponseManager() {
        if (inviteResponses == null) {
            inviteResponses = new InviteResponseElement();
        }
        return inviteResponses;
    }

    /**
     * Resets the elements but keeps the references, so getters called afterwards return the same
     * reset instances.
     */
    public void release() {
        if (core != null) {
            core.reset();
        }
        if (unsupported != null) {
            unsupported.reset();
        }
        if (inviteNotifications != null) {
            inviteNotifications.reset();
        }
        if (roomAttributes != null) {
            roomAttributes.reset();
        }
        if (invites != null) {
            invites.reset();
        }
        if (inviteResponses != null) {
            inviteResponses.reset();
        }
    }
}
