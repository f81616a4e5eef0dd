/*
 * Builds and owns the local capture side of a call. On construction it picks a speech or music
 * scenario from the audio config, turns that config into key/value audio constraints, and builds a
 * device module from the media config wired to a t0 and a u0. Callers then read the constraints
 * and the module, and can push rebuilt constraints into a live track through updateConfig. They
 * can also toggle mute through the t0 and forward room events to the u0 until release() detaches
 * it.
 */
package rtc.media;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import cn.rongcloud.rtc.core.AudioSource;
import cn.rongcloud.rtc.core.AudioTrack;
import cn.rongcloud.rtc.core.audio.CustomAudioDeviceModule;
import cn.rongcloud.rtc.core.audio.AudioEffect;
import cn.rongcloud.rtc.core.audio.AudioSink;
import cn.rongcloud.rtc.core.k0;
import cn.rongcloud.rtc.core.t0;
import cn.rongcloud.rtc.core.u0;

import app.listener.BaseListener;
import app.rtc.outstream.AudioConfigImpl;
import app.rtc.session.ConfigSource;
import app.rtc.support.RtcLog;
import app.room.state.RtcEngineImpl;
import room.impl.config.MediaConfig;
import rtc.model.AudioScenario;
import rtc.model.EchoCancelMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalAudioController {
    private static final String TAG = "a";
    private static final Map<String, Integer> deviceCodes = new HashMap<>();

    /**
     * Holds the module returned by the builder in initAudioSource; getAudioSource() hands it out
     * and release() calls its a().
     */
    private cn.rongcloud.rtc.core.audio.a audioSource;
    /**
     * Last value passed to setMuted, stored even when there is no t0 to act on; release() resets
     * it to false.
     */
    private boolean muted;
    private AudioConfigImpl audioConfig;
    private t0 audioRouter;
    private u0 audioObserver;
    private AudioManager audioManager;
    /**
     * Replaced by a fresh instance on each buildMediaConstraints call, so anyone holding an
     * earlier instance keeps the old values; it is set before the constructor returns.
     */
    private k0 audioConstraints;
    /**
     * Guards listeners only; no other field is read or written under it.
     */
    private final Object lock = new Object();


    /**
     * Filled by addListener and emptied through clearListeners on release(); both go through lock.
     */
    private List<AudioEffect> listeners = new ArrayList<>();

    static {
        deviceCodes.put("Nexus 5", 6);
    }

    /**
     * Order matters: audioManager must exist before initAudioSource hands it to the t0, and
     * initLocalSource runs while audioObserver is still null, so applyAudioScene skips its g()
     * call here. mediaConfig must be non-null; a null context gives a null audioManager.
     */
    public LocalAudioController(Context context, MediaConfig mediaConfig, AudioConfigImpl audioConfig) {
        this.audioConfig = audioConfig;
        this.audioManager = this.getAudioManager(context);
        this.initLocalSource();
        this.initAudioSource(context, mediaConfig);
    }

    public void onRoomEvent(BaseListener mesage) {

    }

    private void clearListeners() {
        synchronized(this.lock) {
            this.listeners.clear();
        }
    }

    /**
     * Rebuilds the constraints from a new config and pushes them into the given track;
     * configSource must be an AudioConfigImpl or the cast throws. The scenario chosen at
     * construction is not re-applied here.
     */
    @Deprecated
    public void updateConfig(ConfigSource configSource, AudioTrack audioTrack) {
        this.audioConfig = (AudioConfigImpl) configSource;
        this.buildMediaConstraints();
        this.updateAudioConfig(audioTrack);
    }

    /**
     * The source update is bracketed by e(false) and e(true) on the track; a null track, or a
     * track whose f() gives no source, skips that part, but event 2062 with the current
     * constraints is still sent.
     */
    private void updateAudioConfig(AudioTrack audioTrack) {
        if (audioTrack != null) {
            AudioSource audioSource = audioTrack.f();
            if (audioSource != null) {
                audioTrack.e(false);
                Log.d(TAG, "updateAudioConfig: ：" + audioConstraints.toString());
                audioSource.a(audioConstraints);
                audioTrack.e(true);
            }
        }

        RtcEngineImpl.getInstance().sendEvent(2062, audioConstraints);

    }

    private AudioManager getAudioManager(Context context) {
        // Returns null for a null context instead of throwing.
        return context == null ? null : (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
    }

    private void initAudioSource(Context context, MediaConfig config) {
        // Empty anonymous AudioEffect, registered with the t0 here and, in the low-latency branch,
        // also passed to the builder.
        AudioEffect e = new AudioEffect(){};
        t0 r = new t0(this.audioManager);
        r.b(e);
        this.audioRouter = r;
        // Created only here; before this point and after release() the field is null, which
        // applyAudioScene and notifyRoomEvent check for.
        this.audioObserver = new u0();
        AudioSink audioSinker = new AudioSink() {
        };
        cn.rongcloud.rtc.core.audio.a deviceModule;
        boolean lowLatencyRecording = config.isLowLatencyRecordingEnabled();
        CustomAudioDeviceModule.b builder = CustomAudioDeviceModule.d(context);
        // Both branches set the same source, sample rate and stereo flags, with isStereo() feeding
        // both e and f; they differ only in the build call: b() also takes the effect and the
        // sink, a() takes just the t0 and u0.
        if (lowLatencyRecording) {
            builder.c(config.getAudioSource());
            builder.d(config.getAudioSampleRate());
            builder.e(config.isStereo());
            builder.f(config.isStereo());
            deviceModule = builder.b(e, audioSinker, r,  this.audioObserver);
        } else {
            builder.c(config.getAudioSource());
            builder.d(config.getAudioSampleRate());
            builder.e(config.isStereo());
            builder.f(config.isStereo());
            deviceModule = builder.a(r,  this.audioObserver);
        }
        this.audioSource = deviceModule;


    }

    /**
     * Called from the constructor before initAudioSource, so audioConfig must already be set.
     */
    private void initLocalSource() {
        this.applyAudioScene(this.audioConfig.getAudioEfctMode());
        Log.d(TAG, "initLocalSource: ");
        this.buildMediaConstraints();
    }

    /**
     * Maps MUSIC_CLASSROOM and MUSIC_CHATROOM to MUSIC and every other value, null included, to
     * SPEECH. The choice goes through a static setter rather than this instance, and u0.g() is
     * called only once the observer exists.
     */
    private void applyAudioScene(AudioScenario audioEfctMode) {
        cn.rongcloud.rtc.core.o1.AudioConfig.AudioScenario scenario;
        if (audioEfctMode == AudioScenario.MUSIC_CLASSROOM || audioEfctMode == AudioScenario.MUSIC_CHATROOM) {
            scenario = cn.rongcloud.rtc.core.o1.AudioConfig.AudioScenario.MUSIC;
        } else {
            scenario = cn.rongcloud.rtc.core.o1.AudioConfig.AudioScenario.SPEECH;
        }

        cn.rongcloud.rtc.core.o1.AudioConfig.setScenario(scenario);
        if (this.audioObserver != null) {
            this.audioObserver.g();
        }

    }

    /**
     * Turns audioConfig into a fresh ordered list of string key/value pairs; booleans and numbers
     * become their String.valueOf text, so a config with the high-pass filter on yields
     * googHighpassFilter = "true". Typing-noise detection, residual echo detection and the second
     * AGC are always "false", and the limiter and both jitter-buffer keys are always "true".
     */
    protected void buildMediaConstraints() {
        this.audioConstraints = new k0();
        RtcLog.logDebugLegacy(TAG, "audioConfig: highPassFilter: isOn = " + this.audioConfig.isHighPassFilters());
        this.audioConstraints.a.add(new k0.a("googHighpassFilter", String.valueOf(this.audioConfig.isHighPassFilters())));
        RtcLog.logDebugLegacy(TAG, "audioConfig: echo cancel: mode " + this.audioConfig.getEchoCancel().name() + " filter " + this.audioConfig.isEchoFilter());
        // Echo mode is split over two keys: AEC_MODE1 sets only googEchoCancellation true,
        // AEC_MODE2 only googDAEchoCancellation, and any other mode leaves both false; the echo
        // filter flag is written independently.
        this.audioConstraints.a.add(new k0.a("googEchoCancellation", String.valueOf(this.audioConfig.getEchoCancel() == EchoCancelMode.AEC_MODE1)));
        this.audioConstraints.a.add(new k0.a("googDAEchoCancellation", String.valueOf(this.audioConfig.getEchoCancel() == EchoCancelMode.AEC_MODE2)));
        this.audioConstraints.a.add(new k0.a("googEchoCancellation2", String.valueOf(this.audioConfig.isEchoFilter())));
        RtcLog.logDebugLegacy(TAG, "audioConfig: noise suppression: mode " + this.audioConfig.getNoiseSuppression().getValue() + " level " + this.audioConfig.getNoiseSuppressionLevel().getValue());
        this.audioConstraints.a.add(new k0.a("googTypingNoiseDetection", "false"));
        this.audioConstraints.a.add(new k0.a("residualEchoDetector", "false"));
        // Each listed mode writes both suppression flags: MODE0 neither, MODE1 only the second,
        // MODE2 only the first, MODE3 both. The level key is added only for MODE2 and MODE3, so
        // NS_MODE2 with a level whose getValue() is 2 adds "true", "false", "2"; any other mode
        // adds no suppression keys.
        switch(this.audioConfig.getNoiseSuppression()) {
            case NS_MODE0:
                this.audioConstraints.a.add(new k0.a("googNoiseSuppression", "false"));
                this.audioConstraints.a.add(new k0.a("googNoiseSuppression2", "false"));
                break;
            case NS_MODE1:
                this.audioConstraints.a.add(new k0.a("googNoiseSuppression", "false"));
                this.audioConstraints.a.add(new k0.a("googNoiseSuppression2", "true"));
                break;
            case NS_MODE2:
                this.audioConstraints.a.add(new k0.a("googNoiseSuppression", "true"));
                this.audioConstraints.a.add(new k0.a("googNoiseSuppression2", "false"));
                this.audioConstraints.a.add(new k0.a("googNoiseSuppressionLevel", String.valueOf(this.audioConfig.getNoiseSuppressionLevel().getValue())));
                break;
            case NS_MODE3:
                this.audioConstraints.a.add(new k0.a("googNoiseSuppression", "true"));
                this.audioConstraints.a.add(new k0.a("googNoiseSuppression2", "true"));
                this.audioConstraints.a.add(new k0.a("googNoiseSuppressionLevel", String.valueOf(this.audioConfig.getNoiseSuppressionLevel().getValue())));
        }

        RtcLog.logDebugLegacy(TAG, "audioConfig: agc: isOn " + this.audioConfig.isAgcControl());
        // The AGC flag follows the config, while the target level and compression gain are copied
        // as the text of their values.
        this.audioConstraints.a.add(new k0.a("googAutoGainControl", String.valueOf(this.audioConfig.isAgcControl())));
        this.audioConstraints.a.add(new k0.a("googAutoGainControl2", "false"));
        RtcLog.logDebugLegacy(TAG, "audioConfig: agc config: targetDBOV " + this.audioConfig.getAgcTargetDbov() + " compressionLevel " + this.audioConfig.getAgcCompression());
        this.audioConstraints.a.add(new k0.a("txAgcLimiter", "true"));
        this.audioConstraints.a.add(new k0.a("txAgcTargetDbov",String.valueOf(this.audioConfig.getAgcTargetDbov())));
        this.audioConstraints.a.add(new k0.a("txAgcDigitaCompressionGain", String.valueOf(this.audioConfig.getAgcCompression())));
        RtcLog.logDebugLegacy(TAG, "audioConfig: agc config: MIC PreAmplifier isOn " + this.audioConfig.isPreAmplifier() + " MIC level " + this.audioConfig.getPreAmplifierLevel());
        // Pre-amplifier on/off and its level are separate keys; the level is written even when the
        // amplifier is off.
        this.audioConstraints.a.add(new k0.a("preAmplifier", String.valueOf(this.audioConfig.isPreAmplifier())));
        this.audioConstraints.a.add(new k0.a("fixedGainFactor", String.valueOf(this.audioConfig.getPreAmplifierLevel())));
        this.audioConstraints.a.add(new k0.a("jitterBufferMinDelayMs", "true"));
        this.audioConstraints.a.add(new k0.a("jitterBufferEnableRtxHandling", "true"));
        Log.d(TAG, "createMediaConstraints: " + audioConstraints.toString());
    }

    /**
     * Returns the current instance itself, so changes made through it are what updateAudioConfig
     * applies until the next rebuild.
     */
    public k0 getAudioConstraints() {
        Log.d(TAG, "getAudioConstraints: " + audioConstraints.toString());
        return this.audioConstraints;
    }

    public cn.rongcloud.rtc.core.audio.a getAudioSource() {
        return this.audioSource;
    }

    public boolean isMuted() {
        return this.muted;
    }

    /**
     * False when there is no t0; otherwise whatever its a() returns.
     */
    public boolean isSpeakerphoneOn() {
        return this.audioRouter != null ? this.audioRouter.a() : false;
    }

    /**
     * Calls d() on the t0 when muting and c() when unmuting, then stores the flag even if there is
     * no t0.
     */
    public void setMuted(boolean muted) {
        if(this.audioRouter != null) {
            if(muted) {
                this.audioRouter.d();
            } else {
                this.audioRouter.c();
            }
        }

        this.muted = muted;
    }

    public void addListener(AudioEffect listener) {
        synchronized(this.lock) {
            this.listeners.add(listener);
        }
    }

    /**
     * Clears listeners and the mute flag, drops the u0 so later notifyRoomEvent calls do nothing,
     * then calls a() on the device module.
     */
    public void release() {
        this.clearListeners();
        this.muted = false;
        this.audioObserver = null;
        if(this.audioSource != null) {
            this.audioSource.a();
        }

    }

    /**
     * Forwards the message to the u0's h(); does nothing after release().
     */
    public void notifyRoomEvent(BaseListener message) {
        if(this.audioObserver != null) {
            this.audioObserver.h(message);
        }

    }
}
