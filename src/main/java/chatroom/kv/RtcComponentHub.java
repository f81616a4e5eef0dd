package chatroom.kv;

import rtc.api.RtcRoom;
import app.room.element.InviteMessageElement;
import app.room.element.InviteNotifyMessageElement;
import app.room.element.InviteResponseElement;
import app.room.element.RoomAttributesElement;
import app.room.element.RoomElement;
import app.room.element.UnsupportedElement;

/**
 * Owns the room elements. The core element is built in the constructor; the others are created on
 * first get and then kept.
 */
public class RtcComponentHub {
    private UnsupportedElement trackHandler;
    private InviteNotifyMessageElement mediaState;
    private RoomAttributesElement roomController;
    private InviteMessageElement signalling;
    private RoomElement core;
    private InviteResponseElement inviteResponses;

    public RtcComponentHub(RtcRoom room, StreamUrisListener streamUrisListener) {
        core = new RoomElement(room, streamUrisListener);
    }

    public RoomElement getCore() {
        return core;
    }

    public InviteMessageElement getSignalling() {
        if (signalling == null) {
            signalling = new InviteMessageElement();
        }
        return signalling;
    }

    public InviteNotifyMessageElement getMediaState() {
        if (mediaState == null) {
            mediaState = new InviteNotifyMessageElement();
        }
        return mediaState;
    }

    public RoomAttributesElement getRoomController() {
        if (roomController == null) {
            // Built on the core element, which the constructor always sets.
            roomController = new RoomAttributesElement(core);
        }
        return roomController;
    }

    public InviteResponseElement getInviteResponseManager() {
        if (inviteResponses == null) {
            inviteResponses = new InviteResponseElement();
        }
        return inviteResponses;
    }

    /**
     * Resets only the elements that were created. Fields are not cleared, so later getters return
     * the same reset instances.
     */
    public void release() {
        if (core != null) {
            core.reset();
        }
        if (trackHandler != null) {
            trackHandler.reset();
        }
        if (mediaState != null) {
            mediaState.reset();
        }
        if (roomController != null) {
            roomController.reset();
        }
        if (signalling != null) {
            signalling.reset();
        }
        if (inviteResponses != null) {
            inviteResponses.reset();
        }
    }
}
