package app.cache;

/**
 * Counters of one track parsed from a stats report (StatsReportParser); StatHandler copies them
 * into a StatItem. -1 means not reported.
 */
public class StatsItem {
    public String trackId;
    public long bitrate = -1;
    public long lostCount = -1;
    public long packetCount = -1;
    public int jitter = -1;
    public int rtt = -1;
    public int frameRate = -1;
    public int frameHeight = -1;
    public int frameWidth = -1;
    public int firCount = -1;
    public String pliCount;
    public String nackCount;
    public int renderDelay = -1;
    public String codec;
    public String codecImpl;
    public int audioLevel = -1;
    /** Packet loss in percent. */
    public float packetLoss = -1;
    /** "width x height" of a video track. */
    public String resolution = "-1";
    public int encryption = -1;
    public int delay = -1;
    /** Growth since the previous report (StatsReportParser.computeDelta). */
    public long delta;
    /** Loss since the previous report, in percent (StatsReportParser.computeLossRate). */
    public long lossRate;
    public String decoder = "-1";
    public String sessionTag = "-1";
    public String remoteAddress = "-1";
    public int fps = -1;
}
