/*
 * Holds the state of one call: identifiers, the local user's id, timing, mode, push settings, the
 * participant list and the last pending message. Most fields can be reached through two accessor
 * pairs with different names; for example, setRoomId and setTargetId both write targetId, so a
 * value set through one name is read back through the other. The participant list holds the local
 * user as well as the others. The local entry is found by comparing each entry's target id with
 * localUserId, so that id must be set before the video-view and remote-id methods can pick the
 * entry out.
 */
package app.call;

import android.os.Message;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CallSession {
    private String callId;
    private String localUserId;
    private io.rong.imlib.model.Conversation.ConversationType conversationType;
    private boolean isCaller;
    private io.rong.imlib.model.MessagePushConfig pushConfig;
    private String targetId;
    private String sessionId;
    private long startTime;
    private long connectTime;
    private long endTime;
    private String inviterId;
    private CallMode callMode;
    /**
     * Holds every participant, the local user included, and starts empty. setRemoteUsers can
     * replace it with null: getUserIds and getRemoteUserIds then return an empty list, while
     * setLocalVideoView and getLocalVideoView need a non-null list.
     */
    private List<CallUserProfile> remoteUsers = new ArrayList();
    private CallEngineType engineType;
    private String extra;
    private MediaSettings userType;
    private String token;
    private List<String> subscribedUserIds;
    private Message lastSentCallMessage;


    /**
     * Writes conversationType, the same field that setConversationType writes and that
     * getLocalUser and getConversationType read.
     */
    public void setLocalUser(io.rong.imlib.model.Conversation.ConversationType localUser) {
        this.conversationType = localUser;
    }

    public void resetMediaState(String localUserId) {
    }

    public void setEndTime(long time) {
        endTime = time;
    }

    /**
     * Writes engineType, which setEngineType and getEngineType share.
     */
    public void setCallListener(CallEngineType callListener) {
        this.engineType = callListener;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    /**
     * Writes sessionId, so channel id and session id are one value.
     */
    public void setChannelId(String channelId) {
        this.sessionId = channelId;
    }

    /**
     * Attaches the view to every entry whose target id equals localUserId. With no such entry, or
     * with localUserId still null, nothing is stored. Each entry must have a non-null target id.
     */
    public void setLocalVideoView(SurfaceView surfaceView) {
        Iterator iterator = remoteUsers.iterator();

        while (iterator.hasNext()) {
            CallUserProfile user = (CallUserProfile) iterator.next();
            if (user.getTargetId().equals(localUserId)) {
                user.setVideoView(surfaceView);
            }
        }
    }

    public void setCallMode(CallMode callMode) {
        this.callMode = callMode;
    }

    public void setSubscribedUserIds(List<String> subscribedUserIds) {
        this.subscribedUserIds = subscribedUserIds;
    }

    /**
     * Keeps the caller's list itself, not a copy. Later changes to that list, or to the one
     * getRemoteUsers returns, change this session's participants.
     */
    public void setRemoteUsers(List<CallUserProfile> remoteUsers) {
        this.remoteUsers = remoteUsers;
    }

    public void setParticipantInfo(io.rong.imlib.model.MessagePushConfig participantInfo) {
        this.pushConfig = participantInfo;
    }

    public void setLocalUserId(String localUserId) {
        this.localUserId = localUserId;
    }

    /**
     * Writes extra, the field that setExtra and getExtra also use.
     */
    public void setSessionType(String sessionType) {
        this.extra = sessionType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Writes targetId, which setTargetId, getRoomId and getTargetId share.
     */
    public void setRoomId(String roomId) {
        this.targetId = roomId;
    }

    public void setCaller(boolean caller) {
        isCaller = caller;
    }

    /**
     * Writes userType, which setUserType and getUserType share.
     */
    public void setMediaSettings(MediaSettings mediaSettings) {
        this.userType = mediaSettings;
    }

    public long getConnectTime() {
        return connectTime;
    }

    /**
     * Returns what setPendingMessage last stored, or null if it was never called.
     */
    public Message getPendingMessage() {
        return lastSentCallMessage;
    }

    public String getCallId() {
        return callId;
    }

    /**
     * Reads token, so room name and token are one value.
     */
    public String getRoomName() {
        return token;
    }

    public io.rong.imlib.model.Conversation.ConversationType getLocalUser() {
        return conversationType;
    }

    public long getEndTime() {
        return endTime;
    }

    public CallEngineType getCallListener() {
        return engineType;
    }

    public String getInviterId() {
        return inviterId;
    }

    public String getChannelId() {
        return sessionId;
    }

    /**
     * If several entries match localUserId, the loop keeps going and returns the view of the last
     * one; with no match it returns null.
     */
    public SurfaceView getLocalVideoView() {
        SurfaceView localVideoView = null;
        Iterator iterator = remoteUsers.iterator();

        while (iterator.hasNext()) {
            CallUserProfile user = (CallUserProfile) iterator.next();
            if (user.getTargetId().equals(localUserId)) {
                localVideoView = user.getVideoView();
            }
        }

        return localVideoView;
    }

    public CallMode getCallMode() {
        return callMode;
    }

    public List<CallUserProfile> getRemoteUsers() {
        return remoteUsers;
    }

    /**
     * Returns every participant's target id in list order, with the local user's included and
     * duplicates kept. It builds a new list on each call, empty when remoteUsers is null.
     */
    public List<String> getUserIds() {
        List<String> userIds = new ArrayList();
        if (remoteUsers != null) {
            Iterator iterator = remoteUsers.iterator();

            while (iterator.hasNext()) {
                CallUserProfile user = (CallUserProfile) iterator.next();
                userIds.add(user.getTargetId());
            }
        }

        return userIds;
    }

    /**
     * Walks the list like getUserIds but drops entries whose id equals localUserId. For example,
     * entries A, me, B with localUserId me give [A, B]; with localUserId null, nothing is dropped.
     */
    public List<String> getRemoteUserIds() {
        List<String> remoteUserIds = new ArrayList();
        if (remoteUsers != null) {
            Iterator iterator = remoteUsers.iterator();

            while (iterator.hasNext()) {
                CallUserProfile user = (CallUserProfile) iterator.next();
                if (!user.getTargetId().equals(localUserId)) {
                    remoteUserIds.add(user.getTargetId());
                }
            }
        }

        return remoteUserIds;
    }

    public io.rong.imlib.model.MessagePushConfig getParticipantInfo() {
        return pushConfig;
    }

    public String getLocalUserId() {
        return localUserId;
    }

    public String getSessionType() {
        return extra;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getRoomId() {
        return targetId;
    }

    public MediaSettings getMediaSettings() {
        return userType;
    }

    public List<String> getSubscribedUserIds() {
        return subscribedUserIds;
    }

    public boolean isCaller() {
        return isCaller;
    }

    public void setConnectTime(long connectTime) {
        this.connectTime = connectTime;
    }

    public void setPendingMessage(Message message) {
        this.lastSentCallMessage = message;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setRoomName(String roomName) {
        this.token = roomName;
    }

    /*
     * The names the call state machine uses. The media type is callMode, the active time is
     * connectTime and the inviter is inviterId.
     */
    private String callerUserId;

    public io.rong.imlib.model.Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(io.rong.imlib.model.Conversation.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public CallMode getMediaType() {
        return callMode;
    }

    public void setMediaType(CallMode mediaType) {
        this.callMode = mediaType;
    }

    public CallEngineType getEngineType() {
        return engineType;
    }

    public void setEngineType(CallEngineType engineType) {
        this.engineType = engineType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getCallerUserId() {
        return callerUserId;
    }

    public void setCallerUserId(String callerUserId) {
        this.callerUserId = callerUserId;
    }

    public String getInviterUserId() {
        return inviterId;
    }

    public void setInviterUserId(String inviterUserId) {
        this.inviterId = inviterUserId;
    }

    public MediaSettings getUserType() {
        return userType;
    }

    public void setUserType(MediaSettings userType) {
        this.userType = userType;
    }

    /**
     * Reads pushConfig, the field that setParticipantInfo also writes.
     */
    public io.rong.imlib.model.MessagePushConfig getPushConfig() {
        return pushConfig;
    }

    public void setPushConfig(io.rong.imlib.model.MessagePushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    public long getActiveTime() {
        return connectTime;
    }

    public void setActiveTime(long activeTime) {
        this.connectTime = activeTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Every participant's id, the local user's included: the ids an accept goes to, so that the
     * local user's other devices learn of it.
     */
    public List<String> getParticipantIds() {
        return getUserIds();
    }
}
