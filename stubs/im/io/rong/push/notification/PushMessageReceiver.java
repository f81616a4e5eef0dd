/*
 * Stand-in for io.rong.push.notification.PushMessageReceiver (RongCloud push, a messaging service, not served and
 * not rebuilt): the broadcast receiver an app extends to hear of push notifications. The push channel broadcasts
 * ACTION_ARRIVED when a notification arrives and ACTION_CLICKED when the user clicks it, with the channel's PushType
 * name in EXTRA_PUSH_TYPE; onReceive hands each to its callback. No push channel is opened here, so only a test
 * sends these broadcasts, as a push would.
 */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_ARRIVED = "io.rong.push.intent.NOTIFICATION_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.NOTIFICATION_CLICKED";
    public static final String EXTRA_PUSH_TYPE = "pushType";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(EXTRA_PUSH_TYPE);
        PushType pushType = type == null ? null : PushType.valueOf(type);
        if (ACTION_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, pushType, new PushNotificationMessage());
        } else if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, pushType, new PushNotificationMessage());
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
