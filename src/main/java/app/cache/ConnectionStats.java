/*
 * Plain mutable holder of connection statistics, exposed through public fields: scalar link
 * metrics, per-track maps keyed by string for audio, video, screen and data tracks, and sent and
 * received kilobit deltas.
 */
package app.cache;

import java.util.HashMap;

public class ConnectionStats {

    public String localAddress;
    public int rtt;
    public String availableReceiveBandwidth;
    public String availableSendBandwidth;
    public String packetsDiscardedOnSend;
    public HashMap<String, StatsItem> audioTracks = new HashMap<>();
    public HashMap<String, StatsItem> videoTracks = new HashMap<>();
    public HashMap<String, StatsItem> screenTracks = new HashMap<>();
    public HashMap<String, StatsItem> dataTracks = new HashMap<>();

    public int screenTracksCount;
    public long sentKbitsDelta;
    public long receivedKbitsDelta;

    /**
     * Package-private running totals sit beside the public delta fields and are reachable only
     * from code in this package.
     */
    long sentKbits;
    long receivedKbits;
}
