package io.rong.imkit.userinfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imkit.userinfo.model.ReferenceContent;
import io.rong.imkit.userinfo.model.UserBrief;
import io.rong.imkit.userinfo.model.UserDetail;

/**
 * The kit's user-info store, kept in memory for the process: group infos, group members, users
 * and the quoted messages seen.
 */
public class UserDatabase {

    private final GroupDao groupDao = new GroupDao();
    private final GroupMemberDao groupMemberDao = new GroupMemberDao();
    private final UserDao userDao = new UserDao();
    private final ReferenceDao referenceDao = new ReferenceDao();

    public GroupDao groupDao() {
        return groupDao;
    }

    public GroupMemberDao groupMemberDao() {
        return groupMemberDao;
    }

    public UserDao userDao() {
        return userDao;
    }

    public ReferenceDao getReferenceDao() {
        return referenceDao;
    }

    /** Group infos by the key the cache uses (the name field). */
    public static class GroupDao {
        private final Map<String, UserBrief> rows = new ConcurrentHashMap<>();

        public UserBrief getGroupInfo(String groupId) {
            return groupId == null ? null : rows.get(groupId);
        }

        public void insertGroupInfo(UserBrief info) {
            if (info != null && info.name != null) {
                rows.put(info.name, info);
            }
        }
    }

    /** Group members by (userId field, nickname field), the pair the cache keys them by. */
    public static class GroupMemberDao {
        private final Map<String, UserDetail> rows = new ConcurrentHashMap<>();

        public UserDetail getGroupMember(String groupId, String userId) {
            return rows.get(groupId + "\u0001" + userId);
        }

        public void insertGroupMember(UserDetail member) {
            if (member != null) {
                rows.put(member.userId + "\u0001" + member.nickname, member);
            }
        }
    }

    /** Users by sender id. */
    public static class UserDao {
        private final Map<String, ReferenceContent> rows = new ConcurrentHashMap<>();

        public ReferenceContent getUserInfo(String userId) {
            return userId == null ? null : rows.get(userId);
        }

        public void insertUserInfo(ReferenceContent user) {
            if (user != null && user.senderId != null) {
                rows.put(user.senderId, user);
            }
        }
    }

    /** The quoted messages seen, oldest first, also published as LiveData. */
    public static class ReferenceDao {
        private final List<ReferenceContent> rows = new ArrayList<>();
        private final MutableLiveData<List<ReferenceContent>> live = new MutableLiveData<>();

        public void insert(ReferenceContent content) {
            if (content == null) {
                return;
            }
            List<ReferenceContent> copy;
            synchronized (rows) {
                rows.add(content);
                copy = new ArrayList<>(rows);
            }
            live.postValue(copy);
        }

        public LiveData<List<ReferenceContent>> getAll() {
            return live;
        }
    }
}
