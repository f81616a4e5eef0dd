/*
 * Single entry point that sends session-level R1 and R2 reports itself and forwards per-track
 * statistics to a StatHandler running on its own HandlerThread. init must run first: it sets the
 * room and role that every report and message needs and sends the R1 device report. Track changes
 * send an R2 report and then add or remove StatItems through handler messages, the handler being
 * created on the first message. release queues message 5 and stops the looper, then forgets the
 * handler, room and callback.
 */
package rtc.stats;

import android.os.Build;
import android.os.HandlerThread;
import android.text.TextUtils;

import app.listener.TaskListener;
import app.room.state.RtcEngineImpl;
import app.rtc.support.CpuInfo;
import app.rtc.support.RtcLog;
import rtc.model.ClientRole;
import rtc.model.RTCErrorCode;
import rtc.pubsub.ConnectionWatchdog;
import rtc.pubsub.PublishedStream;
import rtc.signal.RtcManager;

import java.util.ArrayList;
import java.util.List;

public enum StatManager {

    @Deprecated instance;
    private String roomId;
    private ConnectionWatchdog callback;
    private ClientRole session;
    private StatHandler statHandler;

    /**
     * Builds ids as userId_kindName so they equal the StatItem keys used later for removal;
     * returns null for a null or empty list, which makes the caller stop.
     */
    private List<String> reportR2Tracks(boolean isLocal, boolean isStartOp, List<? extends PublishedStream> tracks) {
        if (tracks == null || tracks.isEmpty()) {
            return null;
        }
        List<String> trackIds = new ArrayList<>();

        for (PublishedStream s : tracks) {
            trackIds.add(s.getUserId() + "_" + s.getKind().getName());
        }
        sendR2Report(isLocal, isStartOp, trackIds);
        return trackIds;
    }


    private void sendR2Report(boolean isLocal, boolean isStartOp, List<String> trackIds) {
        if (trackIds == null || trackIds.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(roomId)) {
            RtcLog.logError("RongRtcStatMagr", "reportR2 RoomId is Null");
            return;
        }
        StringBuilder sb = new StringBuilder();
        // The second column is "subscribe" when isLocal is true and "publish" otherwise; the third
        // is "begin" for a start and "end" for a stop.
        sb.append("R2").append("\t")
                .append(isLocal ? "subscribe" : "publish").append("\t")
                .append(isStartOp ? "begin" : "end")
                .append("\r");
        for (String id : trackIds) {
            sb.append(id).append("\t");
        }
        // Drops the trailing tab, so ids u1_audio and u1_video give
        // "R2\tpublish\tbegin\ru1_audio\tu1_video\r" followed by the role value.
        sb.deleteCharAt(sb.length() - 1);
        sb.append("\r").append(this.session.getValue());
        sendState(sb.toString());
    }

    /**
     * Without a room id the message is dropped and logged; otherwise the handler and its thread
     * are created on first use and given any callback already set.
     */
    private void sendMsg(int what, Object obj) {
        if (TextUtils.isEmpty(roomId)) {
            RtcLog.logError("RongRtcStatMagr", "sendMsg RoomId is Null, what=" + what);
            return;
        }
        if (statHandler == null) {
            HandlerThread thread = new HandlerThread("RongRtcStatMagr");
            thread.start();
            statHandler = new StatHandler(thread.getLooper(), roomId, this.session);
            if (callback != null) {
                statHandler.setCallbackObserver(callback);
            }
        }
        statHandler.obtainMessage(what, obj).sendToTarget();
    }

    private void sendState(String state) {
        TaskListener listener = new TaskListener() {
            @Override
            public void deliver(RTCErrorCode code) {
                RtcLog.logError("RongRtcStatMagr", "setRTCUserState Failed: " + code.getCode());
            }

            @Override
            public void execute() {

            }
        };

        RtcManager.getInstance().setUserState(roomId, state, listener);
    }

    public void addTracks(List<StatItem> tracks) {
        sendMsg(1, tracks);
    }

    /**
     * quitSafely still delivers messages already due, so message 5 runs before the looper stops
     * while pending delayed polls are discarded.
     */
    public void release() {
        if (statHandler != null) {
            statHandler.sendEmptyMessage(5);
            statHandler.getLooper().quitSafely();
        }
        statHandler = null;
        roomId = null;
        callback = null;
    }

    public void removeTracks(List<String> trackIds) {
        sendMsg(2, trackIds);
    }

    public void onTracksChanged(boolean isAdd, List<? extends PublishedStream> publishedStreams) {

        // Passes false for isLocal, so these reports are labelled "publish".
        List<String> ids = reportR2Tracks(false, isAdd, publishedStreams);
        if (ids == null) {
            return;
        }
        // New tracks go to the handler's local map through message 1; removals use the same ids
        // through message 2.
        if (isAdd) {
            List<StatItem> stats = new ArrayList<>();
            for (PublishedStream s : publishedStreams) {
                StatItem statItem = new StatItem(s.getUserId(), s.getKind());
                stats.add(statItem);
            }
            addTracks(stats);
        } else {
            removeTracks(ids);
        }
    }

    public void reportDeviceInfo() {
        StringBuilder sb = new StringBuilder();
        String ver = "5.1.3";
        // Fields are tab-separated except brand and device name, which are joined with no
        // separator.
        sb.append("R1").append("\t")
                .append(ver).append("\t")
                .append(ver).append("\t")
                .append("Android").append("\t")
                .append(Build.BRAND)
                .append(CpuInfo.getDeviceName())
                .append("\t")
                .append(Build.VERSION.RELEASE).append("\t")
                .append(-1).append("\t")
                .append(-1).append("\t")
                .append(RtcEngineImpl.getInstance().getUuid())
                .append("\t")
                .append(this.session.getValue());
        sendState(sb.toString());
    }

    public void setCallback(ConnectionWatchdog callback) {
        this.callback = callback;
        // Also updates a running handler so a later callback replaces the one it was given at
        // creation.
        if (statHandler != null) {
            statHandler.setCallbackObserver(callback);
        }
    }

    public void init(String roomId, ClientRole session) {
        this.roomId = roomId;
        this.session = session;
        // With an empty room id no device report is sent, and later track messages are dropped by
        // sendMsg.
        if (!TextUtils.isEmpty(this.roomId)) {
            reportDeviceInfo();
        }
    }
}
