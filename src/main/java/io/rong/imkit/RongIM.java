package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;

/** The IM kit's entry point as the app calls it: init, connect with a token, log out; each hands on to the IM client. */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        RongIMClient.init(context, appKey);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }
}
