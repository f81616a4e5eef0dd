/*
 * Runs QueueTask objects one at a time in arrival order. offer appends a task and starts it if
 * nothing is running, and each task's completion starts the next one. The running flag and the
 * current reference are shared by runNext, cancelAll and the Finishable that offer attaches. Only
 * a completion from the task held in current advances the queue. The deprecated enqueue methods
 * wrap a type code in a task that calls the matching InRoomState operation with the task's
 * response callback.
 */
package app.state.queue;

import app.listener.PacketHandler;
import app.room.state.InRoomState;
import app.room.state.RtcEngineImpl;
import app.rtc.support.RtcLogUtil;
import rtc.model.SessionConfig;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class TaskQueue {
    private Queue<QueueTask> queue = new LinkedList<>();
    @Deprecated
    private InRoomState ethereal;
    private boolean running = false;
    /**
     * The task started last by runNext; only its onFinished releases the queue.
     */
    private QueueTask current;

    public TaskQueue() {
    }

    @Deprecated
    public TaskQueue(InRoomState state) {
        ethereal = state;
    }

    private void runNext() {
        RtcEngineImpl.getInstance().isOnEngineThread();
        // While a task is running, new tasks only wait in the queue. running is cleared by that
        // task's completion or by cancelAll.
        if (running) {
            return;
        }
        QueueTask task = pollTask();
        if (task == null) {
            return;
        }
        // The flags are set before execute, so a task that offers more work from inside execute
        // only queues it.
        running = true;
        current = task;
        RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.PUBSUBQUEUEPOLL,
                "type|size",
                task.getType(), queue.size());
        task.execute();
    }

    private QueueTask pollTask() {
        RtcEngineImpl.getInstance().isOnEngineThread();
        return queue.poll();
    }

    public void cancelAll() {
        RtcEngineImpl.getInstance().isOnEngineThread();
        QueueTask task;
        // Cancels only the tasks still waiting. The task already polled is not cancelled, but
        // clearing current means its later completion no longer starts anything.
        while ((task = queue.poll()) != null) {
            RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.PUBSUBQUEUECANCEL,
                    "type", task.getType());
            task.cancel();
        }
        running = false;
        current = null;
        queue.clear();
    }

    /**
     * Checks pending tasks only, because the running task has already been removed from the queue.
     */
    public boolean hasTypeOne() {
        for (QueueTask task : queue) {
            if (task.getType() == 1) {
                return true;
            }
        }
        return false;
    }

    @Deprecated
    public void enqueueWithType(int type, List<? extends SessionConfig> data, PacketHandler callback) {
        enqueueTask(type, data, callback, null, true);
    }

    @Deprecated
    public void enqueueTask(final int type,
                            final List<? extends SessionConfig> data,
                            final PacketHandler callback,
                            final Object extra,
                            boolean isDeliverOnMainThread) {
        offer(new QueueTask(type, isDeliverOnMainThread, (List) data, extra, callback) {
            @Override
            protected void execute() {
                // Type codes map to InRoomState calls. Types 6 and 9 read a Boolean from extra, so
                // they must be queued with a Boolean; any other code starts nothing.
                switch (getType()) {
                    case 1:
                        ethereal.publishAvStream(getDataList(), getResponseCallback());
                        break;
                    case 2:
                        ethereal.unpublishAvStream(getDataList(), getResponseCallback());
                        break;
                    case 3:
                        ethereal.engineSubscribeStreams(getDataList(), getResponseCallback());
                        break;
                    case 4:
                        ethereal.resubscribeStreams(getResponseCallback());
                        break;
                    case 5:
                        ethereal.unsubscribeAvStream(getDataList(), false, "", getResponseCallback());
                        break;
                    case 6:
                        ethereal.switchStreamTinyOrNormal((Boolean) getExtra(), getDataList(), getResponseCallback());
                        break;
                    case 7:
                        ethereal.exchangeVideoSize(getResponseCallback());
                        break;
                    case 8:
                        ethereal.joinOtherExchangeRemoteSdp(getResponseCallback());
                        break;
                    case 9:
                        ethereal.unsubscribeAvStream(getDataList(), (Boolean) getExtra(), "", getResponseCallback());
                        break;
                    case 10:
                        ethereal.reExchangeSdp(getResponseCallback());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Deprecated
    public void enqueueWithExtra(int type, List<? extends SessionConfig> data, Object extra, PacketHandler callback) {
        enqueueTask(type, data, callback, extra, true);
    }

    @Deprecated
    public void enqueueWithFlag(int type, List<? extends SessionConfig> data, boolean notifyOnMain, PacketHandler callback) {
        enqueueTask(type, data, callback, null, notifyOnMain);
    }

    public boolean offer(final QueueTask task) {
        RtcEngineImpl.getInstance().isOnEngineThread();
        RtcLogUtil.logLocalSignal(RtcLogUtil.RtcEvent.PUBSUBQUEUEOFFER,
                "type|size",
                task.getType(), queue.size());
        // The identity check drops a completion from a task that is no longer current. Examples
        // are a completion arriving after cancelAll, or a second completion from the same task.
        task.setListener(new QueueTask.Finishable() {
            @Override
            public void onFinished() {
                if (current != task) {
                    return;
                }
                current = null;
                running = false;
                runNext();
            }
        });
        boolean result = queue.offer(task);
        // If the queue is idle, the new task starts here at once. If it completes inside execute,
        // onFinished calls runNext again before offer returns.
        runNext();
        return result;
    }

}
