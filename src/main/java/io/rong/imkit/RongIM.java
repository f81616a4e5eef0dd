package io.rong.imkit;

import android.content.Context;

import java.util.Collections;

import io.rong.callkit.RongCallKit;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.d0;

/**
 * The IM kit's entry point as the app calls it: init, connect with a token, log out; each hands on to the IM client.
 * Init also loads the call kit as a module of the IM library.
 */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        RongIMClient.init(context, appKey);
        d0.c().s(Collections.singletonList(RongCallKit.class.getName()));
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }
}
