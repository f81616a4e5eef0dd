/*
 * Two-level cache for user, group and group-member records, with bounded in-memory caches in front
 * of a UserDatabase. Reads check memory first. On a miss they fall back to the matching DAO and
 * copy any database hit into memory. Writes go into memory at once and are inserted into the
 * database on a background executor, so a read right after a write is served from memory before
 * the insert has finished. Reads skip the database when none was given.
 */
package io.rong.imkit.userinfo;

import androidx.lifecycle.MediatorLiveData;

import app.ui.resources.utils.ExecutorHelper;
import app.ui.resources.utils.KeyUtils;

import io.rong.common.RongLog;
import io.rong.imkit.userinfo.model.ReferenceContent;
import io.rong.imkit.userinfo.model.UserBrief;
import io.rong.imkit.userinfo.model.UserDetail;
import io.rong.imkit.widget.cache.MemoryCache;

import java.util.List;

public class UserInfoCache {

    private final String logTag = UserInfoCache.class.getSimpleName();

    private UserDatabase database;

    /**
     * Bounded caches hold up to 256 user entries, 256 member entries and 128 group entries. What
     * happens at capacity is decided by MemoryCache.
     */
    private MemoryCache<String, ReferenceContent> userInfoCache;
    private MemoryCache<String, UserDetail> groupMemberCache;
    private MemoryCache<String, UserBrief> groupInfoCache;

    UserInfoCache(UserDatabase db) {
        database = db;
        userInfoCache = new MemoryCache<>(256);
        groupMemberCache = new MemoryCache<>(256);
        groupInfoCache = new MemoryCache<>(128);
    }

    UserBrief getGroupInfo(String groupId) {
        UserBrief result = groupInfoCache.get(groupId);
        // On a miss the DAO is queried synchronously on the caller's thread. A found record is
        // stored in memory, so later calls do not touch the database.
        if (result == null && database != null) {
            result = database.groupDao().getGroupInfo(groupId);
            if (result != null) {
                groupInfoCache.put(groupId, result);
                RongLog.d(logTag, "get group info from db");
            }
        }
        return result;
    }

    UserDetail getGroupMember(String groupId, String userId, MediatorLiveData<List<UserDetail>> strData) {
        // Member entries are keyed by the combined group and user id built by KeyUtils, not by
        // either id alone.
        String cacheKey = KeyUtils.buildKey(groupId, userId);
        UserDetail result = groupMemberCache.get(cacheKey);
        if (result == null && database != null) {
            result = database.groupMemberDao().getGroupMember(groupId, userId);
            if (result != null) {
                groupMemberCache.put(cacheKey, result);
            }
        }
        return result;
    }

    ReferenceContent getUserInfo(String userId, MediatorLiveData<List<ReferenceContent>> strData) {
        ReferenceContent result = userInfoCache.get(userId);
        if (result == null && database != null) {
            result = database.userDao().getUserInfo(userId);
            if (result != null) {
                // Observers of strData are notified only on a database hit. A memory hit or a miss
                // everywhere leaves strData untouched.
                userInfoCache.put(userId, result);
                // re-emit the current value so observers are notified
                strData.postValue(strData.getValue());
            }
        }
        return result;
    }

    void putGroupInfo(final UserBrief groupInfo) {
        if (groupInfo != null) {
            groupInfoCache.put(groupInfo.name, groupInfo);
            // The insert runs off the calling thread. An IllegalStateException from it is only
            // logged, so the memory entry stays in place even when persisting fails.
            ExecutorHelper.getInstance().backgroundExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        database.groupDao().insertGroupInfo(groupInfo);
                    } catch (IllegalStateException e) {
                        RongLog.e(logTag, e.getMessage());
                    }
                }
            });
        }
    }

    void putGroupMember(final UserDetail groupMember) {
        if (groupMember != null) {
            String cacheKey = KeyUtils.buildKey(groupMember.userId, groupMember.nickname);
            groupMemberCache.put(cacheKey, groupMember);
            // Uses the same write-behind pattern as putGroupInfo: memory first, then a background
            // insert whose IllegalStateException is logged.
            ExecutorHelper.getInstance().backgroundExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        database.groupMemberDao().insertGroupMember(groupMember);
                    } catch (IllegalStateException e) {
                        RongLog.e(logTag, e.getMessage());
                    }
                }
            });
        }
    }

    void putUserInfo(final ReferenceContent userInfo) {
        if (userInfo != null) {
            userInfoCache.put(userInfo.senderId, userInfo);
            // The memory entry is keyed by senderId before the background insert is queued.
            ExecutorHelper.getInstance().backgroundExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        database.userDao().insertUserInfo(userInfo);
                    } catch (IllegalStateException e) {
                        RongLog.e(logTag, e.getMessage());
                    }
                }
            });
        }
    }
}
