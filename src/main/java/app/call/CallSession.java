package app.call;

import android.os.Message;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Plain state holder with no synchronization; callers sharing it across threads must lock it
 * themselves.
 */
public class CallSession {
    private String callId;
    private String localUserId;
    private io.rong.imlib.h3.b.c_2 localUser;
    private boolean isCaller;
    private io.rong.imlib.h3.p participantInfo;
    private String roomId;
    private String channelId;
    /**
     * The three times are only set from outside; nothing here checks their order or unit.
     */
    private long startTime;
    private long connectTime;
    private long endTime;
    private String inviterId;
    private CallMode callMode;
    /**
     * The list also holds the local user's entry. The local-view accessors look it up by
     * localUserId, and getRemoteUserIds filters it out.
     */
    private List<CallSession2> remoteUsers = new ArrayList();
    private CallEventListener callListener;
    private String sessionType;
    private MediaSettings mediaSettings;
    private String roomName;        //房间名
    private List<String> subscribedUserIds;
    /**
     * Read and written only through getPendingMessage and setPendingMessage.
     */
    private Message lastSentCallMessage;


    public void setLocalUser(io.rong.imlib.h3.b.c_2 localUser) {
        this.localUser = localUser;
    }

    public void resetMediaState(String localUserId) {
    }

    public void setEndTime(long time) {
        endTime = time;
    }

    public void setCallListener(CallEventListener callListener) {
        this.callListener = callListener;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setLocalVideoView(SurfaceView surfaceView) {
        // Every entry whose target id equals localUserId gets the view; with no match nothing
        // changes.
        Iterator iterator = remoteUsers.iterator();

        while (iterator.hasNext()) {
            CallSession2 user = (CallSession2) iterator.next();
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
     * Stores the caller's list itself, so later changes to it show here. getRemoteUsers hands out
     * the same list.
     */
    public void setRemoteUsers(List<CallSession2> remoteUsers) {
        this.remoteUsers = remoteUsers;
    }

    public void setParticipantInfo(io.rong.imlib.h3.p participantInfo) {
        this.participantInfo = participantInfo;
    }

    public void setLocalUserId(String localUserId) {
        this.localUserId = localUserId;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setCaller(boolean caller) {
        isCaller = caller;
    }

    public void setMediaSettings(MediaSettings mediaSettings) {
        this.mediaSettings = mediaSettings;
    }

    public long getConnectTime() {
        return connectTime;
    }

    public Message getPendingMessage() {
        return lastSentCallMessage;
    }

    public String getCallId() {
        return callId;
    }

    public String getRoomName() {
        return roomName;
    }

    public io.rong.imlib.h3.b.c_2 getLocalUser() {
        return localUser;
    }

    public long getEndTime() {
        return endTime;
    }

    public CallEventListener getCallListener() {
        return callListener;
    }

    public String getInviterId() {
        return inviterId;
    }

    public String getChannelId() {
        return channelId;
    }

    public SurfaceView getLocalVideoView() {
        // Null when no entry matches localUserId; with several matches the last one's view wins.
        SurfaceView localVideoView = null;
        Iterator iterator = remoteUsers.iterator();

        while (iterator.hasNext()) {
            CallSession2 user = (CallSession2) iterator.next();
            if (user.getTargetId().equals(localUserId)) {
                localVideoView = user.getVideoView();
            }
        }

        return localVideoView;
    }

    public CallMode getCallMode() {
        return callMode;
    }

    public List<CallSession2> getRemoteUsers() {
        return remoteUsers;
    }

    public List<String> getUserIds() {
        // Includes the local user's id. A null list gives an empty result, never null.
        List<String> userIds = new ArrayList();
        if (remoteUsers != null) {
            Iterator iterator = remoteUsers.iterator();

            while (iterator.hasNext()) {
                CallSession2 user = (CallSession2) iterator.next();
                userIds.add(user.getTargetId());
            }
        }

        return userIds;
    }

    public List<String> getRemoteUserIds() {
        List<String> remoteUserIds = new ArrayList();
        if (remoteUsers != null) {
            Iterator iterator = remoteUsers.iterator();

            while (iterator.hasNext()) {
                CallSession2 user = (CallSession2) iterator.next();
                // Same as getUserIds minus entries whose target id equals localUserId.
                if (!user.getTargetId().equals(localUserId)) {
                    remoteUserIds.add(user.getTargetId());
                }
            }
        }

        return remoteUserIds;
    }

    public io.rong.imlib.h3.p getParticipantInfo() {
        return participantInfo;
    }

    public String getLocalUserId() {
        return localUserId;
    }

    public String getSessionType() {
        return sessionType;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public MediaSettings getMediaSettings() {
        return mediaSettings;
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
        this.roomName = roomName;
    }
}
