/*
 * Wraps a TypedListener so that each result or error is logged before being forwarded to the
 * wrapped listener, if there is one. The logging rules match the untyped reporting wrapper: logKey
 * with logArgs first, then roomId, then a bare result entry.
 */
package app.room.state;

import android.text.TextUtils;

import app.listener.TypedListener;
import rtc.model.RTCErrorCode;
import app.rtc.support.RtcLogUtil;

class ReportingResultCallback<T> extends TypedListener<T> {
    TypedListener delegate;
    RtcLogUtil.RtcEvent logType;
    String roomId = null;
    String logKey = null;
    Object[] logArgs = null;
    private boolean enabled = true;

    public ReportingResultCallback(TypedListener cb, RtcLogUtil.RtcEvent logType, String roomId) {
        delegate = cb;
        this.logType = logType;
        this.roomId = roomId;
    }

    @Override
    public void deliver(RTCErrorCode errorCode) {
        // The enabled check sits here rather than inside reportError, so a subclass that overrides
        // the report methods is still gated.
        if (enabled) {
            reportError(errorCode);
        }

        if (delegate != null) delegate.deliver(errorCode);
    }

    @Override
    public void process(T obj) {
        if (enabled) {
            reportSuccess(obj);
        }

        // The delegate is untyped, so obj is passed on without a type check.
        if (delegate != null) delegate.process(obj);
    }

    protected void reportError(RTCErrorCode errorCode) {
        if (!TextUtils.isEmpty(logKey)) {
            RtcLogUtil.logErrorWithDesc(logType, errorCode, logKey, logArgs);
            return;
        }

        if (roomId != null) {
            RtcLogUtil.logErrorWithDesc(logType, errorCode,
                    "roomId", roomId);
        } else {
            RtcLogUtil.logErrorResult(logType, errorCode);
        }
    }

    /**
     * The result value is not written to the log; only the preset key or the room id is.
     */
    protected void reportSuccess(T result) {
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
