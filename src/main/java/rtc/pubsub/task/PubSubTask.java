package rtc.pubsub.task;

import app.listener.PacketHandler;
import app.listener.TaskListener;
import app.listener.TypedListener;
import rtc.model.RTCErrorCode;
import rtc.model.Result;

/**
 * One publish / subscribe job run on a TaskQueue. Its Result goes to the handler: an error to
 * deliver, a success to process(data) for a TypedListener or execute() for a TaskListener.
 */
public abstract class PubSubTask<T> implements Runnable {
    private final PacketHandler handler;

    public PubSubTask(PacketHandler handler) {
        this.handler = handler;
    }

    protected abstract Result<T> execute();

    @Override
    public void run() {
        Result<T> result;
        try {
            result = execute();
        } catch (RuntimeException e) {
            result = Result.error(RTCErrorCode.UnknownError).toResult();
        }
        if (handler == null) {
            return;
        }
        if (result == null) {
            handler.deliver(RTCErrorCode.UnknownError);
        } else if (result.hasError()) {
            handler.deliver(result.getError());
        } else if (handler instanceof TypedListener) {
            ((TypedListener<T>) handler).process(result.getData());
        } else if (handler instanceof TaskListener) {
            ((TaskListener) handler).execute();
        }
    }
}
