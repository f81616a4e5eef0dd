/*
 * Caches incoming invite notifications keyed by inviter user ID, one per inviter. It removes them
 * either unconditionally or only when the stored invite's session ID matches a given one, and
 * reset drops them all.
 */
package app.room.element;

import android.text.TextUtils;

import app.rtc.media.info.InviteInfo;
import app.rtc.support.RtcLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InviteNotifyMessageElement extends BaseElement {

    /**
     * Holds the latest invite per inviter; a repeated put for the same inviter overwrites the
     * previous one.
     */
    private Map<String, InviteInfo> invites = new ConcurrentHashMap<>(16);

    @Override
    public void reset() {
        super.reset();
        if (invites != null) {
            invites.clear();
        }
    }

    /**
     * 缓存邀请通信消息
     *
     * @param inviterUserId 邀请方
     * @param invite        邀请通信消息
     */
    public void putInvite(String inviterUserId, InviteInfo invite) {
        if (invite == null) {
            RtcLog.logError("InviteNotifyMessageElement", "InviteNotifyMessageElement. InviteMessage is empty.");
            return;
        }
        RtcLog.logDebug("InviteNotifyMessageElement", "InviteNotifyMessageElement.put inviterUserId : " + inviterUserId);
        invites.put(inviterUserId, invite);
    }

    /**
     * 移除并返回邀请通信消息
     *
     * @param inviterUserId 邀请方
     */
    public InviteInfo removeInvite(String inviterUserId) {
        RtcLog.logDebug("InviteNotifyMessageElement", "InviteNotifyMessageElement.remove inviterUserId : " + inviterUserId);
        return invites.remove(inviterUserId);
    }

    /**
     * session ID 匹配时删除通信消息
     *
     * @param inviterUserId  邀请方用户ID
     * @param inviteSessionId session ID
     */
    public void removeInviteIfSessionMatches(String inviterUserId, String inviteSessionId) {
        // The stored invite is removed only if its session ID is non-empty and equal to the given
        // one: stored "s1" with "s1" removes it, while "s2", or an empty stored ID, leaves the
        // entry in place.
        InviteInfo inviteMessage = invites.get(inviterUserId);
        if (inviteMessage == null || TextUtils.isEmpty(inviteMessage.getSessionId()) || !TextUtils.equals(inviteMessage.getSessionId(), inviteSessionId)) {
            return;
        }
        RtcLog.logDebug("InviteNotifyMessageElement", "InviteNotifyMessageElement.remove inviterUserId : " + inviterUserId + " , inviteSessionId :" + inviteSessionId);
        invites.remove(inviterUserId);
    }
}
