/*
 * Runs a repeating timer on its own background looper thread. On each tick, if both a session and
 * a listener are set, it passes itself as the b1 callback to the session's checkConnection. The
 * constructor starts the timer at once, so the first tick comes one interval after construction.
 * Ticks before setListener do nothing but reschedule. After stop, no further check or reschedule
 * happens.
 */
package app.cache;

import android.os.Handler;
import android.os.HandlerThread;

import cn.rongcloud.rtc.core.b1;

import app.listener.ChatContext;
import rtc.pubsub.ConnectionWatchdog;

import java.util.HashMap;

/**
 * Periodically hands itself to the session while a listener is set.
 */
public class HeartbeatScheduler implements b1 {

    private static final String threadName = "a";

    private HashMap<String, NamePair> pendingEntries = new HashMap<>();
    private ConnectionWatchdog session;
    public ChatContext listener = null;
    private Handler handler;
    private Object lock = new Object();
    private long intervalMillis;

    public HeartbeatScheduler(ConnectionWatchdog session, long millisecondInterval) {
        this.session = session;

        new StatsParser();

        // intervals below 100 ms fall back to one second
        intervalMillis = millisecondInterval < 100 ? 1000 : millisecondInterval;

        startScheduler();
    }

    private void startScheduler() {
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Session and handler are copied into locals because stop() can null the fields
                // from another thread between the null check and the call.
                ConnectionWatchdog currentSession = session;
                if (currentSession != null && listener != null) {
                    currentSession.checkConnection(HeartbeatScheduler.this);
                }
                Handler currentHandler = handler;
                if (currentHandler != null) {
                    currentHandler.postDelayed(this, intervalMillis);
                }
            }
        }, intervalMillis);
    }

    public void removeEntry(String key) {
        // Removals from pendingEntries are serialized on lock.
        synchronized (lock) {
            pendingEntries.remove(key);
        }
    }

    public void setListener(ChatContext callback) {
        this.listener = callback;
    }

    /**
     * Quitting the looper ends the background thread and drops the queued tick, and the nulled
     * fields stop an already-running tick from checking or reposting.
     */
    public void stop() {
        Handler currentHandler = handler;
        if (currentHandler != null) {
            currentHandler.getLooper().quit();
        }
        handler = null;
        session = null;
        listener = null;
    }
}
