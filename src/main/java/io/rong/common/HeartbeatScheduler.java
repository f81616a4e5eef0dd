package io.rong.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Schedules the library's heartbeat with the AlarmManager: when it is due, a broadcast with
 * {@link #ACTION_HEARTBEAT} goes to this app, whose receiver sends the ping.
 */
public class HeartbeatScheduler {

    public static final String ACTION_HEARTBEAT = "io.rong.imlib.action.HEARTBEAT";

    /** Time between two heartbeats. */
    public static final long INTERVAL_MS = 4 * 60 * 1000L;

    private static final int REQUEST_SDK = 0x1e4b;

    private static PendingIntent pendingIntent(Context context, int flags) {
        Intent intent = new Intent(ACTION_HEARTBEAT).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, REQUEST_SDK, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Schedules the next heartbeat INTERVAL_MS from now, replacing one already scheduled. */
    public static void scheduleHeartbeat(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + INTERVAL_MS,
                pendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /** Cancels the scheduled heartbeat of the library. */
    public static void cancelSdkHeartbeat(Context context) {
        cancelHeartbeat(context);
    }

    /** Cancels the scheduled heartbeat, if any. */
    public static void cancelHeartbeat(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = pendingIntent(context, PendingIntent.FLAG_NO_CREATE);
        if (am != null && pi != null) {
            am.cancel(pi);
            pi.cancel();
        }
    }
}
