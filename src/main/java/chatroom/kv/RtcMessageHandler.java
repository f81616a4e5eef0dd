/*
 * Turns each incoming room message into a complete resource list for its sender and hands that
 * list to ChatRoomKVHandler.updateRemoteUserRes. Publish, unpublish and modify messages are
 * applied as edits to a list rebuilt from the member's current streams, while a total-resources
 * message replaces the list outright. State messages add or remove members, and a kick message
 * only notifies the listener. The room is fetched from the engine singleton on every call, so
 * messages that arrive before a room controller exists are dropped.
 */
package chatroom.kv;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.listener.ConversationListener;
import app.room.state.InRoomState;
import app.room.state.RtcEngineImpl;
import app.rtc.media.info.MediaResourceInfo;
import app.rtc.media.info.UserEventInfo;
import app.rtc.session.SessionInfo;
import app.rtc.support.RtcLog;
import io.rong.imlib.model.Message2;
import io.rong.imlib.model.MessageContent;
import room.impl.RemoteUserImpl;
import room.impl.RoomImpl;
import rtc.api.RtcStreamManager;
import rtc.call.message.KickMessage;
import rtc.call.message.ModifyResourceMessage;
import rtc.call.message.PublishResourceMessage;
import rtc.call.message.StateMessage;
import rtc.call.message.TotalContentResourcesMessage;
import rtc.call.message.UnpublishResourceMessage;

/**
 * Applies the RTC room messages of the joined room (event 7000) to the room model: a remote
 * user's published, unpublished, modified or complete resource list, users joining, leaving or
 * going offline, and a kick. The room listener hears of each change, as with the chat-room KV
 * updates (ChatRoomKVHandler.updateRemoteUserRes does the diff).
 */
public class RtcMessageHandler {
    private static final String TAG = "RtcMessageHandler";
    private final InRoomState state;

    public RtcMessageHandler(InRoomState state) {
        this.state = state;
    }

    /**
     * Dispatches on the content's runtime class, and any type not listed is ignored. Only
     * JSONException from building the resource value is caught here; any other exception reaches
     * the caller.
     */
    public void handleRtcMessage(Message2 message) {
        // The cast assumes the controller is a RoomImpl. A null controller casts without error and
        // returns at the next check.
        RoomImpl room = (RoomImpl) RtcEngineImpl.getInstance().getRoomController();
        if (room == null || message == null || message.getContent() == null) {
            return;
        }
        MessageContent content = message.getContent();
        String senderId = message.getSenderId();
        ConversationListener dispatcher = room.getDispatcher();
        try {
            if (content instanceof PublishResourceMessage) {
                // Publish only appends, so existing entries stay and the new ones follow them. For
                // example, one audio stream plus a published video gives a list of two entries.
                List<MediaResourceInfo> resources = currentResources(room, senderId);
                resources.addAll(((PublishResourceMessage) content).getResources());
                applyResources(room, senderId, resources, dispatcher);
            } else if (content instanceof UnpublishResourceMessage) {
                List<MediaResourceInfo> resources = currentResources(room, senderId);
                // Unpublish drops entries by tag and media type alone, so other fields of the
                // listed resources play no part in the match.
                removeMatching(resources, ((UnpublishResourceMessage) content).getResources());
                applyResources(room, senderId, resources, dispatcher);
            } else if (content instanceof ModifyResourceMessage) {
                List<MediaResourceInfo> modified = ((ModifyResourceMessage) content).getResources();
                List<MediaResourceInfo> resources = currentResources(room, senderId);
                // Modify removes and then adds: entries with a modified resource's tag and type
                // are dropped, and the new versions are appended. As a result, a changed resource
                // ends up at the end of the list.
                removeMatching(resources, modified);
                resources.addAll(modified);
                applyResources(room, senderId, resources, dispatcher);
            } else if (content instanceof TotalContentResourcesMessage) {
                // Wrapped in a new ArrayList so the list passed on is not the message's own list.
                applyResources(room, senderId, new ArrayList<>(((TotalContentResourcesMessage) content).getResources()), dispatcher);
            } else if (content instanceof StateMessage) {
                // User events are applied in the order the message lists them. A leave that
                // follows a join for the same user therefore ends with the user removed.
                for (UserEventInfo info : ((StateMessage) content).getUserStates()) {
                    applyUserEvent(room, info, dispatcher);
                }
            } else if (content instanceof KickMessage) {
                if (dispatcher != null) {
                    // The kick is only reported. The room and its members are left as they are
                    // here.
                    dispatcher.onKicked(room.getRoomId(), "");
                }
            }
        } catch (JSONException e) {
            RtcLog.logError(TAG, "handleRtcMessage: " + e.getMessage());
        }
    }

    /** The user's resources as the room knows them now. */
    private List<MediaResourceInfo> currentResources(RoomImpl room, String userId) {
        // Built fresh from the member's streams on every call, so the edits made by the callers
        // never touch the member's own stream list. An unknown user gives an empty list.
        List<MediaResourceInfo> resources = new ArrayList<>();
        RtcStreamManager user = room.getMember(userId);
        if (user != null) {
            for (SessionInfo stream : user.getStreams()) {
                resources.add(new MediaResourceInfo(stream));
            }
        }
        return resources;
    }

    /** Drops from resources those with the tag and media type of one in removed. */
    private void removeMatching(List<MediaResourceInfo> resources, List<MediaResourceInfo> removed) {
        for (MediaResourceInfo gone : removed) {
            // Walking backwards keeps the remaining indexes valid while removing, and every match
            // goes, not just the first. For example, with [A-audio, B-video, A-audio] and A-audio
            // removed, index 2 and then index 0 go, leaving B-video.
            for (int i = resources.size() - 1; i >= 0; i--) {
                MediaResourceInfo info = resources.get(i);
                if (info.getMediaType() == gone.getMediaType() && TextUtils.equals(info.getTag(), gone.getTag())) {
                    resources.remove(i);
                }
            }
        }
    }

    /** Makes resources the user's complete list; a user not yet in the room joins first. */
    private void applyResources(RoomImpl room, String userId, List<MediaResourceInfo> resources,
                                ConversationListener dispatcher) throws JSONException {
        // A message with no sender id changes nothing, not even adding the user.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        RtcStreamManager user = room.getMember(userId);
        if (user == null) {
            // A resource message from an unknown sender first adds the user and reports
            // onChatOpened, and only then applies the resources.
            user = addUser(room, userId, dispatcher);
        }
        // The JSON array is serialized to text and stored as the string value of "uris", so the
        // final value is an object whose uris field holds the array's text rather than the array
        // itself.
        JSONArray uris = new JSONArray();
        for (MediaResourceInfo info : resources) {
            uris.put(info.toJson());
        }
        JSONObject value = new JSONObject();
        value.put("uris", uris.toString());
        // The cast needs the member to be a RemoteUserImpl. Members created by addUser always are.
        ChatRoomKVHandler.updateRemoteUserRes((RemoteUserImpl) user, value.toString(), dispatcher);
    }

    /**
     * Adds without checking for an existing member, so both callers look the user up first. It
     * creates the user with an empty second argument, adds it to the room, then notifies the
     * listener.
     */
    private RtcStreamManager addUser(RoomImpl room, String userId, ConversationListener dispatcher) {
        RemoteUserImpl user = new RemoteUserImpl(userId, "");
        room.addUser(user);
        if (dispatcher != null) {
            dispatcher.onChatOpened(user);
        }
        return user;
    }

    private void applyUserEvent(RoomImpl room, UserEventInfo info, ConversationListener dispatcher) {
        String userId = info.getUserId();
        if (TextUtils.isEmpty(userId) || info.getEvent() == null) {
            return;
        }
        switch (info.getEvent()) {
            case JOIN:
                // A JOIN for a user who is already a member is ignored, so repeated joins do not
                // report onChatOpened twice.
                if (room.getMember(userId) == null) {
                    addUser(room, userId, dispatcher);
                }
                break;
            case LEFT:
            case OFFLINE:
                // removeUser returns the member it removed. Null means the user was not in the
                // room, and no callback is sent.
                RtcStreamManager user = room.removeUser(userId);
                if (user == null) {
                    return;
                }
                if (dispatcher != null) {
                    // Streams are reported as removed, as a copy and only when there are any,
                    // before the leave callback.
                    if (!user.getStreams().isEmpty()) {
                        dispatcher.onMembersRemoved(user, new ArrayList<>(user.getStreams()));
                    }
                    // LEFT ends with onChatClosed and OFFLINE with onChatCleared. Both remove the
                    // member and its streams the same way.
                    if (info.getEvent() == UserEventInfo.UserEventType.LEFT) {
                        dispatcher.onChatClosed(user);
                    } else {
                        dispatcher.onChatCleared(user);
                    }
                }
                break;
            default:
                break;
        }
    }
}
