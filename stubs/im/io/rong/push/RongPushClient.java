/*
 * Stand-in for io.rong.push.RongPushClient (RongCloud push, not served and not rebuilt): keeps the push
 * configuration the app sets; no push channel is opened.
 */
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {

    private static PushConfig pushConfig;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }
}
