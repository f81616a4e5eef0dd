/*
 * Base for a unit of work in TaskQueue. It keeps a type code, its own list of session configs, an
 * optional extra value and the caller's handler wrapped in a CallbackWrapper. Subclasses start the
 * work in execute and report back through getResponseCallback. That callback informs the caller
 * and then tells the queue through the Finishable that TaskQueue sets.
 */
package app.state.queue;

import app.listener.PacketHandler;
import app.listener.TypedListener;
import app.room.state.RtcEngineImpl;
import app.rtc.support.RtcUtils;
import rtc.model.RTCErrorCode;
import rtc.model.SessionConfig;

import java.util.ArrayList;
import java.util.List;

public abstract class QueueTask<T> {
    protected final int type;
    protected List<SessionConfig> dataList = new ArrayList<>();
    protected CallbackWrapper wrappedCallback;
    protected Finishable listener;
    protected TypedListener<T> responseCallback;
    protected Object extra;

    public QueueTask(int type, List<SessionConfig> configs, PacketHandler callback) {
        this(type, true, configs, null, callback);
    }

    public QueueTask(int type, List<SessionConfig> configs, Object extra, PacketHandler callback) {
        this(type, true, configs, extra, callback);
    }

    public QueueTask(int type, boolean notifyOnMain, List<SessionConfig> configs, Object extra, PacketHandler callback) {
        this.type = type;
        // Configs are copied into this task's own list, so later changes to the caller's list do
        // not alter it. An empty input leaves the list empty.
        if (!RtcUtils.isEmptyCollection(configs)) {
            this.dataList.addAll(configs);
        }
        if (callback != null) {
            wrappedCallback = new CallbackWrapper(callback, notifyOnMain);
        }
        // Each outcome goes to the caller first and then to listener.onFinished, so listener must
        // be set before any response arrives.
        this.responseCallback = new TypedListener<T>() {
            @Override
            public void deliver(RTCErrorCode ret) {
                RtcEngineImpl.getInstance().isOnEngineThread();
                if (wrappedCallback != null) {
                    wrappedCallback.deliver(ret);
                }
                listener.onFinished();
            }

            @Override
            public void process(T t) {
                RtcEngineImpl.getInstance().isOnEngineThread();
                if (wrappedCallback != null) {
                    wrappedCallback.process(t);
                }
                listener.onFinished();
            }
        };
        this.extra = extra;
    }

    protected abstract void execute();

    /**
     * Only informs the caller with CANCEL_OPERATOR. It does not call onFinished.
     */
    protected void cancel() {
        if (wrappedCallback != null) {
            wrappedCallback.deliver(RTCErrorCode.CANCEL_OPERATOR);
        }
    }

    public int getType() {
        return type;
    }

    public TypedListener<T> getResponseCallback() {
        return responseCallback;
    }

    /**
     * The cast is unchecked, so the type the caller expects must match what was passed as extra.
     */
    public <V> V getExtra() {
        return (V)extra;
    }

    public List<SessionConfig> getDataList() {
        return dataList;
    }

    void setListener(Finishable listener) {
        this.listener = listener;
    }

    public interface Finishable {
        void onFinished();
    }
}
