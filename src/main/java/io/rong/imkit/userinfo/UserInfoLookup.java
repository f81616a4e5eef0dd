package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public interface UserInfoLookup {

    /**
     * May return null; the provider passes that null straight through.
     */
    UserInfo lookup(String userId);
}
