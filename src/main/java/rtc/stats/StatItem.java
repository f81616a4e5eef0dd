/*
 * Holds one track's latest statistics and renders them as one tab-separated report row. The userId
 * and stream kind fix both trackId and key, and every metric starts at -1, or "-1" for text, which
 * stays in the row until a sample sets it.
 */
package rtc.stats;

import rtc.model.StreamKind;

public class StatItem {
    public final String trackId;
    public final StreamKind mediaKind;
    public final String userId;
    /**
     * Same value as trackId, so a removal by key or by trackId finds the same entry.
     */
    public final String key;
    public String remoteAddress = "-1";
    public String sessionTag = "-1";
    public String codec = "-1";
    /**
     * -1 marks that no sample has been averaged in yet; updateEntry checks for it.
     */
    public float rtt = -1;
    public float packetLoss = -1;
    public int frameWidth = -1;
    public int frameHeight = -1;
    public int bitrate = -1;
    public int fps = -1;
    public int jitter = -1;
    public String resolution = "-1";
    public int audioLevel = -1;
    public int encryption = -1;
    public int delay = -1;
    public String decoder = "-1";
    public int active = -1;

    public StatItem(String userId, StreamKind kind) {
        this.userId = userId;
        this.mediaKind = kind;
        // For user "u1" and a kind whose getName() returns "video", this gives "u1_video".
        this.trackId = userId + "_" + kind.getName();
        this.key = trackId;
    }

    /**
     * Writes sixteen tab-separated columns in a fixed order that readers of the report rely on;
     * changing order or count shifts every later column.
     */
    public StringBuilder toLogLine() {
        StringBuilder sb = new StringBuilder();
        sb.append(trackId).append("\t")
                .append(resolution).append("\t")
                .append(codec).append("\t")
                .append(bitrate).append("\t")
                .append(rtt).append("\t")
                .append(packetLoss).append("\t")
                .append(fps).append("\t");
        if (isVideo()) {
            // Video rows show the frame as width*height, such as 640*480; other kinds print -1.
            sb.append(frameWidth).append("*").append(frameHeight);
        } else {
            sb.append("-1");
        }
        sb.append("\t")
                .append(this.delay).append("\t")
                .append(this.jitter).append("\t")
                .append(this.sessionTag).append("\t")
                .append(this.remoteAddress).append("\t")
                .append(this.encryption).append("\t")
                .append(this.audioLevel).append("\t")
                .append(this.decoder).append("\t")
                .append(this.active);
        return sb;
    }

    public boolean isVideo() {
        return mediaKind == StreamKind.VIDEO;
    }
}
