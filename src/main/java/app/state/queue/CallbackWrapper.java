/*
 * Adapts a PacketHandler to the TypedListener interface. Errors and results go either through the
 * engine's notify methods or straight to the handler, depending on notifyOnMain.
 */
package app.state.queue;

import app.listener.PacketHandler;
import app.listener.TaskListener;
import app.listener.TypedListener;
import app.room.state.RtcEngineImpl;
import rtc.model.RTCErrorCode;

public class CallbackWrapper extends TypedListener {
    private PacketHandler callback;
    private boolean notifyOnMain;

    public CallbackWrapper(PacketHandler callback, boolean notifyOnMain) {
        this.callback = callback;
        this.notifyOnMain = notifyOnMain;
    }

    @Override
    public void deliver(RTCErrorCode ret) {
        // With a null handler, both deliver and process do nothing.
        if (this.callback == null) {
            return;
        }
        if (notifyOnMain) {
            RtcEngineImpl.getInstance().notifyError(ret, callback);
        } else {
            callback.deliver(ret);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void process(Object o) {
        if (this.callback == null) {
            return;
        }
        // Results are sent according to the handler's type. A TypedListener gets the value, a
        // TaskListener is only told the task ran, and any other handler gets nothing.
        if (notifyOnMain) {
            if (callback instanceof TypedListener) {
                RtcEngineImpl.getInstance().notifySuccessWithResult(o, (TypedListener) callback);
            } else if (callback instanceof TaskListener) {
                RtcEngineImpl.getInstance().notifySuccess((TaskListener) callback);
            }
        } else {
            if (callback instanceof TypedListener) {
                ((TypedListener) callback).process(o);
            } else if (callback instanceof TaskListener) {
                ((TaskListener) callback).execute();
            }
        }
    }
}
