/*
 * Reads media settings from the RtcSettings singleton with built-in defaults, and writes them from
 * a server JSON string. applyServerConfig copies each recognized key that is present and not null
 * into the given RtcSettings, turning enum-coded integers into enum constant names. The static
 * getters read those keys back, using valueOf for enums. Values saved into the same object that
 * getInstance returns are what these getters, and through them MediaConfig.applyServerDefaults,
 * later see.
 */
package room.impl.config;

import android.util.Log;

import app.rtc.support.RtcSettings;

import org.json.JSONException;
import org.json.JSONObject;

import rtc.model.AudioCodec;
import rtc.model.EchoCancelMode;
import rtc.model.NoiseSuppressionLevel;
import rtc.model.NoiseSuppressionMode;
import rtc.model.RateControlMode;

public class ServerConfig {

    public static int getAgcTargetDbovMax() {
        return RtcSettings.getInstance().getInt("agcTargetDBOV", 9);
    }

    /**
     * Reads the same agcTargetDBOV key as getAgcTargetDbovMax, falling back to -3 instead of 9
     * when it is unset.
     */
    public static int getAgcTargetDbovMin() {
        return RtcSettings.getInstance().getInt("agcTargetDBOV", -3);
    }

    /**
     * Reads the key that applyServerConfig saves from audioBitRate, with a default of 32 matching
     * MediaConfig's constructor default.
     */
    public static int getAudioBitRate() {
        return RtcSettings.getInstance().getInt("audioBitRate", 32);
    }

    public static AudioCodec getAudioCodecType() {
        // The stored string must be an AudioCodec constant name, or valueOf throws
        // IllegalArgumentException. With nothing stored, the result is OPUS.
        String type =  RtcSettings.getInstance().getString("audioCodecType", AudioCodec.OPUS.name());
        return AudioCodec.valueOf(type);
    }

    public static int getAudioSampleRate() {
        return RtcSettings.getInstance().getInt("audioSampleRate", 48000);
    }

    public static int getDecodeColor() {
        return RtcSettings.getInstance().getInt("decodeColor", 0);
    }

    public static EchoCancelMode getEchoCancel() {
        // applyServerConfig stores this as the EchoCancelMode constant name, so valueOf maps it
        // straight back. The default is AEC_MODE2.
        String mode = RtcSettings.getInstance().getString("echoCancel", EchoCancelMode.AEC_MODE2.name());
        return EchoCancelMode.valueOf(mode);
    }

    public static RateControlMode getEncodeBitRateMode() {
        String name = RtcSettings.getInstance().getString("encodeBitRateMode", RateControlMode.CBR.name());
        return RateControlMode.valueOf(name);
    }

    public static int getEncodeColor() {
        return RtcSettings.getInstance().getInt("encodeColor", 0);
    }

    public static int getHwEncoderFrameRate() {
        return RtcSettings.getInstance().getInt("hwEncoderFrameRate", 30);
    }

    public static NoiseSuppressionMode getNoiseSuppression() {
        String mode =  RtcSettings.getInstance().getString("noiseSuppression", NoiseSuppressionMode.NS_MODE0.name());
        return NoiseSuppressionMode.valueOf(mode);
    }

    public static NoiseSuppressionLevel getNoiseSuppressionLevel() {
        String level = RtcSettings.getInstance().getString("noiseSuppressionLevel", NoiseSuppressionLevel.NS_MODERATE.name());
        return NoiseSuppressionLevel.valueOf(level);
    }

    public static float getPreAmplifierLevel() {
        return RtcSettings.getInstance().getFloat("preAmplifierLevel", 1.0f);
    }

    public static boolean isAgcControl() {
        return RtcSettings.getInstance().getBoolean("agcControl", true);
    }

    public static boolean isEchoCancelFilterEnable() {
        return RtcSettings.getInstance().getBoolean("echoCancelFilterEnable", false);
    }

    public static boolean isHwDecoder() {
        // Reads the key hwDecode, the name applyServerConfig saves under, with true as the
        // default.
        return RtcSettings.getInstance().getBoolean("hwDecode", true);
    }

    public static boolean isHwEncoder() {
        return RtcSettings.getInstance().getBoolean("hwEncode", true);
    }

    public static boolean isHighPass() {
        return RtcSettings.getInstance().getBoolean("highPass", true);
    }

    public static boolean isHighProfile() {
        return RtcSettings.getInstance().getBoolean("highProfile", false);
    }

    public static boolean isPreAmplifier() {
        return RtcSettings.getInstance().getBoolean("preAmplifier", true);
    }

    public static boolean isStereoEnable() {
        return RtcSettings.getInstance().getBoolean("stereoEnable", true);
    }

    public static boolean isTextureEnable() {
        return RtcSettings.getInstance().getBoolean("textureEnable", true);
    }

    public static boolean isUseAudioRecorder() {
        return RtcSettings.getInstance().getBoolean("useAudioRecorder", true);
    }

    /**
     * Each key is copied only when it is present and non-null, so absent keys keep whatever
     * settings already holds, and keys never saved fall back to the getters' defaults. Example:
     * {"audioBitRate":48,"hwEncode":false} saves 48 and false. After that, getAudioBitRate returns
     * 48 and isHwEncoder returns false, while getAudioSampleRate still returns its stored value or
     * 48000.
     */
    public static void applyServerConfig(RtcSettings settings, String emediaConf) {
        try {
            // A malformed string throws JSONException here, before anything is saved.
            JSONObject jsonObject = new JSONObject(emediaConf);
            // isNull is true both for a missing key and for an explicit JSON null, so a null never
            // overwrites a saved value.
            if (!jsonObject.isNull("minRate")) {
                settings.saveInt("minRate", jsonObject.getInt("minRate"));
            }
            if (!jsonObject.isNull("maxRate")) {
                settings.saveInt("maxRate", jsonObject.getInt("maxRate"));
            }
            if (!jsonObject.isNull("videoWidth")) {
                settings.saveInt("videoWidth", jsonObject.getInt("videoWidth"));
            }
            if (!jsonObject.isNull("videoHeight")) {
                settings.saveInt("videoHeight", jsonObject.getInt("videoHeight"));
            }
            if (!jsonObject.isNull("videoFps")) {
                settings.saveInt("videoFps", jsonObject.getInt("videoFps"));
            }
            if (!jsonObject.isNull("audioSampleRate")) {
                settings.saveInt("audioSampleRate", jsonObject.getInt("audioSampleRate"));
            }
            if (!jsonObject.isNull("audioBitRate")) {
                settings.saveInt("audioBitRate", jsonObject.getInt("audioBitRate"));
            }
            if (!jsonObject.isNull("agcControl")) {
                settings.saveBoolean("agcControl", jsonObject.getBoolean("agcControl"));
            }
            if (!jsonObject.isNull("agcTargetDBOV")) {
                settings.saveInt("agcTargetDBOV", jsonObject.getInt("agcTargetDBOV"));
            }
            if (!jsonObject.isNull("agcCompression")) {
                settings.saveInt("agcCompression", jsonObject.getInt("agcCompression"));
            }
            if (!jsonObject.isNull("preAmplifier")) {
                settings.saveBoolean("preAmplifier", jsonObject.getBoolean("preAmplifier"));
            }
            if (!jsonObject.isNull("preAmplifierLevel")) {
                // JSON numbers come back as double and are narrowed to float, matching the
                // getFloat read in getPreAmplifierLevel.
                settings.saveFloat("preAmplifierLevel", (float) jsonObject.getDouble("preAmplifierLevel"));
            }
            if (!jsonObject.isNull("echoCancel")) {
                // The server sends the mode as an integer. fromValue maps it to an EchoCancelMode
                // and stores its name, which getEchoCancel turns back into the enum with valueOf.
                settings.putString("echoCancel", EchoCancelMode.fromValue(jsonObject.getInt("echoCancel")).name());
            }
            if (!jsonObject.isNull("highPass")) {
                settings.saveBoolean("highPass", jsonObject.getBoolean("highPass"));
            }
            if (!jsonObject.isNull("echoCancelFilterEnable")) {
                settings.saveBoolean("echoCancelFilterEnable", jsonObject.getBoolean("echoCancelFilterEnable"));
            }
            if (!jsonObject.isNull("noiseSuppression")) {
                // Uses the same integer-to-name conversion as echoCancel; getNoiseSuppression
                // reads it back.
                settings.putString("noiseSuppression", NoiseSuppressionMode.fromValue(jsonObject.getInt("noiseSuppression")).name());
            }
            if (!jsonObject.isNull("noiseSuppressionLevel")) {
                settings.putString("noiseSuppressionLevel", NoiseSuppressionLevel.fromValue(jsonObject.getInt("noiseSuppressionLevel")).name());
            }
            if (!jsonObject.isNull("stereoEnable")) {
                settings.saveBoolean("stereoEnable", jsonObject.getBoolean("stereoEnable"));
            }
            if (!jsonObject.isNull("textureEnable")) {
                settings.saveBoolean("textureEnable", jsonObject.getBoolean("textureEnable"));
            }
            if (!jsonObject.isNull("highProfile")) {
                settings.saveBoolean("highProfile", jsonObject.getBoolean("highProfile"));
            }
            if (!jsonObject.isNull("hwEncode")) {
                settings.saveBoolean("hwEncode", jsonObject.getBoolean("hwEncode"));
            }
            if (!jsonObject.isNull("hwDecode")) {
                settings.saveBoolean("hwDecode", jsonObject.getBoolean("hwDecode"));
            }
            if (!jsonObject.isNull("encodeColor")) {
                settings.saveInt("encodeColor", jsonObject.getInt("encodeColor"));
            }
            if (!jsonObject.isNull("decodeColor")) {
                settings.saveInt("decodeColor", jsonObject.getInt("decodeColor"));
            }
            if (!jsonObject.isNull("hwEncoderFrameRate")) {
                settings.saveInt("hwEncoderFrameRate", jsonObject.getInt("hwEncoderFrameRate"));
            }
            if (!jsonObject.isNull("hwEncoderKeyFrameInterval")) {
                settings.saveInt("hwEncoderKeyFrameInterval", jsonObject.getInt("hwEncoderKeyFrameInterval"));
            }
            if (!jsonObject.isNull("encodeBitRateMode")) {
                // Stored by name so getEncodeBitRateMode, and through it
                // MediaConfig.applyServerDefaults, can rebuild the RateControlMode with valueOf.
                settings.putString("encodeBitRateMode",RateControlMode.fromValue(jsonObject.getInt("encodeBitRateMode")).name());
            }
            if (!jsonObject.isNull("useAudioRecorder")) {
                settings.saveBoolean("useAudioRecorder", jsonObject.getBoolean("useAudioRecorder"));
            }
            if (!jsonObject.isNull("audioSource")) {
                settings.saveInt("audioSource", jsonObject.getInt("audioSource"));
            }
            if (!jsonObject.isNull("audioCodecType")) {
                // Unlike the other enum settings, this one is saved as the raw string, so it must
                // already spell an AudioCodec constant name for getAudioCodecType to parse it.
                settings.putString("audioCodecType", jsonObject.getString("audioCodecType"));
            }
        } catch (JSONException e) {
            // A wrong type under any key, such as text where getInt cannot parse a number, throws
            // and ends processing. Keys handled before it stay saved, and the keys after it are
            // skipped.
            e.printStackTrace();
            Log.e("RCServerConfig", "valueFromJson: " + e.toString());
        }
    }
}
