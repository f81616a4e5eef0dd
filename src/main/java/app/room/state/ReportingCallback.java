/*
 * Wraps a TaskListener so that each success or failure is logged before being forwarded to the
 * wrapped listener, if there is one. The log entry's content depends on which fields are set:
 * logKey with logArgs comes first, then roomId, and otherwise a bare result entry.
 */
package app.room.state;

import android.text.TextUtils;

import app.listener.TaskListener;
import rtc.model.RTCErrorCode;
import app.rtc.support.RtcLogUtil;

class ReportingCallback extends TaskListener {
    TaskListener delegate;
    RtcLogUtil.RtcEvent logType;
    String roomId = null;
    /**
     * When non-empty, logKey and logArgs replace the default description for both success and
     * error entries.
     */
    String logKey = null;
    Object[] logArgs = null;
    private boolean enabled = true;

    public ReportingCallback(TaskListener cb, RtcLogUtil.RtcEvent logType, String roomId) {
        delegate = cb;
        this.logType = logType;
        this.roomId = roomId;
    }

    @Override
    public void execute() {
        // The outcome is logged before the delegate runs, so it is still recorded if the delegate
        // throws.
        reportSuccess();
        if (delegate != null) {
            delegate.execute();
        }
    }

    @Override
    public void deliver(RTCErrorCode errorCode) {
        reportError(errorCode);
        if (delegate != null) {
            delegate.deliver(errorCode);
        }
    }

    protected void reportError(RTCErrorCode errorCode) {
        if (!enabled) return;

        if (!TextUtils.isEmpty(logKey)) {
            RtcLogUtil.logErrorWithDesc(logType, errorCode, logKey, logArgs);
            return;
        }

        // An empty but non-null roomId still takes this branch and logs the room form.
        if (roomId != null) {
            RtcLogUtil.logErrorWithDesc(logType, errorCode,
                    "roomId", roomId);
        } else {
            RtcLogUtil.logErrorResult(logType, errorCode);
        }
    }

    protected void reportSuccess() {
        if (!enabled) return;

        if (!TextUtils.isEmpty(logKey)) {
            RtcLogUtil.logRemote(logType, logKey, logArgs);
            return;
        }

        if (roomId != null) {
            RtcLogUtil.logRoom(logType, roomId);
        } else {
            // With no key and no room, a success is logged as code 0.
            RtcLogUtil.logRemote(logType, "code", 0);
        }
    }
}
