package rtc.pubsub;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import cn.rongcloud.rtc.core.MediaStream;
import cn.rongcloud.rtc.core.b1;
import cn.rongcloud.rtc.core.w0;
import rtc.model.RTCErrorCode;
import rtc.model.Result;

/*
 * Stand-in for the native peer connection (no media engine is in the project): it keeps the
 * media streams handed to it, answers with a plain local SDP and takes any remote SDP. No media
 * flows and no stats are produced.
 */
public class ConnectionWatchdog {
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

    /** An offer listing the published streams. */
    public synchronized Result<w0> createLocalSdp(String roomId, boolean forceSync, int rate) {
        if (!connected) {
            return Result.error(RTCErrorCode.RongRTCCodeRTCConnectionIsNull).toResult();
        }
        StringBuilder sdp = new StringBuilder("v=0\r\no=- 0 0 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (MediaStream stream : published) {
            sdp.append("a=msid-semantic: WMS ").append(stream.id).append("\r\n");
        }
        localSdp = new w0(w0.a.OFFER, sdp.toString());
        return Result.success(localSdp).toResult();
    }

    public synchronized Result setRemoteSdp(w0 sdp, int minBitrate, int maxBitrate, int tinyMinBitrate, int tinyMaxBitrate) {
        if (!connected) {
            return Result.error(RTCErrorCode.RongRTCCodeRTCConnectionIsNull).toResult();
        }
        remoteSdp = sdp;
        return Result.success(sdp).toResult();
    }

    /** Asks for stats; the stand-in has none to give. */
    public void checkConnection(b1 observer) {
    }

    public synchronized void release() {
        connected = false;
        streams.clear();
        published.clear();
    }
}
