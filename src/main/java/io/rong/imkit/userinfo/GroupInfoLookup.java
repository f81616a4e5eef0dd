/*
 * Callback contract that resolves a group id into a GroupInfo for UserInfoProvider.
 */
package io.rong.imkit.userinfo;

import io.rong.imlib.model.GroupInfo;

public interface GroupInfoLookup {

    GroupInfo lookup(String groupId);
}
