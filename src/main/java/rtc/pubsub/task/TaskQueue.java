package rtc.pubsub.task;

import android.os.Handler;
import android.os.HandlerThread;

/** Runs publish / subscribe jobs one after another on its own worker thread. */
public class TaskQueue {
    private final HandlerThread thread;
    private final Handler handler;

    public TaskQueue() {
        thread = new HandlerThread("RTCPubSubTaskQueue");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void add(PubSubTask task) {
        handler.post(task);
    }

    /** Runs runnable after the queued jobs, then stops the worker thread. */
    public void post(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    thread.quitSafely();
                }
            }
        });
    }
}
