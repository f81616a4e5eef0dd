/*
 * Video encoder config whose values can only be set through its nested Builder, since the setters
 * are private. getWidth and getHeight return maxRate and minRate. Unset rates (-1) are filled in
 * build() from the chosen resolution or from the default RESOLUTION_480_640, and the frame rate
 * defaults to Fps_15.
 */
package room.impl.config;

import app.rtc.session.VideoEncoderConfig;
import app.rtc.session.VideoEncoderConfig.VideoEncoderConfigBuilder;
import rtc.model.FrameRate;
import rtc.model.Resolution;

public class StreamConfigImpl implements VideoEncoderConfig {

    private int maxRate = -1;
    private int minRate = -1;
    private FrameRate videoFps = FrameRate.Fps_15;
    private Resolution videoResolution = Resolution.RESOLUTION_480_640;

    private void setMaxRate(final int maxRate) {

        this.maxRate = maxRate;
    }

    private void setMinRate(final int minRate) {
        this.minRate = minRate;
    }

    private void setVideoFps(final FrameRate frameRate) {
        this.videoFps = frameRate;
    }

    private void setVideoResolution(final Resolution resolution) {
        this.videoResolution = resolution;
    }

    @Override
    public int getWidth() {
        return this.maxRate;
    }

    @Override
    public int getHeight() {
        return this.minRate;
    }

    @Override
    public Resolution getResolution() {
        return this.videoResolution;
    }

    @Override
    public FrameRate getFrameRate() {
        return this.videoFps;
    }

    /**
     * Text form that prints the frame rate's getValue() and the resolution's getDescription().
     */
    public String describe() {
        return "{" +
                "maxRate=" + maxRate +
                ", minRate=" + minRate +
                ", videoFps=" + videoFps.getValue() +
                ", videoResolution=" + videoResolution.getDescription() +
                '}';
    }

    /**
     * Collects optional settings, where -1 and null mean unset, so setWidth(-1) is the same as
     * never calling setWidth.
     */
    public static class Builder extends VideoEncoderConfigBuilder {

        private int maxRate = -1;
        private int minRate = -1;
        private FrameRate videoFps;
        private Resolution videoResolution;

        public Builder() {

        }

        /**
         * Explicit rates always win, and a missing rate comes from the chosen resolution. For
         * example, calling only setResolution(R) gives maxRate R.getMaxBitrate(), minRate
         * R.getMinBitrate() and frame rate Fps_15.
         */
        @Override
        public VideoEncoderConfig build() {
            StreamConfigImpl config = new StreamConfigImpl();
            if (maxRate != -1) {
                config.setMaxRate(maxRate);
            }
            if (minRate != -1) {
                config.setMinRate(minRate);
            }
            if (videoFps != null) {
                config.setVideoFps(videoFps);
            }
            if (videoResolution != null) {
                config.setVideoResolution(videoResolution);
                if (maxRate == -1) { // 未设置max
                    config.setMaxRate(videoResolution.getMaxBitrate());
                }
                if (minRate == -1){ // 未设置min
                    config.setMinRate(videoResolution.getMinBitrate());
                }
            } else { // 默认
                if (maxRate == -1) { // 未设置max
                    config.setMaxRate(config.getResolution().getMaxBitrate());
                }
                if (minRate == -1){ // 未设置min
                    config.setMinRate(config.getResolution().getMinBitrate());
                }
            }

            return config;
        }

        /**
         * Stores the value as maxRate, which getWidth of the built config returns.
         */
        @Override
        public VideoEncoderConfigBuilder setWidth(final int maxRate) {
            this.maxRate = maxRate;
            return this;
        }

        @Override
        public VideoEncoderConfigBuilder setHeight(final int minRate) {
            this.minRate = minRate;
            return this;
        }

        @Override
        public VideoEncoderConfigBuilder setFrameRate(final FrameRate videoFps) {
            this.videoFps = videoFps;
            return this;
        }

        @Override
        public VideoEncoderConfigBuilder setResolution(final Resolution videoResolution) {
            this.videoResolution = videoResolution;
            return this;
        }
    }
}
