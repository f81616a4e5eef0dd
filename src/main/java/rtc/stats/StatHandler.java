/*
 * Keeps per-track media statistics on a background looper and turns each sample into tab-separated
 * reports sent as the user's state for the room. Tracks enter and leave a local and a remote map
 * through messages 1 to 4. Message 100 carries a sample array, which the parser turns into a
 * ConnectionStats that refreshes the matching entries before one report per map is built. A poll
 * that reposts itself every 2000 ms asks the watchdog callback to check the connection while any
 * track is held. Message 5 clears and nulls all state, after which the empty check turns both the
 * poll and message 100 into no-ops.
 */
package rtc.stats;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.rtc.core.b1;
import cn.rongcloud.rtc.core.c1;

import app.cache.ConnectionStats;
import app.cache.NamePair;
import app.cache.StatsItem;
import app.cache.StatsReportParser;
import app.listener.TaskListener;
import app.rtc.outstream.TinyVideoStreamImpl;
import app.rtc.support.CpuMonitor;
import app.rtc.support.NetworkUtils;
import app.rtc.support.RtcLog;
import app.room.state.RtcEngineImpl;
import rtc.api.RtcRoomController;
import rtc.model.ClientRole;
import rtc.model.DenoiseState;
import rtc.model.RTCErrorCode;
import rtc.model.SessionConfig;
import rtc.pubsub.ConnectionWatchdog;
import rtc.signal.RtcManager;
import room.impl.LocalUserImpl;

import io.rong.imlib.ConnectionStatusListener;
import io.rong.imlib.ImEngine;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every map access here runs from handleMessage or the poll, and both run on the looper given to
 * the constructor.
 */
public class StatHandler extends Handler implements b1 {
    /**
     * Entries added by message 1 and removed by message 2; refreshed from the video and audio maps
     * of each parsed sample.
     */
    private Map<String, StatItem> localStats = new HashMap<>();
    /**
     * Entries added by message 3 and removed by message 4; refreshed from the screen and data maps
     * of each parsed sample.
     */
    private Map<String, StatItem> remoteStats = new HashMap<>();
    /**
     * Maps each entry key to its user and track ids and is handed to the parser with every sample;
     * add and remove keep it in step with both maps.
     */
    private HashMap<String, NamePair> statsByKey = new HashMap<>();
    private StatsReportParser statCollector = new StatsReportParser();
    private String roomId;
    private CpuMonitor sysInfo;

    private ConnectionWatchdog callback;
    /**
     * Posted first by the constructor and then by itself, so it keeps firing every 2000 ms until
     * the looper stops.
     */
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            notifyStats();
            StatHandler.this.postDelayed(pollTask, 2000L);
        }
    };
    private ClientRole session;

    public StatHandler(Looper looper, String roomId, ClientRole session) {
        super(looper);
        this.roomId = roomId;
        this.session = session;
        // Sampled once per stats message in collectStats and released on message 5.
        this.sysInfo = new CpuMonitor(Process.myPid());
        this.postDelayed(pollTask, 2000L);
    }

    /**
     * Turns a NetworkUtils type into the label written in the report header; any other value gives
     * "unknown".
     */
    private String networkTypeName(int type) {
        switch (type) {
            case NetworkUtils.TYPE_WIFI:
                return "wlan";
            case NetworkUtils.TYPE_2G:
                return "2G";
            case NetworkUtils.TYPE_3G:
                return "3G";
            case NetworkUtils.TYPE_4G:
                return "4G";
            default:
                return "unknown";
        }
    }

    /**
     * True when both maps are empty or when they were nulled by release; this guards both the poll
     * and message 100.
     */
    private boolean isEmpty() {
        return localStats == null || remoteStats == null
                || (localStats.isEmpty() && remoteStats.isEmpty());
    }

    /**
     * The first entry for a key wins; a later duplicate is ignored, so the stored entry keeps its
     * averaged rtt.
     */
    private void addEntries(List<StatItem> tracks, Map<String, StatItem> map) {
        if (tracks == null || tracks.isEmpty()) {
            return;
        }
        for (StatItem stat : tracks) {
            if (map.containsKey(stat.key)) {
                continue;
            }
            map.put(stat.key, stat);
            NamePair NamePair = new NamePair(stat.userId, stat.trackId);
            statsByKey.put(stat.key, NamePair);
        }
    }

    /**
     * Calls the watchdog only while at least one track is held and a callback has been set.
     */
    private void notifyStats() {
        if (isEmpty()) {
            return;
        }
        if (this.callback != null) {
            this.callback.checkConnection(this);
        }
    }

    private void handleAddMessage(boolean isLocal, Object obj) {
        if (obj == null) {
            return;
        }
        List<StatItem> tracks = (List<StatItem>) obj;
        Map<String, StatItem> map = isLocal ? localStats : remoteStats;
        addEntries(tracks, map);
    }

    private void handleRemoveMessage(boolean isLocal, Object obj) {
        if (obj == null) {
            return;
        }
        List<String> keys = (List<String>) obj;
        Map<String, StatItem> map = isLocal ? localStats : remoteStats;
        removeEntries(keys, map);
    }

    /**
     * The parsed result is keyed like the maps, so each of its entries updates the StatItem with
     * the same key; a key with no StatItem yields null, which updateEntry skips. The local
     * variable hides the remoteStats field, hence the explicit this.
     */
    private ConnectionStats collectStats(c1[] stats) {
        ConnectionStats remoteStats = this.statCollector.parse(stats, statsByKey);
        this.sysInfo.update();
        for (String key : remoteStats.videoTracks.keySet()) {
            updateEntry(localStats.get(key), remoteStats.videoTracks.get(key), false, true);
        }
        for (String key : remoteStats.audioTracks.keySet()) {
            updateEntry(localStats.get(key), remoteStats.audioTracks.get(key), true, true);
        }
        for (String key : remoteStats.screenTracks.keySet()) {
            updateEntry(this.remoteStats.get(key), remoteStats.screenTracks.get(key), true, false);
        }
        for (String key : remoteStats.dataTracks.keySet()) {
            updateEntry(this.remoteStats.get(key), remoteStats.dataTracks.get(key), false, false);
        }
        return remoteStats;
    }

    /**
     * Clears before nulling so a map shared elsewhere is emptied too; afterwards isEmpty reports
     * true for every later poll or sample.
     */
    private void releaseResources() {
        if (localStats != null) {
            localStats.clear();
        }
        if (remoteStats != null) {
            remoteStats.clear();
        }
        if (statsByKey != null) {
            statsByKey.clear();
        }
        if (sysInfo != null) {
            sysInfo.release();
        }
        sysInfo = null;
        statCollector = null;
        localStats = null;
        remoteStats = null;
        statsByKey = null;
        callback = null;
    }

    /**
     * Each name is first tried as a key; if absent, the first entry whose trackId equals it is
     * removed instead, at most one per name, along with its statsByKey entry.
     */
    private void removeEntries(List<String> trackNames, Map<String, StatItem> map) {
        if (trackNames == null || trackNames.isEmpty()) {
            return;
        }
        for (String name : trackNames) {
            if (map.containsKey(name)) {
                map.remove(name);
                statsByKey.remove(name);
                continue;
            }
            for (Iterator<StatItem> iterator = map.values().iterator(); iterator.hasNext(); ) {
                StatItem track = iterator.next();
                if (name.equals(track.trackId)) {
                    iterator.remove();
                    statsByKey.remove(track.key);
                    break;
                }
            }
        }
    }

    /**
     * Builds one report: a header of direction tag, kbit delta, three CPU columns, network label,
     * rtt, local address, receive and send bandwidth and discarded packets, then "\r", one row per
     * track, "\r" and the role value.
     */
    private void reportEntries(ConnectionStats stats, Collection<StatItem> set, boolean isLocal) {
        if (set.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Local rows go out as R3 with sentKbitsDelta, remote rows as R4 with receivedKbitsDelta.
        sb.append(isLocal ? "R3" : "R4").append("\t")
                .append(isLocal ? stats.sentKbitsDelta : stats.receivedKbitsDelta).append("\t");
        // Exactly one CPU source is filled: the frequency-based usage in the third column, or
        // process and system usage in the first two; the unused columns get -1.
        if (sysInfo.isUsingCpuFreq()) {
            sb.append(-1).append("\t")
                    .append(-1).append("\t")
                    .append(sysInfo.getCpuFreqUsage());
        } else {
            sb.append(sysInfo.getProcessUsage()).append("\t")
                    .append(sysInfo.getSystemUsage()).append("\t")
                    .append(-1);
        }
        int netType = NetworkUtils.getNetworkType(RtcEngineImpl.getInstance().getContext());
        sb.append("\t").append(networkTypeName(netType))
                .append("\t")
                .append(stats.rtt)
                .append("\t")
                .append(stats.localAddress)
                .append("\t")
                .append(stats.availableReceiveBandwidth)
                .append("\t")
                .append(stats.availableSendBandwidth)
                .append("\t")
                .append(stats.packetsDiscardedOnSend)
                .append("\r");

        // Null items are skipped; each row ends with "\n".
        for (StatItem track : set) {
            if (track == null) {
                continue;
            }
            sb.append(track.toLogLine()).append("\n");
        }
        // Drops the final row's trailing "\n" before the closing "\r" and role value.
        sb.deleteCharAt(sb.length() - 1);
        sb.append("\r").append(this.session.getValue());
        sendStatReport(sb.toString());
    }

    private void reportAll(ConnectionStats stat) {
        this.reportEntries(stat, localStats.values(), true);
        this.reportEntries(stat, remoteStats.values(), false);
    }

    /**
     * Copies one parsed sample into a StatItem; isLocal picks delay reporting versus the
     * denoise-based active flag, and the third argument picks decoder and frame fields versus
     * codec.
     */
    private void updateEntry(StatItem stat, StatsItem obj, boolean isAudio,
                             boolean isLocal) {
        if (stat == null || obj == null) {
            return;
        }
        // The first sample is stored as is; later samples store the average of the stored and
        // new values. Example: 80, then 90, gives 80, then 85.
        stat.rtt = (stat.rtt == -1) ? obj.rtt : (stat.rtt + obj.rtt) / 2L;
        // The parsed loss is divided by 100, so 250 is stored as 2.5.
        stat.packetLoss = obj.packetLoss / 100.0F;
        stat.jitter = obj.jitter;
        stat.resolution = obj.resolution;
        stat.audioLevel = obj.audioLevel;
        stat.encryption = obj.encryption;
        if (!isLocal) {
            stat.delay = obj.delay;
            // Remote entries take the measured delay and mark active as -1.
            stat.active = -1;
        } else {
            RtcRoomController roomController =
                    RtcEngineImpl.getInstance().getRoomController();
            if (roomController == null) {
                // Returning here also skips the decoder, frame and codec updates for this sample.
                return;
            }
            LocalUserImpl user = (LocalUserImpl) roomController.getTrackManager();
            if (user != null) {
                // Tracks without the tiny suffix are matched to a published stream by the same
                // userId_kindName id that StatItem builds; tiny tracks use the room's noise mode
                // instead.
                boolean bigTrack = !stat.trackId.contains(TinyVideoStreamImpl.TINY_SUFFIX);
                if (bigTrack) {
                    boolean isActive = false;
                    for (SessionConfig trackInfo : user.getStreams()) {
                        String trackId =
                                trackInfo.getUserId() + "_" + trackInfo.getKind().getName();
                        if (TextUtils.equals(stat.trackId, trackId)) {
                            isActive = (trackInfo.getNoiseMode() == DenoiseState.NORMAL);
                            break;
                        }
                    }
                    // 1 when the matching stream's noise mode is NORMAL; 0 otherwise, including
                    // when no stream matches.
                    stat.active = isActive ? 1 : 0;
                } else {
                    boolean isActive = (user.getRoomInfo().getNoiseMode() == DenoiseState.NORMAL);
                    stat.active = isActive ? 1 : 0;
                }
            } else {
                Log.e("StatHandler", "updateStatForm: LocalUser is Null");
            }
        }

        if (isAudio) {
            String report = obj.decoder;
            if (isLocal) {
                // A local decoder reported as "unknown" is recorded as "MediaCodec"; any other
                // value is kept.
                stat.decoder = TextUtils.equals("unknown", report) ? "MediaCodec" :
                        obj.decoder;
                stat.sessionTag = obj.sessionTag;
                stat.remoteAddress = obj.remoteAddress;
            } else {
                stat.decoder = report;
            }
            stat.fps = obj.fps;
            stat.frameHeight = obj.frameHeight;
            stat.frameWidth = obj.frameWidth;
        } else {
            // Stored as text so the row prints it like the other string columns.
            stat.codec = String.valueOf(obj.codec);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 1 and 2 add and remove local tracks, 3 and 4 remote tracks, 5 releases everything, and
        // 100 processes one stats sample.
        switch (msg.what) {
            case 100:
                if (isEmpty()) {
                    return;
                }
                // msg.obj must be the array the parser accepts; a sample arriving with no tracks
                // is dropped by the check above.
                c1[] data = (c1[]) msg.obj;
                ConnectionStats stats = collectStats(data);
                reportAll(stats);
                break;
            case 1:
                handleAddMessage(true, msg.obj);
                break;
            case 2:
                handleRemoveMessage(true, msg.obj);
                break;
            case 3:
                handleAddMessage(false, msg.obj);
                break;
            case 4:
                handleRemoveMessage(false, msg.obj);
                break;
            case 5:
                releaseResources();
                break;
        }
    }

    public void setCallbackObserver(ConnectionWatchdog callback) {
        this.callback = callback;
    }

    /**
     * Sends the report as this user's state in the room; with the IM connection not CONNECTED the
     * report is dropped rather than queued.
     */
    public void sendStatReport(String report) {
        ConnectionStatusListener.ConnectionStatus state = ImEngine.getInstance().getConnectionState();
        // 只对已连接状态发送状态更新
        boolean isConnected = state == ConnectionStatusListener.ConnectionStatus.CONNECTED;
        if (!isConnected) {
            return;
        }

        // Failures are only logged with their code; success needs no action.
        TaskListener listener = new TaskListener() {
            @Override
            public void deliver(RTCErrorCode code) {
                RtcLog.logError("StatHandler", "setRTCUserState Failed: " + code.getCode());
            }

            @Override
            public void execute() {

            }
        };

        RtcManager.getInstance().setUserState(roomId, report, listener);
    }
}
