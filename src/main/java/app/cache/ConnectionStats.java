package app.cache;

import java.util.HashMap;

public class ConnectionStats {

    public String roomId;
    public int retryCount;
    public String userId;
    public String mediaType;
    public String sessionId;
    /**
     * The track maps start empty rather than null.
     */
    public HashMap<String, StatsItem> audioTracks = new HashMap<>();
    public HashMap<String, StatsItem> videoTracks = new HashMap<>();
    public HashMap<String, StatsItem> screenTracks = new HashMap<>();
    public HashMap<String, StatsItem> dataTracks = new HashMap<>();

    public int screenTracksCount;
    public long startTime;
    public long endTime;

    /**
     * Unlike the other fields, these are package-private, readable only within app.cache.
     */
    long firstTimestamp;
    long lastTimestamp;
}
