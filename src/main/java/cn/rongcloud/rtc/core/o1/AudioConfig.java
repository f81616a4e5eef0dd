/*
 * Holds process-wide static audio settings, with the scenario defaulting to SPEECH and the sample
 * rate to 48000. Only the scenario, sample rate and options are stored. Seven setters have empty
 * bodies, so their arguments are dropped. The flag getters derive integers from the current
 * scenario, so their results change after setScenario.
 */
package cn.rongcloud.rtc.core.o1;

import android.os.Build;

import rtc.model.RateControlMode;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class AudioConfig {

    public enum AudioScenario {
        MUSIC,
        SPEECH
    }

    private static AudioScenario scenario = AudioScenario.SPEECH;
    private static int sampleRate = 48000;

    private static Map<String, String> options = new HashMap<>();

    static {
        // This local is discarded when the block ends; no field is set.
        RateControlMode mode = RateControlMode.CBR;
    }

    public static void setScenario(AudioScenario scenario) {
        AudioConfig.scenario = scenario;
    }

    public static void setSampleRate(int rate) {
        sampleRate = rate;
    }

    public static void setBitrate(int bitrate){

    }

    public static void setChannels(int channels){

    }

    public static void setStereo(boolean stereo) {
        //not implement yet
    }

    public static void setBitrateMode(RateControlMode mode){

    }

    public static void setEchoCancel(boolean cancel){

    }

    public static void setComplexity(int complexity){

    }

    public static void setDtx(boolean value){

    }

    public static void setOptions(Map<String, String> opts) {
        // The map reference itself is stored, so getOptions hands back the same object and later
        // changes by the caller show through.
        options = opts;
    }

    public static int getSceneFlag() {
        // Only MUSIC returns 2; SPEECH falls out of the switch and returns 1.
        switch (scenario) {
            case MUSIC:
                return 2;
        }
        return 1;
    }

    public static int getMusicProfileFlag() {
        int flag = 0;
        // MUSIC yields 3; SPEECH keeps the initial 0.
        switch (scenario) {
            case MUSIC:
                flag = 3;
                break;
        }
        return flag;
    }
    public static int getAudioSource() {
        // On API 21 and up, MUSIC gives 1 and SPEECH gives 2; older releases get 0 whatever the
        // scenario.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (scenario == AudioScenario.MUSIC) {
                return 1;
            } else {
                return 2;
            }
        }
        return 0;
    }

    public static AudioScenario getScenario() {
        return scenario;
    }

    public static int getSampleRate() {
        return sampleRate;
    }

    public static Map<String, String> getOptions() {
        return options;
    }
}
