/*
 * Applies chat-room key/value updates to a room's members and streams, and reports what changed
 * through the room's dispatcher. onKVUpdate is the entry point. It ignores updates for another
 * room id, reconciles the anchor list and stores the session id as the room name. It then applies
 * each member's resource entry and parses mcu uris from at most one of those entries into the
 * room's virtual user. Each step reports whether a subscribed stream lost its uri or was dropped;
 * if any did, the audience callback resubscribes once at the end, and a per-user JSON cache kept
 * across updates decides whether the virtual user's streams are withdrawn.
 */
package chatroom.kv;

import android.text.TextUtils;
import android.util.Pair;

import rtc.api.RtcStreamManager;
import app.listener.ConversationListener;
import app.rtc.session.SessionInfo;
import app.room.state.AudienceState;
import room.impl.RemoteUserImpl;
import room.impl.RoomImpl;
import app.rtc.outstream.AudioStreamImpl;
import app.rtc.outstream.StatefulOutputStream;
import app.rtc.outstream.VideoInputStreamImpl;
import app.rtc.media.info.MediaResourceInfo;
import rtc.model.DenoiseState;
import rtc.model.StreamKind;
import rtc.model.SubscribeState;
import app.rtc.support.RtcLog;
import app.rtc.support.RtcUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomKVHandler {
    private RoomImpl room;
    private AudienceState roomCallback;
    private ConversationListener dispatcher;
    /**
     * Last resource JSON parsed for each member user id; an entry is dropped only when the anchor
     * list removes that user, so it outlives single updates.
     */
    private Map<String, JSONObject> remoteJsonCache;

    /**
     * The room must be non-null, because its dispatcher is read here once and kept until release
     * clears it.
     */
    public ChatRoomKVHandler(RoomImpl room, AudienceState roomCallback) {
        this.room = room;
        this.roomCallback = roomCallback;
        this.dispatcher = room.getDispatcher();
        this.remoteJsonCache = new HashMap<>();
    }

    /**
     * Builds a member with an empty second argument, registers it in the room and announces it via
     * onChatOpened; a blank id is logged and yields null, and handleAnchorList adds that null to
     * its list as it is.
     */
    private RtcStreamManager addRemoteUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            RtcLog.logError("HandleChatRoomKVTools", "addRemoteUser: userId is Null");
            return null;
        }
        RemoteUserImpl remoteUser = new RemoteUserImpl(userId, "");
        room.addUser(remoteUser);
        dispatcher.onChatOpened(remoteUser);
        return remoteUser;
    }

    /**
     * Cuts the stream id at the last character with code 95 when that character is not first: an
     * id with it at index 4 keeps its first four characters, while an id lacking it, or starting
     * with it, is used whole; the user is not added to any room here.
     */
    public static RtcStreamManager remoteUserFromUri(MediaResourceInfo resource) {
        String userId = resource.getStreamId();
        if (!TextUtils.isEmpty(userId)) {
            int index = userId.lastIndexOf(95);
            if (index > 0 && index < userId.length()) {
                userId = userId.substring(0, index);
            }
        }
        return new RemoteUserImpl(userId, "");
    }

    /**
     * True at the first stream found in the SUBSCRIBED state; every element must be a
     * StatefulOutputStream or the cast throws.
     */
    private static boolean hasSubscribedTrack(List<SessionInfo> output) {
        for (SessionInfo stream : output) {
            if (((StatefulOutputStream) stream).getState() == SubscribeState.SUBSCRIBED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Makes the room's members match a JSON array of user ids: unknown ids are added, and members
     * missing from the array are removed, announced with onChatClosed and dropped from the JSON
     * cache. Returns true only if a removed member, or the virtual user detached when no member is
     * left, held a subscribed stream; blank or unparsable input returns false.
     */
    private boolean handleAnchorList(String value) {
        RtcLog.logDebug("HandleChatRoomKVTools", "onHandleAnchorListChange: " + value);
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            JSONArray jsonArray = new JSONArray(value);
            boolean changed = false;
            List<RtcStreamManager> newMembers = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                RtcStreamManager remote = room.getMember(jsonArray.getString(i));
                if (remote == null) {
                    remote = addRemoteUser(jsonArray.optString(i));
                }
                newMembers.add(remote);
            }
            // Members the new array does not name; removeAll matches by equals, and newMembers
            // holds the room's own instances for ids that were already known.
            List<RtcStreamManager> removeUsers = room.getMembers();
            removeUsers.removeAll(newMembers);

            for (RtcStreamManager removed : removeUsers) {
                // Once one removed member had a subscribed stream the flag stays true and later
                // members are not checked.
                if (!changed) {
                    changed = hasSubscribedTrack(removed.getStreams());
                }
                room.removeUser(removed.getUserId());
                dispatcher.onChatClosed(removed);
                remoteJsonCache.remove(removed.getUserId());
            }
            // With no members left, the virtual user built from mcu uris is detached from the room
            // and its streams are reported through onMessageReceived.
            if (room.getMembers().isEmpty()) {
                RtcStreamManager virtualUser = room.getVirtualUser();
                if (virtualUser != null) {
                    room.setVirtualUser(null);
                    List<SessionInfo> outputs = virtualUser.getStreams();
                    if (!changed) {
                        changed = hasSubscribedTrack(outputs);
                    }
                    if (!outputs.isEmpty()) {
                        dispatcher.onMessageReceived(outputs);
                    }
                }
            }
            return changed;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * An empty value withdraws all of the member's streams (onMembersRemoved, then clearStreams)
     * and reports no change even if some were subscribed; otherwise updateRemoteUserRes applies
     * the JSON, and a parse error yields false.
     */
    private boolean handleAnchorResource(RemoteUserImpl remoteUser, String value) {
        RtcLog.logDebug("HandleChatRoomKVTools", "onHandleAnchorResourceChange: userId=" + remoteUser.getUserId() + " , value=" + value);
        if (TextUtils.isEmpty(value)) {
            if (!RtcUtils.isEmptyCollection(remoteUser.getStreams())) {
                if (dispatcher != null) {
                    dispatcher.onMembersRemoved(remoteUser, remoteUser.getStreams());
                }
                remoteUser.clearStreams();
            }
            return false;
        }
        try {
            return updateRemoteUserRes(remoteUser, value, this.dispatcher);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Syncs the virtual user's streams with the mcu_uris array inside value, creating the virtual
     * user when the room has none. Streams are matched by tag and media type: new ones are added
     * and passed to onSync, ones with a new uri take it over, and unlisted ones are removed and
     * passed to onMessageReceived. A blank value or a missing mcu_uris returns the current virtual
     * user with false; a null room is allowed and leaves no room state touched.
     */
    public static Pair<RtcStreamManager, Boolean> parseMcuUris(RoomImpl room, String value, ConversationListener dispatcher) throws JSONException {
        boolean changed = false;
        RtcStreamManager virtualUser = null;
        if (room != null) {
            virtualUser = room.getVirtualUser();
        }
        if (!TextUtils.isEmpty(value)) {
            JSONObject jsonObject = new JSONObject(value);
            String mcu_uris = jsonObject.optString("mcu_uris");
            if (!TextUtils.isEmpty(mcu_uris)) {
                JSONArray jsonArray = new JSONArray(mcu_uris);
                List<SessionInfo> sessions = new ArrayList<>();
                List<SessionInfo> newSessions = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonUri = jsonArray.getJSONObject(i);
                    MediaResourceInfo resource = new MediaResourceInfo(jsonUri, "");
                    // The first resource decides the virtual user's id through remoteUserFromUri,
                    // and later resources in the same array attach to that user.
                    if (virtualUser == null) {
                        virtualUser = remoteUserFromUri(resource);
                        if (room != null) {
                            room.setVirtualUser(virtualUser);
                        }
                    }
                    SessionInfo stream = virtualUser.getStream(resource.getTag(), resource.getMediaType());
                    if (stream == null) {
                        if (resource.getMediaType() == StreamKind.AUDIO) {
                            stream = new AudioStreamImpl(virtualUser.getUserId(), resource);
                        } else {
                            stream = new VideoInputStreamImpl(virtualUser.getUserId(), resource);
                        }
                        newSessions.add(stream);
                        ((RemoteUserImpl) virtualUser).addStream(stream);
                    } else if (!TextUtils.equals(stream.getTrackId(), resource.getUri())) {
                        // A known stream with a new uri counts as a change only if it was
                        // subscribed; the uri is replaced either way.
                        if (!changed) {
                            changed = ((StatefulOutputStream) stream).getState() == SubscribeState.SUBSCRIBED;
                        }
                        RtcLog.logError("HandleChatRoomKVTools", "updateLiveStreams: oldUri=" + stream.getTrackId() + " , newUri=" + resource.getUri());
                        ((StatefulOutputStream) stream).setUri(resource.getUri());
                    }
                    sessions.add(stream);
                }
                // sessions is empty only when mcu_uris is an empty array; the room's virtual user
                // is then detached and counts as changed if it existed, and all of its streams are
                // treated as stale below.
                if (RtcUtils.isEmptyCollection(sessions)) {
                    if (room != null) {
                        virtualUser = room.getVirtualUser();
                        changed = virtualUser != null;
                        room.setVirtualUser(null);
                    }
                }
                if (dispatcher != null) {
                    if (!newSessions.isEmpty()) {
                        dispatcher.onSync(newSessions);
                    }
                    if (virtualUser != null) {
                        // Streams the virtual user still holds that this update did not list; they
                        // are removed only when a dispatcher is given.
                        List<SessionInfo> oldOutputs = virtualUser.getStreams();
                        oldOutputs.removeAll(sessions);
                        if (!oldOutputs.isEmpty()) {
                            for (SessionInfo oldStream : oldOutputs) {
                                ((RemoteUserImpl) virtualUser).removeStream(oldStream.getAppId(), oldStream.getKind());
                            }
                            dispatcher.onMessageReceived(oldOutputs);
                        }
                    }
                }
            }
        }
        return Pair.create(virtualUser, changed);
    }

    /**
     * Syncs one member's streams with the uris array in value, keyed by tag and media type. A
     * missing uris withdraws every stream. New streams go to onMembersAdded, a changed uri or
     * resource state is written into the existing stream, and unlisted streams are removed and
     * sent to onMembersRemoved. Returns true if a subscribed stream got a new uri or was removed.
     */
    public static boolean updateRemoteUserRes(RemoteUserImpl userImpl, String value, ConversationListener dispatcher) throws JSONException {
        boolean changed = false;
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        JSONObject jsonObject = new JSONObject(value);
        String uris = jsonObject.optString("uris");
        if (TextUtils.isEmpty(uris)) {
            RtcLog.logError("HandleChatRoomKVTools", "updateRemoteUserRes uris is null");
            if (!RtcUtils.isEmptyCollection(userImpl.getStreams())) {
                if (dispatcher != null) {
                    dispatcher.onMembersRemoved(userImpl, userImpl.getStreams());
                }
                userImpl.clearStreams();
            }
            return false;
        }
        JSONArray jsonArray = new JSONArray(uris);
        List<SessionInfo> sessions = new ArrayList<>();
        List<SessionInfo> newSessions = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonUri = jsonArray.getJSONObject(i);
            // Resources carry the member's user id, unlike parseMcuUris, which passes an empty
            // one.
            MediaResourceInfo info = new MediaResourceInfo(jsonUri, userImpl.getUserId());
            SessionInfo stream = userImpl.getStream(info.getTag(), info.getMediaType());
            if (stream == null) {
                if (info.getMediaType() == StreamKind.AUDIO) {
                    stream = new AudioStreamImpl(userImpl.getUserId(), info);
                } else {
                    stream = new VideoInputStreamImpl(userImpl.getUserId(), info);
                }
                newSessions.add(stream);
                userImpl.addStream(stream);
            } else {
                if (!TextUtils.equals(stream.getTrackId(), info.getUri())) {
                    if (!changed) {
                        changed = ((StatefulOutputStream) stream).getState() == SubscribeState.SUBSCRIBED;
                    }
                    ((StatefulOutputStream) stream).setUri(info.getUri());
                }
                // getNoiseMode is compared with the resource state. On a difference the new state
                // is stored. For streams whose app id equals the fixed tag, the change is also
                // reported with muted true when the state is DISABLED: through onJoined for audio
                // and onLeft for other kinds.
                if (stream.getNoiseMode() != info.getResourceState()) {
                    ((StatefulOutputStream) stream).setResourceState(info.getResourceState());
                    if (TextUtils.equals("RongCloudRTC", stream.getAppId()) && dispatcher != null) {
                        boolean muted = info.getResourceState() == DenoiseState.DISABLED;
                        if (info.getMediaType() == StreamKind.AUDIO) {
                            dispatcher.onJoined(userImpl, stream, muted);
                        } else {
                            dispatcher.onLeft(userImpl, stream, muted);
                        }
                    }
                }
            }
            sessions.add(stream);
        }
        if (dispatcher != null && !newSessions.isEmpty()) {
            dispatcher.onMembersAdded(userImpl, newSessions);
        }
        List<SessionInfo> old = userImpl.getStreams();
        old.removeAll(sessions);
        // Without a dispatcher, stale streams stay on the user and do not affect the result.
        if (dispatcher != null && !old.isEmpty()) {
            for (SessionInfo stream : old) {
                if (!changed) {
                    changed = ((StatefulOutputStream) stream).getState() == SubscribeState.SUBSCRIBED;
                }
                userImpl.removeStream(stream.getAppId(), stream.getKind());
            }
            dispatcher.onMembersRemoved(userImpl, old);
        }
        return changed;
    }

    /**
     * Handles one batch of entries and removes the keys it handles from the caller's map. The
     * anchor list runs first so that resource entries find newly added members through getMember.
     * The empty-cache check runs last, after this batch has refreshed the cache.
     */
    public void onKVUpdate(String roomId, Map<String, String> entries) {
        if (entries.isEmpty()) {
            return;
        }
        RoomImpl local = this.room;
        if (local == null || !TextUtils.equals(roomId, local.getRoomId())) {
            RtcLog.logError("HandleChatRoomKVTools", "ChatRoomKVUpdate: RTCRoom is null || roomId not equals current RTCRoomId");
            return;
        }
        boolean audienceAnchorChanged = false;
        if (entries.containsKey("RC_ANCHOR_LIST")) {
            String anchorList = entries.get("RC_ANCHOR_LIST");
            boolean anchorListChanged = handleAnchorList(anchorList);
            if (!audienceAnchorChanged) {
                audienceAnchorChanged = anchorListChanged;
            }
            entries.remove("RC_ANCHOR_LIST");
        }
        if (entries.containsKey("RC_RTC_SESSIONID")) {
            // The session id value is stored as the room name.
            local.setRoomName(entries.get("RC_RTC_SESSIONID"));
            entries.remove("RC_RTC_SESSIONID");
        }
        String mcuJson = null;
        // Update anchor user info
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            // Keys are the seven-character prefix "RC_RES_" plus a user id, so "RC_RES_u1" yields
            // "u1"; entries for users not in the room are skipped and never cached.
            if (entry.getKey().startsWith("RC_RES_")) {
                RtcLog.logInfo("HandleChatRoomKVTools", "KV :: remote publish" + entry.getValue());
                String userId = entry.getKey().substring(7);
                RtcStreamManager remoteUser = local.getMember(userId);
                if (remoteUser != null) {
                    boolean anchorResourceChanged = handleAnchorResource((RemoteUserImpl) remoteUser, entry.getValue());
                    if (!audienceAnchorChanged) {
                        audienceAnchorChanged = anchorResourceChanged;
                    }
                    // Only one payload is parsed for mcu uris per update: the first member value
                    // holding mcu_uris met in the map's iteration order.
                    // Cache JSON
                    try {
                        // The value is parsed again for the cache; an unparsable value leaves this
                        // user's earlier cache entry in place.
                        JSONObject jsonObject = new JSONObject(entry.getValue());
                        remoteJsonCache.put(userId, jsonObject);
                        if (TextUtils.isEmpty(mcuJson) && jsonObject.has("mcu_uris")) {
                            mcuJson = entry.getValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // A parse error here is only printed and leaves the result of the earlier steps unchanged.
        if (!TextUtils.isEmpty(mcuJson)) {
            try {
                Pair<RtcStreamManager, Boolean> pair = parseMcuUris(local, mcuJson, dispatcher);
                if (!audienceAnchorChanged) {
                    audienceAnchorChanged = pair.second;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // special process: anchor not join, cancel audience's subscribe
        boolean empty = remoteJsonCache.isEmpty();
        // empty ends true when the cache has no entries or when every cached entry has blank or
        // "[]" uris; the loop stops at the first member that publishes uris.
        for (JSONObject jsonObject : remoteJsonCache.values()) {
            String uris = jsonObject.optString("uris");
            empty = TextUtils.isEmpty(uris) || TextUtils.equals("[]", uris);
            if (!empty) {
                break;
            }
        }
        // When no member publishes, a virtual user that still has streams is detached, its streams
        // are reported, and a resubscribe is forced whether or not they were subscribed.
        if (empty) {
            RtcStreamManager virtualUser = local.getVirtualUser();
            if (virtualUser != null && !RtcUtils.isEmptyCollection(virtualUser.getStreams())) {
                local.setVirtualUser(null);
                if (dispatcher != null) {
                    dispatcher.onMessageReceived(virtualUser.getStreams());
                }
                audienceAnchorChanged = true;
            }
        }
        // At most one resubscribe per update, however many steps reported a change.
        if (audienceAnchorChanged) {
            roomCallback.resubscribeStreams();
        }
    }

    /**
     * Afterwards onKVUpdate returns early because room is null; roomCallback and the JSON cache
     * are kept.
     */
    public void release() {
        this.room = null;
        this.dispatcher = null;
    }
}
