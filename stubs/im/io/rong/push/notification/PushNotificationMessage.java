/*
 * Stand-in for io.rong.push.notification.PushNotificationMessage (RongCloud push, not served and not rebuilt): the
 * push notification handed to PushMessageReceiver's callbacks. The app reads none of its members.
 */
package io.rong.push.notification;

public class PushNotificationMessage {
}
