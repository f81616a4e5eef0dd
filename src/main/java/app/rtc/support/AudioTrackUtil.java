/*
 * Creates a streaming AudioTrack sized to the platform's minimum buffer for the given rate,
 * channels and encoding, then starts playback. A channel count of 1 gives mono and any other count
 * gives stereo.
 */
package app.rtc.support;

import android.media.AudioFormat;
import android.media.AudioTrack;

public class AudioTrackUtil {
    public static AudioTrack createAudioTrack(int sampleRateInHz, int numberOfChannels,
                                              int audioFormat, int streamType) {
        int channelConfig = (numberOfChannels == 1) ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int minBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        AudioTrack audioTrack = new AudioTrack(streamType, sampleRateInHz, channelConfig, audioFormat,
                minBufferSize, AudioTrack.MODE_STREAM);
        // If play() fails, the track is released and null is returned, so callers must check for
        // null before writing audio.
        try {
            audioTrack.play();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            audioTrack.release();
            audioTrack = null;
        }
        return audioTrack;
    }
}
