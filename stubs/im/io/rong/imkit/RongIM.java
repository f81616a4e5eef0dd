/*
 * Stand-in for io.rong.imkit.RongIM, the RongCloud IM kit's entry point (a messaging service, not served and not
 * rebuilt). It keeps what the app gives it so that the app runs; it reaches no IM server, so a connect never
 * completes and its callback is not called.
 */
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private static Context context;
    private static String appKey;
    private static String token;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context and the app key. */
    public static void init(Context context, String appKey) {
        RongIM.context = context.getApplicationContext();
        RongIM.appKey = appKey;
    }

    /** Keeps the token of the signed-in user; with no IM server the connection stays pending. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIM.token = token;
    }

    /** Drops the signed-in user's token. */
    public void logout() {
        token = null;
    }
}
