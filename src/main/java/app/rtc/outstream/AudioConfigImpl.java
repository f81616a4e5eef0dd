/*
 * Holds the audio processing settings of an outgoing stream, each as a ConfigField with a starting
 * value, and exposes them through getters, two text renderings and a nested Builder. applyDefaults
 * copies values from ServerConfig into eleven of the thirteen fields through setLocalValue,
 * leaving audioEfctMode and agcLimiter untouched. The Builder owns one instance. Both getLocal and
 * getRemote first fill every field that isValueSet reports as unset and then return that same
 * instance, so local and remote views share state.
 */
package app.rtc.outstream;

import app.rtc.session.ConfigSource;
import room.impl.config.ConfigField;
import room.impl.config.ServerConfig;
import rtc.model.AudioScenario;
import rtc.model.EchoCancelMode;
import rtc.model.NoiseSuppressionLevel;
import rtc.model.NoiseSuppressionMode;

/**
 * Values are read through the typed getters below; audioBitrate and agcLimiter have no getter and
 * show up only in describe and toString.
 */
public class AudioConfigImpl implements ConfigSource {

    /**
     * Each initializer value is the field's starting value before applyDefaults or the Builder
     * writes to it.
     */
    private ConfigField<Integer> audioBitrate = ConfigField.of(32);

    private ConfigField<Integer> agcCompression = ConfigField.of(9);

    private ConfigField<Float> agcTargetDbov = ConfigField.of(-3.F);

    private ConfigField<Boolean> highPassFilters = ConfigField.of(true);

    private ConfigField<NoiseSuppressionMode> noiseSuppression = ConfigField.of(NoiseSuppressionMode.NS_MODE0);

    private ConfigField<NoiseSuppressionLevel> noiseSuppressionLevel = ConfigField.of(NoiseSuppressionLevel.NS_MODERATE);

    private ConfigField<EchoCancelMode> echoCancel = ConfigField.of(EchoCancelMode.AEC_MODE2);

    private ConfigField<Boolean> echoFilter = ConfigField.of(false);

    private ConfigField<Boolean> preAmplifier = ConfigField.of(false);

    private ConfigField<Float> preAmplifierLevel = ConfigField.of(1.F);

    private ConfigField<Boolean> agcControl = ConfigField.of(false);

    private ConfigField<AudioScenario>  audioEfctMode = ConfigField.of(AudioScenario.DEFAULT);

    private ConfigField<Boolean> agcLimiter = ConfigField.of(false);

    /**
     * Text form without a class prefix. For the enum-typed fields it prints each enum's own
     * getValue() rather than what toString prints, so the two outputs differ for echoCancel,
     * noiseSuppressionLevel, noiseSuppression and audioEFCTMode.
     */
    public String describe() {
        return "{" +
                "isAGCLimiter=" + agcLimiter.getValue() +
                ", AGCTargetdbov=" + agcTargetDbov.getValue() +
                ", isHighPassFilters=" + highPassFilters.getValue() +
                ", preAmplifierLevel=" + preAmplifierLevel.getValue() +
                ", isPreAmplifier=" + preAmplifier.getValue() +
                ", isAGCControl=" + agcControl.getValue() +
                ", isEchoFilter=" + echoFilter.getValue() +
                ", echoCancel=" + echoCancel.getValue().getValue() +
                ", noiseSuppressionLevel=" + noiseSuppressionLevel.getValue().getValue() +
                ", noiseSuppression=" + noiseSuppression.getValue().getValue() +
                ", agcCompression=" + agcCompression.getValue() +
                ", audioEFCTMode=" + audioEfctMode.getValue().getValue() +
                ", audioBitrate=" + audioBitrate.getValue() +
                '}';
    }


    /**
     * Unboxes the stored Float, so a null value would throw NullPointerException; the boolean
     * getters below unbox the same way, while getAgcCompression returns the Integer as is.
     */
    public float getAgcTargetDbov() {
        return agcTargetDbov.getValue();
    }

    public Integer getAgcCompression() {
        return agcCompression.getValue();
    }

    public AudioScenario getAudioEfctMode() {
        return audioEfctMode.getValue();
    }

    public EchoCancelMode getEchoCancel() {
        return echoCancel.getValue();
    }

    public NoiseSuppressionMode getNoiseSuppression() {
        return noiseSuppression.getValue();
    }

    public NoiseSuppressionLevel getNoiseSuppressionLevel() {
        return noiseSuppressionLevel.getValue();
    }

    public float getPreAmplifierLevel() {
        return preAmplifierLevel.getValue();
    }

    public boolean isAgcControl() {
        return agcControl.getValue();
    }

    public boolean isEchoFilter() {
        return echoFilter.getValue();
    }

    public boolean isHighPassFilters() {
        return highPassFilters.getValue();
    }

    public boolean isPreAmplifier() {
        return preAmplifier.getValue();
    }

    /**
     * Overwrites local values from ServerConfig in the order listed; the two fields not written
     * here keep whatever value they already hold.
     */
    public void applyDefaults() {
        this.audioBitrate.setLocalValue(ServerConfig.getAudioBitRate());
        this.agcCompression.setLocalValue(ServerConfig.getAgcTargetDbovMax());
        // The server value is cast to float to fit the Float field.
        this.agcTargetDbov.setLocalValue((float) ServerConfig.getAgcTargetDbovMin());
        this.highPassFilters.setLocalValue(ServerConfig.isHighPass());
        this.noiseSuppression.setLocalValue(ServerConfig.getNoiseSuppression());
        this.noiseSuppressionLevel.setLocalValue(ServerConfig.getNoiseSuppressionLevel());
        this.echoCancel.setLocalValue(ServerConfig.getEchoCancel());
        this.echoFilter.setLocalValue(ServerConfig.isEchoCancelFilterEnable());
        this.preAmplifier.setLocalValue(ServerConfig.isPreAmplifier());
        this.preAmplifierLevel.setLocalValue(ServerConfig.getPreAmplifierLevel());
        this.agcControl.setLocalValue(ServerConfig.isAgcControl());
    }

    /**
     * Creates one AudioConfigImpl when the Builder is constructed and returns it from both
     * provider methods, so every caller of the same Builder gets the same object.
     */
    public static class Builder extends ConfigSource.Provider {

        private AudioConfigImpl config = new AudioConfigImpl();

        /**
         * Writes a fallback only into fields whose isValueSet() is false, leaving set values
         * alone. Some fallbacks differ from the field initializers: noise suppression gets
         * NS_MODE2 instead of NS_MODE0, and the level gets NS_HIGH instead of NS_MODERATE.
         */
        private void fillDefaults() {
            if (!config.audioBitrate.isValueSet()) {
                config.audioBitrate.setValue(32);
            }

            if (!config.agcCompression.isValueSet()) {
                config.agcCompression.setValue(9);
            }

            if (!config.agcTargetDbov.isValueSet()) {
                config.agcTargetDbov.setValue(-3.F);
            }

            if (!config.highPassFilters.isValueSet()) {
                config.highPassFilters.setValue(Boolean.TRUE);
            }

            if (!config.noiseSuppression.isValueSet()) {
                config.noiseSuppression.setValue(NoiseSuppressionMode.NS_MODE2);
            }

            if (!config.noiseSuppressionLevel.isValueSet()) {
                config.noiseSuppressionLevel.setValue(NoiseSuppressionLevel.NS_HIGH);
            }

            if (!config.echoCancel.isValueSet()) {
                config.echoCancel.setValue(EchoCancelMode.AEC_MODE2);
            }

            if (!config.echoFilter.isValueSet()) {
                config.echoFilter.setValue(Boolean.FALSE);
            }

            if (!config.preAmplifier.isValueSet()) {
                config.preAmplifier.setValue(Boolean.FALSE);
            }

            if (!config.preAmplifierLevel.isValueSet()) {
                config.preAmplifierLevel.setValue(1.F);
            }

            if (!config.agcControl.isValueSet()) {
                config.agcControl.setValue(Boolean.FALSE);
            }

            if (!config.audioEfctMode.isValueSet()) {
                config.audioEfctMode.setValue(AudioScenario.DEFAULT);
            }

            if (!config.agcLimiter.isValueSet()) {
                config.agcLimiter.setValue(Boolean.FALSE);
            }
        }

        @Override
        public ConfigSource getLocal() {
            // Defaults are filled on each call, before the instance is returned.
            this.fillDefaults();
            return config;
        }

        @Override
        public ConfigSource getRemote() {
            this.fillDefaults();
            return config;
        }
    }

    /**
     * Same content as describe, but prefixed with a class label and printing the enum fields
     * through their own toString.
     */
    @Override
    public String toString() {
        return "RCAudioStreamConfigImpl{" +
                "isAGCLimiter=" + agcLimiter.getValue() +
                ", AGCTargetdbov=" + agcTargetDbov.getValue() +
                ", isHighPassFilters=" + highPassFilters.getValue() +
                ", preAmplifierLevel=" + preAmplifierLevel.getValue() +
                ", isPreAmplifier=" + preAmplifier.getValue() +
                ", isAGCControl=" + agcControl.getValue() +
                ", isEchoFilter=" + echoFilter.getValue() +
                ", echoCancel=" + echoCancel.getValue() +
                ", noiseSuppressionLevel=" + noiseSuppressionLevel.getValue() +
                ", noiseSuppression=" + noiseSuppression.getValue() +
                ", agcCompression=" + agcCompression.getValue() +
                ", audioEFCTMode=" + audioEfctMode.getValue() +
                ", audioBitrate=" + audioBitrate.getValue() +
                '}';
    }
}
