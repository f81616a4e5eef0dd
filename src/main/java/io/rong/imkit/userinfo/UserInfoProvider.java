/*
 * Adapts lookup callbacks that can be plugged in into this module's own models. Each query returns
 * null when its lookup has not been set or finds nothing. Group and member results are copied into
 * UserBrief and UserDetail, while user lookups pass UserInfo through unchanged. Setters can be
 * called at any time and replace the previous lookup.
 */
package io.rong.imkit.userinfo;

import io.rong.imkit.userinfo.member.GroupMemberInfo;
import io.rong.imkit.userinfo.model.UserBrief;
import io.rong.imkit.userinfo.model.UserDetail;
import io.rong.imlib.model.GroupInfo;
import io.rong.imlib.model.UserInfo;

public class UserInfoProvider {
    private UserInfoLookup userLookup;
    private GroupInfoLookup groupLookup;
    private GroupMemberLookup memberLookup;

    /**
     * The constructor is package-private, so only classes in this package can create a provider.
     */
    UserInfoProvider() {
    }

    public void setUserInfoLookup(UserInfoLookup userLookup) {
        this.userLookup = userLookup;
    }

    public void setGroupInfoLookup(GroupInfoLookup groupLookup) {
        this.groupLookup = groupLookup;
    }

    public void setGroupMemberLookup(GroupMemberLookup memberLookup) {
        this.memberLookup = memberLookup;
    }

    public UserBrief queryGroupInfo(String groupId) {
        if (groupLookup != null) {
            GroupInfo result = groupLookup.lookup(groupId);
            if (result != null) {
                // The portrait URI is turned into a string here, or left null when the group has none.
                return new UserBrief(result.getGroupId(), result.getGroupName(),
                        result.getPortraitUri() != null ? result.getPortraitUri().toString() : null);
            }
        }
        return null;
    }

    public UserDetail queryGroupMember(String groupId, String userId) {
        if (memberLookup != null) {
            GroupMemberInfo result = memberLookup.lookup(groupId, userId);
            if (result != null) {
                // Only the group id, user id and nickname are carried over from the member record.
                return new UserDetail(result.getGroupId(), result.getUserId(), result.getNickname());
            }
        }
        return null;
    }

    public UserInfo queryUserInfo(String userId) {
        if (userLookup != null) {
            return userLookup.lookup(userId);
        }
        return null;
    }

}
