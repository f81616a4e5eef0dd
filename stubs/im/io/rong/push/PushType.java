/*
 * Stand-in for io.rong.push.PushType (RongCloud push, not served and not rebuilt): the channel a push came through,
 * with the constants the app compares against.
 */
package io.rong.push;

public enum PushType {
    XIAOMI,
    MEIZU,
    VIVO,
    GOOGLE_FCM,
    RONG
}
