package io.rong.imkit.userinfo;

import androidx.lifecycle.LiveData;

import java.util.List;

import io.rong.imkit.userinfo.model.ReferenceContent;

/** Holds the kit's user-info store for the process. */
public class UserInfoManager {

    private static final UserInfoManager INSTANCE = new UserInfoManager();

    private final UserDatabase database = new UserDatabase();

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public UserDatabase getDatabase() {
        return database;
    }

    /** The quoted messages stored so far. */
    public LiveData<List<ReferenceContent>> getReferenceLiveData() {
        return database.getReferenceDao().getAll();
    }
}
