/*
 * Callback contract that resolves a group id and user id pair into GroupMemberInfo.
 */
package io.rong.imkit.userinfo;

import io.rong.imkit.userinfo.member.GroupMemberInfo;

public interface GroupMemberLookup {

    GroupMemberInfo lookup(String groupId, String userId);
}
