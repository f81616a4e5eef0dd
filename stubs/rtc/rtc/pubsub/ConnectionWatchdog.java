/*
 * Stand-in for the native peer connection (no media engine is in the project): it keeps the
 * media streams handed to it, offers a media line for each of their tracks and takes the remote
 * SDP, whose media lines sent to this side become remote tracks. No media flows and no stats are
 * produced.
 */
package rtc.pubsub;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import cn.rongcloud.rtc.core.AudioTrack;
import cn.rongcloud.rtc.core.MediaStream;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.core.b1;
import cn.rongcloud.rtc.core.w0;
import rtc.model.RTCErrorCode;
import rtc.model.Result;

public class ConnectionWatchdog {
    /** Hears of each remote track, named by its stream id (msid) and kind ("audio"/"video"). */
    public interface Listener {
        void onRemoteTrack(String streamId, String kind, MediaStreamTrack track);
    }

    private final Map<String, MediaStreamTrack> remoteTracks = new HashMap<>();
    private Listener listener;
    private final Map<String, MediaStream> streams = new HashMap<>();
    private final Set<MediaStream> published = new HashSet<>();
    private boolean connected = true;
    private w0 localSdp;
    private w0 remoteSdp;

    public synchronized boolean isConnected() {
        return connected;
    }

    /** The media stream of a local stream id, made on first use. */
    public synchronized MediaStream getStream(String streamId) {
        if (!connected || streamId == null) {
            return null;
        }
        MediaStream stream = streams.get(streamId);
        if (stream == null) {
            stream = new MediaStream(streamId);
            streams.put(streamId, stream);
        }
        return stream;
    }

    public synchronized int getPublishedCount() {
        return published.size();
    }

    public synchronized boolean addStream(MediaStream stream) {
        if (!connected || stream == null) {
            return false;
        }
        published.add(stream);
        return true;
    }

    public synchronized void setListener(Listener listener) {
        this.listener = listener;
    }

    /** An offer with a send-only media line for each track of the published streams. */
    public synchronized Result<w0> createLocalSdp(String roomId, boolean forceSync, int rate) {
        if (!connected) {
            return Result.error(RTCErrorCode.RongRTCCodeRTCConnectionIsNull).toResult();
        }
        StringBuilder sdp = new StringBuilder("v=0\r\no=- 0 0 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        int mid = 0;
        for (MediaStream stream : published) {
            for (MediaStreamTrack track : stream.tracks) {
                sdp.append("m=").append(track instanceof VideoTrack ? "video" : "audio").append(" 9 UDP/TLS/RTP/SAVPF 96\r\n")
                        .append("a=mid:").append(mid++).append("\r\na=sendonly\r\n")
                        .append("a=msid:").append(stream.id).append(' ').append(track.d()).append("\r\n");
            }
        }
        localSdp = new w0(w0.a.OFFER, sdp.toString());
        return Result.success(localSdp).toResult();
    }

    public synchronized Result setRemoteSdp(w0 sdp, int minBitrate, int maxBitrate, int tinyMinBitrate, int tinyMaxBitrate) {
        if (!connected) {
            return Result.error(RTCErrorCode.RongRTCCodeRTCConnectionIsNull).toResult();
        }
        remoteSdp = sdp;
        // A media line the remote side sends on carries a remote track, new ones are announced.
        String kind = null;
        boolean sending = false;
        for (String line : sdp.description.split("\r\n")) {
            if (line.startsWith("m=")) {
                kind = line.substring(2, line.indexOf(' '));
                sending = false;
            } else if (line.equals("a=sendonly") || line.equals("a=sendrecv")) {
                sending = true;
            } else if (line.startsWith("a=msid:") && sending && kind != null) {
                String[] ids = line.substring(7).split(" ");
                if (ids.length == 2 && !remoteTracks.containsKey(ids[1])) {
                    MediaStreamTrack track = "video".equals(kind) ? new VideoTrack(ids[1]) : new AudioTrack(ids[1]);
                    remoteTracks.put(ids[1], track);
                    if (listener != null) {
                        listener.onRemoteTrack(ids[0], kind, track);
                    }
                }
            }
        }
        return Result.success(sdp).toResult();
    }

    /** Asks for stats; the stand-in has none to give. */
    public void checkConnection(b1 observer) {
    }

    public synchronized void release() {
        connected = false;
        streams.clear();
        published.clear();
        remoteTracks.clear();
    }
}
