/*
 * Low-resolution companion video stream tagged with the default tag plus the tiny suffix and
 * marked with the tiny scaling type. Its size is derived from the engine's camera stream at
 * construction and can later be replaced wholesale by applyConfig.
 */
package app.rtc.outstream;

import app.room.state.RtcEngineImpl;
import app.rtc.support.RtcUtils;
import rtc.model.Resolution;
import rtc.model.StreamSize;

/**
 * Tiny Out Streams
 *
 */
public class TinyVideoStreamImpl extends VideoOutStreamImpl {
    public static final CharSequence TINY_SUFFIX = "_tiny";
    private int width;
    private int height;
    private int frameRate = 30;
    private int bitrate = 120;

    public TinyVideoStreamImpl(String userId) {
        super("RongCloudRTC" + TINY_SUFFIX, userId);
        initResolution();
        scalingType = StreamSize.TINY;
    }

    /**
     * Requires the engine's video engine to be a CameraOutputStream, otherwise the cast throws.
     * When either camera side is below 132, the sides are copied without scaling. Otherwise one
     * side is fixed at 132, and the other is the longer camera side times the divide result for
     * 132 over the shorter side. That product is floored and then rounded down to a multiple of
     * four by the shift pair, so 234 >> 2 << 2 gives 232.
     */
    private void initResolution() {
        CameraOutputStream cameraStream =
                (CameraOutputStream)RtcEngineImpl.getInstance().getVideoEngine();
        if(cameraStream.getHeight() < 132 || cameraStream.getWidth() < 132) {
            width = cameraStream.getHeight();
            height = cameraStream.getWidth();
            return;
        }
        double divideM = RtcUtils.divide(132.0, Math
                .min(cameraStream.getHeight(), cameraStream.getWidth()));

        width = 132;
        height = ((int) Math.floor(divideM * Math
                .max(cameraStream.getHeight(), cameraStream.getWidth())) >> 2) << 2;
    }

    public void applyConfig(Resolution unionResolution) {
        width = unionResolution.getWidth();
        height = unionResolution.getHeight();
        frameRate = unionResolution.getMinBitrate();
        bitrate = unionResolution.getMaxBitrate();
    }

    @Override
    public int getWidth() {
        return height;
    }

    @Override
    public int getHeight() {
        return width;
    }

    @Override
    public int getFrameRate() {
        return bitrate;
    }

    @Override
    public int getBitrate() {
        return frameRate;
    }
}
