/*
 * Holds audio and video settings for the RTC engine, each wrapped in a ConfigField so that values
 * set explicitly through the Builder take priority over defaults. The constructor fills in fixed
 * defaults. applyServerDefaults then overwrites thirteen of them from ServerConfig through
 * setLocalValue, which leaves alone any field already set by setValue. The getters unwrap the
 * current values, and describe renders them as one string.
 */
package room.impl.config;

import android.media.MediaRecorder;

import rtc.api.RtcConfig;
import rtc.model.AudioCodec;
import rtc.model.RateControlMode;

import java.util.Map;

/**
 * 媒体配置默认值，可调用applyServerDefaults()应用服务器下发的配置
 */
public class MediaConfig implements RtcConfig {
    /**
     * This is a plain boolean outside ConfigField, so applyServerDefaults never changes it; after
     * construction only the Builder's setEnabled writes it.
     */
    private boolean autoReconnectAble;

    private ConfigField<Boolean> microphoneEnable = ConfigField.of(true);
    /**
     * Public, so other classes can read or set this field directly, including calling setValue to
     * pin it against applyServerDefaults.
     */
    public ConfigField<Integer> audioBitrate = ConfigField.of(32);
    private ConfigField<Integer> audioSampleRate = ConfigField.of(48000);
    private ConfigField<Integer> audioSource;
    private ConfigField<Boolean> stereo;
    private ConfigField<Boolean> encoderHighProfile;
    private ConfigField<Integer> encoderColor;
    private ConfigField<Boolean> hardWareEncoder;
    private ConfigField<Boolean> hardWareDecoder;
    private ConfigField<Integer> encoderFrameRate;
    private ConfigField<Boolean> encoderTexture;
    private ConfigField<RateControlMode> encoderBitMode;
    private ConfigField<Integer> decoderColor;
    private ConfigField<Boolean> audioEncryption;
    private ConfigField<Boolean> videoEncryption;
    private ConfigField<AudioCodec> audioCodecType;

    private ConfigField<Boolean> aecEnabled;
    private ConfigField<Integer> statusReportInterval;

    private ConfigField<Boolean> lowLatencyRecordingEnabled;
    private Map<String, String> extraParams;

    /**
     * Package-private, so outside this package a MediaConfig is obtained through
     * MediaConfig.Builder. Fields that applyServerDefaults does not touch, such as audioSource,
     * the two encryption flags, aecEnabled, statusReportInterval and lowLatencyRecordingEnabled,
     * keep these values.
     */
    MediaConfig() {
        autoReconnectAble = true;
        audioSource = ConfigField.of(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
        stereo = ConfigField.of(true);
        encoderHighProfile = ConfigField.of(false);
        encoderColor = ConfigField.of(0);
        hardWareEncoder = ConfigField.of(true);
        hardWareDecoder = ConfigField.of(true);
        encoderFrameRate = ConfigField.of(30);
        encoderTexture = ConfigField.of(true);
        encoderBitMode = ConfigField.of(RateControlMode.CBR);
        decoderColor = ConfigField.of(0);
        audioEncryption = ConfigField.of(false);
        videoEncryption = ConfigField.of(false);

        statusReportInterval = ConfigField.of(0);
        aecEnabled = ConfigField.of(false);
        lowLatencyRecordingEnabled = ConfigField.of(false);

        audioCodecType = ConfigField.of(AudioCodec.OPUS);
        extraParams = null;


    }

    public int getAudioBitrate() {
        // Unboxes the stored Integer, so a null put in through setValue would throw
        // NullPointerException here. The same holds for the other primitive getters.
        return audioBitrate.getValue();
    }

    public AudioCodec getAudioCodecType() {
        return audioCodecType.getValue();
    }

    public int getAudioSampleRate() {
        return audioSampleRate.getValue();
    }

    public int getAudioSource() {
        return audioSource.getValue();
    }

    public boolean isAutoReconnectAble() {
        return autoReconnectAble;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public int getDecoderColor() {
        return decoderColor.getValue();
    }

    public RateControlMode getEncoderBitMode() {
        return encoderBitMode.getValue();
    }

    public int getEncoderFrameRate() {
        return encoderFrameRate.getValue();
    }

    public int getEncoderColor() {
        return encoderColor.getValue();
    }

    /**
     * Returns the boxed Integer rather than an int, unlike the other numeric getters, so no
     * unboxing happens here.
     */
    public Integer getStatusReportInterval() {
        return statusReportInterval.getValue();
    }

    public boolean isEncoderHighProfile() {
        return encoderHighProfile.getValue();
    }

    public boolean isEncoderTexture() {
        return encoderTexture.getValue();
    }

    public boolean isHardWareDecoder() {
        return hardWareDecoder.getValue();
    }

    public boolean isHardWareEncoder() {
        return hardWareEncoder.getValue();
    }

    public boolean isLowLatencyRecordingEnabled() {
        return lowLatencyRecordingEnabled.getValue();
    }

    public boolean isAecEnabled() {
        return aecEnabled.getValue();
    }

    public boolean isStereo() {
        return stereo.getValue();
    }

    /**
     * Builds a one-line summary string of the current values. encoderBitMode is shown through its
     * RateControlMode's own getValue() result rather than its name.
     */
    public Object describe() {
        return "{" +
                "autoReconnectAble=" + autoReconnectAble +
                ", microphoneEnable=" + microphoneEnable.getValue() +
                ", audioBitrate=" + audioBitrate.getValue() +
                ", audioSampleRate=" + audioSampleRate.getValue() +
                ", audioSource=" + audioSource.getValue() +
                ", stereo=" + stereo.getValue() +
                ", encoderHighProfile=" + encoderHighProfile.getValue() +
                ", encoderColor=" + encoderColor.getValue() +
                ", hardWareEncoder=" + hardWareEncoder.getValue() +
                ", hardWareDecoder=" + hardWareDecoder.getValue() +
                ", encoderFrameRate=" + encoderFrameRate.getValue() +
                ", encoderTexture=" + encoderTexture.getValue() +
                ", encoderBitMode=" + encoderBitMode.getValue().getValue() +
                ", decoderColor=" + decoderColor.getValue() +
                ", audioEncryption=" + audioEncryption.getValue() +
                ", videoEncryption=" + videoEncryption.getValue() +
                ", statusReportInterval=" + statusReportInterval.getValue() +
                ", lowLatencyRecordingEnabled=" + lowLatencyRecordingEnabled.getValue() +
                " , audioCodecType=" + audioCodecType.getValue() +
                "}";
    }

    /**
     * 设置音视频默认配置，服务器返回
     */
    public void applyServerDefaults() {
        // Each call touches a different field, so their order does not matter. Example: after
        // Builder.setProfile(mode), encoderBitMode has valueSet true, so setLocalValue on it keeps
        // that mode and only logs a warning. A field never set by setValue takes the server value
        // again on every call.
        microphoneEnable.setLocalValue(ServerConfig.isUseAudioRecorder());
        audioBitrate.setLocalValue(ServerConfig.getAudioBitRate());
        audioSampleRate.setLocalValue(ServerConfig.getAudioSampleRate());
        stereo.setLocalValue(ServerConfig.isStereoEnable());
        encoderHighProfile.setLocalValue(ServerConfig.isHighProfile());
        hardWareEncoder.setLocalValue(ServerConfig.isHwEncoder());
        encoderColor.setLocalValue(ServerConfig.getEncodeColor());
        encoderFrameRate.setLocalValue(ServerConfig.getHwEncoderFrameRate());
        encoderTexture.setLocalValue(ServerConfig.isTextureEnable());
        encoderBitMode.setLocalValue(ServerConfig.getEncodeBitRateMode());
        hardWareDecoder.setLocalValue(ServerConfig.isHwDecoder());
        decoderColor.setLocalValue(ServerConfig.getDecodeColor());
        audioCodecType.setLocalValue(ServerConfig.getAudioCodecType());
    }

    public static class Builder extends RtcConfig.Builder {
        /**
         * Each Builder creates one MediaConfig, and build returns that same instance every time,
         * so setters called after build still change the config already handed out.
         */
        private MediaConfig config = new MediaConfig();

        @Override
        public RtcConfig build() {
            return config;
        }

        @Override
        public RtcConfig.Builder setEnabled(boolean autoReconnectAble) {
            // Writes autoReconnectAble directly; since it has no ConfigField, there is no set flag
            // to record.
            this.config.autoReconnectAble = autoReconnectAble;
            return this;
        }

        @Override
        public RtcConfig.Builder setProfile(RateControlMode mode) {
            // Uses setValue, which marks the field as set so a later applyServerDefaults cannot
            // overwrite the chosen mode.
            this.config.encoderBitMode.setValue(mode);
            return this;
        }
    }
}
