/*
 * Turns an array of c1 stats reports into one ConnectionStats per call, sorting per-track
 * StatsItem values into four maps and filling connection-level kilobit, round-trip and bandwidth
 * values. parse hands the array to parseReport, which walks each report once, dispatching on
 * report.b and on the a field of the entries in report.d. It then compares the new per-track items
 * with those kept in lastReport to derive bitrate deltas and loss rates. The previous result and
 * packet counters live in instance fields, so each call's numbers depend on the call before, and
 * calls must not run concurrently.
 */
package app.cache;

import android.text.TextUtils;

import cn.rongcloud.rtc.core.c1;

import app.rtc.support.RtcLog;
import app.room.state.RtcEngineImpl;
import chatroom.model.SingleValueHolder;
import chatroom.model.TripleValueHolder;
import rtc.pubsub.StringCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StatsReportParser {
    static {
        new ArrayList<>();
    }

    /**
     * Cleared at the start of every parse, then filled with one entry per received report whose
     * text contains "[mediaType: audio]": the NamePair first value of its track mapped to the
     * table level as a string.
     */
    private HashMap<String, String> ssrcLabels = new HashMap<>();
    /**
     * Sum of packetsReceived over this call's received ssrc reports; lostPackets is the matching
     * sum of packetsLost. Both are reset to zero at the start of each parse.
     */
    int receivedPackets = 0;
    int lostPackets = 0;
    /**
     * Totals from the previous call, copied over after the report loop so the next call can
     * difference against them.
     */
    int lastReceivedPackets = 0;
    int lastLostPackets = 0;
    /**
     * Result of the previous call; per-track deltas, loss rates and the kilobit deltas are
     * measured against it. It starts as an empty ConnectionStats, so the first call compares
     * against that.
     */
    private ConnectionStats lastReport = new ConnectionStats();

    /**
     * The tracks map takes the id found in a googTrackId entry, after StringCache lookup, to a
     * NamePair whose second value becomes the key in the result maps.
     */
    public ConnectionStats parse(c1[] statsReports, HashMap<String, NamePair> tracks) {
        return parseReport(statsReports, tracks);
    }

    /**
     * Holds 33 entries, so levels from 0 to 32999 map to 0..9. For example, 12345 gives index 12,
     * which yields 6. A larger level throws ArrayIndexOutOfBoundsException, caught by the
     * per-report handler.
     */
    int[] audioLevelTable = new int[]{0, 1, 2, 3, 4, 4, 5, 5, 5, 5, 6, 6, 6, 6, 6, 7, 7, 7, 7, 8, 8, 8, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9}; // indexed by audio level / 1000

    /**
     * Runs in three phases: reset the per-call state, fold every report into cStats, then compute
     * per-track delta and lossRate against lastReport before storing cStats as the new lastReport.
     */
    private ConnectionStats parseReport(c1[] statsReports, HashMap<String, NamePair> tracks) {
        receivedPackets = 0;
        lostPackets = 0;
        ConnectionStats cStats = new ConnectionStats();
        ssrcLabels.clear();
        cStats.receivedKbitsDelta = 0;
        cStats.sentKbitsDelta = 0;
        for (c1 report : statsReports) {
            Exception cause;
            // Reset for every report, so an id never carries over from one report to the next. It
            // can still carry from the received pass into the sent pass of the same report.
            String trackId = "";
            try {
                StatsItem statItem;
                if (report.b.equals("ssrc")) {
                    // Matches on the report's whole toString text, so any report mentioning
                    // packetsReceived anywhere is handled as a received stream.
                    if (report.toString().contains("packetsReceived")) {
                        statItem = new StatsItem();
                        for (c1.a value : report.d) {
                            switch (value.a) {
                                case "bytesReceived":
                                    // Cumulative bytes become kilobits: 128000 bytes × 8 / 1024 =
                                    // 1000. An unparsable value gives -1 × 8 / 1024, which integer
                                    // division turns into 0.
                                    statItem.bitrate = (parseLongOrDefault(value.b) * 8) / 1024;
                                    break;
                                case "packetsLost":
                                    statItem.lostCount = parseLongOrDefault(value.b);
                                    // An unparsable count adds -1 here, because parseIntOrDefault
                                    // returns -1 instead of failing.
                                    lostPackets += parseIntOrDefault(value.b);
                                    break;
                                case "packetsReceived":
                                    statItem.packetCount = parseLongOrDefault(value.b);
                                    receivedPackets += parseIntOrDefault(value.b);
                                    break;
                                case "googTrackId":
                                    trackId = StringCache.getInstance().get(value.b);
                                    break;
                                case "googJitterReceived":
                                    statItem.jitter = parseIntOrDefault(value.b);
                                    break;
                                case "googRtt":
                                    statItem.rtt = parseIntOrDefault(value.b);
                                    break;
                                case "googFrameRateReceived":
                                    statItem.frameRate = parseIntOrDefault(value.b);
                                    break;
                                case "googFrameHeightReceived":
                                    statItem.frameHeight = parseIntOrDefault(value.b);
                                    break;
                                case "googFrameWidthReceived":
                                    statItem.frameWidth = parseIntOrDefault(value.b);
                                    break;
                                case "googFirsReceived":
                                    statItem.firCount = parseIntOrDefault(value.b);
                                    break;
                                case "googPlisReceived":
                                    statItem.pliCount = value.b;
                                    break;
                                case "googNacksReceived":
                                    statItem.nackCount = value.b;
                                    break;
                                case "mediaType":
                                    String mediaType = value.b;
                                    break;
                                case "googRenderDelayMs":
                                    statItem.renderDelay = parseIntOrDefault(value.b);
                                    break;
                                case "googCodecName":
                                    statItem.codec = value.b;
                                    break;
                                case "audioOutputLevel":
                                    // A non-numeric level makes Integer.valueOf throw
                                    // NumberFormatException. Like an out-of-range index, that
                                    // skips the rest of this report through the catch below.
                                    int index = Integer.valueOf(value.b).intValue() / 1000;
                                    statItem.audioLevel = this.audioLevelTable[index];
                                    break;
                                case "codecImplementationName":
                                    statItem.codecImpl = value.b;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // trackId starts as "", so it is null only when StringCache returned null
                        // for a googTrackId value. The exception thrown in that case is caught and
                        // logged, and the report is dropped.
                        if (trackId != null) {
                            statItem.trackId = trackId;
                            NamePair track = tracks.get(trackId);
                            if (track != null) {
                                track.getFirst();
                                // When tracks knows the id, the NamePair second value replaces the
                                // raw id as the key used in the result maps.
                                statItem.trackId = track.getSecond();
                            }
                            // The report's toString text decides the map. Received reports
                            // containing "[mediaType: audio]" go into dataTracks, and all others
                            // go into screenTracks.
                            if (report.toString().contains("[mediaType: audio]")) {
                                if (cStats.dataTracks.get(statItem.trackId) == null) {
                                    cStats.dataTracks.put(statItem.trackId, statItem);
                                } else {
                                    // A second report with the same key replaces the first, but
                                    // carries the earlier bitrate and lostCount forward. Two
                                    // streams of 300 and 500 kbit are stored as 800, while every
                                    // other field comes from the newer report.
                                    statItem.bitrate += cStats.dataTracks.get(statItem.trackId).bitrate;
                                    statItem.lostCount += cStats.dataTracks.get(statItem.trackId).lostCount;
                                    cStats.dataTracks.put(statItem.trackId, statItem);
                                }
                            } else if (cStats.screenTracks.get(statItem.trackId) == null) {
                                cStats.screenTracks.put(statItem.trackId, statItem);
                            } else {
                                statItem.bitrate += cStats.screenTracks.get(statItem.trackId).bitrate;
                                statItem.lostCount += cStats.screenTracks.get(statItem.trackId).lostCount;
                                cStats.screenTracks.put(statItem.trackId, statItem);
                            }
                        } else {
                            throw new IllegalArgumentException("TrackId is empty.");
                        }
                    }
                    // Not an else branch: a report whose text mentions both packetsReceived and
                    // packetsSent passes through both blocks.
                    if (report.toString().contains("packetsSent")) {
                        statItem = new StatsItem();
                        for (c1.a value2 : report.d) {
                            switch (value2.a) {
                                case "mediaType":
                                    String mediaType2 = value2.b;
                                    break;
                                case "googTrackId":
                                    trackId = StringCache.getInstance().get(value2.b);
                                    break;
                                case "googRtt":
                                    statItem.rtt = parseIntOrDefault(value2.b);
                                    break;
                                case "googFrameRateSent":
                                    statItem.frameRate = parseIntOrDefault(value2.b);
                                    break;
                                case "googFrameHeightSent":
                                    statItem.frameHeight = parseIntOrDefault(value2.b);
                                    break;
                                case "googFrameWidthSent":
                                    statItem.frameWidth = parseIntOrDefault(value2.b);
                                    break;
                                case "bytesSent":
                                    statItem.bitrate = (parseLongOrDefault(value2.b) * 8) / 1024;
                                    break;
                                case "googCodecName":
                                    statItem.codec = value2.b;
                                    break;
                                case "packetsLost":
                                    statItem.lostCount = parseLongOrDefault(value2.b);
                                    String lostPackets2 = value2.b;
                                    int i = parseIntOrDefault(lostPackets2);
                                    break;
                                case "packetsSent":
                                    statItem.packetCount = parseLongOrDefault(value2.b);
                                    String sentPackets = value2.b;
                                    int i2 = parseIntOrDefault(sentPackets);
                                    break;
                                case "googJitterReceived":
                                    statItem.jitter = parseIntOrDefault(value2.b);
                                    break;
                                case "googFirsReceived":
                                    statItem.firCount = parseIntOrDefault(value2.b);
                                    break;
                                case "googNacksReceived":
                                    statItem.nackCount = value2.b;
                                    break;
                                case "googPlisReceived":
                                    statItem.pliCount = value2.b;
                                    break;
                                case "audioInputLevel":
                                    statItem.audioLevel = this.audioLevelTable[Integer.valueOf(value2.b).intValue() / 1000];
                                    break;
                                case "codecImplementationName":
                                    statItem.codecImpl = value2.b;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Without a tracks entry, the raw id is used as the key.
                        NamePair track2 = tracks.get(trackId);
                        if (track2 == null) {
                            statItem.trackId = trackId;
                            RtcEngineImpl.getInstance().getUserId();
                        } else {
                            statItem.trackId = track2.getSecond();
                        }
                        RtcEngineImpl.getInstance().getUserId();
                        // Sent reports containing "[mediaType: audio]" are stored in videoTracks,
                        // and the rest in audioTracks. Duplicates simply overwrite each other,
                        // with no summing.
                        if (report.toString().contains("[mediaType: audio]")) {
                            cStats.videoTracks.put(statItem.trackId, statItem);
                        } else {
                            cStats.audioTracks.put(statItem.trackId, statItem);
                        }
                    }
                }
                if (report.b.equals("googCandidatePair")) {
                    // Only a candidate pair whose text contains "[googActiveConnection: true]"
                    // sets the connection kilobits and rtt. If several such pairs are present, the
                    // last one processed wins.
                    if (report.toString().contains("[googActiveConnection: true]")) {
                        for (c1.a value3 : report.d) {
                            if (value3.a.equals("bytesReceived")) {
                                // Cumulative kilobits on the active pair. The two deltas
                                // hold the growth since the previous call's values stored in
                                // lastReport.
                                cStats.receivedKbits = (parseLongOrDefault(value3.b) * 8) / 1024;
                                cStats.receivedKbitsDelta = cStats.receivedKbits - this.lastReport.receivedKbits;
                            }
                            if (value3.a.equals("bytesSent")) {
                                cStats.sentKbits = (parseLongOrDefault(value3.b) * 8) / 1024;
                                cStats.sentKbitsDelta = cStats.sentKbits - this.lastReport.sentKbits;
                            }
                            if (value3.a.equals("googRtt")) {
                                cStats.rtt = parseIntOrDefault(value3.b);
                            }
                        }
                    }
                }
                // Runs after the ssrc block above, so the same report is read a second time just
                // to record its audio level in ssrcLabels.
                if (report.b.equals("ssrc") && report.toString().contains("[mediaType: audio]")) {
                    if (report.toString().contains("packetsReceived")) {
                        TripleValueHolder audio = new TripleValueHolder();
                        for (c1.a value4 : report.d) {
                            switch (value4.a) {
                                case "audioOutputLevel":
                                    audio.third = String.valueOf(this.audioLevelTable[Integer.valueOf(value4.b).intValue() / 1000]);
                                    break;
                                case "googTrackId":
                                    audio.second = StringCache.getInstance().get(value4.b);
                                    break;
                                default:
                                    break;
                            }
                        }
                        NamePair track3 = tracks.get(audio.second);
                        if (track3 != null) {
                            audio.first = track3.getFirst();
                        }
                        // If tracks has no entry for the id, audio.first keeps whatever
                        // TripleValueHolder starts with, and that value becomes the key.
                        this.ssrcLabels.put(audio.first, audio.third);
                    }
                    if (report.toString().contains("packetsSent")) {
                        SingleValueHolder audio2 = new SingleValueHolder();
                        for (c1.a value5 : report.d) {
                            switch (value5.a) {
                                case "audioInputLevel":
                                    audio2.value = String.valueOf(this.audioLevelTable[Integer.valueOf(value5.b).intValue() / 1000]);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                if (report.b.equals("googCandidatePair")) {
                    for (c1.a value6 : report.d) {
                        switch (value6.a) {
                            case "googLocalAddress":
                                // Scans the same report again. localAddress is taken from
                                // googLocalAddress only when the report also has
                                // googLocalCandidateType equal to "prflx". TextUtils.equals
                                // compares null safely.
                                for (c1.a value7 : report.d) {
                                    if (TextUtils.equals("googLocalCandidateType", value7.a)
                                            && TextUtils.equals("prflx", value7.b)) {
                                        cStats.localAddress = value6.b;
                                    }
                                }
                                break;
                            case "packetsDiscardedOnSend":
                                // Kept as the raw string with no parsing, as are the two bandwidth
                                // values below.
                                cStats.packetsDiscardedOnSend = value6.b;
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (report.b.equals("localcandidate")) {
                    for (c1.a value8 : report.d) {
                        if (value8.a.equals("networkType") && !TextUtils.equals("loopback", value8.b)) {
                            String networkType = value8.b;
                        }
                    }
                }
                if (report.b.equals("VideoBwe")) {
                    for (c1.a value9 : report.d) {
                        switch (value9.a) {
                            case "googAvailableSendBandwidth":
                                cStats.availableSendBandwidth = value9.b;
                                break;
                            case "googAvailableReceiveBandwidth":
                                cStats.availableReceiveBandwidth = value9.b;
                                break;
                            default:
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                // Catching inside the loop means one malformed report only loses its own remaining
                // entries. Values already written to cStats from it stay, and the loop goes on to
                // the next report.
                cause = e;
                RtcLog.logError("StatusReportParser", cause.getMessage());
            }
        }
        if (this.receivedPackets - this.lastReceivedPackets >= 0 && this.lostPackets - this.lastLostPackets >= 0
                && this.receivedPackets - this.lastReceivedPackets != 0) {
            int lossRate = ((this.lostPackets - this.lastLostPackets) * 100) / ((this.receivedPackets - this.lastReceivedPackets) + (this.lostPackets - this.lastLostPackets));
        }
        // Saved unconditionally, even when the counts went down, so the next call always compares
        // against this call's sums.
        this.lastReceivedPackets = this.receivedPackets;
        this.lastLostPackets = this.lostPackets;
        for (Map.Entry<String, StatsItem> mapping : cStats.screenTracks.entrySet()) {
            StatsItem store = mapping.getValue();
            StatsItem lastStore = this.lastReport.screenTracks.get(mapping.getKey());
            // Sent kilobits that are nonzero yet unchanged since the last call mean the send
            // counter stalled. In that case, received screen and data tracks report 0 delta and 0
            // loss instead of comparing with lastReport.
            if (cStats.sentKbitsDelta == 0 && cStats.sentKbits > 0) {
                store.delta = 0;
                store.lossRate = 0;
            } else {
                store.delta = computeDelta(store, lastStore);
                store.lossRate = computeLossRate(store, lastStore);
            }
        }
        for (Map.Entry<String, StatsItem> mapping2 : cStats.dataTracks.entrySet()) {
            StatsItem store = mapping2.getValue();
            StatsItem lastStore = this.lastReport.dataTracks.get(mapping2.getKey());
            if (cStats.sentKbitsDelta == 0 && cStats.sentKbits > 0) {
                store.delta = 0;
                store.lossRate = 0;
            } else {
                store.delta = computeDelta(store, lastStore);
                store.lossRate = computeLossRate(store, lastStore);
            }
        }
        for (Map.Entry<String, StatsItem> mapping3 : cStats.audioTracks.entrySet()) {
            StatsItem store = mapping3.getValue();
            StatsItem lastStore = this.lastReport.audioTracks.get(mapping3.getKey());
            store.delta = computeDelta(store, lastStore);
            store.lossRate = computeLossRate(store, lastStore);
            // For sent tracks, the same stall condition forces lossRate to 100 and delta to 0.
            // Otherwise both values come from comparison with the previous call's item under the
            // same key.
            if (cStats.sentKbitsDelta == 0 && cStats.sentKbits > 0) {
                store.delta = 0;
                store.lossRate = 100;
            } else {
                store.delta = computeDelta(store, lastStore);
                store.lossRate = computeLossRate(store, lastStore);
            }
        }
        for (Map.Entry<String, StatsItem> mapping4 : cStats.videoTracks.entrySet()) {
            StatsItem store = mapping4.getValue();
            StatsItem lastStore = this.lastReport.videoTracks.get(mapping4.getKey());
            store.delta = computeDelta(store, lastStore);
            store.lossRate = computeLossRate(store, lastStore);
            if (cStats.sentKbitsDelta == 0 && cStats.sentKbits > 0) {
                store.delta = 0;
                store.lossRate = 100;
            } else {
                store.delta = computeDelta(store, lastStore);
                store.lossRate = computeLossRate(store, lastStore);
            }
        }
        // Replaces the stored report only after every track has been compared, so the loops above
        // read the previous call's values.
        this.lastReport = cStats;
        return cStats;
    }

    /**
     * Works on the change in cumulative counters between two calls. With packets going from 1000
     * to 1090 and lost from 10 to 20, curReceive is 90 and curLost is 10, so the rate is 10 × 100
     * / 100 = 10. It returns 0 for a track with no previous item or no new packets, and Math.abs
     * keeps a counter that went backwards from producing a negative rate.
     */
    private long computeLossRate(StatsItem store, StatsItem lastStore) {
        long lossRate = 0;
        if (store == null || lastStore == null) {
            return lossRate;
        }
        long curReceive = Math.abs(store.packetCount - lastStore.packetCount);
        long curLost = Math.abs(store.lostCount - lastStore.lostCount);
        long delta = curReceive + curLost;
        if (curReceive == 0) {
            return 0;
        }
        return (curLost * 100) / delta;
    }

    /**
     * Gives the growth of the cumulative bitrate since the last call, clipped at 0: 1000 to 1200
     * yields 200, while 1200 to 1000 yields 0. A track seen for the first time reports its whole
     * cumulative value, or 0 if that is negative.
     */
    private long computeDelta(StatsItem store, StatsItem lastStore) {
        long delta = 0;
        if (lastStore != null) {
            if (store.bitrate - lastStore.bitrate > 0) {
                delta = store.bitrate - lastStore.bitrate;
            }
        } else {
            delta = store.bitrate > 0 ? store.bitrate : 0;
        }
        return delta;
    }

    /**
     * Returns -1 for any text Integer.parseInt rejects, null included. Callers cannot tell that -1
     * from a reported -1.
     */
    private int parseIntOrDefault(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Same rule for long values: rejected or null text becomes -1, which the kilobit conversions
     * turn into 0.
     */
    private long parseLongOrDefault(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
