/*
 * Keeps the connection alive with pings through the native client and detects pings that keep
 * failing. Pings come from two paths: ping() posts work to the PING_WORK handler thread, which
 * holds a wake lock, pings, records the result and schedules the next heartbeat; a 15-second Timer
 * runs only while the connection is CONNECTED and the app is in the foreground. Both paths report
 * to enqueuePing, which keeps the timestamps of failed sends. Once the oldest failure is more than
 * 90 seconds old, the queue is cleared and the retry callback runs. init must run first, otherwise
 * ping() silently does nothing.
 */
package io.rong.imlib;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;

import io.rong.common.HeartbeatScheduler;
import io.rong.common.LogUtil;
import io.rong.common.stats.StatisticsReporter;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

public class HeartbeatManager {

    /**
     * Assigned only in init and shared by both ping paths; the replenish task captures the value
     * current when its timer starts.
     */
    private NativeObject nativeClient;
    /**
     * Bound to the PING_WORK looper, so pings from ping() run one at a time off the caller's
     * thread. It is null before init.
     */
    private Handler pingHandler;

    private PowerManager powerManager;

    /**
     * Created lazily and reused; guarded by lock together with powerManager.
     */
    private PowerManager.WakeLock pingWakeLock = null;
    private final Object lock = new Object();

    //Wake lock 保持时间
    private volatile long wakeLockTimeout;

    /**
     * Send times of pings that returned a non-zero code, oldest at the head. Only the head is
     * compared against the 90-second limit.
     */
    private ConcurrentLinkedQueue<Long> pingTimestamps = new ConcurrentLinkedQueue<>();
    private PingRetryCallback retryCallback;
    /**
     * Volatile because onBackgroundChanged writes it and onStatusChanged reads it, possibly from
     * different threads.
     */
    private volatile boolean inBackground;
    /**
     * Non-null exactly while replenish polling runs; it is read and written only inside
     * synchronized methods.
     */
    private Timer replenishTimer;

    /**
     * Throws RuntimeException for a null nativeClient. Each call starts a new PING_WORK thread and
     * replaces pingHandler, then reloads the wake lock timeout.
     */
    void init(Context context, NativeObject nativeClient) {
        LogUtil.d("heartBeatManager", "init : " + nativeClient);
        if (nativeClient == null) {
            throw new RuntimeException("NativeClient is uninitialized!");
        }
        this.nativeClient = nativeClient;
        HandlerThread pingThread = new HandlerThread("PING_WORK");
        pingThread.start();
        pingHandler = new Handler(pingThread.getLooper());
        initConfig(context);
    }

    private HeartbeatManager() {
        super();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, when getInstance first touches this class.
     */
    private static class InstanceHolder {
        final static HeartbeatManager INSTANCE = new HeartbeatManager();
    }

    public static HeartbeatManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    void scheduleHeartbeat(Context context) {
        LogUtil.d("heartBeatManager", "scheduleHeartbeat");
        HeartbeatScheduler.scheduleHeartbeat(context);
    }

    void cancelSdkHeartbeat(Context context) {
        LogUtil.d("heartBeatManager", "cancelSDKHeartBeat");
        StatisticsReporter.report(2, 1, StatisticsReporter.StatisticsEvent.L_PING_S.getTag(), "cancel", Boolean.TRUE);
        HeartbeatScheduler.cancelSdkHeartbeat(context);
    }

    void cancelHeartbeat(Context context) {
        LogUtil.d("heartBeatManager", "cancelHeartbeat");
        HeartbeatScheduler.cancelHeartbeat(context);
    }

    void ping(Context context) {
        LogUtil.d("heartBeatManager", "ping");
        if (pingHandler != null) {
            pingHandler.post(new Runnable() {
                @Override
                public void run() {
                    startPingWithWakeLock(context);
                }
            });
        }
    }

    /**
     * The wake lock is taken before the native ping so the CPU stays awake while it runs. The
     * result is recorded before the next heartbeat is scheduled, so every ping() call re-arms the
     * scheduler.
     */
    private void startPingWithWakeLock(Context context) {
        LogUtil.d("heartBeatManager", "startPingWithWakeLock");
        acquirePingWakeLock(context);
        StatisticsReporter.report(3, 1, StatisticsReporter.StatisticsEvent.L_PING_S.getTag(), "time", System.currentTimeMillis());
        int pingCode = nativeClient.ping();
        enqueuePing(System.currentTimeMillis(), pingCode);
        scheduleHeartbeat(context);
    }

    /**
     * Reads the string resource rc_heartbeat_acquire_time as milliseconds. A missing or
     * non-numeric value gives 1000, and anything below 1000 is raised to 1000, so "500" becomes
     * 1000 and "3000" stays 3000.
     */
    private void initConfig(Context context) {
        LogUtil.d("heartBeatManager", "initConfig");
        Resources resources = context.getResources();
        try {
            wakeLockTimeout = Long.parseLong(resources.getString(resources.getIdentifier("rc_heartbeat_acquire_time", "string", context.getPackageName())));
        } catch (Exception e) {
            wakeLockTimeout = 1000;
            LogUtil.e("heartBeatManager", "Read config file exception. Use default heartbeat time value.");
        }
        if (wakeLockTimeout < 1000) {
            wakeLockTimeout = 1000;
        }
    }

    /**
     * Acquired with a timeout, so the lock releases itself after wakeLockTimeout ms. It is skipped
     * while already held, so overlapping pings do not extend the hold.
     */
    private void acquirePingWakeLock(Context context) {
        synchronized (lock) {
            if (powerManager == null) {
                LogUtil.d("heartBeatManager", "acquirePingWakeLock pm is null");
                powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            }
            if (pingWakeLock == null && powerManager != null) {
                pingWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "HeartBeatManager:run");
            }
            if (pingWakeLock != null && !pingWakeLock.isHeld()) {
                LogUtil.d("heartBeatManager", "acquirePingWakeLock");
                pingWakeLock.acquire(wakeLockTimeout);
            }
        }
    }

    /**
     * Foreground state comes from the last onBackgroundChanged call and is false before any such
     * call.
     */
    synchronized void onStatusChanged(Context context, int status) {
        replenishPing(context, inBackground, status);
    }

    /**
     * Called from both the PING_WORK thread and the replenish Timer thread. Only failed sends
     * (non-zero code) are queued, and a successful send (code 0) clears the queue. On a timeout
     * the queue is cleared instead.
     */
    private synchronized void enqueuePing(long timestamp, int pingCode) {
        LogUtil.d("heartBeatManager", "enqueue pingCode = " + pingCode);
        // The timeout check runs before the code is examined, so even a successful ping triggers a
        // reset and retry if the oldest failure is already too old. With polling failures at 0,
        // 15, 30, 45, 60, 75 and 90 s, the one at 90 s is still queued (diff 90000 is not greater
        // than 90000), and the one at 105 s triggers the retry.
        boolean isTimeOut = isTimeOut(timestamp);
        LogUtil.d("heartBeatManager", "isTimeOut = " + isTimeOut);
        if (isTimeOut) {
            resetQueueAndReconnect();
        } else if (pingCode == 0) {
            resetQueue();
        } else if (pingTimestamps != null) {
            pingTimestamps.add(timestamp);
        }
    }

    // 队列中最早的 ping 超过 90 秒仍未清除即视为超时
    private boolean isTimeOut(long newTimestamp) {
        // An empty queue means nothing has failed since the last reset, so there is nothing to
        // time out.
        if (pingTimestamps == null) {
            return false;
        }
        Long sendStamp = pingTimestamps.peek();
        if (sendStamp == null) {
            return false;
        }
        // Measured from the queue head only; later failures never start their own windows.
        long diff = newTimestamp - sendStamp;
        boolean result = diff > 90 * 1000;
        if (result) {
            StatisticsReporter.report(2, 1, StatisticsReporter.StatisticsEvent.L_PING_S.getTag(), "time|firstTs|tap", newTimestamp, sendStamp, diff);
        }
        return result;
    }

    private void resetQueueAndReconnect() {
        LogUtil.d("heartBeatManager", "resetQueueAndReconnect");
        // Clearing first means the next failure after the retry starts a fresh 90-second window.
        resetQueue();
        retry();
    }

    private void resetQueue() {
        LogUtil.d("heartBeatManager", "resetQueue");
        if (pingTimestamps != null) {
            pingTimestamps.clear();
        }
    }

    private void retry() {
        LogUtil.d("heartBeatManager", "retry");
        // Without a callback set, a timeout only clears the queue.
        if (retryCallback != null) {
            retryCallback.onRetry();
        }
    }

    private synchronized void replenishPing(Context context, boolean isBackground, int status) {
        LogUtil.d("heartBeatManager", "replenishPing context = " + context + "，isBackground = " + isBackground + ", status = " + status);
        // Polling runs only when both conditions hold. Any other status, or a move to the
        // background, stops it.
        if (status == ConnectionStatusListener.ConnectionStatus.CONNECTED.getValue() && !isBackground) {
            startReplenishHeartbeat(nativeClient);
        } else {
            stopReplenishHeartbeat();
        }
    }

    private synchronized void startReplenishHeartbeat(final NativeObject nativeClient) {
        // The null check makes repeated starts harmless: a running timer is left as it is.
        if (replenishTimer == null) {
            LogUtil.d("heartBeatManager", "start replenish heartbeat");
            replenishTimer = new Timer();
            TimerTask replenishPingTask = new TimerTask() {
                @Override
                public void run() {
                    StatisticsReporter.report(3, 1, StatisticsReporter.StatisticsEvent.L_PING_S.getTag(), "interval|enabled", 15000L, "polling");
                    int pingCode = nativeClient.ping();
                    enqueuePing(System.currentTimeMillis(), pingCode);
                }
            };
            StatisticsReporter.report(3, 1, StatisticsReporter.StatisticsEvent.L_PING_S.getTag(), "interval|enabled", 0, Boolean.TRUE);
            // Delay 0 and period 15000 ms, so the first ping goes out at once on the Timer's own
            // thread and then every 15 seconds.
            replenishTimer.schedule(replenishPingTask, 0, 15 * 1000);
        }
    }

    private synchronized void stopReplenishHeartbeat() {
        if (replenishTimer != null) {
            StatisticsReporter.report(3, 1, StatisticsReporter.StatisticsEvent.L_PING_S.getTag(), "interval|enabled", 15000L, Boolean.FALSE);
            // A cancelled Timer cannot be reused, so the field is cleared and the next start
            // creates a new one.
            replenishTimer.cancel();
            replenishTimer = null;
            LogUtil.d("heartBeatManager", "stop replenish heartbeat");
        }
    }

    void setRetryCallback(PingRetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }

    void onBackgroundChanged(Context context, boolean isBackground) {
        // Stored before replenishing so that later onStatusChanged calls use the same foreground
        // state; the status comes from IMLibCore's current connection state.
        this.inBackground = isBackground;
        replenishPing(context, isBackground, IMLibCore.getInstance().getConnectionState().getValue());
    }

    interface PingRetryCallback {
        void onRetry();
    }
}
