/*
 * Rewrites SDP text for publishing. It adds bandwidth and bitrate attributes, moves a preferred
 * codec's payload to the front of its media line, and sets fmtp bitrate and stereo options. It
 * also totals bitrate-related values over published video streams. Every SDP method splits the
 * text into lines, edits them in place, and rejoins them with CRLF. Extra lines are inserted by
 * embedding "\r\n" inside an existing element, so they become separate lines after the join.
 */
package app.rtc.support;

import android.text.TextUtils;
import android.util.Log;

import rtc.model.AudioCodec;
import rtc.model.StreamKind;
import rtc.model.StreamSize;
import rtc.pubsub.PublishedStream;
import rtc.pubsub.VideoStreamInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通话SDP协议相关
 */
public class SdpUtils {
    private static final String TAG = "g";

    /**
     * Returns getFrameRate() of the first VIDEO stream whose resource is TINY, or -1 if there is
     * none. Every VIDEO-kind stream must be a VideoStreamInfo, or the cast throws.
     */
    public static int getTinyMinBitrate(List<? extends PublishedStream> streams) {
        for (PublishedStream s : streams) {
            if (StreamKind.VIDEO == s.getKind()) {
                VideoStreamInfo v = (VideoStreamInfo) s;
                if (v.getResource() == StreamSize.TINY) {
                    return v.getFrameRate();
                }
            }
        }
        return -1;
    }

    /**
     * Same search as above, but returns getBitrate() of the first TINY video stream, or -1.
     */
    public static int getTinyMaxBitrate(List<? extends PublishedStream> streams) {
        for (PublishedStream s : streams) {
            if (StreamKind.VIDEO == s.getKind()) {
                VideoStreamInfo v = (VideoStreamInfo) s;
                if (v.getResource() == StreamSize.TINY) {
                    return v.getBitrate();
                }
            }
        }
        return -1;
    }

    /**
     * Sums getFrameRate() over the VIDEO streams only, and returns 0 when
     * RtcUtils.isEmptyCollection reports the list as empty.
     */
    public static int sumMinBitrates(List<? extends PublishedStream> streams) {
        if (RtcUtils.isEmptyCollection(streams)) {
            return 0;
        }
        int bitrate = 0;
        for (PublishedStream s : streams) {
            if (StreamKind.VIDEO == s.getKind()) {
                VideoStreamInfo v = (VideoStreamInfo) s;
                bitrate += v.getFrameRate();
            }
        }
        return bitrate;
    }

    /**
     * Sums getBitrate() over the VIDEO streams, with the same empty-list result of 0.
     */
    public static int sumMaxBitrates(List<? extends PublishedStream> streams) {
        if (RtcUtils.isEmptyCollection(streams)) {
            return 0;
        }
        int bitrate = 0;
        for (PublishedStream s : streams) {
            if (StreamKind.VIDEO == s.getKind()) {
                VideoStreamInfo v = (VideoStreamInfo) s;
                bitrate += v.getBitrate();
            }
        }
        return bitrate;
    }

    /**
     * @param sdpDescription   the SDP description.
     * @param preferredVideoCodec name of the preferred video codec.
     * @param isAudio     是否是音频
     * @param bitrateKbps     preferred connection bitrate from peers.
     * @param minKbps     最小限速
     * @param tinyMinKbps     小流最小限速
     * @param tinyMaxKbps     小流最大限速
     */
    public static String preferCodecAndBitrate(String sdpDescription, String preferredVideoCodec,
                                               boolean isAudio, int bitrateKbps,
                                               int minKbps,
                                               int tinyMinKbps, int tinyMaxKbps) {
        // A single CRLF-split piece means the text uses bare LF. In that case it is re-split on LF
        // and rejoined with CRLF, so the rest of the method always works on CRLF lines.
        String[] lines = sdpDescription.split("\r\n");
        if (lines.length == 1) {
            String[] splitLines = sdpDescription.split("\n");
            if (splitLines.length > 0) {
                StringBuilder ret = new StringBuilder();
                for (String line : splitLines) {
                    ret.append(line).append("\r\n");
                }
                sdpDescription = ret.toString();
                lines = sdpDescription.split("\r\n");
            }
        }
        // The codec name is placed inside the regex. The pattern matches lines like "a=rtpmap:96
        // VP8/90000", with an optional trailing CR, and captures the payload number.
        Pattern pattern = Pattern.compile("^a=rtpmap:(\\d+) " + preferredVideoCodec + "(/\\d+)+[\r]?$");
        String streamKey = (isAudio) ? "m=audio " : "m=video ";
        int streamIndex = -1;
        String payload = null;
        // The start bitrate is 70% of the connection bitrate, truncated; for example, 1000 kbps
        // gives 700.
        int startBitrate = (int) (bitrateKbps * 0.7f);
        // A single pass records the index of the last m= line of the chosen kind and applies every
        // per-line edit. Because payload is overwritten on each match, it ends up holding the last
        // matching rtpmap.
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith(streamKey)) {
                streamIndex = i;
            } else if (lines[i].startsWith("a=mid:video") && !isAudio) {
                // After the video mid line, this adds the b=AS bandwidth line and the two rc-tiny
                // bitrate attributes, each as its own line.
                lines[i] += RtcUtils.format("\r\nb=AS:%d", bitrateKbps);
                lines[i] += RtcUtils.format("\r\na=rc-tiny-max-bitrate:%d", tinyMaxKbps);
                lines[i] += RtcUtils.format("\r\na=rc-tiny-min-bitrate:%d", tinyMinKbps);
            } else if (lines[i].startsWith("a=mid:audio") && isAudio) {
                // For PCMU audio, the advertised b=AS is raised to at least 64 kbps; higher values
                // are left as they are.
                if (bitrateKbps < 64 && TextUtils.equals(preferredVideoCodec, AudioCodec.PCMU.name())) {
                    bitrateKbps = 64;
                }
                lines[i] += RtcUtils.format("\r\nb=AS:%d", bitrateKbps);
            } else if (lines[i].startsWith("a=candidate")) {
                RtcLog.logDebug(TAG, lines[i]);
            }
            // For video, an fmtp line with min and start bitrates is added after the matched
            // rtpmap line. For audio, only the payload number is recorded.
            Matcher matcher = pattern.matcher(lines[i]);
            if (matcher.matches()) {
                payload = matcher.group(1);
                if (!isAudio) {
                    StringBuffer p = new StringBuffer();
                    p.append(RtcUtils.format("\r\na=fmtp:%s x-google-min-bitrate=%d;", payload, minKbps));
                    p.append(RtcUtils.format("x-google-start-bitrate=%d", startBitrate));
                    lines[i] += p.toString();
                }
            }
        }
        // If the media line or the codec is missing, no reordering happens. The lines, including
        // the attributes already added, are rejoined without empty lines and returned.
        if (streamIndex == -1 || payload == null) {
            StringBuilder ret = new StringBuilder();
            for (String line : lines) {
                if (!TextUtils.isEmpty(line)) {
                    ret.append(line).append("\r\n");
                }
            }
            sdpDescription = ret.toString();
        }
        if (streamIndex == -1) {
            RtcLog.logDebug(TAG, "No " + streamKey + " line, so can't prefer " + preferredVideoCodec);
        } else if (payload == null) {
            RtcLog.logDebug(TAG, "No rtpmap for " + preferredVideoCodec);
        } else {
            RtcLog.logDebug(TAG, "Found " + preferredVideoCodec + " rtpmap " + payload + ", prefer at " + lines[streamIndex]);
            // This keeps the first three fields (kind, port, protocol), puts the payload next, and
            // drops its later duplicate. For example, "m=video 9 UDP/TLS/RTP/SAVPF 96 97 98" with
            // payload 98 becomes "m=video 9 UDP/TLS/RTP/SAVPF 98 96 97". A line with three or
            // fewer fields is left as it is.
            String[] elems = lines[streamIndex].split(" ");
            if (elems.length > 3) {
                StringBuilder newLine = new StringBuilder();
                newLine.append(elems[0]).append(" ");
                newLine.append(elems[1]).append(" ");
                newLine.append(elems[2]).append(" ");
                newLine.append(payload);
                for (int i = 3; i < elems.length; i++) {
                    if (!elems[i].equals(payload)) {
                        newLine.append(" ").append(elems[i]);
                    }
                }
                lines[streamIndex] = newLine.toString();
                RtcLog.logDebug(TAG, "Change media description: " + lines[streamIndex]);
            } else {
                RtcLog.logDebug(TAG, "Wrong SDP media description format: " + lines[streamIndex]);
            }
            // Empty lines are dropped when joining, which also removes any blank trailing piece.
            StringBuilder newSdpDescription = new StringBuilder();
            for (String line : lines) {
                if (!TextUtils.isEmpty(line)) {
                    newSdpDescription.append(line).append("\r\n");
                }
            }
            return newSdpDescription.toString();
        }
        return sdpDescription;
    }

    /**
     * 配置音视频音码流
     */
    public static String setFmtpBitrate(String sdpMime, boolean isAudio, String sdpDescription, int bitrate, boolean stereo) {
        // Unlike preferCodecAndBitrate, the input is split only on CRLF, and the first matching
        // rtpmap wins.
        String[] lines = sdpDescription.split("\r\n");
        int lineIndex = -1;
        String codecRtpMap = null;
        Pattern pattern = Pattern.compile("^a=rtpmap:(\\d+) " + sdpMime + "(/\\d+)+[\r]?$");
        for (int i = 0; i < lines.length; ++i) {
            Matcher matcher = pattern.matcher(lines[i]);
            if (matcher.matches()) {
                codecRtpMap = matcher.group(1);
                lineIndex = i;
                break;
            }
        }
        // If the codec has no rtpmap, the original text is returned unchanged.
        if (codecRtpMap == null) {
            Log.w(TAG, "No rtpmap for " + sdpMime + " codec");
            return sdpDescription;
        }
        Log.d(TAG, "Found " + sdpMime + " rtpmap " + codecRtpMap + " at " + lines[lineIndex]);
        boolean hasFmtp = false;
        // Only an fmtp line for this payload that already has at least one key=number parameter
        // counts; the first such line is extended.
        Pattern fmtpPattern = Pattern.compile("^a=fmtp:" + codecRtpMap + " \\w+=\\d+.*[\r]?$");
        for (int i = 0; i < lines.length; ++i) {
            Matcher fmtpMatcher = fmtpPattern.matcher(lines[i]);
            if (fmtpMatcher.matches()) {
                Log.d(TAG, "Found " + sdpMime + " " + lines[i]);
                if (!isAudio) {
                    lines[i] += "; x-google-start-bitrate=" + bitrate;
                } else {
                    if (bitrate > 0) {
                        RtcLog.logDebug(TAG, "audio option : set maxaveragebitrate " + bitrate + "K");
                        // The bitrate is given in kbps and written in bps, so 32 becomes
                        // maxaveragebitrate=32000. It is skipped when the bitrate is 0 or
                        // negative.
                        lines[i] += "; maxaveragebitrate=" + bitrate * 1000;
                    }
                    if (stereo) {
                        RtcLog.logDebug(TAG, "audio option : set stereo=1");
                        lines[i] += "; stereo=1";
                    }
                }
                Log.d(TAG, "Update remote SDP line: " + lines[i]);
                hasFmtp = true;
                break;
            }
        }
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < lines.length; ++i) {
            output.append(lines[i]);
            output.append("\r\n");
            // If no fmtp line was found, a new one is inserted right after the rtpmap line. The
            // inserted audio line always carries maxaveragebitrate, with no bitrate check, and
            // never adds stereo.
            if (!hasFmtp && i == lineIndex) {
                String configLine;
                if (!isAudio) {
                    configLine = "a=fmtp:" + codecRtpMap + " " + "x-google-start-bitrate" + "=" + bitrate;
                } else {
                    configLine = "a=fmtp:" + codecRtpMap + " " + "maxaveragebitrate" + "=" + bitrate * 1000;
                }
                Log.d(TAG, "Add remote SDP line: " + configLine);
                output.append(configLine).append("\r\n");
            }
        }
        return output.toString();
    }
}
