/*
 * Stand-in for io.rong.push.notification.PushMessageReceiver (RongCloud push, a messaging service, not served and
 * not rebuilt): the broadcast receiver an app extends to hear of push notifications. With no push channel open, no
 * push broadcast arrives, so onReceive passes nothing on and neither callback is called.
 */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
