package io.rong.imkit.userinfo.member;

/** A member of a group: the group, the user, and the user's nickname in that group. */
public class GroupMemberInfo {

    private final String groupId;
    private final String userId;
    private final String nickname;

    public GroupMemberInfo(String groupId, String userId, String nickname) {
        this.groupId = groupId;
        this.userId = userId;
        this.nickname = nickname;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }
}
